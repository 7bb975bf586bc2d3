/*
 * Registers a found pot under a serial number and a name. onCreate reads the PotSearchModel extra,
 * shows its device address and wires the toolbar action to checkInput. checkInput turns that
 * action off, checks both fields, and then either calls callRegister or shows a toast and turns
 * the action back on four seconds later through setTimeout. clickRegister connects over BLE, saves
 * the MAC, a CurrentDeviceModel and a DeviceInfoModel on BloomEngineApp.globalContext, then opens
 * SeedListACT in a cleared task after two seconds.
 */
package com.app.bloomengine.ui.preset.view

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.app.bloomengine.R
import com.app.bloomengine.application.BloomEngineApp
import com.app.bloomengine.base.BaseACT
import com.app.bloomengine.databinding.ActPotregistBinding
import com.app.bloomengine.model.bluetooth.CurrentDeviceModel
import com.app.bloomengine.model.retrofit.DeviceInfoModel
import com.app.bloomengine.model.view.PotSearchModel
import com.app.bloomengine.util.CommonHelper
import com.app.bloomengine.util.bluetooth.BleUtil
import com.app.bloomengine.util.view.CustTextWatcher
import com.kakao.util.helper.log.Logger

class FlowerPotRegisterACT : BaseACT() {
	private val TAG: String = FlowerPotRegisterACT::class.java.simpleName
	private lateinit var actPotRegistBinding: ActPotregistBinding
	private var fromMain = false
	private lateinit var selectedModel: PotSearchModel

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		actPotRegistBinding = DataBindingUtil.setContentView(this, R.layout.act_potregist)
		// The caller must send a PotSearchModel whose device is not null, or the !! on the next
		// line throws. selectedModel is set only here and clickRegister reads it again later.
		selectedModel = intent.getParcelableExtra<PotSearchModel>("PotSearchModel")
		actPotRegistBinding.macAddr.text = selectedModel.device!!.address
		fromMain = intent!!.getBooleanExtra("fromMain", false)
		setToolbarTitle(getString(R.string.title_flowerpot_regist))
		actPotRegistBinding.toolbarCustom.actionTxt.text = getString(R.string.text_regist)
		actPotRegistBinding.toolbarCustom.actionTxt.setOnClickListener { checkInput() }
		actPotRegistBinding.inputFormSerial.setSelection(0)
		actPotRegistBinding.inputFormSerial.requestFocus()

		actPotRegistBinding.inputFormSerial.setSelection(0)
		actPotRegistBinding.inputFormSerial.requestFocus()

		//input check
		actPotRegistBinding.inputFormSerial.addTextChangedListener(CustTextWatcher(true))
		// Tapping ltBack only hides the soft keyboard for both input fields.
		actPotRegistBinding.ltBack.setOnClickListener { hideKeyboard() }
	}

	private fun hideKeyboard() {
		CommonHelper.hideSoftInput(this, actPotRegistBinding.inputFormSerial.windowToken)
		CommonHelper.hideSoftInput(this, actPotRegistBinding.inputFormName.windowToken)
	}

	private fun checkInput() {
		// The action is turned off first so repeated taps cannot start a second check. Only the
		// failing branches reach setTimeout to turn it back on; the success branch returns early
		// and leaves it off.
		actionToolbarEnabled(false)
		when {
			TextUtils.isEmpty(actPotRegistBinding.inputFormSerial.text.toString()) -> {
				CommonHelper.infoToast(this, getString(R.string.empty_serial))
			}

			// Dashes are not counted, so "AB12-CD34-EF56" has 12 characters and passes, while
			// "AB12-CD34" has 8 and shows the error toast.
			actPotRegistBinding.inputFormSerial.text.toString().replace("-", "").length != 12 -> {
				CommonHelper.infoToast(this, getString(R.string.error_serial_regist))
			}

			TextUtils.isEmpty(actPotRegistBinding.inputFormName.text) -> {
				CommonHelper.infoToast(this, getString(R.string.empty_bloom_name))
			}
			else -> {
				hideKeyboard()
				callRegister()
				return
			}
		}
		setTimeout()
	}

	// Re-enables the toolbar action after a failed input check
	private fun setTimeout() {
		Handler(mainLooper).postDelayed({
			actionToolbarEnabled(true)
		}, 4000)
	}

	private fun actionToolbarEnabled(isEnabled: Boolean) {
		actPotRegistBinding.toolbarCustom.actionTxt.isEnabled = isEnabled
	}

	data class dataModel(var DEV_ID: String = "")

	/**
	 * devId becomes DEV_ID in the saved DeviceInfoModel. The serial is read again from the field
	 * with its dashes removed, so the saved value is the same 12 characters that checkInput
	 * counted.
	 */
	private fun clickRegister(devId: String) {
		try {
			findViewById<ConstraintLayout>(R.id.body).visibility = View.GONE
			progressShow()
			CommonHelper.infoToast(this, getString(R.string.success_register_bloom))
			BleUtil.connectDevice(selectedModel.device!!, this)
			BloomEngineApp.globalContext.saveMacAddr(selectedModel.device!!.address)
			val serial = actPotRegistBinding.inputFormSerial.text.toString().replace("-", "")
			val currentDeviceModel = CurrentDeviceModel()
			currentDeviceModel.deviceType = "bluetooth"
			currentDeviceModel.serialNumber = serial
			BloomEngineApp.globalContext
				.saveCurrentInfo(currentDeviceModel)

			val flowerData = DeviceInfoModel()
			flowerData.DEV_MAC = selectedModel.device!!.address
			flowerData.DEV_ID = devId
			flowerData.DEV_NAME = actPotRegistBinding.inputFormName.text.toString()
			flowerData.DEV_SERIAL = serial
			flowerData.DEV_TYPE = "1"
			BloomEngineApp.globalContext.saveFlowerInfo(flowerData)
			val moveToSeedList = Intent(this, SeedListACT::class.java)
			moveToSeedList.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
			// This extra sends the field's text as typed, dashes included, unlike the serial saved
			// above.
			moveToSeedList.putExtra("serial", actPotRegistBinding.inputFormSerial.text)
			moveToSeedList.putExtra("fromRegister", true)
			// The two-second delay keeps the progress view and the success toast on screen before
			// SeedListACT starts. The intent flags clear the current task, so finish() leaves no
			// way back to this screen.
			Handler(mainLooper).postDelayed({
				progressHide()
				startActivity(moveToSeedList)
				finish()
			}, 2000)
		} catch (e: Exception) {
			e.printStackTrace()
			Logger.e(Unit.toString())
		}
	}

	private fun callRegister() {

	}
}
