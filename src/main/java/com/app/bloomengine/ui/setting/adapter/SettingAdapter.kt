/*
 * Binds SettingModel rows into a RecyclerView for SettingFRG and routes each row's tap by its
 * adapter position. Row 7 asks the fragment to show logout, row 8 opens a sign-out dialog whose
 * confirm button sends a leaveUser request for the current member, and the other rows go to
 * moveSettingDetail. That method either hands row 2 to the fragment or starts the activity found
 * at the same index in intentList. Row order in modelList must match intentList and the fixed
 * positions 7 and 8.
 */
package com.app.bloomengine.ui.setting.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.app.bloomengine.R
import com.app.bloomengine.application.BloomEngineApp
import com.app.bloomengine.base.BaseACT
import com.app.bloomengine.databinding.ItemSettingBinding
import com.app.bloomengine.model.retrofit.HellobizResponseBody
import com.app.bloomengine.model.view.SettingModel
import com.app.bloomengine.retrofit.CustomResponse
import com.app.bloomengine.retrofit.OkHttp3RetrofitManager
import com.app.bloomengine.retrofit.RetrofitService
import com.app.bloomengine.ui.setting.view.DeviceListACT
import com.app.bloomengine.ui.setting.view.LicenseACT
import com.app.bloomengine.ui.setting.view.PolicyACT
import com.app.bloomengine.ui.setting.view.ProfileACT
import com.app.bloomengine.ui.setting.view.SeedInfoACT
import com.app.bloomengine.ui.setting.view.SettingFRG
import com.app.bloomengine.util.CommonHelper
import com.orhanobut.logger.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Response

class SettingAdapter(context: SettingFRG, sourceList: ArrayList<SettingModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the same list object the caller passed in, so getItemCount and binding read whatever
     * that list holds.
     */
    private var modelList : ArrayList<SettingModel> = sourceList

    val parentContext = context

    /**
     * Indexed by adapter position: 0 profile, 1 device list, 3, 5 and 6 PolicyACT. Each receives
     * its position as the "position" extra. Index 2 is not read, because moveSettingDetail sends
     * position 2 to the fragment first.
     */
    private val intentList = arrayListOf<Class<out BaseACT>>(ProfileACT::class.java, DeviceListACT::class.java, SeedInfoACT::class.java, PolicyACT::class.java, LicenseACT::class.java, PolicyACT::class.java, PolicyACT::class.java)
    private val retrofitService = OkHttp3RetrofitManager.getRetrofitService(RetrofitService::class.java)

    val TAG: String = SettingAdapter::class.java.simpleName

    private class SettingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The binding is nullable, so every use below goes through a safe call.
         */
        val itemSettingBinding : ItemSettingBinding? = DataBindingUtil.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SettingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_setting, parent,false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SettingViewHolder) {
            holder.itemSettingBinding?.data = modelList[position]
            holder.itemSettingBinding?.imgId = R.drawable.setting_arrow_icon
            // Applies the new data immediately instead of on the next frame, so a recycled row
            // does not briefly show the previous row's values.
            holder.itemSettingBinding?.executePendingBindings()

            // Row 7 logs out, row 8 leaves the service, the rest open detail screens
            if (position == 7) {
                // Every branch sets a listener on each bind, so a recycled view never keeps the
                // action of the row it showed before.
                holder.itemView.setOnClickListener {
                    parentContext.showLogout()
                }
            } else if (position==8) {
                holder.itemView.setOnClickListener {
                    CommonHelper.dialogForSignOut(parentContext.mainAct, true, View.OnClickListener {
                        // enqueue returns at once and the callbacks run later, so this catch only
                        // covers exceptions thrown while building or enqueuing the call, such as
                        // reading the member id.
                        GlobalScope.launch(Dispatchers.Main) {
                            try {
                                retrofitService.leaveUser(BloomEngineApp.globalContext.currentMemberInfo().MEM_ID).enqueue(object:CustomResponse<HellobizResponseBody>(parentContext.activity as Context, false){
                                    override fun onCustomSuccess(call: Call<HellobizResponseBody>?, response: Response<HellobizResponseBody>?) {
                                        super.onCustomSuccess(call, response)
                                        // The body's code is read as a number, and only 200 counts
                                        // as success. A missing body makes the comparison null,
                                        // which falls to the error toast.
                                        if(response?.body()?.code?.toInt() == 200) {
                                            Logger.d(TAG + " 탈퇴 성공")
                                            parentContext.showSuccessDelete(true)
                                        } else {
                                            CommonHelper.alertToast(parentContext.mainAct, parentContext.getString(R.string.error_leave))
                                        }
                                    }

                                    // A non-success HTTP response and a transport failure in
                                    // onFailure show the same error toast as a rejected code.
                                    override fun onCustomFailed(call: Call<HellobizResponseBody>?, response: Response<HellobizResponseBody>?) {
                                        super.onCustomFailed(call, response)
                                        CommonHelper.alertToast(parentContext.mainAct, parentContext.getString(R.string.error_leave))
                                    }

                                    override fun onFailure(call: Call<HellobizResponseBody>, t: Throwable) {
                                        super.onFailure(call, t)
                                        CommonHelper.alertToast(parentContext.mainAct, parentContext.getString(R.string.error_leave))
                                    }
                                })
                            } catch (t: Exception) {
                                t.printStackTrace()
                                Logger.e(TAG + " 탈퇴 오류 ${Unit}")
                                CommonHelper.alertToast(parentContext.mainAct, parentContext.getString(R.string.error_leave))
                            }
                        }
                    })
                }
            } else {
                holder.itemView.setOnClickListener {
                    moveSettingDetail(position)
                }
            }
        }
    }

    /**
     * One row per model.
     */
    override fun getItemCount(): Int {
        return modelList.size
    }


    /**
     * Position 2 is delegated to the fragment. Any other position opens the activity class at that
     * index in intentList, with the position attached as an extra.
     */
    private fun moveSettingDetail(position : Int) {
        try {
            if (position==2) {
                parentContext.moveToSeedInfo()
            } else {
                val intent = Intent(parentContext.context, intentList[position])
                intent.putExtra("position", position)
                if(position==2) {
                    intent.putExtra("fromSetting", true)
                }
                parentContext.startActivity(intent)
            }
        } catch (t:Exception) {
            val message = t.message
            t.printStackTrace()
            Logger.e("예외 ${message}${Unit}")
        }
    }

}
