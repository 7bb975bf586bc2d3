/*
 * Shows a dialog-style screen for renaming a device. It prefills an edit field with the "name"
 * extra and, on OK, posts the entered text with the "devID" extra to a save-name endpoint through
 * retrofitService2. A response code of 200 shows a confirmation, then two seconds later returns
 * the new name with RESULT_OK and closes. Any other code, a failed call, or an exception while
 * starting the request shows an error and keeps the screen open. Progress is shown before the
 * request and hidden on every outcome.
 */
package com.app.bloomengine.dialog.device

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.Window
import android.widget.TextView

import com.app.bloomengine.R
import com.app.bloomengine.base.BaseDLG
import com.app.bloomengine.model.retrofit.HellobizResponseBody
import com.app.bloomengine.retrofit.CustomResponse
import com.app.bloomengine.util.CommonHelper
import com.app.bloomengine.util.view.CustomEditText

import retrofit2.Call
import retrofit2.Response

class DeviceNameDLG : BaseDLG() {
    val TAG = DeviceNameDLG::class.java.simpleName
    lateinit var editText: CustomEditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dlg_device_name)

        editText = findViewById(R.id.input_name)

        // When a key is absent, the value becomes an empty string instead of null, so the field
        // starts blank.
        val name = if (intent.hasExtra("name")) intent.getStringExtra("name") else ""
        val devID = if (intent.hasExtra("devID")) intent.getStringExtra("devID") else ""

        editText.setText(name!!)

        findViewById<TextView>(R.id.tv_ok).setOnClickListener {
            // Only the name is checked here, so an absent devID extra sends an empty id.
            if (TextUtils.isEmpty(editText.text)) {
                infoMsg(getString(R.string.empty_bloom_name))
                return@setOnClickListener
            }

            call(editText.text.toString(), devID!!)
        }

        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            finish()
        }
    }

    fun call(strName: String, devId: String){
        try {
            CommonHelper.hideSoftInput(this, editText.windowToken)
            progressShow()

            // enqueue returns at once, so the surrounding catch covers only errors raised while
            // building or enqueuing the call; network failures arrive in onCustomFailed.
            retrofitService2.postSaveName(devId, strName).enqueue(object: CustomResponse<HellobizResponseBody>(this, false){
                override fun onCustomSuccess(call: Call<HellobizResponseBody>?, response: Response<HellobizResponseBody>?) {
                    progressHide()

                    // A missing response, a missing body or a null code makes this comparison
                    // false, which takes the error branch.
                    if (response?.body()?.code?.toInt() == 200) {
                        handleSuccess(strName)
                    } else {
                        errorMsg(getString(R.string.error_device_name))
                        progressHide()
                        Log.d(TAG,"디바이스 삭제 에러")
                    }
                }

                override fun onCustomFailed(call: Call<HellobizResponseBody>?, response: Response<HellobizResponseBody>?) {
                    super.onCustomFailed(call, response)

                    progressHide()
                    Log.d(TAG,"디바이스 삭제 에러")
                    errorMsg(getString(R.string.error_device_name))
                }
            })
        } catch (e: Exception){
            progressHide()
            e.stackTrace
            Log.d(TAG,"디바이스 삭제 에러")
            errorMsg(getString(R.string.error_device_name))
        }
    }

    private fun handleSuccess(strName: String) {
        infoMsg(getString(R.string.save_device_name))

        // Return the new name to the caller after the message has been shown
        Handler(Looper.getMainLooper()).postDelayed({
            val intent = Intent()
            intent.putExtra("name", strName)
            setResult(RESULT_OK, intent)
            finish()
        }, 2000)
    }

    /**
     * Every close path, including cancel and the delayed success, plays the cross-fade transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.cross_fade_in, R.anim.cross_fade_out)
    }
}
