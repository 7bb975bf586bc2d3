/*
 * Lets the user choose BLE or Wi-Fi setup. Tapping either layout sets isSetWifi, and setMode
 * copies that choice onto the selected state of the icons and labels. Choosing BLE goes straight
 * to the scan screen through CommonHelper.moveToScan, and the toolbar action returns to the main
 * screen.
 */
package com.app.bloomengine.ui.preset.view

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil

import com.app.bloomengine.R
import com.app.bloomengine.base.BaseACT
import com.app.bloomengine.databinding.ActModeSelectBinding
import com.app.bloomengine.util.CommonHelper

class ModeSelectACT : BaseACT() {
	private val TAG = ModeSelectACT::class.java.simpleName
	private lateinit var actModeSelectBinding: ActModeSelectBinding
	private var isSetWifi = true
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		actModeSelectBinding = DataBindingUtil.setContentView(this, R.layout.act_mode_select)
		actModeSelectBinding.toolbarIncluded.logoToolbar.visibility = View.GONE
		actModeSelectBinding.toolbarIncluded.actionTxt.visibility = View.VISIBLE
		actModeSelectBinding.toolbarIncluded.titleToolbar.visibility = View.VISIBLE
		actModeSelectBinding.toolbarIncluded.actionTxt.text = getString(R.string.text_cancel)
		actModeSelectBinding.toolbarIncluded.actionTxt.setOnClickListener { clickCancle() }
		clickEvent()
		// This call runs while isSetWifi is still true, so the first screen shows Wi-Fi selected
		// and starts no scan.
		setMode()

	}

	private fun clickEvent() {
		actModeSelectBinding.ltBle.setOnClickListener {
			isSetWifi = false
			setMode()
		}

		actModeSelectBinding.ltWifi.setOnClickListener {
			isSetWifi = true
			setMode()
		}
	}

	private fun setMode() {
		actModeSelectBinding.ivBle.isSelected = isSetWifi.not()
		actModeSelectBinding.ivWifi.isSelected = isSetWifi
		actModeSelectBinding.tvBle.isSelected = isSetWifi.not()
		actModeSelectBinding.tvWifi.isSelected = isSetWifi
		moveToScan()
	}

	private fun moveToScan() {
		// Only the BLE choice moves to another screen; choosing Wi-Fi just changes which option is
		// shown as selected.
		if (!isSetWifi) {
			CommonHelper.moveToScan(this)
		}
	}

	private fun clickCancle() {
		CommonHelper.moveToMain(this)
	}
}
