/*
 * Base for plain Activity screens that builds the same two Retrofit services as BaseACT and tracks
 * one progress dialog with the same replace-on-show, clear-on-hide logic. Its messages go through
 * DialogHelper's DLG snackbar variants.
 */
package com.app.bloomengine.base

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import com.app.bloomengine.R
import com.app.bloomengine.dialog.DialogHelper
import com.app.bloomengine.dialog.SimpleProgressDialog
import com.app.bloomengine.retrofit.OkHttp3RetrofitManager
import com.app.bloomengine.retrofit.RetrofitService

open class BaseDLG : Activity() {
    /**
     * Internal, so other code in the module can read or replace the tracked dialog directly.
     */
    internal var dialog: SimpleProgressDialog? = null
    val retrofitService: RetrofitService = OkHttp3RetrofitManager.getRetrofitService(RetrofitService::class.java)
    val retrofitService2: RetrofitService = OkHttp3RetrofitManager.getRetrofitServiceS(RetrofitService::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        // A null saved state is replaced with an empty Bundle before it reaches Activity.onCreate.
        super.onCreate(savedInstanceState ?: Bundle())
    }

    fun errorMsg(msg: String) {
        // 상단 에러 메세지
        DialogHelper.snackbarTopErrorDLG(this, msg)
    }

    fun infoMsg(msg: String) {
        // 상단 알림 메세지
        DialogHelper.snackbarInfoDLG(this, msg)
    }

    fun progressShow() {
        try {
            handleProgress(true)
        } catch (e: Exception) {
            e.message
        }
    }

    fun progressHide() {
        try {
            handleProgress(false)
        } catch (e: Exception) {
            e.message
        }
    }

    /**
     * Public here, unlike in BaseACT; on failure an error snackbar shows, and finish runs 3000 ms
     * later on the main looper.
     */
    fun handleProgress(showProgress: Boolean) {
        try {
            if (showProgress) {
                if (dialog != null && dialog!!.isShowing) {
                    dialog!!.dismiss()
                    dialog = null
                }
                dialog = SimpleProgressDialog(this)
                dialog?.let { it.show() }
            } else {
                if (dialog != null && dialog!!.isShowing) {
                    dialog!!.dismiss()
                }
                dialog = null
            }

        } catch (e: Exception) {
            e.printStackTrace()
            DialogHelper.snackbarTopErrorDLG(this, getString(R.string.error_undefine))
            Handler(getMainLooper()).postDelayed({
                finish()
            }, 3000)
        }

    }
}
