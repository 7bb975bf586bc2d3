/*
 * Shows one flower pot device's details and a list of its settings, and keeps that screen in step
 * with the Bluetooth connection state held in the application's global context. onCreate reads the
 * "id" and "isConnect" extras and builds the six-row list. Each onResume registers for EventBus
 * events and fetches the device record through retrofitService, and setLayout then fills the
 * labels from the result. The EventBus handlers for connection, result and request events update
 * isConncted, the status icon tint, the adapter and the progress dialog. Most paths that store
 * flowerInfo as the current device first check that the connected device's id equals devId.
 */
package com.app.bloomengine.ui.flowerpot.view.activity

import android.app.Activity
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.app.bloomengine.R
import com.app.bloomengine.application.BloomEngineApp
import com.app.bloomengine.base.BaseACT
import com.app.bloomengine.dialog.SimpleProgressDialog
import com.app.bloomengine.dialog.device.DeviceNameDLG
import com.app.bloomengine.dialog.device.SearchDLG
import com.app.bloomengine.model.retrofit.DeviceInfoModel
import com.app.bloomengine.model.retrofit.HellobizResponseBody
import com.app.bloomengine.retrofit.CustomResponse
import com.app.bloomengine.service.BleSaveSevice
import com.app.bloomengine.service.BleScanSettingService
import com.app.bloomengine.ui.flowerpot.adapter.FlowerPotDetailAdapter
import com.app.bloomengine.ui.setting.view.SeedInfoACT
import com.app.bloomengine.util.CommonHelper
import com.app.bloomengine.util.ble.BleUtil2
import com.app.bloomengine.util.eventbus.BLEConnectionLostEvent
import com.app.bloomengine.util.eventbus.BLRequestEvent
import com.app.bloomengine.util.eventbus.BLResultConnection
import com.app.bloomengine.util.eventbus.BLResultEvent
import com.clj.fastble.BleManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger

import kotlinx.android.synthetic.main.act_potdetail.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Call
import retrofit2.Response

class FlowerPotDetailACT : BaseACT() {
    /**
     * Tap guard: moveToACT sets it, and setTimeout clears it 3000 ms later, so a second tap inside
     * that window opens no second screen.
     */
    var isTouched = false
    /**
     * Starts as an empty model. callInfo replaces it with the first server record, and a rename
     * result changes its DEV_NAME.
     */
    var flowerInfo = DeviceInfoModel()
    private val TAG = "FlowerPotDetailACT"
    /**
     * Row titles handed to the adapter. setLayout expects the RGB LED title at index 2.
     */
    var sourceList = arrayListOf<String>()
    private val REQUEST_NAME = 1007
    private val REQUEST_CONNECTED = 1008

    lateinit var adapter: FlowerPotDetailAdapter
    /**
     * This default is overwritten in onCreate by the "isConnect" extra, which reads false when
     * absent.
     */
    var isConncted = true
    /**
     * Stays empty when no "id" extra was passed. An empty devId makes onResume skip the server
     * fetch, makes clickNewButton open the search dialog, and never matches in isSaved.
     */
    var devId = ""
    private var dialog: SimpleProgressDialog? = null
    private lateinit var locationManager: LocationManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_potdetail)
        // The BLE manager is initialised with the application before clickNewButton or any event
        // handler here can use Bluetooth.
        BleManager.getInstance().init(this.application)
        locationManager = this.getSystemService(LOCATION_SERVICE) as LocationManager
        setToolbarTitle(getString(R.string.title_flowerpot_info))
        // getStringExtra gives null when the extra is absent, so the emptiness check keeps devId
        // as "" in that case.
        if (!TextUtils.isEmpty(intent.getStringExtra("id"))) {
            devId = intent.getStringExtra("id")
        }
        include5.findViewById<TextView>(R.id.actionTxt).text = getString(R.string.text_connect)
        include5.findViewById<TextView>(R.id.actionTxt).setOnClickListener {
            clickNewButton()
        }
        isConncted = intent.getBooleanExtra("isConnect", false)
        setTintColor()
        // When opened as connected, the spinner stays until a BLResultEvent or
        // BLEConnectionLostEvent hides it.
        if (isConncted) {
            showProgressHanlde(true)
        }
        sourceList = arrayListOf()
        sourceList.add(getString(R.string.title_seed_info))
        sourceList.add(getString(R.string.title_led))
        sourceList.add(getString(R.string.title_rgb_led))
        sourceList.add(getString(R.string.title_info_pumping))
        sourceList.add(getString(R.string.title_mode))
        sourceList.add(getString(R.string.title_childlock))
        adapter = FlowerPotDetailAdapter(this, sourceList, isConncted)
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = adapter
        name.setOnClickListener {
            changeName()
        }
        iv_name.setOnClickListener {
            changeName()
        }
    }

    /**
     * Opens the rename dialog with the current name and id. Its answer comes back in
     * onActivityResult under REQUEST_NAME.
     */
    private fun changeName() {
        var intent = Intent(this, DeviceNameDLG::class.java)
        intent.putExtra("name", flowerInfo.DEV_NAME)
        intent.putExtra("devID", flowerInfo.DEV_ID)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Same task: a new-task launch would answer the request at once with RESULT_CANCELED.
        startActivityForResult(intent, REQUEST_NAME)
        overridePendingTransition(R.anim.cross_fade_in, R.anim.cross_fade_out)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Rename result: the label and flowerInfo change at once, but the global copy is saved
        // only while connected to this same device.
        if (requestCode == REQUEST_NAME && resultCode == Activity.RESULT_OK && data != null && data.hasExtra("name")) {
            var name = data.getStringExtra("name")
            this.name.text = name
            flowerInfo.DEV_NAME = name
            if (isConncted && BloomEngineApp.globalContext.currentFlowerInfo() != null && BloomEngineApp.globalContext.currentFlowerInfo().DEV_ID?.isEmpty() == false && BloomEngineApp.globalContext.currentFlowerInfo().DEV_ID.equals(devId)) {
                BloomEngineApp.globalContext.saveFlowerInfo(flowerInfo)
            }
        } else if (resultCode == Activity.RESULT_OK && (requestCode == BleUtil2.REQUEST_ENABLE_BT || requestCode == BleUtil2.REQUEST_ENABLE_LOCATION)) {
            clickNewButton()
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CONNECTED) {
            if (isSaved()) {
                BloomEngineApp.globalContext.saveFlowerInfo(flowerInfo)
            }
        }
    }

    /**
     * Fills the header from flowerInfo and removes the RGB row for device types whose DEV_TYPE
     * contains "1".
     */
    private fun setLayout() {
        var data = flowerInfo
        if (data.DEV_TYPE?.contains("1")!!) {
            var rgbData = sourceList[2]
            // callInfo reruns this on every resume. The prefix check keeps a repeat call from
            // removing another row, as long as the title now at index 2 does not start with "RGB".
            if (rgbData.startsWith("RGB")) {
                sourceList.removeAt(2)
            }
        }
        adapter.notifyDataSetChanged()
        serial.text = data.DEV_SERIAL
        macAddr.text = data.DEV_MAC
        name.text = data.DEV_NAME
        // Same device-match condition as the rename branch, so a server refresh of another device
        // never overwrites the current global record.
        if (isConncted && BloomEngineApp.globalContext.currentFlowerInfo() != null && BloomEngineApp.globalContext.currentFlowerInfo().DEV_ID?.isEmpty() == false && BloomEngineApp.globalContext.currentFlowerInfo().DEV_ID.equals(devId)) {
            BloomEngineApp.globalContext.saveFlowerInfo(flowerInfo)
        }

    }

    /**
     * Opens seed info with the whole flowerInfo passed as the "seed" extra and fromSetting set to
     * false.
     */
    fun moveToSeedInfo() {
        var intent = Intent(this, SeedInfoACT::class.java)
        intent.putExtra("fromSetting", false)
        intent.putExtra("seed", flowerInfo)
        startActivity(intent)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BLResultConnection) {
        // When networkModule is null, the safe call skips the read without error.
        BloomEngineApp.networkModule?.readDeviceInfo()
        Log.d(TAG, "블루투스 연결이 감지")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BLResultEvent) {
        Log.d("MODE 찾기 성공!!!", "${BloomEngineApp.globalContext.modeInt}")
        Log.d("LOCK 찾기 성공!!!", "${BloomEngineApp.globalContext.lockInt}")
        Log.d("LED Int 찾기 성공!!!", "${BloomEngineApp.globalContext.ledInt}")
        // Recomputed through isSaved, so a live link to a different device still counts as
        // disconnected here. The adapter gets the same flag before it redraws.
        isConncted = isSaved()
        setTintColor()
        adapter.isConncted = isConncted
        adapter.notifyDataSetChanged()
        Log.d(TAG, "디바이스 정보 수신")
        showProgressHanlde(false)
    }


    /**
     * Builds the save request from the global current device id, not devId, and passes fixed
     * arguments.
     */
    private fun callSave() {
        BleSaveSevice(this, BloomEngineApp.globalContext.currentFlowerInfo().DEV_ID!!).requestSaveInfo("", -1, "")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BLRequestEvent) {
        Log.d("송신 성공!! ", "${event.REQUEST_EVENT}")
        // Only request event 3 starts the timed spinner and the save. Other values are just
        // logged.
        if (event.REQUEST_EVENT == 3) {
            setAutoTime()
            callSave()
        }
    }


    /**
     * Shows progress for 3000 ms, then redraws the list. callSave runs straight after this
     * returns, so the save request goes out while the spinner is showing.
     */
    private fun setAutoTime() {
        progressShow()
        Handler(mainLooper).postDelayed({
            progressHide()
            adapter.notifyDataSetChanged()
        }, 3000)
    }


    override fun onResume() {
        super.onResume()
        // Registration is checked first because onResume runs many times. onPause removes it, so
        // these handlers fire only while the screen is in the foreground.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        if (isSaved()) {
            BloomEngineApp.networkModule?.readDeviceInfo()
        }
        // Fetching on every resume refreshes the header after the user returns from the LED, water
        // or seed screens.
        if (!TextUtils.isEmpty(devId)) {
            callInfo(devId)
        }
    }


    override fun onPause() {
        super.onPause()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Loads the device record from the server. Only a body whose code parses to 200 is used; any
     * other answer or a failure shows the common error toast.
     */
    private fun callInfo(deviceId: String) {
        try {
            val service = retrofitService
            val callForList = service.getDeviceInfo(deviceId)
            // The try/catch covers only building and enqueuing the call. Errors inside the
            // callbacks run later, outside it.
            callForList.enqueue(object : CustomResponse<HellobizResponseBody>(this@FlowerPotDetailACT, false) {
                override fun onCustomSuccess(call: Call<HellobizResponseBody>, response: Response<HellobizResponseBody>?) {
                    if (response?.body() != null && response.body()?.code != null && response.body()?.code?.toInt() == 200) {
                        // TypeToken keeps the List<DeviceInfoModel> element type that generics
                        // erase, so Gson builds model objects from the data field.
                        val infoList = Gson().fromJson<List<DeviceInfoModel>>(response.body()?.data, object : TypeToken<List<DeviceInfoModel>>() {

                        }.type)
                        flowerInfo = infoList[0]
                        setLayout()
                    } else {
                        CommonHelper.alertToast(this@FlowerPotDetailACT, getString(R.string.error_common))
                    }
                }

                override fun onCustomFailed(call: Call<HellobizResponseBody>, response: Response<HellobizResponseBody>?) {
                    super.onCustomFailed(call, response)
                    CommonHelper.alertToast(this@FlowerPotDetailACT, getString(R.string.error_common))
                }
            })
        } catch (e: Exception) {
            e.stackTrace
            Logger.e(e.localizedMessage)
            CommonHelper.alertToast(this, getString(R.string.error_common))
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BLEConnectionLostEvent) {
        Log.d(TAG, "블룸엔진 연결/유실 감지")
        if (event.isConneted) {
            Log.d(TAG, "연결성공!!!")
        } else {
            Log.d(TAG, "감지실패!!!")
        }
        // On a connected event flowerInfo is saved without the devId comparison used elsewhere,
        // then the icon, list, spinner and toast follow the new state.
        isConncted = event.isConneted
        if (isConncted) {
            BloomEngineApp.globalContext.saveFlowerInfo(flowerInfo)
        }
        setTintColor()
        adapter.notifyDataSetChanged()

        showProgressHanlde(false)
        setTimeout(getString(if (isConncted) R.string.connect_bluetooth else R.string.disconnect_bluetooth))
    }

    /**
     * An empty message skips the toast. moveToACT passes "" just to reset the tap guard after 3000
     * ms; the connection handler also resets it.
     */
    private fun setTimeout(msg: String) {
        if (msg.isNotEmpty())
            infoToast(msg)
        Handler(mainLooper).postDelayed({
            isTouched = false
        }, 3000)
    }


    /**
     * isLED true opens LED settings, false opens water settings, and both get devId as "id".
     */
    fun moveToACT(isLED: Boolean) {
        if (isTouched)
            return
        isTouched = true
        var intent: Intent
        if (isLED) {
            intent = Intent(this, LedSettingACT::class.java)
        } else {
            intent = Intent(this, WaterSettingACT::class.java)
        }
        intent.putExtra("id", devId)
        startActivity(intent)
        setTimeout("")
    }

    /**
     * Tints the status icon's drawable in place: accent colour when connected, pump background
     * colour when not.
     */
    private fun setTintColor() {
        if (isConncted) {
            DrawableCompat.setTint(
                    iv_state.drawable,
                    ContextCompat.getColor(this, R.color.colorAccent)
            )
        } else {
            DrawableCompat.setTint(
                    iv_state.drawable,
                    ContextCompat.getColor(this, R.color.pump_bg_color)
            )
        }
    }

    /**
     * The result of the search dialog is handled in onActivityResult under REQUEST_CONNECTED.
     */
    private fun showSearchPopup() {
        var intent = Intent(this, SearchDLG::class.java)
        startActivityForResult(intent, REQUEST_CONNECTED)
        overridePendingTransition(R.anim.cross_fade_in, R.anim.cross_fade_out)

    }


    fun clickNewButton() {
        // Stops when Bluetooth or location settings are not ready. onActivityResult calls this
        // again once they are enabled.
        if (!BleScanSettingService(locationManager, this, this).checkBLESetting()) {
            return
        }
        // With no id, or no confirmed link to this device, the user must search. Otherwise an info
        // read is requested over the existing link.
        if (devId.isEmpty() || !isSaved()) {
            showSearchPopup()
        } else {
            if (BloomEngineApp.networkModule != null)
                BloomEngineApp.networkModule!!.readDeviceInfo()
        }

    }


    /**
     * True only when BleUtil2 reports a connection and the global current device has a non-empty
     * id equal to devId. For example, global id "A1" with devId "A1" gives true, and devId ""
     * always gives false. Any exception gives false.
     */
    private fun isSaved(): Boolean {
        var isValid = false
        try {
            if (BleUtil2.isConnected() &&
                    BloomEngineApp.globalContext.currentFlowerInfo() != null &&
                    BloomEngineApp.globalContext.currentFlowerInfo().DEV_ID?.isEmpty() == false &&
                    BloomEngineApp.globalContext.currentFlowerInfo().DEV_ID.equals(devId)
            ) {
                isValid = true
            }

        } catch (e: Exception) {
            e.stackTrace
            isValid = false
        }
        return isValid
    }

    /**
     * With true, any dialog already showing is replaced by a new one, so one dialog is referenced
     * at a time. With false, it is dismissed and the reference cleared.
     */
    private fun showProgressHanlde(isProgress: Boolean) {
        try {
            if (isProgress) {
                if (dialog != null && dialog!!.isShowing) {
                    dialog!!.dismiss()
                    dialog = null
                }
                dialog = SimpleProgressDialog(this)
                dialog!!.show()
            } else {
                if (dialog != null && dialog!!.isShowing) {
                    dialog!!.dismiss()
                }
                dialog = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CommonHelper.alertToast(this, getString(R.string.error_undefine))
            // If showing or dismissing throws, the user sees an error toast and the screen closes
            // 2000 ms later.
            Handler().postDelayed(Runnable { finish() }, 2000)
        }
    }
}
