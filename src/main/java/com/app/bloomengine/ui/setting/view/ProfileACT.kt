/*
 * Lets the current member edit their nickname and email and saves them on the server. The member
 * is read from the application's global context and bound to the layout. The toolbar action runs
 * checkInput, which hides the keyboard, rejects an empty nickname and calls updateProfile. While
 * the request runs, the action is disabled and progress is shown. Every failure path re-enables
 * it, hides progress and shows an error toast; a 200 code instead writes the new values into
 * userInfo, stores it and closes the screen after two seconds.
 */
package com.app.bloomengine.ui.setting.view

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import com.app.bloomengine.R
import com.app.bloomengine.application.BloomEngineApp
import com.app.bloomengine.base.BaseACT
import com.app.bloomengine.databinding.ActProfileBinding
import com.app.bloomengine.model.retrofit.HellobizResponseBody
import com.app.bloomengine.model.retrofit.MemberModel
import com.app.bloomengine.retrofit.CustomResponse
import com.app.bloomengine.util.CommonHelper
import com.kakao.util.helper.log.Logger
import retrofit2.Call
import retrofit2.Response

class ProfileACT : BaseACT() {

    lateinit var bind: ActProfileBinding
    /**
     * Bound to the form; on success it receives the edited fields before being saved back to the
     * global context.
     */
    lateinit var userInfo: MemberModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DataBindingUtil.setContentView(this, R.layout.act_profile)

        userInfo = BloomEngineApp.globalContext.currentMemberInfo()

        bind.userInfo = userInfo

        setToolbarTitle(getString(R.string.title_profile))
        bind.toolbar.actionTxt.setOnClickListener {
            checkInput()
        }

        // Tapping this area only dismisses the keyboard.
        bind.ltBack.setOnClickListener {
            hideKeyboard()
        }
    }

    private fun hideKeyboard() {
        CommonHelper.hideSoftInput(this, bind.inputNick.windowToken!!)
    }

    private fun checkInput() {

        hideKeyboard()

        // Only the nickname is required; the email is sent as typed, even when empty.
        if(TextUtils.isEmpty(bind.inputNick.text)) {
            CommonHelper.infoToast(this, getString(R.string.validation_name_error_text))
        } else {
            updateProfile(bind.inputNick.text.toString(), bind.inputEmail.text.toString())
        }
    }

    private fun updateProfile(name: String, email: String) {

        // block the save action while the request is running
        actionToolbarEnabled(false)

        progressShow()

        try {
            // The member id is read again from the global context here rather than taken from
            // userInfo.
            getRetrofitService().postProfileUpdate(BloomEngineApp.globalContext.currentMemberInfo().MEM_ID, name, email)
                .enqueue(object : CustomResponse<HellobizResponseBody?>(this, false) {
                    // Both a call that fails outright and a response that CustomResponse reports
                    // as failed end in handleError.
                    override fun onFailure(call: Call<HellobizResponseBody?>, t: Throwable) {
                        super.onFailure(call, t)
                        handleError()
                    }

                    override fun onCustomFailed(call: Call<HellobizResponseBody?>, response: Response<HellobizResponseBody?>) {
                        super.onCustomFailed(call, response)
                        handleError()
                    }

                    override fun onCustomSuccess(call: Call<HellobizResponseBody?>, response: Response<HellobizResponseBody?>?) {
                        super.onCustomSuccess(call, response)

                        // A successful response whose body, code or value is not 200 is treated as
                        // a save error, with the same recovery as handleError.
                        if(response?.body()?.code?.toInt() == 200) {
                            showSuccess()
                        } else {
                            actionToolbarEnabled(true)
                            progressHide()
                            CommonHelper.alertToast(this@ProfileACT, getString(R.string.error_save_profile))
                        }
                    }
                })

        } catch (e: Exception) {
            // Catches exceptions thrown while building or enqueuing the request, restoring the
            // toolbar action and progress state the same way a failed response does.
            progressHide()
            actionToolbarEnabled(true)
            CommonHelper.alertToast(this, getString(R.string.error_save_profile))
            e.printStackTrace()
            Logger.e("updateProfileMethod error : $e")
        }
    }

    /**
     * Undoes what updateProfile set before the request, so the user can retry the save.
     */
    private fun handleError() {
        actionToolbarEnabled(true)
        progressHide()
        CommonHelper.alertToast(this, getString(R.string.error_save_profile))
    }

    private fun showSuccess() {
        // The submitted nickname and email are written to the stored member.
        userInfo.MEM_NICK = bind.inputNick.text.toString()
        userInfo.MEM_EMAIL = bind.inputEmail.text.toString()
        // Saving through the global context means later reads of currentMemberInfo, such as the
        // member id in updateProfile, return the new values.
        BloomEngineApp.globalContext.saveMemberInfo(userInfo)

        progressHide()

        // The toolbar action stays disabled after success, so no second save can start during the
        // two-second delay before finish.
        CommonHelper.infoToast(this, getString(R.string.success_save_profile))
        // 완료 후 잠시 딜레이 뒤 액티비티 종료
        Handler().postDelayed(Runnable { finish() }, 2000)
    }

    private fun actionToolbarEnabled(isEnabled: Boolean) {
        bind.toolbar.actionTxt.isEnabled = isEnabled
    }
}
