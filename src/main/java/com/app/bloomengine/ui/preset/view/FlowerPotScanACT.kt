/*
 * Scans for Bluetooth LE devices for five seconds, keeps those whose name contains "Bloomengine",
 * stores each in the view model and the on-screen list, and asks the server for a display name for
 * each. Tapping a listed pot asks the server for its registration state, and the returned
 * DEV_RESULT either opens the register screen, connects to the pot and returns to the main screen,
 * or shows a message. The isTouchEvent flag is shared by the tap handler, callSelect and
 * setHandleTouch, and allows only one lookup at a time. The fromMain flag decides whether leaving
 * this screen starts MainACT.
 */
package com.app.bloomengine.ui.preset.view

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.app.bloomengine.R
import com.app.bloomengine.application.BloomEngineApp
import com.app.bloomengine.base.BaseACT
import com.app.bloomengine.databinding.ActPotscanBinding
import com.app.bloomengine.model.bluetooth.DeviceModel
import com.app.bloomengine.model.retrofit.DeviceInfoModel
import com.app.bloomengine.model.retrofit.DeviceNameInfoModel
import com.app.bloomengine.model.retrofit.HellobizResponseBody
import com.app.bloomengine.model.view.PotSearchModel
import com.app.bloomengine.retrofit.CustomResponse
import com.app.bloomengine.retrofit.OkHttp3RetrofitManager
import com.app.bloomengine.retrofit.RetrofitService
import com.app.bloomengine.ui.home.viewmodel.FlowerPotRegistViewModel
import com.app.bloomengine.ui.main.view.MainACT
import com.app.bloomengine.ui.preset.adapter.FlowerPotScanAdapter
import com.app.bloomengine.util.CommonHelper
import com.app.bloomengine.util.bluetooth.BleUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kakao.util.helper.log.Logger
import com.skyfishjy.library.RippleBackground

import java.lang.reflect.Type

import retrofit2.Call
import retrofit2.Response

/**
 * @concept : 블루투스 BLE 기기를 스캔하는 화면
 */
class FlowerPotScanACT : BaseACT() {

    private val TAG = FlowerPotScanACT::class.java.simpleName
    /**
     * Request code for the register screen; onActivityResult closes this screen only when that
     * request comes back with RESULT_OK.
     */
    private val REQUEST_REGISTER = 1006

    private lateinit var actPotScanBinding: ActPotscanBinding //데이터 바인딩

    /**
     * Gets one DeviceModel per new Bloomengine device, and only its size is read, after a scan.
     * Nothing here clears it, so the count covers every scan this screen has run.
     */
    private var deviceList = ArrayList<DeviceModel>()
    private lateinit var adapter: FlowerPotScanAdapter
    private lateinit var reScanListener: View.OnClickListener
    private lateinit var exitListener: View.OnClickListener
    private lateinit var locationManager: LocationManager

    /**
     * Assigned by the adapter's tap callback, then read by clickRegister and moveToRegister once
     * the server answers.
     */
    private lateinit var selectDevice: PotSearchModel
    private lateinit var flowerPotRegistViewModel: FlowerPotRegistViewModel

    /**
     * Read from the "scanning" extra. It is passed on to the register screen and changes what back
     * and moveToMain do.
     */
    private var fromMain = false
    private var flowerList = ArrayList<PotSearchModel>() //검색된 화분 목록

    /**
     * Set at the start of callSelect and cleared 3 s after the lookup ends. While it is true, a
     * tap neither replaces selectDevice nor starts a second request.
     */
    var isTouchEvent = false

    /**
     * Suffix counter for server names. It only increases and is never reset while this screen
     * lives.
     */
    var index: Int = 0 //이름 중복
    private lateinit var moveToRegist: Intent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        locationManager =
            getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // Read before any dialog or scan so that every later branch sees the caller's choice.
        fromMain = intent.getBooleanExtra("scanning", false)

        // A permission result that carries BleUtil.PERMISSION_ALL starts another scan in
        // onRequestPermissionsResult.
        BleUtil.checkPermissions(
            this,
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH
            )
        )

        // With GPS off, the dialog only offers the location settings. The scan below still starts.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            CommonHelper.dialogCheck(
                this, "", getString(R.string.check_permission_bluetooth),
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    }
                }

            )
        }

        // The binding must exist before the adapter, toolbar and count are wired to it.
        actPotScanBinding = DataBindingUtil.setContentView(this, R.layout.act_potscan) //데이터 바인딩

        flowerPotRegistViewModel = ViewModelProviders.of(this).get(FlowerPotRegistViewModel::class.java)

        adapter = FlowerPotScanAdapter(this, flowerList,
            {
                Log.d(TAG, "선택 ${it.device!!.address}")
                // While a lookup is pending, selectDevice stays the pot it was made for.
                if (!isTouchEvent) selectDevice = it

                // Uses selectDevice rather than the tapped item. A tap during a pending lookup
                // still reaches callSelect, whose guard drops it.
                callSelect(selectDevice.device!!.address)
            }
        )

        actPotScanBinding.recycler.adapter = adapter


        actPotScanBinding.recycler.layoutManager = LinearLayoutManager(this)

        actPotScanBinding.setBackground(R.drawable.search_bluetooth_find_icon)
        // Shows 0 at this point because the list is still empty. callName refreshes the count as
        // names arrive.
        actPotScanBinding.setSize(adapter.itemCount) //검색된 화분 갯수 표시

        actPotScanBinding.toolbarIncluded.logoToolbar.visibility = View.GONE
        actPotScanBinding.toolbarIncluded.titleToolbar.visibility = View.VISIBLE
        actPotScanBinding.toolbarIncluded.actionTxt.visibility = View.GONE

        //toolbar back button
        actPotScanBinding.toolbarIncluded.back.setOnClickListener(//kotlin click
            object : View.OnClickListener {
                override fun onClick(view: View) { //click 후 동작
                    moveToMain()
                }
            }
        )

        val rippleBackground =
            findViewById<RippleBackground>(R.id.animation) //animation 시작
        // Runs until onDestroy stops it.
        rippleBackground.startRippleAnimation()

        // The first scan starts at once, without waiting for the permission answer.
        searchBloomEngine()

    }


    // 선택한 기기의 등록 상태를 서버에 질의
    private fun callSelect(macAddr: String) {
        try {
            // Second guard: besides the tap callback, this keeps any caller from overlapping
            // requests.
            if (isTouchEvent == true) {
                return
            }
            isTouchEvent = true
            val memId =
                BloomEngineApp.globalContext.currentMemberInfo().MEM_ID //SharedPreferences에서 memberInfo 호출 with currentMemberInfo()
            progressShow()
            getRetrofitService().getSelectDevice(macAddr, memId).enqueue(
                object : CustomResponse<HellobizResponseBody>(this, false) {

                    override fun onCustomSuccess(
                        call: Call<HellobizResponseBody>,
                        response: Response<HellobizResponseBody>?
                    ) {
                        if (response?.body()?.code?.toInt() == 200) {
                            // A TypeToken keeps the generic list type, so the data string is
                            // parsed as a JSON array of DeviceInfoModel.
                            val listType: Type =
                                object : TypeToken<List<DeviceInfoModel?>?>() {}.type
                            val deviceInfo: List<DeviceInfoModel> = Gson()
                                .fromJson<List<DeviceInfoModel>>(response.body()?.data, listType)
                            handleResult(deviceInfo)

                        } else {
                            // On a non-200 code, the spinner is hidden and the touch lock is
                            // released after the usual delay, so the user can tap again.
                            progressHide()
                            infoToast(getString(R.string.error_common))
                            setHandleTouch()
                        }

                    }

                    override fun onCustomFailed(
                        call: Call<HellobizResponseBody>,
                        response: Response<HellobizResponseBody>
                    ) {
                        super.onCustomFailed(call, response)
                        // Same cleanup as a non-200 code, but shown as an error toast.
                        progressHide()
                        errorToast(getString(R.string.error_common))
                        setHandleTouch()
                    }

                } //object CustomResponse
            )
        } catch (e: Exception) {
            e.stackTrace
            Log.e(TAG, "블룸엔진 선택 인터페이스 호출 실패")
            progressHide()
            errorToast(getString(R.string.error_common))
            setHandleTouch()
        }
    }

    // 서버에서 기기 이름을 받아 목록에 반영
    private fun callName(deviceInfo: PotSearchModel, position: Int) {
        try {
            val apiInterface = OkHttp3RetrofitManager.getRetrofitService(
                RetrofitService::class.java
            )
            val candidate = deviceInfo.device!!.address
            val memId =
                BloomEngineApp.globalContext.currentMemberInfo().MEM_ID //SharedPreferences에서 memberInfo 호출 with currentMemberInfo()
            apiInterface.getDeviceName(memId, candidate)
                .enqueue(object : CustomResponse<HellobizResponseBody>(this, false) {
                    override fun onCustomSuccess(
                        call: Call<HellobizResponseBody>,
                        response: Response<HellobizResponseBody>?
                    ) {

                        if (response?.body()?.code?.toInt() == 200) {
                            val listType: Type =
                                object : TypeToken<List<DeviceNameInfoModel?>?>() {}.type
                            val nameInfo: List<DeviceNameInfoModel> = Gson()
                                .fromJson<List<DeviceNameInfoModel>>(response.body()?.data, listType)
                            // An unknown device has no entry and keeps its scanned name.
                            if (nameInfo.isEmpty()) return

                            // index only grows for entries whose BLOOM_YN is "N", and that number
                            // is appended to the server name. Two such pots both named X become X1
                            // and X2, in the order their responses arrive.
                            if (nameInfo[0].BLOOM_YN == "N") {
                                index++
                            }

                            // Example: DEV_NAME "Rose" with BLOOM_YN "N" and index at 0 gives
                            // "Rose1". Any other BLOOM_YN keeps "Rose" as it is.
                            deviceInfo.name =
                                if (nameInfo[0].BLOOM_YN == "N") nameInfo[0].DEV_NAME!! + index.toString() else nameInfo[0].DEV_NAME!!
                            if (flowerList.size > 0) {
                                // Replaces the pot's slot with the renamed model and redraws the
                                // list. The count is refreshed whether or not the list was empty.
                                flowerList.set(position - 1, deviceInfo)
                                adapter.notifyDataSetChanged()
                            }
                            actPotScanBinding.setSize(adapter.itemCount)
                        }

                    }

                    override fun onCustomFailed(
                        call: Call<HellobizResponseBody>,
                        response: Response<HellobizResponseBody>
                    ) {
                        super.onCustomFailed(call, response)
                    }

                }) //object CustomResponse
        } catch (e: Exception) {
            e.stackTrace
            Log.e(TAG, "블룸엔진 선택 인터페이스 호출 실패")
        }
    } //fun callName


    /**
     * Starts a BLE scan and reads the collected results once, 5000 ms later. The scan is not
     * stopped here; moveToMain and onDestroy stop it.
     */
    private fun searchBloomEngine() {
        val handler: Handler = Handler()
        BleUtil.scan(true)
        handler.postDelayed(
            object : Runnable {
                override fun run() {
                    // The delayed runnable can fire after the screen is gone. Returning early
                    // avoids inserts, name calls and dialogs on a dead activity.
                    if (isDestroyed) return
                    for (result in BleUtil.ble.getListDevices()) {
                        Log.d(
                            TAG, "맥주소 " + result.device.address + " / " + "이름 "
                                    + result.device.name
                        )
                        try {
                            //Result Array List 중복 방지
                            var flag: Boolean = false
                            // Matching on MAC address keeps a rescan from adding a pot that is
                            // already listed.
                            for (potSearchModel in flowerList) {
                                if (potSearchModel.device?.address == result.device.address) {
                                    flag = true
                                }
                            }
                            if (flag != true) {
                                Log.d(TAG, "리스트 추가 ${result.device.address}")
                                // A result with a null name throws on this call, and the catch
                                // below moves on to the next result.
                                if (result.device.name.contains("Bloomengine") == true) {
                                    deviceList.add(
                                        DeviceModel(
                                            result.device.name,
                                            result.device.name
                                        )
                                    )
                                    val scanOb = PotSearchModel(
                                        "bluetooth",
                                        result.device.name,
                                        "1",
                                        result.device
                                    )
                                    // The same model goes to the view model and to the list, then
                                    // callName renames it in place.
                                    flowerPotRegistViewModel.insert(scanOb)
                                    flowerList.add(scanOb)
                                    val position =
                                        flowerList.size //이름을 중복시키지 않기위해 채용
                                    callName(flowerList.get(position - 1), position)
                                }
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                            Logger.e(Unit.toString())
                        }
                    } // for

                    // Both listeners must be built before the dialog uses them, because they are
                    // lateinit.
                    initReScanListener()
                    // The retry dialog appears only when no Bloomengine device has been found in
                    // any scan so far.
                    if (deviceList.size == 0) {
                        CommonHelper.dialogForReScan(
                            this@FlowerPotScanACT,
                            getString(R.string.title_scan_error),
                            reScanListener,
                            exitListener
                        )
                    }
                }

            },
            5000 //스캔 결과 대기 시간
        )
    }


    /**
     * Only the first element is read. "0" opens the register screen, "1" saves the pot info,
     * connects and returns to main, and "2" and "3" only show a toast. Any other value does
     * nothing except release the lock.
     */
    private fun handleResult(result: List<DeviceInfoModel>) {
        progressHide()
        if (result.isEmpty()) {
            infoToast(getString(R.string.error_common))
            // An empty list is treated like a failed call.
            setHandleTouch()
        } else {
            when (result[0].DEV_RESULT) {
                "0" -> {
                    moveToRegister()
                }

                "1" -> {
                    BloomEngineApp.globalContext.saveFlowerInfo(result[0])
                    clickRegister()
                }

                "2" -> {
                    infoToast(getString(R.string.error_certify_device))
                }

                "3" -> {
                    infoToast(getString(R.string.error_already_device))
                }

            }

            setHandleTouch()
        }
    }

    private fun setHandleTouch() {
        // Posted to the main looper, so the flag is cleared 3000 ms later on the UI thread, where
        // taps read it.
        Handler(mainLooper).postDelayed(object : Runnable {
            override fun run() {
                isTouchEvent = false
            }
        }, 3000);
    }

    private fun clickRegister() {
        try {
            progressShow()
            // Connects to the pot the lookup was made for. The move to main after a fixed 3 s does
            // not wait for any connection result.
            BleUtil.connectDevice(selectDevice.device!!, this)
            Handler(mainLooper).postDelayed(object : Runnable {
                override fun run() {
                    progressHide()
                    moveToMain()
                }
            }, 3000);
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.e(Unit.toString())
        }

    }

    private fun moveToRegister() {
        moveToRegist = Intent(this, FlowerPotRegisterACT::class.java)
        // Hands the chosen pot and the fromMain flag to the register screen.
        moveToRegist.putExtra("PotSearchModel", selectDevice)
        moveToRegist.putExtra("fromMain", fromMain)
        startActivityForResult(
            moveToRegist,
            REQUEST_REGISTER
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_REGISTER && resultCode == RESULT_OK) {
            finish()
        }
    }

    override fun onBackPressed() {
        // Opened from main, back just closes this screen. Otherwise the user must confirm leaving
        // registration.
        if (fromMain != true) {
            askRegister()
        } else {
            finish()
        }
    }

    fun askRegister() {
        CommonHelper.dialogCheck(
            this,
            "블룸엔진 등록취소",
            "블룸엔진 등록을 취소하시겠습니까?",
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    moveToMain()
                }
            }
        )
    }

    private fun moveToMain() {
        // Stops the scan first so it does not keep running after this screen finishes.
        BleUtil.scan(false)
        progressHide()
        // Only when this screen was not opened from main is MainACT started before finishing.
        if (fromMain != true) startActivity(Intent(this, MainACT::class.java))
        finish()
    }

    /**
     * Retry starts a new scan and exit leaves through moveToMain. Both are passed to the no-result
     * dialog.
     */
    fun initReScanListener() {
        reScanListener = object : View.OnClickListener {
            override fun onClick(view: View) {
                searchBloomEngine()
            }
        }

        exitListener = object : View.OnClickListener {
            override fun onClick(view: View) {
                moveToMain()
            }
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Starts a scan again once the permission request answers, whatever was granted.
        if (requestCode == BleUtil.PERMISSION_ALL) {
            searchBloomEngine()
        }
    }

    override fun onDestroy() {
        val rippleBackground =
            findViewById<RippleBackground>(R.id.animation)
        // Stops the animation started in onCreate before the view is torn down.
        rippleBackground.stopRippleAnimation() //animation 멈춤
        super.onDestroy()
        // Stops any scan still running, for example when the screen is closed before the 5 s wait
        // ends.
        BleUtil.scan(false) //스캔 중지
        Log.d(TAG, "onDestory()")
    }

}
