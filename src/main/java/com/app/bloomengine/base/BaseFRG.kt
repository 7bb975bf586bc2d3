/*
 * Fragment base that tracks one progress dialog, replacing it on show and clearing the reference
 * on hide.
 */
package com.app.bloomengine.base

import androidx.fragment.app.Fragment
import com.app.bloomengine.dialog.SimpleProgressDialog

abstract class BaseFRG : Fragment() {
    private var dialog: SimpleProgressDialog? = null


    fun showProgressHanlde(showProgress: Boolean) {
        try {
            if (showProgress) {
                if (dialog != null && dialog!!.isShowing) {
                    dialog!!.dismiss()
                    dialog = null
                }
                // context!! throws when the fragment is detached; the catch below only prints the
                // trace, so no dialog appears.
                dialog = SimpleProgressDialog(context!!)
                dialog!!.show()
            } else {
                if (dialog != null && dialog!!.isShowing) {
                    dialog!!.dismiss()
                }
                dialog = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
