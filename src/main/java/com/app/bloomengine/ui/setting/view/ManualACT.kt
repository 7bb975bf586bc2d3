/*
 * Screen that only sets act_manual as its content view; nothing else is configured on creation.
 */
package com.app.bloomengine.ui.setting.view

import android.os.Bundle
import com.app.bloomengine.R
import com.app.bloomengine.base.BaseACT

class ManualACT : BaseACT() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.act_manual)
    }
}
