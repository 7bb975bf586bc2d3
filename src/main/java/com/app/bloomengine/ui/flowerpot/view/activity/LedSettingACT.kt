/*
 * Lets the user view and change the LED schedule, LED switch and auto/manual mode of a flower pot
 * over BLE, with the pot's replies arriving as EventBus events on the main thread. Each onResume
 * on a connected, matching pot starts a read chain: device info, then the auto-mode preset, then
 * the LED hours, then the pump preset. Each reply fills shared fields such as startHour, endHour,
 * pumpHour, pumpMin and isAuto. Saving writes those fields back as one preset. Reply code 1 then
 * stores the times and the LED state on the server, and code 3 refreshes the mode after a mode
 * change.
 */
package com.app.bloomengine.ui.flowerpot.view.activity

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import com.app.bloomengine.R
import com.app.bloomengine.application.BloomEngineApp
import com.app.bloomengine.base.BaseACT
import com.app.bloomengine.databinding.ActLedsettingBinding
import com.app.bloomengine.service.BleSaveSevice
import com.app.bloomengine.util.CommonHelper
import com.app.bloomengine.util.ble.BleUtil2
import com.app.bloomengine.util.eventbus.BLEConnectionLostEvent
import com.app.bloomengine.util.eventbus.BLRequestEvent
import com.app.bloomengine.util.eventbus.BLResultConnection
import com.app.bloomengine.util.eventbus.BLResultEvent
import com.app.bloomengine.util.eventbus.BLResultLEDEvent
import com.app.bloomengine.util.eventbus.BLResultPumpEvent
import com.clj.fastble.BleManager
import io.apptik.widget.MultiSlider
import kotlinx.android.synthetic.main.act_ledsetting.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime

class LedSettingACT : BaseACT() {

    private val TAG = LedSettingACT::class.java.simpleName

    /**
     * Created in onCreate, so any earlier use throws.
     */
    private lateinit var act_led_setting :ActLedsettingBinding
    /**
     * LED on state bound to the layout; set from the device byte, flipped by the switch, and
     * recomputed from the clock after a preset save.
     */
    private var btn_flag = ObservableBoolean(false)
    /**
     * Starts true, so the screen stays in its disconnected state until a BLResultEvent arrives.
     */
    private var isDisconnected = ObservableBoolean(true)
    private var isManualMode = ObservableBoolean(false)
    private var isPumpOn = false
    /**
     * Hours 0..23 taken from the slider or the pot; the defaults 0 and 23 cover the whole day.
     */
    private var startHour = 0
    private var endHour = 23
    /**
     * Filled only from BLResultPumpEvent and written back unchanged with the LED hours, so saving
     * keeps the pot's pump time.
     */
    private var pumpHour = 0
    private var pumpMin = 0
    var devId : String = ""
    private var isModeChange = false
    /**
     * Limits the manual-mode hint toast to the first save tap in this activity instance.
     */
    private var isFirst = true;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BleManager.getInstance().init(getApplication());
        act_led_setting = DataBindingUtil.setContentView(this, R.layout.act_ledsetting)

        act_led_setting.setContext(this)
        act_led_setting.setIsOn(btn_flag)
        act_led_setting.setIsDisconnected(isDisconnected)
        act_led_setting.setIsManualMode(isManualMode)
        act_led_setting.handler = this

        setToolbarTitle(getString(R.string.title_led_setting))

        // The save action starts hidden unless the connected pot is the one passed in the intent;
        // setSaveVisible updates it later.
        if (!isSaved()) act_led_setting.include8.actionTxt.visibility = View.GONE
        act_led_setting.include8.actionTxt.text = getString(R.string.text_save)

        act_led_setting.include8.actionTxt.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The button is disabled against repeat writes; setTimeout enables it again 4 s
                // after the delayed step that follows reply code 1.
                if (isAuto && isSaved()) {
                    act_led_setting.include8.actionTxt.setEnabled(false)
                    BloomEngineApp.networkModule?.writeAutoModePreSet(startHour, endHour, pumpHour, pumpMin)
                }else{
                    if (isFirst&&!isAuto&& isSaved()) {
                        isFirst = false;
                        CommonHelper.infoToast(this@LedSettingACT, getString(R.string.info_manual_time))
                    }
                }
            }
        })
        // Passing true makes setLeOnOff toggle and send a command instead of re-reading the
        // device.
        btn_switch.setOnClickListener { setLeOnOff(true) }

        // Slider values 1..24 map to hours 0..23. For example, moving thumb 0 to 8 gives startHour
        // 7, which is shown as "07:00".
        seekbar_time.setMin(1)
        seekbar_time.setMax(24)
        seekbar_time_manual.setMin(1)
        seekbar_time_manual.setMax(24)
        seekbar_time.setOnThumbValueChangeListener(object : MultiSlider.OnThumbValueChangeListener {
            override fun onValueChanged(multiSlider: MultiSlider, thumb: MultiSlider.Thumb, thumbIndex: Int, value: Int) {
                if (thumbIndex == 0) {
                    startHour = value - 1
                } else {
                    endHour = value - 1
                }
                time_start.text = (if (startHour >= 10) "" else "0") + "$startHour:00"
                time_end.text = (if (endHour >= 10) "" else "0") + "$endHour:00"
            }

        })

        isAuto = BloomEngineApp.getGlobalContext().isAutoMode()
        isManualMode.set(!isAuto)
        val  mode = getString(if (isAuto) R.string.text_mode_auto else R.string.text_mode_manual)
        act_led_setting.tvMode.setText(mode)

        // isSaved compares this id with the current flower's DEV_ID.
        devId = intent.getStringExtra("id")
    }

    private fun setSaveVisible() {
        // Uses the same condition as the save click handler, so the button only shows when a save
        // would be sent.
        if (isAuto && isSaved()) {
            act_led_setting.include8.actionTxt.visibility = View.VISIBLE
        } else {
            act_led_setting.include8.actionTxt.visibility = View.GONE
        }
    }

    fun setLED() {
        val deviceInfo = BloomEngineApp.getGlobalContext().currentDeviceInfo()
        // Byte 255 means LED and pump on, 240 means LED only and 15 means pump only. Any other
        // value, or null, counts as off here.
        btn_flag.set(
            if(deviceInfo.currentLedInt?.toByte() == 255.toByte() || deviceInfo.currentLedInt?.toByte() == 240.toByte()) {
                true
            }else{
                false
            }
        )

        isPumpOn = if(deviceInfo.currentLedInt?.toByte() == 255.toByte() || deviceInfo.currentLedInt?.toByte() == 15.toByte()) {
            true
        }else{
            false
        }

        // setSeekBarVisible, called below, disables the manual slider again and picks which slider
        // is shown.
        seekbar_time.isEnabled = isAuto
        seekbar_time_manual.isEnabled = !isAuto
        isManualMode.set(if (isAuto) false else true)
        setSeekBarVisible()
    }

    /**
     * With byPass false, the state is refreshed from the stored device info and the preset is
     * requested. With true, the LED flag is flipped and sent to the pot.
     */
    private fun setLeOnOff(byPass: Boolean) {
        if(!byPass) {
            setLED()
            BloomEngineApp.networkModule?.readAutoModePreSet()
        }else{
            btn_flag.set(!btn_flag.get())
            // The pump bit is kept in the command. LED on sends 0xFF with the pump on and 0xF1
            // without it; LED off sends 0x1F or 0x11.
            var ledCmd = if(isPumpOn) 0xFF.toByte() else 0xF1.toByte()

            if(!btn_flag.get()) {
                ledCmd = if(isPumpOn) 0x1F else 0x11
            }
            BloomEngineApp.networkModule?.writeLedOnOff(ledCmd)
        }
    }



    private var isAuto = false

    fun setMode() {
        // Further taps are ignored until the REQUEST_EVENT 3 reply runs setTimeoutMode, which
        // clears this flag after 3 s, or until the pot's info is read again or the link is lost.
        if (isModeChange) {
            return
        }

        progressShow();
        isModeChange = true;

        // The target mode is stored in modeInt before the write, as 0xF0 for auto and 0x0F for
        // manual.
        val toAuto = !BloomEngineApp.getGlobalContext().isAutoMode();
        val mode = if(toAuto) 0xF0 else 0x0F
        BloomEngineApp.getGlobalContext().modeInt = mode

        BloomEngineApp.networkModule?.writeSetMode(toAuto)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BLResultConnection) {
        // Once connected, the auto-mode preset is requested.
        progressHide()
        BloomEngineApp.networkModule?.readAutoModePreSet()
    }

    //데이터 받기위한 콜백함수(조건 : 연결이 되고 난 이후 데이터 받을때, 디바이스 체크할때 사용)
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BLResultEvent) {
        isDisconnected.set(false)
        Log.d(TAG + " MODE 찾기 성공!!!", BloomEngineApp.getGlobalContext().modeInt.toString())
        Log.d(TAG + " LOCK 찾기 성공!!!", BloomEngineApp.getGlobalContext().lockInt.toString())
        Log.d(TAG + " LED Int 찾기 성공!!!", BloomEngineApp.getGlobalContext().ledInt.toString())

        // callSave and setLeOnOff both dereference data of the current flower, so this runs only
        // after the device info reply.
        callSave()

        setLeOnOff(false)
        // A fresh info reply also releases the guard in setMode.
        isModeChange = false
        progressHide()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BLEConnectionLostEvent) {
        // Clears the mode-change guard and spinner, because no reply may come after a link change.
        isModeChange = false
        progressHide()
        if (event.isConneted) {
            Log.d("연결성공!!!", "재연결");
        } else {
            Log.d("감지실패!!!", "재연결");
        }
        // The event's isConneted flag drives the UI and the toast, whether or not the link came
        // back.
        settingEnabled(event.isConneted, true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BLResultLEDEvent) {
        Log.d("LED 정보 수신 성공!!!", event.onHour.toString() + event.onMin.toString()+ event.offHour.toString()+ event.offMin.toString())
        // The LED hours reply triggers the pump preset read, which completes the chain begun in
        // onResume.
        BloomEngineApp.networkModule?.readPumpPreset()

        // Minutes are only logged. The hours are sorted so the start is never after the end; on 22
        // and off 6 become start 6 and end 22.
        var min = event.onHour
        var max = event.offHour

        if(min > max) {
            var temp = max
            max = min
            min = temp
        }

        // Thumb values 1..24 stand for hours 0..23, as in the drag listener, so each thumb is set
        // one above its hour and the hours 0..23 are kept as the pot reported them.
        seekbar_time.getThumb(0).setValue(min + 1)

        seekbar_time.getThumb(1).setValue(max + 1)
        time_start.text = (if (min >= 10) "" else "0") + "$min:00"
        time_end.text = (if (max >= 10) "" else "0") + "$max:00"
        startHour = min
        endHour = max
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BLResultPumpEvent) {
        Log.d("찾기 성공!!!", event.cnt.toString())
        // The save action appears only once the pump values it writes back are known.
        setSaveVisible()
        pumpHour = event.hour1
        pumpMin = event.min1
    }


    //데이터 받기위한 콜백함수(조건 : 버튼누르고 데이터 수신이 될때 사용)
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BLRequestEvent) {
        Log.d("송신 성공!! ", event.REQUEST_EVENT.toString())
        // Code 1 saves the hours to the server at once and the on/off state 3 s later. Code 3
        // refreshes the screen after a mode change.
        if (event.REQUEST_EVENT == 1) {
            setAutoTime()
            callLedTimeSave()
        } else if (event.REQUEST_EVENT == 3) {
            setTimeoutMode()
        }
    }

    private fun setTimeoutMode() {
        // The 3 s delay comes before the mode is re-read and the setMode guard is cleared.
        Handler(getMainLooper()).postDelayed({
            isAuto = BloomEngineApp.getGlobalContext().isAutoMode()
            isManualMode.set(!isAuto)
            val  mode = getString(if (isAuto) R.string.text_mode_auto else R.string.text_mode_manual)
            act_led_setting.tvMode.setText(mode)
            setSaveVisible()
            setLED()
            isModeChange = false;
            progressHide()
        }, 3000)
    }

    private fun setAutoTime() {
        progressShow()
        Handler(getMainLooper()).postDelayed({
            progressHide()

            val now = DateTime()
            val hour = now.getHourOfDay()

            // The LED counts as on when the current hour lies in the inclusive range. With 6..22,
            // 23:30 gives off and 22:10 gives on.
            btn_flag.set(startHour <= hour && endHour >= hour)
            callLedSave()
            CommonHelper.infoToast(this@LedSettingACT, getString(R.string.save_led_time))
            // The save button is enabled again 4 s later, 7 s after the reply in all.
            setTimeout()
        }, 3000)
    }

    private fun callSave() {
        // Throws if the current flower has no DEV_ID.
        BleSaveSevice(this, BloomEngineApp.getGlobalContext().currentFlowerInfo().DEV_ID!!)
            .requestSaveInfo("", -1, "")
    }

    private fun callLedSave() {
        // The server gets "1" for on and "2" for off.
        val onoff = if (btn_flag.get()) "1" else "2"
        BleSaveSevice(this, BloomEngineApp.getGlobalContext().currentFlowerInfo().DEV_ID!!)
            .requestSaveLedInfo(onoff)
    }

    private fun callLedTimeSave() {
        // Hours are sent as zero-padded HHmm, so start 7 and end 22 give "0700" and "2200".
        val start = (if (startHour >= 10) "" else "0") + startHour.toString() + "00"
        val end = (if (endHour >= 10) "$endHour" else "0${endHour}") + "00"

        BleSaveSevice(this, BloomEngineApp.getGlobalContext().currentFlowerInfo().DEV_ID!!)
            .requestSaveLedTime(start, end)
    }

    private fun setTimeout() {
        Handler(getMainLooper()).postDelayed({
            act_led_setting.include8.actionTxt.setEnabled(true)
        }, 4000)
    }

    private fun settingEnabled(isEnabled: Boolean, toggleMsg: Boolean) {
        // Sets the shared disconnected flag that setSeekBarVisible reads next.
        isDisconnected.set(!isEnabled)

        // onResume passes false, so opening the screen while not connected shows no toast.
        if (toggleMsg) {
            infoToast(getString(if (isEnabled) R.string.connect_bluetooth else R.string.disconnect_bluetooth))
        }

        setSeekBarVisible()
        seekbar_time.setEnabled(isEnabled)
        findViewById<ImageView>(R.id.btn_switch).setEnabled(isEnabled)
        setSaveVisible()
    }

    private fun setSeekBarVisible() {
        seekbar_time_manual.setEnabled(false)
        // Exactly one slider is visible: the editable auto slider when connected in auto mode, and
        // otherwise the disabled manual slider.
        seekbar_time.visibility =
            if (isDisconnected.get() || isAuto == false) View.GONE else View.VISIBLE
        seekbar_time_manual.visibility =
            if (!isDisconnected.get() && isAuto) View.GONE else View.VISIBLE

    }

    override fun onResume() {
        super.onResume()

        // Registering here and unregistering in onPause means replies that arrive while paused are
        // not delivered to this screen.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // The read chain starts only for a connected, matching pot; otherwise the controls are
        // disabled.
        if (isSaved()) {
            progressShow()
            BloomEngineApp.networkModule?.readDeviceInfo()
        } else {
            settingEnabled(false, false)
        }
    }

    override fun onPause() {
        super.onPause()

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    private fun isSaved(): Boolean {
        try {
            // Returns true only when BLE is connected and the current flower's non-empty DEV_ID
            // equals devId. Any exception counts as false.
            if (BleUtil2.isConnected() && !TextUtils.isEmpty(BloomEngineApp.getGlobalContext().currentFlowerInfo().DEV_ID)) {
                return if (BloomEngineApp.getGlobalContext().currentFlowerInfo().DEV_ID == devId) true else false
            }
        } catch (e: java.lang.Exception) {
            e.stackTrace
        }
        return false
    }

}
