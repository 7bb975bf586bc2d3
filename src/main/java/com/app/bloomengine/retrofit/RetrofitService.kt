/*
 * Declares the server endpoints as a Retrofit interface, so each method becomes an HTTP request
 * built from its annotations once OkHttp3RetrofitManager creates an implementation. The paths have
 * no leading slash, so they resolve under the base URL's own path. Methods returning Call rely
 * only on Retrofit's built-in handling. Methods returning Deferred depend on the coroutine call
 * adapter, so they must come from getRetrofitService and not from getRetrofitServiceS. Every reply
 * is decoded into HellobizResponseBody by the Gson converter.
 */
package com.app.bloomengine.retrofit

import com.app.bloomengine.model.retrofit.HellobizResponseBody
import com.app.bloomengine.model.retrofit.JoinModel
import com.app.bloomengine.model.retrofit.JoinWithSnsModel

import kotlinx.coroutines.Deferred

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Query

interface RetrofitService {

    /**
     * The JoinModel object is serialized into a JSON request body by the Gson converter, not sent
     * as form fields.
     */
    @POST("member/joinMember")
    fun postJoinMember(
        @Body joinModel: JoinModel
    ): Call<HellobizResponseBody>

    @POST("member/joinSnsMember")
    fun postJoinMemberWithSns(
        @Body joinWithSnsModel: JoinWithSnsModel
    ): Call<HellobizResponseBody>

    /**
     * FormUrlEncoded is required for the Field parameters. Email and password travel as form
     * fields in the POST body under the uppercase keys shown, and the server matches those keys by
     * exact name.
     */
    @POST("member/requestLogin")
    @FormUrlEncoded
    fun getRequestLogin(
        @Field("MEM_EMAIL") MEM_EMAIL: String,
        @Field("MEM_PASS") MEM_PASS: String
    ): Call<HellobizResponseBody>

    /**
     * Unlike the email login, the SNS id is sent in the URL query string of a GET request.
     */
    @GET("member/requestSnsLogin")
    fun getRequestSnsLogin(
        @Query("MEM_SNS_ID") MEM_SNS_ID: String
    ): Call<HellobizResponseBody>

    @POST("member/saveToken")
    @FormUrlEncoded
    @JvmSuppressWildcards
    fun postSaveToken(
        @Field("MEM_ID") MEM_ID: String,
        @Field("MEM_TOKEN") MEM_TOKEN: String
    ): Call<HellobizResponseBody>

    @POST("member/profileUpdate")
    @FormUrlEncoded
    @JvmSuppressWildcards
    fun postProfileUpdate(
        @Field("MEM_ID") MEM_ID: String,
        @Field("MEM_NICK") MEM_NICK: String,
        @Field("MEM_EMAIL") MEM_EMAIL: String
    ): Call<HellobizResponseBody>

    /**
     * This DELETE carries no body, and the member id goes in the query string.
     */
    @DELETE("member/leaveUser")
    fun leaveUser(
        @Query("MEM_ID") MEM_ID: String,
    ): Call<HellobizResponseBody>

    @GET("member/getMemberInfo")
    fun getRequestInfo(
        @Query("MEM_ID") MEM_ID: String
    ): Call<HellobizResponseBody>
    //=====================================================================================//
    @GET("devices/deviceName")
    fun getDeviceName(
        @Query("MEM_ID") MEM_ID: String,
        @Query("DEV_MAC") DEV_MAC: String
    ): Call<HellobizResponseBody>

    @GET("devices/deviceName2")
    fun getDeviceNameSerial(
        @Query("MEM_ID") MEM_ID: String,
        @Query("DEV_SERIAL") DEV_SERIAL: String
    ): Call<HellobizResponseBody>

    /**
     * Takes DEV_MAC first and MEM_ID second, the reverse of getDeviceName. Both are String, so
     * swapping positional arguments still compiles but sends each value under the other key.
     */
    @GET("devices/deviceApply")
    fun getSelectDevice(
        @Query("DEV_MAC") DEV_MAC: String,
        @Query("MEM_ID") MEM_ID: String
    ): Call<HellobizResponseBody>

    /**
     * Like getSelectDevice, the device identifier comes before the member id here, while
     * getDeviceNameSerial takes the member id first.
     */
    @GET("devices/deviceApplyIos")
    fun getSelectDeviceSerial(
        @Query("DEV_SERIAL") DEV_SERIAL: String,
        @Query("MEM_ID") MEM_ID: String
    ): Call<HellobizResponseBody>

    /**
     * All three values go as form fields in one POST, and the device is identified by serial
     * rather than by MAC.
     */
    @POST("devices/deviceAddIos")
    @FormUrlEncoded
    @JvmSuppressWildcards
    fun postDeviceAdd(
        @Field("MEM_ID") MEM_ID: String,
        @Field("DEV_NAME") DEV_NAME: String,
        @Field("DEV_SERIAL") DEV_SERIAL: String
    ): Call<HellobizResponseBody>

    @GET("devices/deviceInfo")
    fun getDeviceInfo(
        @Query("DEV_ID") DEV_ID: String
    ): Call<HellobizResponseBody>

    /**
     * Deletion is a form POST rather than an HTTP DELETE, unlike leaveUser.
     */
    @POST("devices/deviceDelete")
    @FormUrlEncoded
    @JvmSuppressWildcards
    fun postDeviceDelete(
        @Field("MEM_ID") MEM_ID: String,
        @Field("DEV_ID") DEV_ID: String
    ): Call<HellobizResponseBody>

    @GET("devices/deviceList")
    fun getDeviceList(
        @Query("MEM_ID") MEM_ID: String
    ): Call<HellobizResponseBody>
    //=====================================================================================//

    @POST("seed/seedAdd")
    @FormUrlEncoded
    @JvmSuppressWildcards
    fun getSeedAdd(
        @Field("MEM_ID") MEM_ID: String,
        @Field("SEE_ID") SEE_ID: String,
        @Field("DEV_ID") DEV_ID: String,
        @Field("SEE_NAME") SEE_NAME: String,
        @Field("SEE_SERIAL") SEE_SERIAL: String
    ): Call<HellobizResponseBody>

    /**
     * With no parameters the request is a bare GET of the path.
     */
    @GET("seed/seedList")
    fun getSeedList(
    ): Call<HellobizResponseBody>

    @GET("seed/seedInfo")
    fun getSeedInfo(
        @Query("DEV_ID") DEV_ID: String
    ): Call<HellobizResponseBody>

    //=====================================================================================//

    @GET("message/msgList")
    fun getMessageList(
        @Query("MEM_ID") MEM_ID: String
    ): Call<HellobizResponseBody>

    //=====================================================================================//

    @GET("notice/getNoticeList")
    fun getNoticeList(
    ): Call<HellobizResponseBody>

    @GET("notice/getNoticeDetail")
    fun getNoticeInfo(
        @Query("NOTI_ID") NOTI_ID: String
    ): Call<HellobizResponseBody>
    //=====================================================================================//


    //=========================BLE=====================//

    @POST("devices/SocketSavePumpInfo")
    fun postSocketSavePumpInfo(
    ): Deferred<HellobizResponseBody>

    /**
     * All six device settings go as String form fields in one request together with the device id.
     * Numeric or on/off values must be turned into text by the caller.
     */
    @FormUrlEncoded
    @POST("devices/deviceChangeInfo")
    fun saveBLEInfo(
        @Field("DEV_ID") DEV_ID: String,
        @Field("DEV_MODE") DEV_MODE: String,
        @Field("DEV_CHLOCK") DEV_CHLOCK: String,
        @Field("DEV_PUMP_CNT") DEV_PUMP_CNT: String,
        @Field("DEV_WATER_LVL") DEV_WATER_LVL: String,
        @Field("DEV_LED_ONOFF") DEV_LED_ONOFF: String,
        @Field("DEV_RGB_LED_ONOFF") DEV_RGB_LED_ONOFF: String
    ): Call<HellobizResponseBody>

    @FormUrlEncoded
    @POST("devices/deviceChangeName")
    fun postSaveName(
        @Field("DEV_ID") DEV_ID: String,
        @Field("DEV_NAME") DEV_NAME: String
    ): Call<HellobizResponseBody>

    @FormUrlEncoded
    @POST("devices/saveLedOnOff")
    fun saveLEDInfo(
        @Field("DEV_ID") DEV_ID: String,
        @Field("DEV_LED_ONOFF") DEV_LED_ONOFF: String
    ): Call<HellobizResponseBody>


    /**
     * Pump count and watering hour are passed as strings exactly as the caller formats them, and
     * nothing is validated here.
     */
    @FormUrlEncoded
    @POST("devices/savePumpInfo")
    fun savePumpInfo(
        @Field("DEV_ID") DEV_ID: String,
        @Field("DEV_PUMP_CNT") DEV_PUMP_CNT: String,
        @Field("DEV_WATER_HOUR") DEV_WATER_HOUR: String
    ): Call<HellobizResponseBody>

    @FormUrlEncoded
    @POST("devices/saveDeviceLock")
    fun saveLockInfo(
        @Field("DEV_ID") DEV_ID: String,
        @Field("DEV_CHLOCK") DEV_CHLOCK: String
    ): Call<HellobizResponseBody>

    /**
     * The on time and off time are separate fields. Their format is whatever string the caller
     * passes.
     */
    @FormUrlEncoded
    @POST("devices/saveLedTime")
    fun saveLEDTimeInfo(
        @Field("DEV_ID") DEV_ID: String,
        @Field("DEV_LED_ON_TIME") DEV_LED_ON_TIME: String,
        @Field("DEV_LED_OFF_TIME") DEV_LED_OFF_TIME: String
    ): Call<HellobizResponseBody>

    @FormUrlEncoded
    @POST("devices/saveDeviceMode")
    fun saveModeInfo(
        @Field("DEV_ID") DEV_ID: String,
        @Field("DEV_MODE") DEV_MODE: String
    ): Call<HellobizResponseBody>

    //===================================Socket
    @GET("photos/photoList")
    fun getPhotoList(
        @Query("MEM_ID") MEM_ID: String
    ): Deferred<HellobizResponseBody>

    /**
     * Returns Deferred, so like the other photo and socket calls it works only on the instance
     * that has the coroutine adapter.
     */
    @GET("photos/photoInfo")
    fun getPhotoInfo(
        @Query("PTO_ID") PTO_ID: String
    ): Deferred<HellobizResponseBody>

    /**
     * Multipart is required for PartMap. Each map entry becomes one part, with the key as the part
     * name and the RequestBody as its content.
     */
    @Multipart
    @POST("photos/SocketSaveImage")
    fun postSocketSaveImage(
        @PartMap params: Map<String, RequestBody>
    ): Deferred<HellobizResponseBody>

    /**
     * Sends the photo id as a form field, and the result arrives through a Deferred to be awaited
     * in a coroutine.
     */
    @POST("devices/DeviceSocketState")
    @FormUrlEncoded
    fun postDeviceSocketState(@Field("PTO_ID") PTO_ID: String): Deferred<HellobizResponseBody>



}
