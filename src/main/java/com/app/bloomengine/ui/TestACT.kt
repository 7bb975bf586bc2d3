/*
 * Shows the act_test layout in a BaseACT with the toolbar titled from the flowerpot-list string;
 * setToolbarTitle runs after setContentView.
 */
package com.app.bloomengine.ui

import android.os.Bundle

import com.app.bloomengine.R
import com.app.bloomengine.base.BaseACT
import com.app.bloomengine.databinding.ActTestBinding

class TestACT: BaseACT() {
    lateinit var bind: ActTestBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.act_test)

        setToolbarTitle(getString(R.string.title_flowerpot_list))
    }
}
