/*
 * Fetches the notice list from the server each time the fragment resumes and shows it in a
 * RecyclerView, with an empty-state text when there are none. onCreate captures the host activity
 * for progress and toast calls, onCreateView builds the binding and adapter over list, and
 * callList refills list in place from the response. Tapping an entry opens NoticeInfoACT with that
 * notice's id.
 */
package com.app.bloomengine.ui.setting.view

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.bloomengine.R
import com.app.bloomengine.base.BaseACT
import com.app.bloomengine.base.BaseFRG
import com.app.bloomengine.databinding.FrgNoticeBinding
import com.app.bloomengine.model.retrofit.HellobizResponseBody
import com.app.bloomengine.model.retrofit.NoticeModel
import com.app.bloomengine.retrofit.CustomResponse
import com.app.bloomengine.retrofit.OkHttp3RetrofitManager
import com.app.bloomengine.retrofit.RetrofitService
import com.app.bloomengine.ui.setting.adapter.NoticeAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import retrofit2.Call
import retrofit2.Response

class NoticeFRG : BaseFRG() {

    /**
     * Set in onCreate, which runs before onCreateView and onResume, so callList can use it; the
     * host activity must be a BaseACT or the cast fails.
     */
    lateinit var mainAct : BaseACT
    private lateinit var frgNoticeBinding : FrgNoticeBinding
    private lateinit var noticeAdapter: NoticeAdapter
    /**
     * Passed to noticeAdapter at creation and refilled in place by callList, never reassigned.
     */
    var list: ArrayList<NoticeModel> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        frgNoticeBinding = DataBindingUtil.inflate(inflater, R.layout.frg_notice, container, false)

        // NOTI_ID must be non-null for a tapped notice; the !! throws otherwise before any
        // navigation.
        noticeAdapter = NoticeAdapter(this, list) {
            Log.d("devuser101 :: ", "선택 " + it.NOTI_ID!!)
            moveToInfo(it.NOTI_ID!!)
        }
        noticeAdapter.setHasStableIds(true)

        frgNoticeBinding.recycler.layoutManager = LinearLayoutManager(context)
        frgNoticeBinding.recycler.adapter = noticeAdapter

        return frgNoticeBinding.root
    }

    override fun onResume() {
        super.onResume()

        // Running on every resume means that coming back from NoticeInfoACT reloads the list from
        // the server.
        callList()
    }

    fun moveToInfo(id:String) {
        val intent = Intent(activity, NoticeInfoACT::class.java)
        intent.putExtra("id", id)
        startActivity(intent)
    }

    fun callList() {
        mainAct.progressShow()
        OkHttp3RetrofitManager.getRetrofitService(RetrofitService::class.java).getNoticeList().enqueue(object :
            CustomResponse<HellobizResponseBody>(
                activity,
                false
            ) {
            override fun onCustomSuccess(call: Call<HellobizResponseBody>, response: Response<HellobizResponseBody>) {
                // Only a body whose code converts to 200 counts as success; any other code or a
                // missing body goes to the error toast below.
                if (response != null && response.body() != null && response.body()?.code != null && response.body()?.code!!.toInt() == 200) {
                    // Cleared first so that repeated resumes replace the entries instead of
                    // appending duplicates.
                    list.clear()
                    val gson = Gson()
                    // data is parsed as a JSON array of NoticeModel through a TypeToken, because
                    // the generic element type would otherwise be lost to erasure; a null data
                    // value yields null.
                    val noticeList = gson.fromJson<List<NoticeModel>>(
                        response.body()?.data,
                        (object : TypeToken<List<NoticeModel?>?>() {}.type)
                    )
                    // A null or empty result leaves list cleared and shows tvEmpty, so the notify
                    // below also removes the old rows.
                    if (noticeList != null && !noticeList.isEmpty()) {
                        list.addAll(noticeList)
                        frgNoticeBinding.tvEmpty.visibility = View.GONE
                    } else {
                        frgNoticeBinding.tvEmpty.visibility = View.VISIBLE
                    }
                    noticeAdapter.notifyDataSetChanged()
                } else {
                    mainAct.progressHide()
                    mainAct.infoToast(getString(R.string.error_common))
                }
            }

            override fun onCustomFailed(call: Call<HellobizResponseBody>, response: Response<HellobizResponseBody>) {
                super.onCustomFailed(call, response)
                mainAct.progressHide()
                mainAct.infoToast(getString(R.string.error_common))
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mainAct = activity as BaseACT
    }
}
