/*
 * Runs a Bluetooth search screen that finds pots whose advertised name contains "Bloomengine" and
 * lets the user pick one. A 5-second scan fills two parallel lists: flowerList for display and
 * deviceList for server data. The pots are then probed one at a time: connect over BLE, read the
 * serial through the network module, ask the server about that serial, name the slot, and move to
 * the next slot after 1 s. Connection and serial results arrive as EventBus events. The flags
 * isScanning, isClicked and isFinished decide whether an event feeds the probing loop, completes a
 * user's choice or closes the screen. Picking a pot either opens the registration screen or
 * reconnects to it and returns RESULT_OK, while cancelling reconnects to the previously stored pot
 * if the search found it again.
 */
package com.app.bloomengine.dialog.device

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.bloomengine.R
import com.app.bloomengine.application.BloomEngineApp
import com.app.bloomengine.base.BaseDLG
import com.app.bloomengine.model.bluetooth.CurrentDeviceModel
import com.app.bloomengine.model.retrofit.DeviceInfoModel
import com.app.bloomengine.model.retrofit.HellobizResponseBody
import com.app.bloomengine.model.view.PotSearchModel
import com.app.bloomengine.retrofit.CustomResponse
import com.app.bloomengine.retrofit.OkHttp3RetrofitManager
import com.app.bloomengine.retrofit.RetrofitService
import com.app.bloomengine.util.CommonHelper
import com.app.bloomengine.util.ble.BleUtil2
import com.app.bloomengine.util.eventbus.BLEConnectionLostEvent
import com.app.bloomengine.util.eventbus.BLResultConnection
import com.app.bloomengine.util.eventbus.BLSerialEvent
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.scan.BleScanRuleConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kakao.util.helper.log.Logger
import com.skyfishjy.library.RippleBackground
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Response

class SearchDLG : BaseDLG() {



    private lateinit var loading: RippleBackground
    lateinit var tvNothing: TextView
    /**
     * Points at this activity so that code inside anonymous callbacks, where this means the
     * callback object, can pass the activity to the rescan dialog.
     */
    internal lateinit var context: SearchDLG


    private lateinit var recycler: RecyclerView
    private lateinit var adapter: SearchAdapter

    /**
     * Display models, one per found pot; index i here and index i in deviceList describe the same
     * pot, so every add or remove must touch both lists.
     */
    internal var flowerList = arrayListOf<PotSearchModel>()
    /**
     * Counter for generated names during probing. It only rises for slots that get a generated
     * name, so slots named by the server leave no gap in the numbering. rescan resets it to 0.
     */
    var index = 0
    /**
     * Slot currently being probed; errorHandle may move it back by one, down to -1.
     */
    var resultIndex = 0

    /**
     * True from scan start until the probe loop ends or finds nothing. While it is true, rescan is
     * ignored, and onDestroy clears it so a late scan result is dropped.
     */
    var isScanning = false
    /**
     * Blocks further item taps once one is taken; it is cleared only 3 s after handleShowMSG runs.
     */
    var isTouchEvent = false

    private var scanList = arrayListOf<DeviceInfoModel>()
    private lateinit var selectDevice: PotSearchModel
    /**
     * Starts with an empty DeviceInfoModel per slot, which the probe replaces or fills; its
     * DEV_RESULT later decides what a tap does.
     */
    internal var deviceList = arrayListOf<DeviceInfoModel>() // 디바이스 리스트( 디바이스 모델만 저장)

    /**
     * Set once the user, or the cancel button, commits to a pot; connection events then complete
     * or undo that choice instead of driving the probe loop.
     */
    var isClicked: Boolean = false
    /**
     * Set by the cancel button. Together with isClicked it makes a connection event close the
     * screen, and it stops the probe timer from advancing.
     */
    var isFinished: Boolean = false

    /**
     * Serial, MAC and info of the pot stored before the search, captured by rescan so handleFinish
     * can restore that pot on cancel.
     */
    private var currentSerial: String = ""
    private var currentMac: String = ""

    private var connectedInfo: DeviceInfoModel = DeviceInfoModel()


    internal val TAG: String = SearchDLG::class.java.simpleName


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dlg_search)
        // Initialises the BLE library before any scan in this activity.
        BleManager.getInstance().init(application)

        loading = findViewById(R.id.dlg_animation)
        tvNothing = findViewById(R.id.tv_nothing)

        context = this
        recycler = findViewById(R.id.recycler)
        adapter = SearchAdapter(this, flowerList)


        findViewById<TextView>(R.id.btn_cancel).setOnClickListener {
            handleFinish()
        }
        // An empty listener makes the layout clickable, so taps on it are consumed there.
        findViewById<RelativeLayout>(R.id.lt_dlg).setOnClickListener { }
        findViewById<ImageView>(R.id.iv_refresh).setOnClickListener {
            rescan()

        }

        recycler.adapter = adapter
        recycler.layoutManager = LinearLayoutManager(this)
        // The first search starts as soon as the screen is built.
        rescan()


    }


    /**
     * On cancel, a pot stored before the search is looked up by serial among the probed slots. If
     * it is found, its display model is selected, the old info and MAC are saved back and a
     * connection is started; the BLResultConnection handler then closes the screen whatever the
     * outcome, because isFinished and isClicked are both set. If it is not found, the current info
     * is cleared and the screen closes at once.
     */
    fun handleFinish() {
        isFinished = true

        // Needs a stored serial and a non-empty search; otherwise the screen simply closes.
        if (!TextUtils.isEmpty(currentSerial) && deviceList.size >=1 && flowerList.size >= 1){
            val filter = deviceList.filter {
                it.DEV_SERIAL == currentSerial
            }

            when{
                filter.isNotEmpty() -> {
                    var bloomengineIndex = 0

                    // The loop keeps overwriting, so the last match wins; e.g. with serials [x, y]
                    // and currentSerial y, bloomengineIndex ends as 1.
                    deviceList.withIndex().forEach {
                        if (it.value.DEV_SERIAL == currentSerial){
                            bloomengineIndex = it.index
                        }
                    }
                    selectDevice = flowerList[bloomengineIndex]

                    Log.d(TAG, "선택 ${selectDevice.device!!.address}")
                    isClicked = true
                    BloomEngineApp.globalContext.saveFlowerInfo(connectedInfo)
                    BloomEngineApp.globalContext.saveMacAddr(currentMac)
                    clickRegister()
                }

                else -> {
                    BloomEngineApp.globalContext.saveCurrentInfo(CurrentDeviceModel())
                    finish()
                }
            }



        }else{
            finish()
        }
    }


    /**
     * The outcome of a tap depends on the probe result stored in deviceList at the same position,
     * so a slot not yet probed has an empty DEV_RESULT and gives the common error.
     */
    fun clickItem(position: Int) {
        if (isTouchEvent) {
            return
        }
        isTouchEvent = true
        Log.d(TAG, "선택 ${flowerList[position].device!!.address}")
        selectDevice = flowerList[position]
        isClicked = true
        handleResult(deviceList[position])
    }


    private fun rescan() {
        // This is ignored while a scan or the probing of its pots is in progress, which covers both
        // the refresh button and a permission-result rescan.
        if (!isScanning) {

            // Snapshot of the stored pot, taken before the stored current info is cleared just
            // below; handleFinish relies on these values.
            if (!TextUtils.isEmpty(BloomEngineApp.globalContext.currentFlowerInfo().DEV_SERIAL)){
                currentSerial = BloomEngineApp.globalContext.currentFlowerInfo().DEV_SERIAL!!

                connectedInfo = BloomEngineApp.globalContext.currentFlowerInfo()
                currentMac = BloomEngineApp.globalContext.currentMacAddr()
            }

            BloomEngineApp.globalContext.saveCurrentInfo(CurrentDeviceModel())

            index = 0
            flowerList.clear()
            deviceList.clear()
            scanList.clear()
            loading.startRippleAnimation()
            // If a link is up, the scan is stopped and the search waits 1 s before starting;
            // otherwise it starts at once.
            if (BleUtil2.isConnected()) {
                BleUtil2.stopScan()
                android.os.Handler(Looper.getMainLooper()).postDelayed({
                    searchBloomEngine()
                }, 1000)
            } else {
                searchBloomEngine()
            }
        }
    }


    /**
     * Starts a 5 s BLE scan filtered by the name Bloomengine with auto-connect off; results are
     * handled only once, when the scan finishes.
     */
    private fun searchBloomEngine() {
        isScanning = true
        progressHandle(true)
        val scanRuleConfig = BleScanRuleConfig.Builder()
            .setServiceUuids(null)
            .setDeviceName(true, "Bloomengine")
            .setDeviceMac("")
            .setAutoConnect(false)
            .setScanTimeOut(5000)
            .build()

        BleManager.getInstance().initScanRule(scanRuleConfig)

        BleManager.getInstance().scan(object : BleScanCallback() {

            override fun onScanStarted(success: Boolean) {
                Log.d(TAG, "onScanStarted" + if (success) "success" else "false")
            }

            override fun onScanning(result: BleDevice) {
                Log.d(TAG, "맥주소 ${result.device.address} / 이름 ${result.device.name}")
            }

            override fun onScanFinished(scanResultList: List<BleDevice>) {

                // onDestroy or an ended search clears isScanning, so a result that arrives after
                // that is ignored.
                if (!isScanning) {
                    return
                }

                scanResultList.forEach {
                    Log.d(TAG, "맥주소 ${it.device.address} / 이름 ${it.device.name}")

                    try {
                        // A device whose address is already listed is skipped, so each pot gets
                        // exactly one slot.
                        if (flowerList.find { find -> find.device?.address == it.device.address } == null) {
                            Log.d(TAG, "리스트 추가 ${it.device.address}")
                            if (it.device.name.contains("Bloomengine")){
                                // Temporary name by position, e.g. the third new pot is shown as
                                // Bloomengine #3 until its probe renames it.
                                val number = flowerList.size + 1

                                val bulb = PotSearchModel("bluetooth", it.device.name, "2", it.device).apply {
                                    this.name = "Bloomengine #${number}"
                                }

                                // A placeholder keeps deviceList the same length as flowerList;
                                // the probe fills it later.
                                deviceList.add(DeviceInfoModel())
                                flowerList.add(bulb)
                            }

                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                        Logger.e(Unit.toString())
                    }
                }
                // The listeners are lateinit and used by every rescan dialog, so they must be set
                // here before any dialog below or in the probe loop.
                initReScanListener()
                runOnUiThread {
                    val view = findViewById<TextView>(R.id.tv_nothing)
                    if (flowerList.size == 0) {
                        isScanning = false
                        progressHandle(false)
                        view.visibility = View.VISIBLE
                        CommonHelper.dialogForReScan(
                            context, getString(R.string.title_scan_error), reScanListener, exitListener
                        )
                    } else {
                        view.visibility = View.GONE
                        // Probing starts at slot 0; handleNameShow connects to it and the
                        // BLResultConnection handler continues from there.
                        resultIndex = 0
                        handleNameShow()
                    }
                }
            }
        })
    }

    fun initReScanListener(){
        reScanListener = View.OnClickListener {
            rescan()
        }
        exitListener = View.OnClickListener {
            finish()
        }
    }

    internal lateinit var reScanListener: View.OnClickListener
    internal lateinit var exitListener: View.OnClickListener


    /**
     * Connects to the pot at resultIndex, and the result comes back as a BLResultConnection event.
     * If resultIndex is past the end, which happens when slots were dropped during the 1 s wait,
     * the search is finalised instead.
     */
    internal fun handleNameShow(){
        if (resultIndex < flowerList.size){
            selectDevice = flowerList[resultIndex]
            clickRegister()
        } else {
            isScanning = false
            adapter.notifyDataSetChanged()
            progressHandle(false)

            val view = findViewById<TextView>(R.id.tv_nothing)
            if (flowerList.size == 0) {
                view.visibility = View.VISIBLE
                CommonHelper.dialogForReScan(
                    this, getString(R.string.title_scan_error), reScanListener, exitListener
                )
            } else {
                view.visibility = View.GONE
            }
        }
    }

    /**
     * Receives the serial read from the pot at resultIndex. An all-zero serial marks the slot as
     * available ("0") under a generated name with an empty serial and moves on without asking the
     * server; any other serial is sent to the server.
     */
    fun handleSerialNumber(result: String){
        if (result == "000000000000"){
            index++
            val name = "Bloomengine #${index}"
            flowerList[resultIndex].name = name
            flowerList[resultIndex].available = "0"

            deviceList[resultIndex].DEV_RESULT = "0"
            deviceList[resultIndex].DEV_NAME = name
            deviceList[resultIndex].DEV_SERIAL = ""

            checkBloomengineList()
        }else{
            callSelect(result)
        }
    }

    /**
     * Applies the server's answer for the probed slot. An empty list shows the common error and
     * leaves the placeholder in place. Otherwise the first entry replaces the placeholder and its
     * DEV_RESULT picks the name: "1" takes the server's name, while "0", "2" and "3" take the next
     * generated one. Only "0" also writes the name and serial into deviceList. Example: results 1,
     * 0, 2 for three pots give the server name, Bloomengine #1 and Bloomengine #2. Either way the
     * loop continues.
     */
    internal fun handleShowName(result: List<DeviceInfoModel>, seralNum:String) {

        when {
            result.isEmpty() -> handleShowMSG(getString(R.string.error_common), false)

            resultIndex < flowerList.size -> {
                deviceList[resultIndex] = result[0]
                flowerList[resultIndex].available = result[0].DEV_RESULT!!
                when(result[0].DEV_RESULT){

                    "0" -> {
                        index++
                        val name =   "Bloomengine #${index}"
                        flowerList[resultIndex].name = name

                        deviceList[resultIndex].DEV_NAME = name
                        deviceList[resultIndex].DEV_SERIAL = seralNum
                    }

                    "1" -> {
                        flowerList[resultIndex].name = result[0].DEV_NAME!!
                    }

                    "2" -> {
                        index++
                        val name =   "Bloomengine #${index}"
                        flowerList[resultIndex].name = name
                    }

                    "3" -> {
                        index++
                        val name =   "Bloomengine #${index}"
                        flowerList[resultIndex].name = name
                    }
                }
            }

        }
        checkBloomengineList()
    }


    private fun checkBloomengineList(){
        // Runs after every probe, whether it succeeded or failed.
        BleUtil2.stopScan()

        // The devices are probed one at a time. While slots remain after resultIndex, the next one
        // is connected 1 s later. Otherwise the search ends: the adapter is refreshed and the list
        // shown.
        if (resultIndex < flowerList.size - 1) {

            setTimeout()

        } else {
            isScanning = false
            adapter.notifyDataSetChanged()
            progressHandle(false)

            val view = findViewById<TextView>(R.id.tv_nothing)
            if (flowerList.size == 0) {
                view.visibility = View.VISIBLE
                CommonHelper.dialogForReScan(
                    this, getString(R.string.title_scan_error), reScanListener, exitListener
                )
            } else {
                view.visibility = View.GONE
            }
        }
    }

    /**
     * Waits 1 s on the main looper, then advances to the next slot.
     */
    private  fun setTimeout(){
        android.os.Handler(mainLooper).postDelayed({
            // A dialog that is being left probes no further pot.
            if (isFinished || isFinishing) return@postDelayed
            resultIndex++
            handleNameShow()
        }, 1000)
    }

    /**
     * Shows an info or error message and re-enables taps 3 s later.
     */
    private fun handleShowMSG(message: String, isSuccess: Boolean) {
        progressHide()
        if (isSuccess) infoMsg(message) else errorMsg(message)
        setHandleTouch()
    }

    private fun setHandleTouch() {
        android.os.Handler(mainLooper).postDelayed({
            isTouchEvent = false
        }, 3000)
    }

    /**
     * Asks the server about the serial for the logged-in member. A response with code 200 has its
     * data parsed as a JSON list of DeviceInfoModel and handed to handleShowName. A failed call,
     * any other code, or an exception while building the call drops the slot through errorHandle.
     */
    private fun callSelect(seralNum: String) {

        try {
            OkHttp3RetrofitManager.getRetrofitService(RetrofitService::class.java)
                .getSelectDeviceSerial(seralNum,BloomEngineApp.globalContext.currentMemberInfo().MEM_ID)
                .enqueue(object : CustomResponse<HellobizResponseBody>(this, false) {
                    override fun onCustomFailed(
                        call: Call<HellobizResponseBody>?,
                        response: Response<HellobizResponseBody>?
                    ) {
                        super.onCustomFailed(call, response)
                        Log.e(TAG, "블룸엔진 선택 인터페이스 호출 실패")
                        errorHandle()
                    }

                    override fun onCustomSuccess(
                        call: Call<HellobizResponseBody>?,
                        response: Response<HellobizResponseBody>?
                    ) {
                        if (response?.body() != null && response.body()?.code != null && response.body()?.code!!.toInt() == 200) {
                            val result = Gson().fromJson<List<DeviceInfoModel>>(
                                response.body()?.data,
                                object : TypeToken<List<DeviceInfoModel>>() {}.type
                            )
                            handleShowName(result, seralNum)
                        } else {
                            Log.e(TAG, "블룸엔진 선택 인터페이스 호출 실패")
                            errorHandle()
                        }

                    }
                })
        } catch (e: Exception) {
            e.stackTrace
            Log.e(TAG, "블룸엔진 선택 인터페이스 호출 실패")
            errorHandle()
        }
    }

    /**
     * flowerList and deviceList are parallel lists and must stay the same length. The failed slot
     * is dropped from both, and resultIndex steps back one so the increment in setTimeout lands on
     * the same slot, which now holds the next device. Example: with 3 devices and slot 1 failing,
     * the size drops to 2 and resultIndex to 0, and the next probe uses slot 1, which was
     * originally slot 2. If the only device fails, resultIndex becomes -1 and the list is
     * finalised as empty. With no slot listed (a link lost while the scan runs, or after an empty
     * search) there is no probe to drop, and nothing is done.
     */
    internal fun errorHandle(){
        if (flowerList.size > 0 && deviceList.size > 0){
            flowerList.removeAt(resultIndex)
            deviceList.removeAt(resultIndex)
            resultIndex--
            checkBloomengineList()
        }
    }

    /**
     * Acts on the probed result of a tapped pot: "0" opens registration; "1" saves it as the
     * current pot with its MAC and connects after 1 s; "2" and "3" show messages and release the
     * choice; an empty result shows the common error.
     */
    private fun handleResult(currentInfo: DeviceInfoModel) {
        if (currentInfo.DEV_RESULT.isNullOrEmpty()){
            isClicked = false
            handleShowMSG(getString(R.string.error_common), true)

        }else{
            when (currentInfo.DEV_RESULT) {
                "0" -> moveToRegister(currentInfo)
                "1" -> {
                    progressShow()
                    BloomEngineApp.globalContext.saveFlowerInfo(currentInfo)
                    BloomEngineApp.globalContext.saveMacAddr(selectDevice.device!!.address)
                    // Once connected, the success event reaches selectBle through the
                    // BLResultConnection handler, because isClicked is set and isFinished is not.
                    Handler(Looper.getMainLooper()).postDelayed({
                        clickRegister()
                    }, 1000)
                }
                "2" -> {
                    isClicked = false
                    handleShowMSG(getString(R.string.error_certify_device), true)
                }
                "3" -> {
                    isClicked = false
                    handleShowMSG(getString(R.string.error_already_device), true)
                }
            }
        }
    }


    /**
     * Passes the display model and the server info to the registration screen and closes this one.
     */
    private fun moveToRegister(currentInfo: DeviceInfoModel) {
        Intent(this, DeviceRegisterDLG::class.java).run {
            this.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("PotSearchModel", selectDevice)
            putExtra("currentInfo", currentInfo)
            startActivity(this)
            finish()
        }
    }

    /**
     * The connection outcome is reported later as a BLResultConnection event, not returned here.
     */
    private fun clickRegister() {
        try {
            BleUtil2.connectWithMac(selectDevice.device!!.address)
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.e(Unit.toString())
        }
    }

    /**
     * Shows the connect message, then after 3 s returns RESULT_OK to the caller and closes.
     */
    private fun selectBle() {
        try {
            infoMsg(getString(R.string.connect_bluetooth))
            progressShow()
            Handler(mainLooper).postDelayed({
                setResult(Activity.RESULT_OK)
                finish()
            }, 3000)
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.e(Unit.toString())
            isClicked = false
        }

    }


    /**
     * On a successful connection, a user's choice completes through selectBle, a cancel closes the
     * screen, and otherwise the probe loop reads the pot's serial, which arrives as a
     * BLSerialEvent. On a failed connection during probing, the slot is dropped. After a choice,
     * the screen either reports the disconnect and releases the choice or, on cancel, closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BLResultConnection) {
        if (event.isConneted) {
            Log.d("연결성공!!!", "재연결")
            if (isClicked && !isFinished){
                selectBle()
            }

            else if (isClicked && isFinished){
                finish()
            }

            else{
                BloomEngineApp.networkModule?.readSerial()
            }
        } else {
            if (!isClicked) {
                Log.d("BLResultConnection ", "감지실패!!!")
                errorHandle()
            } else {
                progressHide()

                if (!isFinished){
                    adapter.notifyDataSetChanged()
                    isClicked = false
                    handleShowMSG(getString(R.string.disconnect_bluetooth), true)
                }else{
                    finish()
                }
            }
        }
    }

    /**
     * A lost link is handled like a failed connection in the handler above.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BLEConnectionLostEvent) {
        if (!event.isConneted) {
            if (!isClicked) {
                Log.d("BLEConnectionLostEvent ", "감지실패!!!")
                errorHandle()
            } else {
                progressHide()
                if (!isFinished){
                    adapter.notifyDataSetChanged()
                    isClicked = false
                    handleShowMSG(getString(R.string.disconnect_bluetooth), true)
                }else{
                    finish()
                }
            }
        }
    }


    /**
     * The serial string must have at least 20 characters because characters 12 to 19 are cut out;
     * e.g. a 20-character input leaves its first 12, the length handleSerialNumber compares
     * against.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BLSerialEvent) {
        Logger.d("시리얼번호 수신!!!!!!!!!!!! ${event.result!!}")

        val result = event.result!!.removeRange(12, 20)
        Log.d(TAG, "시리얼번호 결과!!!!!!!!!!!! ${result.length}")

        Log.d(TAG, "시리얼번호 결과!!!!!!!!!!!! ${result}")
        handleSerialNumber(result)
    }


    /**
     * Events are received only between onResume and onStop; the isRegistered checks keep a
     * repeated onResume from registering twice.
     */
    override fun onResume() {
        super.onResume()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    override fun onStop() {
        super.onStop()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }




    /**
     * Restarts the search once the request made with BleUtil2.PERMISSION_ALL is answered, whatever
     * was granted.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == BleUtil2.PERMISSION_ALL) {
            rescan()
        }

    }

    /**
     * Toggles the ripple view; hiding it leaves tvNothing unchanged, so callers set that
     * themselves.
     */
    internal fun progressHandle(isShow: Boolean) {
        loading.visibility = if (isShow) View.VISIBLE else View.GONE
        if (isShow) tvNothing.visibility = View.GONE
    }


    /**
     * Clearing isScanning makes a scan result that still arrives return early, and the scan is
     * cancelled.
     */
    override fun onDestroy() {
        loading.stopRippleAnimation()
        isScanning = false
        super.onDestroy()
        BleManager.getInstance().cancelScan()
        Log.d(TAG, "onDestory()")
    }

    /**
     * Every close of this screen, including those from the event handlers, plays the cross-fade.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.cross_fade_in, R.anim.cross_fade_out)
    }

}
