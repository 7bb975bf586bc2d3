/*
 * Shows one notice through data binding, taking it from a parcelable in the launching intent or,
 * when only an id string is given, fetching it from the server. The bound field data starts as an
 * empty model. It is then either replaced by the intent's parcelable, or given the id that call()
 * uses to request the notice. On a 200 code, the first parsed entry that has an id replaces data
 * and is bound again.
 */
package com.app.bloomengine.ui.setting.view

import android.os.Bundle
import android.os.Parcelable
import androidx.databinding.DataBindingUtil
import com.app.bloomengine.R
import com.app.bloomengine.base.BaseACT
import com.app.bloomengine.databinding.ActSettingInfoBinding
import com.app.bloomengine.model.retrofit.HellobizResponseBody
import com.app.bloomengine.model.retrofit.NoticeModel
import com.app.bloomengine.retrofit.CustomResponse
import com.app.bloomengine.retrofit.OkHttp3RetrofitManager
import com.app.bloomengine.retrofit.RetrofitService
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import retrofit2.Call
import retrofit2.Response

class NoticeInfoACT : BaseACT() {

    /**
     * Starts empty so the layout can bind before any notice is known; onCreate or call() replaces
     * it.
     */
    var data : NoticeModel = NoticeModel()

    lateinit var actNoticeInfoBinding: ActSettingInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        actNoticeInfoBinding = DataBindingUtil.setContentView(this,R.layout.act_setting_info)
        setToolbarTitle(getString(R.string.title_notice))

        // Binding the empty model first gives the layout a non-null model while the fetch in
        // call() is pending.
        actNoticeInfoBinding.noticeInfo = data

        // The parcelable extra takes precedence, and the id path runs only when no parcelable is
        // present. With neither extra, the empty model stays bound.
        if(intent.getParcelableExtra<Parcelable>("notice") != null){
            data = intent.getParcelableExtra<Parcelable>("notice") as NoticeModel
            actNoticeInfoBinding.noticeInfo = data
        }else if(intent.getStringExtra("id") != null){
            data.NOTI_ID = intent.getStringExtra("id")
            call()
        }
    }

    /**
     * Requires data.NOTI_ID to be set, since it is asserted non-null for the request.
     */
    fun call(){
        progressShow()
        OkHttp3RetrofitManager
            .getRetrofitService(RetrofitService::class.java)
            .getNoticeInfo(data.NOTI_ID!!)
            .enqueue(object : CustomResponse<HellobizResponseBody?>(this, false) {
                override fun onCustomFailed(call: Call<HellobizResponseBody?>, response: Response<HellobizResponseBody?>) {
                    super.onCustomFailed(call, response)
                    progressHide()
                    infoToast(getString(R.string.error_common))
                }

                override fun onCustomSuccess(call: Call<HellobizResponseBody?>, response: Response<HellobizResponseBody?>?) {
                    response?.let{
                        // A missing body or code fails this check and takes the error branch.
                        if(it.body()?.code?.toInt() == 200){
                            // The response's data field is parsed as a JSON array. Only its first
                            // element is used, and only when it has an id, so an empty list or an
                            // entry without an id leaves the previous model bound.
                            val noticeList = Gson().fromJson<List<NoticeModel>>(it.body()?.data, object :
                                TypeToken<List<NoticeModel?>?>() {}.type)
                            if (noticeList != null && noticeList.isNotEmpty()) {
                                if (noticeList.get(0).NOTI_ID != null) {
                                    data = noticeList.get(0)
                                    actNoticeInfoBinding.noticeInfo = data
                                }
                            }
                        }else{
                            progressHide()
                            infoToast(getString(R.string.error_common))
                        }
                    } ?: run{
                        progressHide()
                        infoToast(getString(R.string.error_common))
                    }
                }
            })
    }
}
