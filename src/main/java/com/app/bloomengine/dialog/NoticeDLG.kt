/*
 * Screen built on BaseDLG that loads one notice by the "id" intent extra and binds it to the
 * dlg_notice layout. onCreate clears the stored push id, copies the extra into data.NOTI_ID, then
 * call() requests the notice through Retrofit. On success the body's data JSON is parsed as a list
 * of NoticeModel, and the first entry is bound if it carries an id. A failed call or a non-200
 * code shows the common error message, and every response path hides the progress indicator.
 * Closing the screen plays a cross-fade.
 */
package com.app.bloomengine.dialog

import android.os.Bundle
import android.view.Window

import androidx.databinding.DataBindingUtil

import com.app.bloomengine.R
import com.app.bloomengine.application.BloomEngineApp
import com.app.bloomengine.base.BaseDLG
import com.app.bloomengine.databinding.DlgNoticeBinding
import com.app.bloomengine.model.retrofit.HellobizResponseBody
import com.app.bloomengine.model.retrofit.NoticeModel
import com.app.bloomengine.retrofit.CustomResponse
import com.app.bloomengine.retrofit.OkHttp3RetrofitManager
import com.app.bloomengine.retrofit.RetrofitService
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import retrofit2.Call
import retrofit2.Response

class NoticeDLG : BaseDLG() {

    private val TAG = NoticeDLG::class.java.simpleName

    lateinit var bind: DlgNoticeBinding

    var data = NoticeModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        bind = DataBindingUtil.setContentView(this, R.layout.dlg_notice)

        // Runs on every open, whether or not an id extra is present.
        BloomEngineApp.globalContext.savePushId("")

        // Without an id extra no request is made and the layout stays unbound.
        if (intent.getStringExtra("id") != null) {
            data.NOTI_ID = intent.getStringExtra("id")
            call()
        }

        bind.tvOk.setOnClickListener { finish() }

    }

    fun call() {
        progressShow()

        // The non-null assertion depends on onCreate setting NOTI_ID before calling this, so
        // call() must not run before that.
        OkHttp3RetrofitManager.getRetrofitService(RetrofitService::class.java).getNoticeInfo(data.NOTI_ID!!).enqueue(object : CustomResponse<HellobizResponseBody>(this@NoticeDLG, false) {

            override fun onCustomFailed(call: Call<HellobizResponseBody>?, response: Response<HellobizResponseBody>?) {
                super.onCustomFailed(call, response)
                progressHide()
                infoMsg(getString(R.string.error_common))
            }

            override fun onCustomSuccess(call: Call<HellobizResponseBody>?, response: Response<HellobizResponseBody>?) {
                // Only a body whose code converts to 200 counts as success; a null body, a null
                // code or, for example, 500 takes the error branch.
                if (response?.body() != null && response.body()!!.code != null && response.body()!!.code?.toInt() == 200) {
                    val datas: List<NoticeModel>? = Gson().fromJson(response.body()?.data, object : TypeToken<List<NoticeModel>>() {}.type)

                    // An empty list, or a first entry without NOTI_ID, binds nothing and shows no
                    // error; only the progress is hidden.
                    if (datas != null && datas.size > 0) {
                        if (datas[0].NOTI_ID != null) {
                            data = datas[0]
                            bind.data = data


                        }
                    }

                    progressHide()

                } else {
                    progressHide()
                    infoMsg(getString(R.string.error_common))
                }

            }

        })

    }

    /**
     * The transition override comes after super.finish() so the cross-fade replaces the default
     * exit animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.cross_fade_in, R.anim.cross_fade_out)

    }

}
