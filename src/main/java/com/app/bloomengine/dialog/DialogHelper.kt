/*
 * Shows short banners pinned to the top of an Activity and supplies click listeners that close a
 * Dialog. All four snackbar methods follow the same steps: build a style from LENGTH_SHORT_INFO
 * and a color, inflate a layout, anchor it to the top, attach slide-in and slide-out animations,
 * then show it. They differ only in color resource and layout. Any exception along the way is
 * caught and dropped, so a banner that fails to show never reaches the caller.
 */
package com.app.bloomengine.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View

import com.app.bloomengine.R
import com.devspark.appmsg.AppMsg

object DialogHelper {

    /**
     * Passed as the duration of every AppMsg.Style built below; because it is a mutable var,
     * changing it alters all later banners.
     */
    var LENGTH_SHORT_INFO = 2500
    const val SPLASH_DISPLAY_LENGTH = 3000L

    fun snackbarTopError(activity: Activity, msg: String) {
        try {
            val style = AppMsg.Style(LENGTH_SHORT_INFO, R.color.colorError)
            val appMsg = AppMsg.makeText(activity, msg, style, R.layout.view_snackbar_error)
            appMsg.setLayoutGravity(Gravity.TOP)
            appMsg.setAnimation(R.anim.slide_in_down, R.anim.slide_out_up)
            appMsg.show()
        } catch (e: Exception) {
            e.message
        }
    }

    fun snackbarInfo(activity: Activity, msg: String) {
        try {
            val style = AppMsg.Style(LENGTH_SHORT_INFO, R.color.colorAccent)
            val appMsg = AppMsg.makeText(activity, msg, style, R.layout.view_snackbar_info)
            appMsg.setLayoutGravity(Gravity.TOP)
            appMsg.setAnimation(R.anim.slide_in_down, R.anim.slide_out_up)
            appMsg.show()
        } catch (e: Exception) {
            e.message
        }

    }

    /**
     * Error color with the _dlg layout, the same layout snackbarInfoDLG uses, so these two differ
     * only in color.
     */
    fun snackbarTopErrorDLG(activity: Activity, msg: String) {

        try {
            val style = AppMsg.Style(LENGTH_SHORT_INFO, R.color.colorError)
            val appMsg = AppMsg.makeText(activity, msg, style, R.layout.view_snackbar_info_dlg)
            appMsg.setLayoutGravity(Gravity.TOP)
            appMsg.setAnimation(R.anim.slide_in_down, R.anim.slide_out_up)
            appMsg.show()
        } catch (e: Exception) {
            e.message
        }
    }

    fun snackbarInfoDLG(activity: Activity, msg: String) {

        try {
            val style = AppMsg.Style(LENGTH_SHORT_INFO, R.color.colorAccent)
            val appMsg = AppMsg.makeText(activity, msg, style, R.layout.view_snackbar_info_dlg)
            appMsg.setLayoutGravity(Gravity.TOP)
            appMsg.setAnimation(R.anim.slide_in_down, R.anim.slide_out_up)
            appMsg.show()
        } catch (e: Exception) {
            e.message
        }

    }

    /**
     * Dismisses the dialog before forwarding the click, so the wrapped listener runs with the
     * dialog already closed.
     */
    class clickOkListener(private val mDialog: Dialog, private val clickListener: View.OnClickListener) : View.OnClickListener {
        override fun onClick(v: View) {
            mDialog.dismiss()
            clickListener.onClick(v)
        }
    }

    /**
     * Uses cancel rather than dismiss, so any cancel listener set on the dialog also fires before
     * it closes.
     */
    class clickCancelListener(private val mDialog: Dialog) : View.OnClickListener {
        override fun onClick(v: View) {
            mDialog.cancel()
        }
    }
}
