/*
 * Registers a seed to a device from a dialog-styled activity. The device id and a SeedInfoModel
 * arrive as intent extras. The typed serial and name are checked locally and then sent through
 * retrofitService2.getSeedAdd. On a 200 code, the stored flower info is updated when the
 * registered device is the connected one, and the dialog closes with RESULT_OK two seconds later.
 * One ObservableBoolean bound to the layout gates the toolbar action: checkInput clears it, and
 * setTimeout sets it again four seconds after any message.
 */
package com.app.bloomengine.dialog.seed

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.TextUtils
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean

import com.app.bloomengine.R
import com.app.bloomengine.application.BloomEngineApp
import com.app.bloomengine.base.BaseACT
import com.app.bloomengine.databinding.DlgSeedRegisterBinding
import com.app.bloomengine.model.retrofit.HellobizResponseBody
import com.app.bloomengine.model.view.SeedInfoModel
import com.app.bloomengine.retrofit.CustomResponse
import com.app.bloomengine.util.CommonHelper
import com.app.bloomengine.util.ble.BleUtil2
import com.kakao.util.helper.log.Logger

import java.util.Timer
import java.util.TimerTask

import retrofit2.Call
import retrofit2.Response

class SeedRegisterDLG : BaseACT() {
    private val TAG = SeedRegisterDLG::class.java.simpleName
    private lateinit var binding: DlgSeedRegisterBinding
    private lateinit var seedInfo: SeedInfoModel

    private var devId = ""
    /**
     * Bound to the layout as isEnabled and changed only through actionToolbarEnabled, so the
     * toolbar reacts to every set.
     */
    private val btnEnabled = ObservableBoolean(true)
    var isFromRegister = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.dlg_seed_register)
        binding.isEnabled = btnEnabled
        // Exposes this activity to the layout as its handler, and checkInput and clickCancled take
        // a View, the shape used for bound click handlers.
        binding.handler = this

        binding.ltBack.setOnClickListener {
            hideKeyboard()
        }

        // An empty model is assigned first so seedInfo is initialised even when the extras are
        // missing and goBack runs.
        seedInfo = SeedInfoModel()

        // Both the "id" and the "seed" extras are required; if either is absent, goBack shows an
        // error toast and finishes after two seconds.
        if (!TextUtils.isEmpty(intent.getStringExtra("id"))
            && intent.getParcelableExtra<Parcelable>("seed") != null
        ) {
            seedInfo = intent.getParcelableExtra("seed")!!

            // The serial field is shown, focused and given the soft keyboard only for a named seed
            // other than "others", and the name field is prefilled with that name.
            if (!TextUtils.isEmpty(seedInfo.SEE_NAME)) {
                if (seedInfo.SEE_NAME != "others") {
                    binding.inputFormSerial.visibility = View.VISIBLE
                    binding.inputFormName.setText(seedInfo.SEE_NAME!!)
                    binding.inputFormSerial.requestFocus()
                    CommonHelper.ShowSoftInput(this, binding.inputFormSerial.windowToken)
                } else {
                    binding.inputFormSerial.visibility = View.GONE
                }
            } else {
                binding.inputFormSerial.visibility = View.GONE
            }

            // devId is set only on this path, and it is both sent to the server and compared in
            // isSaved.
            devId = intent.getStringExtra("id")
        } else {
            goBack()
        }

    }

    fun checkInput(view: View) {
        actionToolbarEnabled(false)
        var serialNumber = ""

        // A seed named "others" or with no name has no serial (onCreate hides its field), so all
        // serial checks are skipped and an empty serial is sent.
        if (!TextUtils.isEmpty(seedInfo.SEE_NAME) && seedInfo.SEE_NAME != "others") {
            if (TextUtils.isEmpty(binding.inputFormSerial.text.toString())) {
                setTimeout(getString(R.string.error_serial_regist))
                return
            }

            // Dashes are stripped before counting, so "12-34-567" becomes "1234567", length 7, and
            // passes this check.
            if (binding.inputFormSerial.text.toString().replace("-", "").length != 7) {
                setTimeout(getString(R.string.error_serial_regist))
                return
            }

            // The stripped serial must then equal the model's SEE_SERIAL exactly, so a
            // right-length but different serial is still rejected.
            if (binding.inputFormSerial.text.toString().replace("-", "") != seedInfo.SEE_SERIAL) {
                setTimeout(getString(R.string.error_serial_regist))
                return
            }

            serialNumber = binding.inputFormSerial.text.toString().replace("-", "")
        }

        // The name is checked after the serial, and an empty name stops registration with its own
        // message.
        if (TextUtils.isEmpty(binding.inputFormName.text.toString())) {
            setTimeout(getString(R.string.empty_seed_name))
            return
        }

        callRegister(serialNumber)
    }

    /**
     * 씨앗 추가 서버 콜
     */
    private fun callRegister(serial: String) {
        try {
            actionToolbarEnabled(false)
            hideKeyboard()

            progressShow()
            // The seed id is asserted non-null, and a null value throws inside this try, ending in
            // the common error toast.
            retrofitService2.getSeedAdd(
                BloomEngineApp.getGlobalContext().currentMemberInfo().MEM_ID,
                seedInfo.SEE_ID!!,
                devId,
                binding.inputFormName.text.toString(),
                serial
            )
                .enqueue(object : CustomResponse<HellobizResponseBody?>(this@SeedRegisterDLG, false) {
                    override fun onCustomSuccess(
                        call: Call<HellobizResponseBody?>?,
                        response: Response<HellobizResponseBody?>?
                    ) {
                        // If code is null, both comparisons fail and the common error branch runs,
                        // while 407 is shown as an info message about the serial.
                        if (response?.body()?.code?.toInt() == 200) {
                            clickRegister()
                        }else if(response?.body()?.code?.toInt() == 407){
                            handleErrorMSG(getString(R.string.error_serial_regist), true)
                        }else{
                            handleErrorMSG(getString(R.string.error_common), false)
                        }
                    }

                    override fun onCustomFailed(
                        call: Call<HellobizResponseBody?>?,
                        response: Response<HellobizResponseBody?>?
                    ) {
                        super.onCustomFailed(call, response)
                        handleErrorMSG(getString(R.string.error_common), false)
                    }
                })
        } catch (e: Exception) {
            e.stackTrace
            handleErrorMSG(getString(R.string.error_common), false)
        }
    }

    /**
     * Hides the progress and shows the toast, then calls setTimeout with an empty message, which
     * shows nothing but re-enables the toolbar after four seconds.
     */
    private fun handleErrorMSG(msg: String, isInfo : Boolean = false){
        progressHide()
        if (isInfo) {
            infoToast(msg)
        } else {
            errorToast(msg)
        }
        setTimeout("")
    }

    /**
     * 씨앗 추가 완료
     * 등록한 기기가 현재 연결된 기기인 경우 씨앗 정보를 저장한 뒤 결과 반환
     */
    private fun clickRegister() {
        try {
            // The success toast goes through setTimeout, so a re-enable is also queued, though
            // moveToMain finishes the activity after two seconds.
            setTimeout(getString(R.string.success_register_seed))

            // The local flower info is changed only when the registered device is the one
            // currently connected, so registering for another device leaves it untouched.
            if (isSaved()) {
                val flowerInfo = BloomEngineApp.getGlobalContext().currentFlowerInfo()
                flowerInfo.SEE_ID = seedInfo.SEE_ID
                flowerInfo.SEE_NAME = binding.inputFormName.text.toString()
                // The serial is cleared for a seed that takes none ("others" or no name), matching
                // the empty serial sent to the server.
                flowerInfo.SEE_SERIAL =
                    if (TextUtils.isEmpty(seedInfo.SEE_NAME) || seedInfo.SEE_NAME == "others") "" else seedInfo.SEE_SERIAL
                flowerInfo.SEE_INFO_URL = seedInfo.SEE_INFO_URL
                // Persists the edited flower info so other screens reading currentFlowerInfo see
                // the new seed.
                BloomEngineApp.getGlobalContext().saveFlowerInfo(flowerInfo)
            }

            moveToMain()

        } catch (e: Exception) {
            // Even on an exception, the dialog still closes through moveToMain with RESULT_OK.
            e.printStackTrace()
            Logger.e(Unit.toString())
            moveToMain()
        }
    }

    /**
     * All three conditions are required: a BLE connection, a non-empty stored DEV_ID, and equality
     * with the devId received in the intent.
     */
    private fun isSaved(): Boolean =
        BleUtil2.isConnected() &&
                !TextUtils.isEmpty(BloomEngineApp.getGlobalContext().currentFlowerInfo().DEV_ID) &&
                BloomEngineApp.getGlobalContext().currentFlowerInfo().DEV_ID == devId

    private fun moveToMain() {
        // The TimerTask runs on the Timer's own thread after 2000 ms, then hides progress, sets
        // RESULT_OK with an empty Intent and finishes.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                progressHide()
                setResult(RESULT_OK, Intent())
                finish()
            }
        }, 2000)
    }

    //==============================================================================================
    // 툴바 버튼 액션 활성화 컨트롤
    //==============================================================================================
    private fun actionToolbarEnabled(is_enabled: Boolean) {
        btnEnabled.set(is_enabled)
    }

    /**
     * Used when the launching intent lacks a seed or id, and it closes the screen two seconds
     * after the toast.
     */
    private fun goBack() {
        errorToast(getString(R.string.error_pick_seed))
        Handler(mainLooper).postDelayed(
            { finish() },
            2000
        )
    }

    fun clickCancled(view: View) {
        finish()
    }

    /**
     * Each field is hidden by its own window token, so the keyboard closes whichever field held
     * focus.
     */
    private fun hideKeyboard() {
        CommonHelper.hideSoftInput(this, binding.inputFormSerial.windowToken)
        CommonHelper.hideSoftInput(this, binding.inputFormName.windowToken)
    }

    /**
     * 메시지 출력 후 4초 뒤 버튼 다시 활성화
     *
     * @param message
     */
    private fun setTimeout(message: String) {
        // An empty message skips the toast, which lets handleErrorMSG reuse this method only for
        // the delayed re-enable.
        if (message.isNotEmpty()) {
            infoToast(message)
        }

        Handler(mainLooper).postDelayed({
            actionToolbarEnabled(true)
        }, 4000)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Every close path (cancel, back, goBack and moveToMain) goes through this override and gets
     * the cross-fade transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.cross_fade_in, R.anim.cross_fade_out)
    }

}
