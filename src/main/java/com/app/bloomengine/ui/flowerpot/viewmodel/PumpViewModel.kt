/*
 * Holds drawable resource ids for a pump screen. Both getters return a fixed drawable id on every
 * read, never null, even though their type allows null.
 */
package com.app.bloomengine.ui.flowerpot.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.app.bloomengine.R

class PumpViewModel(application: Application) : AndroidViewModel(application) {

    private val actApplication = application

    val waterLevelUrl: Int?
        get() {
            return R.drawable.pump_water_icon1
        }

    val settingBtnUrl: Int?
        get() {
            return R.drawable.pump_setting_icon2
        }
}
