/*
 * Registers a chosen seed against a device. onCreate takes the device id and a SeedInfoModel from
 * the launching Intent, checkInput validates the typed serial and name, and callRegister sends
 * them to the server. A success reply runs clickRegister, which rewrites the cached flower info
 * only for the connected, matching device and then finishes with RESULT_OK after a delay. Failure
 * paths go through handleErrorMSG, which hides progress, shows a toast and starts setTimeout. Each
 * attempt disables the toolbar action first, so that 4-second timer is what enables it again.
 */
package com.app.bloomengine.ui.preset.view

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import com.app.bloomengine.R
import com.app.bloomengine.application.BloomEngineApp
import com.app.bloomengine.base.BaseACT
import com.app.bloomengine.databinding.ActSeedRegistBinding
import com.app.bloomengine.model.retrofit.HellobizResponseBody
import com.app.bloomengine.model.view.SeedInfoModel
import com.app.bloomengine.retrofit.CustomResponse
import com.app.bloomengine.util.CommonHelper
import com.app.bloomengine.util.ble.BleUtil2
import com.app.bloomengine.util.view.CustTextWatcher
import com.kakao.util.helper.log.Logger
import retrofit2.Call
import retrofit2.Response

class SeedRegistACT : BaseACT() {
    private val TAG = SeedRegistACT::class.java.simpleName
    private lateinit var bind : ActSeedRegistBinding
    var isFromRegister : Boolean = false
    /**
     * Comes from the "id" extra; it is sent to the server as the device id and compared with the
     * cached DEV_ID in isSaved.
     */
    private var devId = ""
    /**
     * Assigned only when both required extras are present; otherwise goBack closes the screen.
     */
    private lateinit var seedInfo : SeedInfoModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DataBindingUtil.setContentView<ActSeedRegistBinding>(this, R.layout.act_seed_regist)

        setToolbarTitle(getString(R.string.title_seed_regist))
        bind.include.back.setOnClickListener { finish() }
        bind.include.actionTxt.text = getString(R.string.text_regist)
        // checkInput disables this action as its first step, so further taps do nothing until it
        // is enabled again.
        bind.include.actionTxt.setOnClickListener { checkInput() }

        isFromRegister = intent.getBooleanExtra("fromRegister", false)

        bind.inputFormSerial.setSelection(0)
        bind.inputFormSerial.requestFocus()
        bind.inputFormSerial.addTextChangedListener(CustTextWatcher(false))

        // Both the "id" string and the "seed" parcelable are required; if either is missing, an
        // info toast appears and the screen closes after 2 seconds.
        if(TextUtils.isEmpty(intent.getStringExtra("id"))
            || intent.getParcelableExtra<Parcelable>("seed") == null) {
            goBack()
        } else {
            // The "seed" extra must actually be a SeedInfoModel, or this cast throws
            // ClassCastException.
            seedInfo = intent.getParcelableExtra<Parcelable>("seed") as SeedInfoModel
            // Unnamed or "others" seeds hide the serial input; any other seed shows it and fills
            // inputSeed with the seed's name.
            if(TextUtils.isEmpty(seedInfo.SEE_NAME)
                || seedInfo.SEE_NAME == "others") {
                bind.coverInputSerial.visibility = View.GONE
            } else {
                bind.coverInputSerial.visibility = View.VISIBLE
                bind.inputSeed.setText(seedInfo.SEE_NAME!!)
            }
            devId = intent.getStringExtra("id")

        }

    }


    private fun goBack() {
        handleErrorMSG(getString(R.string.error_pick_seed), true)
        Handler(mainLooper).postDelayed( { finish() }, 2000)
    }

    private fun setTimeout() {
        // After 4000 ms the toolbar action is enabled again, however the attempt ended.
        Handler(mainLooper).postDelayed({
            actionToolbarEnabled(true)
        }, 4000)
    }

    private fun hideKeyboad() {
        CommonHelper.hideSoftInput(this, bind.inputFormSerial.windowToken)
        CommonHelper.hideSoftInput(this, bind.inputSeed.windowToken)
    }

    private fun checkInput() {
        // Every early return below calls setTimeout, so the disabled action comes back after 4
        // seconds.
        actionToolbarEnabled(false)
        var serialStr = ""
        // A seed named "others" or with no name (its serial field is hidden) skips serial
        // validation and sends an empty serial.
        if(!TextUtils.isEmpty(seedInfo.SEE_NAME) && seedInfo.SEE_NAME != "others") {
            if(TextUtils.isEmpty(bind.inputFormSerial.text.toString())) {
                infoToast(getString(R.string.empty_serial))
                setTimeout()
                return
            }
            // Dashes are removed before both checks, so "12345-67890-12345" counts as 15
            // characters and must then equal SEE_SERIAL exactly.
            if(bind.inputFormSerial.text.toString().replace("-","").length != 15) {
                infoToast(getString(R.string.error_serial_regist))
                setTimeout()
                return
            }
            if(bind.inputFormSerial.text.toString().replace("-","") != seedInfo.SEE_SERIAL) {
                infoToast(getString(R.string.error_serial_regist))
                setTimeout()
                return
            }
            serialStr = bind.inputFormSerial.text.toString().replace("-", "")
        }

        // A seed name is required on both paths, including "others".
        if(TextUtils.isEmpty(bind.inputSeed.text)) {
            infoToast(getString(R.string.empty_seed_name))
            setTimeout()
            return
        }
        callRegister(serialStr)
    }

    private fun callRegister(serial : String) {
        try {
            actionToolbarEnabled(false)
            hideKeyboad()
            progressShow()
            val mem_id = BloomEngineApp.globalContext.currentMemberInfo().MEM_ID
            val seedName = bind.inputSeed.text.toString()
            // A null SEE_ID makes the !! throw here, and the catch below turns that into the
            // common error toast.
            retrofitService2.getSeedAdd(mem_id, seedInfo.SEE_ID!!, devId, seedName, serial)
                .enqueue(object : CustomResponse<HellobizResponseBody>(this, false) {
                    override fun onCustomSuccess(
                        call: Call<HellobizResponseBody>?,
                        response: Response<HellobizResponseBody>?
                    ) {
                        when {
                            // A missing body or code compares as not equal to 200 and 407, so it
                            // falls through to the common error.
                            response?.body()?.code?.toInt() == 200 -> {
                                clickRegister()
                            }
                            // serial rejected by the server
                            response?.body()?.code?.toInt() == 407 -> {
                                handleErrorMSG(getString(R.string.error_serial_regist), true)
                            }
                            else -> {
                                handleErrorMSG(getString(R.string.error_common), false)
                            }
                        }
                    }

                    override fun onCustomFailed(
                        call: Call<HellobizResponseBody>,
                        response: Response<HellobizResponseBody>
                    ) {
                        // The base class's failure handling runs first, then the common error
                        // toast is shown.
                        super.onCustomFailed(call, response)
                        handleErrorMSG(getString(R.string.error_common), false)
                    }

                })
        }catch (e: Exception) {
            e.stackTrace
            handleErrorMSG(getString(R.string.error_common), false)
        }
    }

    /**
     * isInfo chooses an info toast instead of an error toast; in both cases the toolbar action is
     * enabled again after 4 seconds.
     */
    private fun handleErrorMSG(msg: String, isInfo: Boolean) {
        progressHide()
        if(isInfo)
            infoToast(msg)
        else
            errorToast(msg)
        setTimeout()
    }

    private fun clickRegister() {
        try {
            CommonHelper.infoToast(this, getString(R.string.success_register_seed))

            // If isSaved is false, the server-side registration still stands, but the local flower
            // cache is left unchanged.
            if(isSaved()) {
                val info = BloomEngineApp.globalContext.currentFlowerInfo()
                info.SEE_ID = seedInfo.SEE_ID
                info.SEE_NAME = bind.inputSeed.text.toString()
                // The seed's own name is checked, so the cached serial is blank exactly when an
                // empty serial was sent.
                info.SEE_SERIAL = if(TextUtils.isEmpty(seedInfo.SEE_NAME) || seedInfo.SEE_NAME == "others") ""
                                    else seedInfo.SEE_SERIAL
                info.SEE_INFO_URL = seedInfo.SEE_INFO_URL
                // Saves the whole edited record back, so other fields of the cached info keep
                // their previous values.
                BloomEngineApp.globalContext.saveFlowerInfo(info)
            }
            moveToMain()
        }catch (e:Exception) {
            e.printStackTrace()
            Logger.e(Unit.toString())
            // Even if updating the cache throws, the screen still closes with RESULT_OK, because
            // registration already succeeded.
            moveToMain()
        }
    }

    /**
     * Returns true only when a BLE connection is up, the cached DEV_ID is non-empty and it equals
     * the device id from the Intent.
     */
    private fun isSaved() : Boolean {
        // 연결 되었는지
        if(BleUtil2.isConnected()) {
            // 등록 된 장치가 있는지
            if(!TextUtils.isEmpty(BloomEngineApp.globalContext.currentFlowerInfo().DEV_ID)) {
                val savedDevId = BloomEngineApp.globalContext.currentFlowerInfo().DEV_ID
                if(savedDevId == devId)
                    return true
            }
        }
        return false
    }

    private fun moveToMain(){
        // After 2 seconds this hides the progress shown in callRegister and returns RESULT_OK with
        // an empty Intent to the caller.
        Handler(mainLooper).postDelayed({
            progressHide()
            setResult(RESULT_OK, Intent())
            finish()
        }, 2000)
    }

    private fun actionToolbarEnabled(isEnable : Boolean) {
        // This single switch controls the action's enabled state; every disable and re-enable in
        // this screen goes through it.
        bind.include.actionTxt.isEnabled = isEnable
    }


}
