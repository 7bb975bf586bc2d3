/*
 * Builds one shared OkHttp client and two Retrofit instances on top of it, once, when the object
 * is first accessed, and hands out service implementations from them. Both instances use the same
 * base URL, client and Gson converter. Only the first also registers the coroutine call adapter,
 * so getRetrofitService supports Deferred return types and getRetrofitServiceS supports only Call.
 */
package com.app.bloomengine.retrofit

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory

import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object OkHttp3RetrofitManager {
    private val retrofit: Retrofit
    private val retrofit2: Retrofit

    /**
     * Read only inside init, so changing it later does not affect the client already built. It
     * sets the connect and write timeouts, while the read timeout uses its own 15 seconds.
     */
    private var ALL_TIMEOUT = 10L
    private val okHttpClient:OkHttpClient

    init {
        // okhttp 로깅 관련 설정
        val interceptor: HttpLoggingInterceptor = HttpLoggingInterceptor()
        // With level NONE the logging interceptor stays in the chain but writes nothing.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE)

        // okhttp 설정
        val builder: OkHttpClient.Builder = OkHttpClient().newBuilder()

        builder.apply {
            addInterceptor(interceptor)
            connectTimeout(ALL_TIMEOUT, TimeUnit.SECONDS)
            readTimeout(15, TimeUnit.SECONDS)
            writeTimeout(ALL_TIMEOUT, TimeUnit.SECONDS)
        }

        okHttpClient = builder.build()
        val retrofitBuilder: Retrofit.Builder = Retrofit.Builder()
        retrofitBuilder.apply {
            // The base URL comes from the system property bloomengine.api when it is set, and from
            // the default otherwise. Retrofit rejects a base URL that does not end in a slash.
            baseUrl(System.getProperty("bloomengine.api", "https://api.service.example/api/"))
            client(okHttpClient)
            addConverterFactory(GsonConverterFactory.create())
            addCallAdapterFactory(CoroutineCallAdapterFactory())
        }
        retrofit = retrofitBuilder.build()

        // 코루틴 어댑터 없이 Call 만 사용하는 인스턴스
        val retrofitBuilder2: Retrofit.Builder = Retrofit.Builder()
        retrofitBuilder2.apply {
            baseUrl(System.getProperty("bloomengine.api", "https://api.service.example/api/"))
            client(okHttpClient)
            addConverterFactory(GsonConverterFactory.create())
        }
        retrofit2 = retrofitBuilder2.build()


    }

    /**
     * Each call creates a new proxy implementing the given interface, and all of them share the
     * same client and connection pool.
     */
    internal fun <T> getRetrofitService(restClass: Class<T>): T = retrofit.create(restClass)
    internal fun <T> getRetrofitServiceS(restClass: Class<T>): T = retrofit2.create(restClass)

    /**
     * Copies each request with a JSON Content-Type header added before passing it down the chain.
     * It has an effect only on clients whose builder registers it.
     */
    private class HeaderSettingInterceptor() : Interceptor {

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val builder = request.newBuilder()
            builder.addHeader("Content-Type", "application/json")
            return chain.proceed(builder.build())
        }
    }

}
