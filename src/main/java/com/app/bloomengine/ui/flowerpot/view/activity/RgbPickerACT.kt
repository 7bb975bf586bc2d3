/*
 * Shows a color picker screen that logs each picked color as a packed integer and starts the
 * picker on a fixed color.
 */
package com.app.bloomengine.ui.flowerpot.view.activity

import android.os.Bundle
import android.util.Log
import com.app.bloomengine.R
import com.app.bloomengine.base.BaseACT
import top.defaults.colorpicker.ColorObserver
import top.defaults.colorpicker.ColorPickerView

class RgbPickerACT : BaseACT() {

    private val TAG = RgbPickerACT::class.java.simpleName
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_rgb_picker)
        findViewById<ColorPickerView>(R.id.colorPicker)
            .subscribe(object : ColorObserver {
                // The fromUser and shouldPropagate flags are ignored, so every change is logged
                // the same way.
                override fun onColor(color: Int, fromUser: Boolean, shouldPropagate: Boolean) {
                    Log.d(TAG, "color is ${color}")

                }
            })
        findViewById<ColorPickerView>(R.id.colorPicker).setInitialColor(2133933203)
    }


}
