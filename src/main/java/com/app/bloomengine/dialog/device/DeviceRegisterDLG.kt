/*
 * Registers a Bloom engine device in four steps: the typed serial and name are checked, the
 * selected pot is connected over Bluetooth by MAC address, the server is asked to add the device,
 * and the serial is written to the device. Each step after the connect is started by an EventBus
 * event, so the flow only advances while the activity is registered between onResume and onStop.
 * BLResultConnection starts the server call, a 200 reply starts the serial write, and
 * BLRequestEvent 4 starts saving and opening the seed list. Failure paths go through setTimeout,
 * which hides progress, shows a toast and re-enables the buttons later.
 */
package com.app.bloomengine.dialog.device

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import com.app.bloomengine.R
import com.app.bloomengine.application.BloomEngineApp
import com.app.bloomengine.base.BaseACT
import com.app.bloomengine.databinding.DlgDeviceRegisterBinding
import com.app.bloomengine.dialog.seed.SeedListDLG
import com.app.bloomengine.model.bluetooth.CurrentDeviceModel
import com.app.bloomengine.model.retrofit.DeviceInfoModel
import com.app.bloomengine.model.retrofit.HellobizResponseBody
import com.app.bloomengine.model.view.PotSearchModel
import com.app.bloomengine.retrofit.CustomResponse
import com.app.bloomengine.retrofit.OkHttp3RetrofitManager
import com.app.bloomengine.retrofit.RetrofitService
import com.app.bloomengine.util.CommonHelper
import com.app.bloomengine.util.ble.BleUtil2
import com.app.bloomengine.util.bluetooth.BleUtil
import com.app.bloomengine.util.eventbus.BLEConnectionLostEvent
import com.app.bloomengine.util.eventbus.BLRequestEvent
import com.app.bloomengine.util.eventbus.BLResultConnection
import com.google.gson.Gson
import com.kakao.util.helper.log.Logger
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Response

class DeviceRegisterDLG : BaseACT() {


    /**
     * Single entry of the device list in the add reply; only DEV_ID is read.
     */
    data class dataModel(
        var DEV_ID: String = ""
    )
    private val TAG = DeviceRegisterDLG::class.java.simpleName
    private lateinit var binding: DlgDeviceRegisterBinding
    /**
     * Bound to the layout as isEnabled; cleared when input is submitted and set back 4000 ms after
     * any setTimeout message.
     */
    private var btnEnabled = ObservableBoolean(true)

    /**
     * Both this and currentInfo come from the launching Intent in onCreate, which requires them to
     * be present.
     */
    private lateinit var selectedModel:PotSearchModel
    private lateinit var currentInfo: DeviceInfoModel
    private var fromMain = false
    /**
     * Filled from the server reply in callRegister and stored with the flower info in saveInfo.
     */
    var DEV_ID = ""
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dlg_device_register)
        binding = DataBindingUtil.setContentView(this,R.layout.dlg_device_register)!!
        binding.isEnabled = btnEnabled
        binding.handler=this

        binding.ltBack.setOnClickListener {
            hideKeyboard()
        }
        // A missing extra makes the !! throw, so the caller must always pass both PotSearchModel
        // and currentInfo.
        selectedModel= intent.getParcelableExtra("PotSearchModel")!!
        currentInfo = intent.getParcelableExtra("currentInfo")!!
    }
    /**
     * Runs the checks in order and shows only the first failing message; the buttons are disabled
     * up front and stay disabled while the connect and register steps run.
     */
    fun checkInput(view:View){
        hideKeyboard()
        actionToolbarEnabled(false)

        if(TextUtils.isEmpty(binding.inputFormSerial.text.toString())){
            setTimeout(getString(R.string.empty_serial),true)
        }else if(binding.inputFormSerial.text.toString().replace("-","").length!=12){
            setTimeout(getString(R.string.error_serial_regist),true)
        }else if(!currentInfo.DEV_SERIAL.isNullOrEmpty()&&binding.inputFormSerial.text.toString()!=currentInfo.DEV_SERIAL){
            setTimeout(getString(R.string.error_serial_regist),true)
        }
        else if(TextUtils.isEmpty(binding.inputFormName.text.toString())){
            setTimeout(getString(R.string.empty_bloom_name),true)
        }
        else if(!(binding.inputFormSerial.text.toString().replace("-","").length!=12)&&(!TextUtils.isEmpty(binding.inputFormSerial.text.toString()))
            &&(!TextUtils.isEmpty(binding.inputFormName.text.toString())))
        {
            callConnected()
        }

    }

    /**
     * Shows msg as an info toast when isInfo is true or as an error toast otherwise, with no toast
     * for an empty msg, then re-enables the buttons 4000 ms later on the main looper.
     */
    private fun setTimeout(msg:String, isInfo:Boolean){
        progressHide()
        // This condition governs only the stopScan call, which is skipped for the disconnect and
        // success messages.
        if(msg!=getString(R.string.disconnect_bluetooth)
            && msg!=getString(R.string.success_register_bloom))
        BleUtil2.stopScan()
        if(!msg.isEmpty()&&isInfo==true) {
            infoToast(msg)
        }
        else if(!msg.isEmpty()&&isInfo==false){
            errorToast(msg)
        }
        Handler(mainLooper).postDelayed({
            actionToolbarEnabled(true)
        }, 4000)
    }
    private fun actionToolbarEnabled(bool:Boolean){
        btnEnabled.set(bool)
    }

    /**
     * The connect result arrives later as a BLResultConnection event rather than a return value; a
     * null device or a thrown error ends in the common error message.
     */
    private fun callConnected(){
        try{
            progressShow()
         BleUtil2.connectWithMac(selectedModel.device!!.address)
        }catch (e:Exception){
            e.printStackTrace()
            Logger.e(Unit.toString())
            setTimeout(getString(R.string.error_common),false)
        }
    }


    /**
     * Posts member id, nickname and dash-free serial to the device-add endpoint. Code 200
     * continues to the serial write, 407 and 406 give their own info messages, and any other code
     * or a failed call ends in the common error.
     */
    private fun callRegister(){
        try{
            ///register call
            val memId=BloomEngineApp.globalContext.currentMemberInfo().MEM_ID
            var nick_name = binding.inputFormName.text.toString()
            var serialNum = binding.inputFormSerial.text.toString().replace("-","")

           OkHttp3RetrofitManager.getRetrofitService(RetrofitService::class.java).postDeviceAdd(
                memId,nick_name,serialNum
            ).enqueue(object : CustomResponse<HellobizResponseBody>(this,false){
                override fun onCustomSuccess(call: Call<HellobizResponseBody>, responses: Response<HellobizResponseBody>?) {


                        if (responses?.body()?.code?.toInt() == 200) {


                        // The data field is parsed as a list through DeviceListTypeToken, and the
                        // first entry's DEV_ID is kept for saveInfo.
                        var devices = Gson().fromJson<List<dataModel>>(responses?.body()?.data, DeviceListTypeToken().type)

                            DEV_ID = devices[0].DEV_ID
                            sendSerialNumber()

                        }
                        else if(responses?.body()?.code?.toInt()==407){
                            ///already certified
                            setTimeout(getString(R.string.error_certify_device),true)

                        }
                    else if(responses?.body()?.code?.toInt()==406){
                            setTimeout(getString(R.string.error_already_device) ,true)
                        }
                        else{
                            setTimeout(getString(R.string.error_common),false)
                        }
                }
                override fun onCustomFailed(
                    call: Call<HellobizResponseBody>,
                    response: Response<HellobizResponseBody>
                ) {
                    super.onCustomFailed(call, response)
                    progressHide()
                    setTimeout(getString(R.string.error_common),false)
                }
            })


        }catch (e:Exception){
            e.stackTrace
            actionToolbarEnabled(true)
            Log.e(TAG, "블룸엔진 선택 인터페이스 호출 실패")
            setTimeout(getString(R.string.error_common),false)
        }
    }

    /**
     * The device acknowledges the write with BLRequestEvent code 4, which leads to saveInfo; the
     * safe call skips the write when networkModule is null.
     */
    private fun sendSerialNumber() {
        try {
            progressShow()

            ///serial Num
            var serialNum = binding.inputFormSerial.text.toString().replace("-", "")
            BloomEngineApp.networkModule?.writeSerial(serialNum)
        }
        catch (e: Exception) {
            e.printStackTrace()
            Logger.e(Unit.toString())
        }
    }

    /**
     * Stores the device both as the current Bluetooth device and as flower info with DEV_TYPE 1,
     * then shows the success message.
     */
    private fun saveInfo(){
        try{
            var serialNum = binding.inputFormSerial.text.toString().replace("-","")
            var model = CurrentDeviceModel()
            model.deviceType="bluetooth"
            model.serialNumber = serialNum
            BloomEngineApp.globalContext.saveCurrentInfo(model)
            var deviceInfoModel = DeviceInfoModel()
            deviceInfoModel.DEV_MAC = selectedModel.device!!.address
            deviceInfoModel.DEV_ID = DEV_ID
            deviceInfoModel.DEV_NAME = binding.inputFormName.text.toString()
            deviceInfoModel.DEV_SERIAL =serialNum
            deviceInfoModel.DEV_TYPE = "1"
            BloomEngineApp.globalContext.saveFlowerInfo(deviceInfoModel)
            setTimeout(getString(R.string.success_register_bloom),true)

            progressHide()
            var seedListIntent = Intent(this, SeedListDLG::class.java)
            seedListIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Passes the serial as typed, dashes kept, whereas the stored serials are dash-free.
            seedListIntent.putExtra("serial",binding.inputFormSerial.text.toString())
            seedListIntent.putExtra("fromRegister",true)
            // After 2000 ms the seed list opens and this activity finishes, leaving time for the
            // success toast; run executes on the Timer's own thread.
            Timer().schedule(object :TimerTask(){
                override fun run() {
                    progressHide()
                    startActivity(seedListIntent)
                    finish()
                }

            },2000)

        }catch (e:Exception){
            e.printStackTrace()
            Logger.e(Unit.toString())
        }
    }

    override fun onResume() {
        super.onResume()
        // Registering here and unregistering in onStop means events posted while the activity is
        // stopped are not delivered to it.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * A successful connection moves on to the server registration; a failed one only hides the
     * progress indicator.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BLResultConnection){

        if(event.isConneted){
            Log.d(TAG, "연결성공!!!재연결")
            callRegister()
        }else{
            progressHide()
            Log.d(TAG, "감지실패!!! 재연결")
        }
    }

    /**
     * A lost link is shown as an error, and setTimeout leaves the scan running for this message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BLEConnectionLostEvent){

        if(!event.isConneted){
            progressHide()
            setTimeout(getString(R.string.disconnect_bluetooth),false)
            Log.d(TAG, "감지실패!!! 재연결")
        }
    }

    /**
     * Request event codes other than 4 are only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BLRequestEvent){
        Log.d("송신 성공!! ", event.REQUEST_EVENT.toString())
        // request event 4 acknowledges the serial write
        if(event.REQUEST_EVENT==4){

            saveInfo()
        }
    }


    private fun hideKeyboard() {
        CommonHelper.hideSoftInput(this, binding.inputFormSerial.windowToken)
        CommonHelper.hideSoftInput(this, binding.inputFormName.windowToken)
    }
    /**
     * Stops the scan through BleUtil and closes only after the user confirms the dialog.
     */
    fun clickCancled(view: View) {
        CommonHelper.dialogCheck(this, getString(R.string.title_cancel_register),
            getString(R.string.ask_cancel_register)){
            BleUtil.stopScan()
            finish()
        }
    }

    /**
     * Every finish, including those in saveInfo and clickCancled, plays the cross-fade transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.cross_fade_in, R.anim.cross_fade_out)
    }
}
