/*
 * Shows the water level of one flowerpot device over Bluetooth. On each resume it registers on the
 * EventBus and, if the device is connected and matches the current flower's DEV_ID, requests a
 * reading while a progress indicator shows. The reply arrives as a BLResultWaterEvent on the main
 * thread, which sets the text and icon and re-evaluates the toolbar action. Registration is
 * dropped in onPause, so events are handled only while the screen is in front.
 */
package com.app.bloomengine.ui.flowerpot.view.activity

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import com.app.bloomengine.R
import com.app.bloomengine.application.BloomEngineApp
import com.app.bloomengine.base.BaseACT
import com.app.bloomengine.databinding.ActPumpsettingBinding
import com.app.bloomengine.util.CommonHelper
import com.app.bloomengine.util.Const
import com.app.bloomengine.util.ImageBinder
import com.app.bloomengine.util.ble.BleUtil2
import com.app.bloomengine.util.eventbus.BLEConnectionLostEvent
import com.app.bloomengine.util.eventbus.BLResultWaterEvent
import com.clj.fastble.BleManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PumpSettingACT : BaseACT() {

    private lateinit var actPumpsettingBinding: ActPumpsettingBinding
    private val TAG: String = PumpSettingACT::class.java.simpleName
    var devId: String = ""
    var isDisconnected: Boolean = false
    /**
     * Bound to the layout as isAutoMode; actionToolbarEnabled sets it true only when auto mode is
     * on and the device matches.
     */
    private var btnFlag: ObservableBoolean = ObservableBoolean(false)
    private var btnConnected: ObservableBoolean = ObservableBoolean(true)
    var pumpInfo: Int = 0
    var isAuto = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        actPumpsettingBinding = DataBindingUtil.setContentView(this, R.layout.act_pumpsetting)

        BleManager.getInstance().init(application)
        // The caller must pass the device id as an "id" extra; without it the !! throws
        // NullPointerException.
        devId = intent.getStringExtra("id")!!

        setToolbarTitle(getString(R.string.text_waterlevel))

        actPumpsettingBinding.isAutoMode = btnFlag

        // Read once here, so a mode change made while this screen stays open is not seen.
        isAuto = BloomEngineApp.globalContext.isAutoMode()

        ImageBinder.loadImage(findViewById<ImageView>(R.id.img_water_level), R.drawable.pump_water_icon4)

    }

    //------------------------------------------------- EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BLResultWaterEvent) {
        Log.d("수위정보 수신 성공!!!", event.waterInfo.toString())
        pumpInfo = event.waterInfo
        setWaterLevel()
        progressHide()
        actionToolbarEnabled(true)
    }

    fun setWaterLevel() {
        var strTxt = getString(R.string.text_waterlevel_empty)
        // The raw reading is mapped to one of the Const levels; a value matching none of the four
        // branches keeps the empty text and icon4 set above.
        var waterLevel = CommonHelper.setWaterLevel(pumpInfo)
        var source = R.drawable.pump_water_icon4
        if (waterLevel == Const.WATER_EMPTY) {
            strTxt = getString(R.string.text_waterlevel_empty)
        } else if (waterLevel == Const.WATER_LACK) {
            strTxt = getString(R.string.text_waterlevel_low)
            source = R.drawable.pump_water_icon3
        } else if (waterLevel == Const.WATER_ENOUGH) {
            strTxt = getString(R.string.text_waterlevel_enough)
            source = R.drawable.pump_water_icon2
        } else if (waterLevel == Const.WATER_FULL) {
            strTxt = getString(R.string.text_waterlevel_high)
            source = R.drawable.pump_water_icon1
        }

        actPumpsettingBinding.txtWaterLevel.text = strTxt
        ImageBinder.loadImage(findViewById<ImageView>(R.id.img_water_level), source)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BLEConnectionLostEvent) {

        progressHide()

        if (event.isConneted == true) {
            Log.d("연결성공!!!", "재연결")
        } else {
            Log.d("감지실패!!!", "재연결")
        }
        // A connected event enables the toolbar action and a lost one disables it, though
        // actionToolbarEnabled still hides it unless auto mode is on and the device matches.
        isDisconnected = !event.isConneted
        var strMsg = if (event.isConneted) getString(R.string.connect_bluetooth) else getString(R.string.disconnect_bluetooth)
        infoToast(strMsg)
        actionToolbarEnabled(event.isConneted)
    }


    //----------------------------------------------- override

    override fun onResume() {
        super.onResume()

        // The check avoids the exception EventBus throws when one subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)

        }
        // Progress is shown only when a read is sent, because only the incoming events call
        // progressHide.
        if (isSaved()) {
            isDisconnected = false
            progressShow()
            BloomEngineApp.networkModule?.readWaterLevel()

        } else {
            isDisconnected = true
        }

    }

    override fun onPause() {
        super.onPause()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }


    private fun isSaved(): Boolean {
        // True only when Bluetooth is connected and the current flower has a non-empty DEV_ID
        // equal to the id this screen was opened with.
        if (BleUtil2.isConnected() && (!TextUtils.isEmpty(BloomEngineApp.globalContext.currentFlowerInfo().DEV_ID) && BloomEngineApp.globalContext.currentFlowerInfo().DEV_ID == devId)) {
            return true
        }
        return false
    }

    private fun actionToolbarEnabled(isEnabled: Boolean) {
        // Visibility depends only on auto mode and the device match; isEnabled only decides
        // whether the visible action can be tapped.
        if (isAuto && isSaved()) {
            actPumpsettingBinding.include10.actionTxt.visibility = View.VISIBLE
            actPumpsettingBinding.include10.actionTxt.isEnabled = isEnabled
            btnFlag.set(true)
            btnConnected.set(true)
        } else {
            actPumpsettingBinding.include10.actionTxt.visibility = View.GONE
            actPumpsettingBinding.include10.actionTxt.isEnabled = false
            btnFlag.set(false)
            btnConnected.set(false)

        }
    }
}
