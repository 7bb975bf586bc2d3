/*
 * Shows a home screen of three status cards (pump, water level, LED) for the currently selected
 * device, plus its name, seed name and connection icon. onCreateView fills the card list and
 * binding, then either opens a notice dialog or starts a refresh. A refresh checks the BLE and
 * location settings, then either opens the device search screen or asks the network module for
 * device info. The replies arrive as EventBus events and form a chain: device info leads to a
 * water-level read, and that leads to a pump-preset read. Each step rebuilds the cards, and the
 * last step saves the results. Events are received only between onResume and onPause.
 */
package com.app.bloomengine.ui.home.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.app.bloomengine.R
import com.app.bloomengine.application.BloomEngineApp
import com.app.bloomengine.databinding.FrgHomeBinding
import com.app.bloomengine.dialog.NoticeDLG
import com.app.bloomengine.dialog.device.SearchDLG
import com.app.bloomengine.model.view.MainCardModel
import com.app.bloomengine.service.BleSaveSevice
import com.app.bloomengine.service.BleScanSettingService
import com.app.bloomengine.ui.main.adapter.FlowerInfoCardAdapter
import com.app.bloomengine.ui.main.view.MainACT
import com.app.bloomengine.util.CommonHelper
import com.app.bloomengine.util.Const
import com.app.bloomengine.util.ble.BleUtil2
import com.app.bloomengine.util.eventbus.BLEConnectionLostEvent
import com.app.bloomengine.util.eventbus.BLResultConnection
import com.app.bloomengine.util.eventbus.BLResultEvent
import com.app.bloomengine.util.eventbus.BLResultPumpEvent
import com.app.bloomengine.util.eventbus.BLResultWaterEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFRG : Fragment() {
    private val TAG = HomeFRG::class.java.simpleName


    private lateinit var locationManager: LocationManager
    private lateinit var frgHomeBinding: FrgHomeBinding

    lateinit var mainAct: MainACT;
    var sourceList = ArrayList<MainCardModel>()
    /**
     * Pump time shown on the pump card in auto mode; it stays empty until the first
     * BLResultPumpEvent arrives.
     */
    var PumpCnt: String = ""
    /**
     * These indexes must match the order in which onCreateView and setLayout add the cards (pump,
     * water, LED), because noData edits the cards by index.
     */
    private var POSITION_PUMP = 0
    private var POSITION_WATER = 1
    private var POSITION_LED = 2
    private var REQUEST_NOTICE = 1004;
    var topImage:Int = R.drawable.home_bluetooth_icon
     /**
      * Last water value from BLResultWaterEvent; setWaterLevel maps it to a level, and it is saved
      * along with the pump count.
      */
     var PumpInfo  = 0
    companion object {
        private  var ARG_SPLASH: String = "isFromSplash"

        /**
         * The splash flag is read back in onCreateView and onActivityResult to decide whether a
         * refresh starts on its own.
         */
        fun newInstance(isSplash: Boolean): HomeFRG {
            val args = Bundle()
            args.putSerializable(ARG_SPLASH, isSplash)
            val fragment = HomeFRG()
            fragment.arguments = args
            return fragment
        }
    }

    lateinit var adapter: FlowerInfoCardAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        mainAct = activity as MainACT
        locationManager =
            mainAct.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        frgHomeBinding = DataBindingUtil.inflate(inflater, R.layout.frg_home, container, false)
        // Exposes the fragment to the layout's data-binding expressions.
        frgHomeBinding.data = this
        frgHomeBinding.refresh= R.drawable.home_refresh_icon
        frgHomeBinding.topImage = topImage
        val title_led = getString(R.string.title_home_led);
        val title_pumping = getString(R.string.title_pumping)
        val title_water= getString(R.string.title_water)

        sourceList = ArrayList<MainCardModel>()
        /*adapter*/
        sourceList.add(MainCardModel(R.drawable.home_pump_icon, title_pumping, "", "", ""))
        sourceList.add(MainCardModel(R.drawable.home_water_icon, title_water, "", "", ""))
        sourceList.add(MainCardModel(R.drawable.home_led_icon, title_led, "", "", ""))
        adapter = FlowerInfoCardAdapter(
            activity,
            sourceList
        )

        frgHomeBinding.recycler.adapter = adapter
        // A 3-column grid, so the three cards sit in a single row.
        frgHomeBinding.recycler.layoutManager = GridLayoutManager(context, 3, LinearLayoutManager.VERTICAL, false)


        frgHomeBinding.imgRefresh.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                refreshHandle()
            }
        })

        setDeviceSeedTitle()

        // A pending push id takes priority: the notice dialog opens first, and the splash refresh
        // waits until that dialog returns with REQUEST_NOTICE.
        if (!TextUtils.isEmpty(BloomEngineApp.globalContext.currentPushId())) {
            noticeDLG()
        }
        else if (arguments != null && arguments!!.getBoolean(ARG_SPLASH)) {
            refreshHandle()
        }

        return frgHomeBinding.root
    }

    fun refreshHandle() {
        // If the settings check fails, nothing is read here; onActivityResult retries once
        // Bluetooth or location is enabled.
        if (!BleScanSettingService(locationManager, mainAct, mainAct).checkBLESetting()) {
            return
        }

        //wifi 또는 bluetooth info 정보
        val mFlowerInfo = BloomEngineApp.globalContext.currentFlowerInfo()
        // With no stored device id (null or empty) there is nothing to connect to, so the search
        // screen opens instead of a read.
        if (mFlowerInfo.DEV_ID == null || mFlowerInfo.DEV_ID!!.isEmpty()) {
            searchBloomEngine()//search 화면으로 이동
        } else
            BloomEngineApp.networkModule?.readDeviceInfo()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The retry happens only on RESULT_OK for the enable requests, whereas the notice request
        // triggers a refresh whatever its result code, as long as the fragment came from splash.
        if (resultCode == Activity.RESULT_OK && (requestCode == BleUtil2.REQUEST_ENABLE_BT || requestCode == BleUtil2.REQUEST_ENABLE_LOCATION)) {
            refreshHandle()
        } else if (requestCode == REQUEST_NOTICE) {
            if (arguments != null && arguments!!.getBoolean(ARG_SPLASH)) {
                refreshHandle()
            }
        }
    }

    private fun noticeDLG() {
        // Repeats the caller's check so that the dialog never opens without an id to pass as the
        // "id" extra.
        if (TextUtils.isEmpty(BloomEngineApp.globalContext.currentPushId())) return;

        val mId = BloomEngineApp.globalContext.currentPushId()
        val intent = Intent(activity, NoticeDLG::class.java)
        intent.putExtra("id", mId);
        startActivityForResult(intent, REQUEST_NOTICE)
        activity?.overridePendingTransition(R.anim.cross_fade_in, R.anim.cross_fade_out)

    }

    private fun searchBloomEngine() {
        startActivity(Intent(mainAct, SearchDLG::class.java))
        activity?.overridePendingTransition(R.anim.cross_fade_in, R.anim.cross_fade_out)
    }


    //모델에 따른 화면 구성
    private fun setLayout() {
        val mDeviceInfo = BloomEngineApp.globalContext.currentDeviceInfo()
        val flowerInfo = mDeviceInfo?.flowerInfo


        // The non-null assertion means setLayout requires the current device info to carry
        // flowerInfo, or it throws.
        val devName = flowerInfo!!.DEV_NAME
        frgHomeBinding.name.text = devName
        //장치 정보
        var led = ""
        // Only the low 8 bits are compared, so 255 (0xff) and 240 (0xf0) both give "on". For
        // example, 0 or a null value gives "off", while 511 also truncates to 0xff and gives "on".
        if (mDeviceInfo != null && mDeviceInfo.currentLedInt != null && mDeviceInfo.currentLedInt!!.toByte() == 0xff.toByte()) {
            led = getString(R.string.text_on)
        } else if (mDeviceInfo != null && mDeviceInfo.currentLedInt !=null && mDeviceInfo.currentLedInt!!.toByte() == 0xf0.toByte())
            led = getString(R.string.text_on)
        else
            led = getString(R.string.text_off)
        // The list is emptied and refilled in the fixed pump, water, LED order, which keeps the
        // POSITION_* indexes valid for noData.
        sourceList.clear()
        setPumping()
        setWaterLevel()
        setLed(led)
        adapter.notifyDataSetChanged()
    }


    fun setPumping() {
        //펌프 - mode 에 따라 수정 됨
        val pumping = getString(R.string.title_pumping)
        // Auto mode shows the pump time from PumpCnt; otherwise the card shows the manual-mode
        // text.
        if (BloomEngineApp.globalContext.isAutoMode) {
            sourceList.add(MainCardModel(R.drawable.home_pump_icon, pumping, "", "", PumpCnt))
        } else {
            val mode = getString(R.string.text_mode_manual)
            sourceList.add(
                MainCardModel(
                    R.drawable.home_pump_icon,
                    pumping,
                    "",
                    "",
                    mode
                )
            )
        }
    }

    fun setLed(led: String) {
        //led
        val ledTitle = getString(R.string.title_home_led)
        sourceList.add(MainCardModel(R.drawable.home_led_icon, ledTitle, "", "", led))
    }

    fun setWaterLevel() {
        //수위

        val waterlevel = getString(R.string.title_water)

        var image : Int =0
        var content = getString(R.string.text_waterlevel_empty)


        // CommonHelper maps the raw PumpInfo to a Const level. Any value outside the four known
        // levels falls back to the empty text with the home_water_icon image.
        val waterLevel = CommonHelper.setWaterLevel(PumpInfo)
        if(waterLevel ==Const.WATER_EMPTY){
            content = getString(R.string.text_waterlevel_empty)
            image = R.drawable.home_water_icon3
        }
        else if (waterLevel ==Const.WATER_LACK){
            content = getString(R.string.text_waterlevel_low)
            image = R.drawable.home_water_icon3
        }
        else if (waterLevel ==Const.WATER_ENOUGH){
            content = getString(R.string.text_waterlevel_enough)
            image = R.drawable.home_water_icon4
        }
        else if (waterLevel ==Const.WATER_FULL){
            content = getString(R.string.text_waterlevel_high_home)
            image = R.drawable.home_water_icon
        }else{
            content = getString(R.string.text_waterlevel_empty)
            image = R.drawable.home_water_icon
        }

        sourceList.add(MainCardModel(image, waterlevel, "", "", content))
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BLResultEvent) {

        Log.d("MODE 찾기 성공!!!", "" + BloomEngineApp.globalContext.getModeInt().toString())
        Log.d("LOCK 찾기 성공!!!", "" + BloomEngineApp.globalContext.getLockInt().toString())
        Log.d("LED Int 찾기 성공!!!", "" + BloomEngineApp.globalContext.getLedInt().toString())
        // After the device info arrives, the water level is requested next. The cards are redrawn
        // now using the previous PumpInfo, and are drawn again when BLResultWaterEvent returns.
        BloomEngineApp.networkModule?.readWaterLevel()
        setLayout()

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BLResultConnection) {
        BloomEngineApp.networkModule?.readDeviceInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BLEConnectionLostEvent) {
        // When the connection drops, the cards switch to their grey icons with empty contents, and
        // the title and connection icon are refreshed.
        if(event.isConneted) {
            Log.d("연결성공!!!", "재연결")
        }else{
            Log.d("감지실패!!!", "재연결")
            noData()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BLResultWaterEvent) {
        Log.d("찾기 성공!!!", event.waterInfo.toString())
        PumpInfo = event.waterInfo
        setLayout()

        // Continues the chain: once the water level is known, the pump preset is read, and its
        // reply arrives as BLResultPumpEvent.
        BloomEngineApp.networkModule?.readPumpPreset()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BLResultPumpEvent) {
        Log.d("찾기 성공!!!", event.cnt.toString())
        val nCnt = event.cnt
        // The pump time is built as addZero(hour1) + ":" + addZero(min1) and shown by setPumping
        // on the next setLayout.
        PumpCnt = CommonHelper.addZero(event.hour1) + ":" + CommonHelper.addZero(event.min1)


        setLayout()
        setDeviceSeedTitle()
        /*ble db 저장*/
        val bleSaveSevice = BleSaveSevice(mainAct, BloomEngineApp.globalContext.currentFlowerInfo().DEV_ID!!)

        bleSaveSevice.requestSaveInfo(nCnt.toString(), PumpInfo, "")

    }


    override fun onResume() {
        super.onResume()
        // The guard is needed because greenrobot EventBus throws if the same subscriber registers
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // When connected, a device-info read starts the event chain; otherwise the cards are
        // greyed out right away.
        if (BleUtil2.isConnected()) {
            BloomEngineApp.networkModule?.readDeviceInfo()

        } else {
            noData()
        }
    }

    override fun onPause() {
        super.onPause()
        // Unregistering here means replies that arrive while the fragment is paused are not
        // delivered to it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
    /**
     * 디바이스 시드 정보
     **/
    private fun setDeviceSeedTitle() {
        setTitle()
        getImgId()
    }

    private fun setTitle() {
        //name
        val DevName = BloomEngineApp.globalContext.currentFlowerInfo().DEV_NAME
        // Empty or null names fall back to placeholder strings for the pot name and the seed name.
        frgHomeBinding.name.text = if (TextUtils.isEmpty(DevName)) getString(R.string.title_empty_flowerpot) else DevName

        //see name
        val seeName = BloomEngineApp.globalContext.currentFlowerInfo().SEE_NAME
        frgHomeBinding.tvSeed.text = if (TextUtils.isEmpty(seeName)) getString(R.string.text_empty_seed) else seeName
    }

    fun getImgId(): Int {
        // A missing type or the type "bluetooth" picks a connected or disconnected icon from
        // BleUtil2.isConnected(). Any other type always gets the wifi icon, regardless of
        // connection state.
        val imgId = if (BloomEngineApp.globalContext.currentDeviceInfo().deviceType.isNullOrEmpty()) {
            if (BleUtil2.isConnected()) R.drawable.home_bluetooth_icon1 else R.drawable.home_bluetooth_icon2
        } else if (BloomEngineApp.globalContext.currentDeviceInfo().deviceType == "bluetooth") {
            if (BleUtil2.isConnected()) R.drawable.home_bluetooth_icon1 else R.drawable.home_bluetooth_icon2
        } else {
            R.drawable.home_wifi_icon1
        }
        // The chosen icon is written to the binding as well as returned, so the visible header
        // changes even when the return value is ignored.
        frgHomeBinding.topImage = imgId
        return imgId
    }

    private fun noData() {
        setDeviceSeedTitle()
        //펌프
        setList(POSITION_PUMP, R.drawable.home_pump_icon2, "")
        //수위
        setList(POSITION_WATER, R.drawable.home_water_icon2, "")
        //LED
        setList(POSITION_LED, R.drawable.home_led_icon2, "")

        adapter.notifyDataSetChanged()
    }


    /**
     * Only the icon and the content text are changed; each card keeps its title. Values that are
     * already equal are left as they are.
     */
    private fun setList(position: Int, image: Int, content: String) {
        if (sourceList[position].img != image) {
            sourceList[position].img = image
        }
        if (sourceList[position].waterLevel != content) {
            sourceList[position].waterLevel = content
        }
    }

    override fun onStop() {
        super.onStop()
    }
}
