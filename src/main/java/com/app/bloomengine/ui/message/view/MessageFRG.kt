/*
 * Runs the message list screen: it binds frg_message, wires a RecyclerView to MessageListAdapter
 * and refills the list from the server on each resume. The fragment and the adapter share one
 * ArrayList, so callList replaces its contents in place and then notifies the adapter. onCreate
 * must run before callList, because it sets mainAct, which callList uses for the progress
 * indicator and the error toasts.
 */
package com.app.bloomengine.ui.message.view

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.bloomengine.R
import com.app.bloomengine.base.BaseFRG
import com.app.bloomengine.databinding.FrgMessageBinding
import com.app.bloomengine.model.retrofit.HellobizResponseBody
import com.app.bloomengine.model.retrofit.MessageInfoModel
import com.app.bloomengine.retrofit.CustomResponse
import com.app.bloomengine.retrofit.OkHttp3RetrofitManager
import com.app.bloomengine.retrofit.RetrofitService
import com.app.bloomengine.ui.main.view.MainACT
import com.app.bloomengine.ui.message.adapter.MessageListAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import retrofit2.Call
import retrofit2.Response

class MessageFRG : BaseFRG() {

    private lateinit var frgMessageBinding: FrgMessageBinding
    private lateinit var messageAdapter: MessageListAdapter
    lateinit var mainAct: MainACT
    /**
     * This same instance is handed to the adapter, so replacing the reference instead of editing
     * it would leave the adapter showing the old list.
     */
    var list = ArrayList<MessageInfoModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        frgMessageBinding = DataBindingUtil.inflate(inflater, R.layout.frg_message, container, false)

        messageAdapter = MessageListAdapter(this, list) {

            // MSG_TITLE must be non-null for a tapped item, or the !! throws.
            Log.d("sampleuser :: ","선택 "+it.MSG_TITLE!!)
        }

        messageAdapter.setHasStableIds(true)
        frgMessageBinding.recycler.layoutManager = LinearLayoutManager(context)
        frgMessageBinding.recycler.adapter = messageAdapter

        return frgMessageBinding.root
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws ClassCastException if the host activity is not a MainACT.
        mainAct = activity as MainACT
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen reloads the list from the server.
        callList()
    }

    fun callList() {
        mainAct.progressShow()
        val memoApi = OkHttp3RetrofitManager.getRetrofitService(RetrofitService::class.java)
        memoApi.getMessageList("1").enqueue(object : CustomResponse<HellobizResponseBody>(activity, false){
            override fun onCustomSuccess(call: Call<HellobizResponseBody>, response: Response<HellobizResponseBody>?) {
                // Only a body code of 200 counts as success. A null response, body or code makes
                // the comparison false, so the error branch runs.
                if( response?.body()?.code?.toInt() == 200){
                    list.clear()
                    val gson = Gson()
                    // The TypeToken keeps the List<MessageInfoModel> element type for Gson. A null
                    // result or an empty array leaves the list cleared and shows the empty text.
                    val data = gson.fromJson<List<MessageInfoModel>>(
                            response.body()?.data,
                            object : TypeToken<List<MessageInfoModel>>() {
                            }.type)
                    if (data != null && data.isNotEmpty()) {
                        list.addAll(data)
                        frgMessageBinding.tvEmpty.visibility = View.GONE
                    }else{
                        frgMessageBinding.tvEmpty.visibility = View.VISIBLE
                    }

                    messageAdapter.notifyDataSetChanged()
                }else{
                    mainAct.progressHide()
                    mainAct.infoToast(getString(R.string.error_common))
                }
            }

            override fun onCustomFailed(call: Call<HellobizResponseBody>, response: Response<HellobizResponseBody>) {
                super.onCustomFailed(call, response)
                // Hides the progress indicator shown in callList before telling the user about the
                // error.
                mainAct.progressHide()
                mainAct.infoToast(getString(R.string.error_common))
            }
        })

    }
}
