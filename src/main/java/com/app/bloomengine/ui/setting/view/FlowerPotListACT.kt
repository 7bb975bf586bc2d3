/*
 * Screen that only inflates the act_flowerpotlist layout, with no binding, toolbar title or other
 * setup.
 */
package com.app.bloomengine.ui.setting.view

import android.os.Bundle
import com.app.bloomengine.R
import com.app.bloomengine.base.BaseACT

class FlowerPotListACT:BaseACT() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.act_flowerpotlist)

    }
}
