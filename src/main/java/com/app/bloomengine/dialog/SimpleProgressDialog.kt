package com.app.bloomengine.dialog

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar
import com.app.bloomengine.R

/**
 * Spinner on a see-through window that the user cannot cancel. The base screens show it while a
 * server or Bluetooth call runs and dismiss it when the call ends.
 */
class SimpleProgressDialog(context: Context) : Dialog(context, R.style.transDialog) {
    init {
        setContentView(ProgressBar(context))
        setCancelable(false)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
