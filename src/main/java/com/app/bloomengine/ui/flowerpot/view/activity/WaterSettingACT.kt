/*
 * Runs the pump-schedule screen for one BLE flower pot, whose id comes in the intent, and keeps it
 * in step with the device through EventBus events. Each resume registers for events and starts a
 * read chain: water level, then pump preset, then auto-mode preset. Their replies fill the count
 * buttons, the pump time and the start/end hours, and the last one enables the save action.
 * Saving, mode toggles and the test pump each write to the device and then move on when
 * BLRequestEvent codes 1, 2 or 3 arrive, guarded by the isSave, isModeChange and isPumpCall flags.
 */
package com.app.bloomengine.ui.flowerpot.view.activity

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.TimePicker

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean

import com.app.bloomengine.R
import com.app.bloomengine.application.BloomEngineApp
import com.app.bloomengine.base.BaseACT
import com.app.bloomengine.databinding.ActWaterSettingBinding
import com.app.bloomengine.service.BleSaveSevice
import com.app.bloomengine.util.CommonHelper
import com.app.bloomengine.util.ble.BleUtil2
import com.app.bloomengine.util.eventbus.BLEConnectionLostEvent
import com.app.bloomengine.util.eventbus.BLRequestEvent
import com.app.bloomengine.util.eventbus.BLResultEvent
import com.app.bloomengine.util.eventbus.BLResultLEDEvent
import com.app.bloomengine.util.eventbus.BLResultPumpEvent
import com.app.bloomengine.util.eventbus.BLResultWaterEvent
import com.clj.fastble.BleManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime

/**
 * Implements OnTimeSetListener so the time picker reports straight back to this activity.
 */
class WaterSettingACT : BaseACT(), TimePickerDialog.OnTimeSetListener {

    private lateinit var actWaterSettingBinding: ActWaterSettingBinding
    private val TAG = PumpSettingACT::class.java.simpleName

    /**
     * Pump start time in 24-hour form, filled from the device's pump preset or from the picker,
     * and sent by the save sequence.
     */
    var pumpHour = 0
    var pumpMin = 0
    /**
     * Counts manual-mode toasts from the count buttons; it is never reset, so that toast shows at
     * most once per activity instance.
     */
    var clickedCnt = 0
    /**
     * True from a mode-toggle write until its code-3 acknowledgement; while it is set, setMode
     * sends no further toggle.
     */
    private var isModeChange = false
    /**
     * True while a save is in flight: the action click sets it, code 1 then writes the pump timer,
     * and code 2 persists the values and clears it.
     */
    private var isSave = false
    /**
     * The test pump runs in two passes: isPumpCall marks that the first write was sent and
     * isPumpCallEnd marks the closing write; setTimeoutPump clears both once the closing write is
     * acknowledged.
     */
    private var isPumpCall = false
    private var isPumpCallEnd = false

    /**
     * Index order matters: button i stands for a pump count of i + 1, and BLResultPumpEvent clicks
     * the button for the count the device reports.
     */
    private val idArr = arrayOf(R.id.one_time, R.id.two_time, R.id.three_time, R.id.four_time)

    var pumpInfo = 0
    var pumpCnt = ""
    /**
     * One pump run is assumed until the device reports its count.
     */
    var pumpCntInt = 1
    /**
     * isFirst stays true until the first pump preset arrives, so the programmatic click it causes
     * raises no manual-mode toast; isFirstBtn lets the time picker's manual toast show once per
     * settingView.
     */
    var isFirst = true
    var isFirstBtn = true
    /**
     * These defaults go into the save write until a BLResultLEDEvent supplies the device's hours.
     */
    private var startHour = 0
    private var endHour = 23
    var isDisconnected = false
    var devId = ""

    /**
     * btnFlag is bound to the layout as isAutoMode and btnConnected as isPumpingTest.
     */
    private val btnFlag = ObservableBoolean(false)
    private val btnConnected = ObservableBoolean(true)

    var isAuto = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        actWaterSettingBinding = DataBindingUtil.setContentView(this, R.layout.act_water_setting)
        BleManager.getInstance().init(application)
        // pumpCountListener is a property initialised at construction, so it already exists here
        // even though it is declared further down.
        actWaterSettingBinding.setTimeListener(pumpCountListener)

        // Throws if the intent carries no "id"; every isSaved() check compares the current
        // device's DEV_ID with this value.
        devId = intent.getStringExtra("id")!!

        setToolbarTitle(getString(R.string.title_pump_setting))
        actWaterSettingBinding.include10.actionTxt.text = getString(R.string.text_save)
        // Save stays disabled until a BLResultLEDEvent ends the read chain.
        actionToolbarEnabled(false)
        actWaterSettingBinding.handler = this
        actWaterSettingBinding.isAutoMode = btnFlag
        actWaterSettingBinding.isPumpingTest = btnConnected

        actWaterSettingBinding.include10.actionTxt.setOnClickListener {
            // Saving needs auto mode and a live connection; in manual mode a toast explains
            // instead, unless the device is disconnected.
            if (isAuto && !isDisconnected) {
                isSave = true
                actWaterSettingBinding.include10.actionTxt.isEnabled = false
                // Starts the save chain; the device's code-1 acknowledgement then triggers
                // writePumpTimer.
                BloomEngineApp.networkModule?.writeAutoModePreSet(startHour, endHour, pumpHour, pumpMin)
            } else {
                if (!isDisconnected)
                    CommonHelper.infoToast(this, getString(R.string.info_pumping_manual_time))

            }
        }

        isAuto = BloomEngineApp.globalContext.isAutoMode()
        btnFlag.set(isAuto)

        actWaterSettingBinding.infoPumpTime.text = "09:00"
        actWaterSettingBinding.infoPumpTime.setOnClickListener {
        }


        actWaterSettingBinding.ivTest.visibility = if (CommonHelper.isCurrentLocaleKo(this)) View.VISIBLE else View.INVISIBLE
        actWaterSettingBinding.ivTestEn.visibility = if (CommonHelper.isCurrentLocaleKo(this)) View.INVISIBLE else View.VISIBLE

        if(CommonHelper.isCurrentLocaleKo(this)) actWaterSettingBinding.tvAuto.textSize = 14f
        else actWaterSettingBinding.tvAuto.textSize = 12f

        actWaterSettingBinding.ivTest.setOnClickListener {
            callTestPump()
        }

        actWaterSettingBinding.ivTestEn.setOnClickListener {
            callTestPump()
        }

    }

    /**
     * Sends the test-pump LED write, only in auto mode on the intended device. The first pass
     * sends 255 or 31, chosen by whether currentLedInt is 255 or 240; the closing pass, reached
     * from setTimeoutPump five seconds after the first acknowledgement, sends 241 or 17 and hides
     * the progress. A call made while the first pass is still waiting for its end is ignored.
     */
    private fun callTestPump() {
        if (!BloomEngineApp.globalContext.isAutoMode())return

        if (!isPumpCall || isPumpCallEnd) {
            if (isSaved()) {
                progressShow()
                isPumpCall = true
                val currentDeviceModel = BloomEngineApp.globalContext.currentDeviceInfo()
                // Both sides are compared as bytes, so only the low eight bits count: an Int of
                // 511 also matches 255.
                val isOn = currentDeviceModel.currentLedInt != null && (currentDeviceModel.currentLedInt!!.toByte() == 255.toByte() || currentDeviceModel.currentLedInt!!.toByte() == 240.toByte())
                var reverseSwitch = if (isOn) 255.toByte() else 31.toByte()
                if (isPumpCallEnd) {
                    reverseSwitch =  if (isOn) 241.toByte() else 17.toByte()
                    progressHide()
                }

                BloomEngineApp.networkModule?.writeLedOnOff(reverseSwitch)

            }
        }
    }


    /**
     * In auto mode on the intended device this opens the pump-time picker; otherwise it shows the
     * manual-mode toast once per settingView.
     */
    private fun setTimepicker() {
        if (isAuto && isSaved()) {
            var dateTime = DateTime()

            var startHour = dateTime.hourOfDay
            var startMin = dateTime.minuteOfHour

            // The dialog opens at the phone's current time, not at the stored pump time, and in
            // 12-hour form because is24HourView is false.
            val timePickerDialog = TimePickerDialog(this,R.style.SpinnerTimePickerDialogTheme, this, startHour, startMin, false)
            timePickerDialog.setTitle(getString(R.string.auto_pump_cycle))
            timePickerDialog.show()

            // Dialog buttons exist only after show(), so their styling has to come after it.
            timePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getColor(R.color.colorAccent))
            timePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundColor(getColor(R.color.white))

            timePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getColor(R.color.colorAccent))
            timePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setBackgroundColor(getColor(R.color.white))
        } else {
            if (isFirstBtn && isSaved()) {
                CommonHelper.infoToast(this, getString(R.string.info_pumping_manual_time))
                isFirstBtn = false
            }
        }
    }


    override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
        pumpHour = hourOfDay
        pumpMin = minute
        setTimeTV()
    }
    private fun setTimeTV() {
        // Pads both parts to two digits, for example 9:05 becomes "09 : 05".
        val startTimeTV = "${if (pumpHour < 10) "0" + pumpHour.toString() else pumpHour} : ${if(pumpMin < 10) "0" + pumpMin.toString() else pumpMin}"
        actWaterSettingBinding.infoPumpTime.text = startTimeTV
    }

    /**
     * Called on the code-3 acknowledgement of a test write. After the first write it schedules the
     * closing pass five seconds later; after the closing write it clears both flags so that a new
     * test can start.
     */
    private fun setTimeoutPump() {

        if (!isPumpCallEnd) {
            Handler(mainLooper).postDelayed(Runnable {
                run {
                    isPumpCallEnd = true
                    callTestPump()
                }
            }, 5000)
        } else {
            isPumpCall = false
            isPumpCallEnd = false

        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BLResultEvent) {
        Log.d(TAG + " MODE 찾기 성공!!!", BloomEngineApp.globalContext.modeInt.toString())
        Log.d(TAG + " LOCK 찾기 성공!!!", BloomEngineApp.globalContext.lockInt.toString())
        Log.d(TAG + " LED Int 찾기 성공!!!", BloomEngineApp.globalContext.ledInt.toString())



    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BLRequestEvent) {
        Log.d("송신 성공!! ", event.REQUEST_EVENT.toString())


        // Codes 1 and 2 advance a save only while isSave is set; code 3 finishes a pending mode
        // toggle or advances a test pump, and only while still on the intended device.
        if (event.REQUEST_EVENT == 1 && isSave) {
            BloomEngineApp.networkModule?.writePumpTimer(pumpHour, pumpMin, pumpCntInt)

        } else if (event.REQUEST_EVENT == 2 && isSave) {
            callSave()
            CommonHelper.infoToast(this, getString(R.string.save_pumping_time))
            setTimeout()
            isSave = false

        } else if (event.REQUEST_EVENT == 3 && isSaved()) {
            if (isModeChange) {
                var mBSaveSevice =
                    BleSaveSevice(this, BloomEngineApp.globalContext.currentFlowerInfo().DEV_ID!!)
                mBSaveSevice.requestSaveMode()
                // Reloads the screen after three seconds so that it reflects the new mode.
                setAutoTime()
                isModeChange = false
            } else if (isPumpCall) {
                setTimeoutPump()
            }
        }
    }

    /**
     * With callAuto true in auto mode, this opens the time picker. Any other call flips the mode,
     * at most once until code 3 acknowledges it.
     */
    fun setMode(callAuto: Boolean) {
        if (isAuto && callAuto) {
            setTimepicker()
        } else {


            if (!isModeChange) {
                isModeChange = true

                // Toggle the mode: 0xF0 for auto, 0x0F for manual
                val isAutoMode = !BloomEngineApp.globalContext.isAutoMode()
                val modeInt = if (isAutoMode) 0xF0 else 0x0F
                // modeInt is changed before the device acknowledges the write.
                BloomEngineApp.globalContext.modeInt = modeInt

                BloomEngineApp.networkModule?.writeSetMode(isAutoMode)
            }
        }
    }

    /**
     * Shows progress for three seconds, then rereads everything through settingView.
     */
    private fun setAutoTime() {
        progressShow()
        Handler(mainLooper).postDelayed(Runnable {
            run {
                progressHide()
                settingView()
            }
        }, 3000)
    }

    private fun callSave() {
        // Packs the time as four digits with no separator, for example 9:05 becomes "0905", and
        // stores it with the count through BleSaveSevice.
        val startTimeTV =
            (if (pumpHour < 10) "0" + pumpHour.toString() else pumpHour.toString()) + "" + if (pumpMin < 10) "0" + pumpMin.toString() else pumpMin

        var mBSaveSevice =
            BleSaveSevice(this, BloomEngineApp.globalContext.currentFlowerInfo().DEV_ID!!)
        mBSaveSevice.requestSavePumpInfo(pumpCntInt.toString(), startTimeTV)


    }

    /**
     * Re-enables the save action four seconds after a save completes.
     */
    private fun setTimeout() {
        Handler(mainLooper).postDelayed(Runnable {
            run {
                actWaterSettingBinding.include10.actionTxt.isEnabled = true
            }
        }, 4000)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BLResultWaterEvent) {
        Log.d("수위정보 수신 성공!!!", event.waterInfo.toString())
        // First link of the read chain; its reply asks for the pump preset next.
        pumpInfo = event.waterInfo

        BloomEngineApp.networkModule?.readPumpPreset()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BLResultPumpEvent) {
        Log.d("디바이스 펌핑 성공!!!", event.cnt.toString())

        // A count outside 1 to 4 is stored but selects no button.
        pumpCntInt = event.cnt
        pumpCnt = event.cnt.toString()

        when (pumpCntInt) {
            1 -> {
                // performClick runs pumpCountListener; in auto mode that highlights the button and
                // sets pumpCntInt to the same count.
                actWaterSettingBinding.oneTime.performClick()
            }
            2 -> {
                actWaterSettingBinding.twoTime.performClick()
            }
            3 -> {
                actWaterSettingBinding.threeTime.performClick()
            }
            4 -> {
                actWaterSettingBinding.fourTime.performClick()
            }
        }

        pumpHour = event.hour1
        pumpMin = event.min1
        // Cleared only after the click, so that click raises no manual-mode toast.
        isFirst = false
        setTimeTV()

        // Next link of the chain; its reply arrives as BLResultLEDEvent.
        BloomEngineApp.networkModule?.readAutoModePreSet()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BLResultLEDEvent) {
        Log.d("LED 정보 수신 성공!!!", event.onHour.toString() + "" + event.onMin.toString() + "" + event.offHour.toString() + "" + event.offMin.toString())

        // Last link of the chain: it stores the hours, enables saving and hides the progress.
        startHour = event.onHour
        endHour = event.offHour

        // During a save this rereads the pump preset, which starts the chain again from the pump
        // step.
        if (isSave) {
            BloomEngineApp.networkModule?.readPumpPreset()
        }

        actionToolbarEnabled(true)
        progressHide()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BLEConnectionLostEvent) {

        progressHide()
        isDisconnected = !event.isConneted
        if (event.isConneted) {
            Log.d("연결성공!!!", "재연결")
        } else {
            Log.d("감지실패!!!", "재연결")
        }

        infoToast(if (event.isConneted) getString(R.string.connect_bluetooth) else getString(R.string.disconnect_bluetooth))
        // actionToolbarEnabled still hides the action unless auto mode and isSaved() both hold.
        actionToolbarEnabled(event.isConneted)
    }


    override fun onResume() {
        super.onResume()

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // A test's acknowledgement that came while paused was missed, so the flags start clear; a
        // closing pass still due sets them again.
        isPumpCall = false
        isPumpCallEnd = false

        settingView()
    }

    /**
     * Refreshes the mode. On the intended device it resets the first-time flags and starts the
     * read chain with readWaterLevel; otherwise it marks the screen disconnected. In manual mode
     * every count button is drawn unselected.
     */
    private fun settingView() {
        isAuto = BloomEngineApp.globalContext.isAutoMode()
        btnFlag.set(isAuto)
        if (isSaved()) {
            isDisconnected = false
            progressShow()
            isFirst = true
            isFirstBtn = true
            BloomEngineApp.networkModule?.readWaterLevel()
        } else {
            isDisconnected = true
        }

        if (!isAuto) {
            for (i in idArr.indices) {
                var countTV: TextView = findViewById(idArr[i])

                countTV.setBackground(getDrawable(R.drawable.pump_btn_bg))
                countTV.setTextColor(
                    this.applicationContext.resources.getColor(
                        R.color.pump_bg_un_color,
                        null
                    )
                )
            }
        }
    }

    /**
     * Unregistering here means any events sent while paused are lost.
     */
    override fun onPause() {
        super.onPause()

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }


    /**
     * True only when BLE is connected and the current device's DEV_ID is non-empty and equals the
     * id from the intent.
     */
    private fun isSaved(): Boolean {
        return if (BleUtil2.isConnected() && !TextUtils.isEmpty(BloomEngineApp.globalContext.currentFlowerInfo().DEV_ID) && BloomEngineApp.globalContext.currentFlowerInfo().DEV_ID == devId) {
            true
        } else {
            false
        }
    }

    /**
     * isEnabled applies only in auto mode on the intended device; otherwise the action is hidden
     * and disabled whatever is passed, and both bound flags are set to false.
     */
    private fun actionToolbarEnabled(isEnabled: Boolean) {
        if (isAuto && isSaved()) {
            actWaterSettingBinding.include10.actionTxt.isEnabled = isEnabled
            actWaterSettingBinding.include10.actionTxt.visibility = View.VISIBLE

            btnFlag.set(true)
            btnConnected.set(true)
        } else {
            btnFlag.set(false)
            btnConnected.set(false)
            actWaterSettingBinding.include10.actionTxt.visibility = View.GONE
            actWaterSettingBinding.include10.actionTxt.isEnabled = false
            isSaved()
        }
    }

    /**
     * In auto mode on the intended device, the clicked button sets pumpCntInt and is highlighted
     * while the others are reset. In manual mode, after the first preset load, a click only gives
     * the one-time toast.
     */
    private val pumpCountListener = View.OnClickListener { v ->
        if (isAuto && isSaved()) {
            var clickedTV: TextView = v as TextView

            for (i in idArr.indices) {
                if (clickedTV.id == idArr[i]) {
                    // For example, tapping three_time (index 2) sets the count to 3.
                    pumpCntInt = i + 1
                    clickedTV.setBackground(getDrawable(R.drawable.pump_btn_bg_1))
                    clickedTV.setTextColor(
                        this.applicationContext.resources.getColor(
                            R.color.pump_bg_txt_color,
                            null
                        )
                    )
                } else {
                    var countTV: TextView = findViewById(idArr[i])

                    countTV.setBackground(getDrawable(R.drawable.pump_btn_bg))
                    countTV.setTextColor(
                        this.applicationContext.resources.getColor(
                            R.color.pump_bg_un_color,
                            null
                        )
                    )
                }
            }

        } else if (!isAuto && isSaved() && !isFirst) {
            if (clickedCnt < 1) {
                CommonHelper.infoToast(this, getString(R.string.info_pumping_manual_time))
                clickedCnt += 1
            }
        }
    }

}
