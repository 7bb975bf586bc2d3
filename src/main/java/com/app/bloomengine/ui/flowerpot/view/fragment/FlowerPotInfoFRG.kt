/*
 * Shows the signed-in member's registered flower pot devices in a list and routes taps, deletions
 * and new-device searches from it. Each onResume fetches the list from the server into sourceList,
 * which the adapter shares, and the adapter calls back into handleMoveToInfo, askDelete and
 * callDelete by row position. Opening a device copies its DEV_ID and DEV_MAC into fields that
 * moveToInfoACT reads and then clears. A confirmed delete waits four seconds and reloads the list.
 * EventBus subscriptions are active only between onResume and onPause, so BLE events posted while
 * paused do not reach this fragment.
 */
package com.app.bloomengine.ui.flowerpot.view.fragment

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.bloomengine.R
import com.app.bloomengine.application.BloomEngineApp
import com.app.bloomengine.base.BaseACT
import com.app.bloomengine.base.BaseFRG
import com.app.bloomengine.databinding.FrgFlowerinfoBinding
import com.app.bloomengine.dialog.device.SearchDLG
import com.app.bloomengine.model.bluetooth.CurrentDeviceModel
import com.app.bloomengine.model.retrofit.DeviceInfoModel
import com.app.bloomengine.model.retrofit.HellobizResponseBody
import com.app.bloomengine.model.retrofit.MemberModel
import com.app.bloomengine.retrofit.CustomResponse
import com.app.bloomengine.retrofit.OkHttp3RetrofitManager
import com.app.bloomengine.retrofit.RetrofitService
import com.app.bloomengine.service.BleScanSettingService
import com.app.bloomengine.ui.flowerpot.adapter.FlowerPotInfoAdapter
import com.app.bloomengine.ui.flowerpot.view.activity.FlowerPotDetailACT
import com.app.bloomengine.util.CommonHelper
import com.app.bloomengine.util.ble.BleUtil2
import com.app.bloomengine.util.eventbus.BLCancleEvent
import com.app.bloomengine.util.eventbus.BLEConnectionLostEvent
import com.app.bloomengine.util.eventbus.BLSearchEvent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Response

class FlowerPotInfoFRG : BaseFRG() {
    val TAG = FlowerPotInfoFRG::class.java.simpleName
    private lateinit var locationManager: LocationManager
    var isScanning = false

    lateinit var mainAct: BaseACT
    private lateinit var frgFlowerinfoBinding: FrgFlowerinfoBinding
    /**
     * The adapter holds this same instance, so callList refills it in place with clear and addAll
     * and then notifies the adapter instead of handing over a new list.
     */
    val sourceList = ArrayList<DeviceInfoModel>()
    lateinit var adapter: FlowerPotInfoAdapter
    lateinit var userInfo: MemberModel
    /**
     * address and DEV_ID hold the device picked in handleMoveToInfo until moveToInfoACT consumes
     * it; an empty DEV_ID means no device is pending.
     */
    var address: String = ""
    var DEV_ID: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the host activity is not a BaseACT, and every later method relies on
        // mainAct for progress, toasts and services.
        mainAct = activity as BaseACT
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        frgFlowerinfoBinding = DataBindingUtil.inflate(inflater, R.layout.frg_flowerinfo, container, false)
        // clickNewButton uses locationManager when it builds the BLE settings check.
        locationManager = mainAct.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // userInfo is read once per view creation, and its MEM_ID is the user id for both the list
        // and delete requests.
        userInfo = BloomEngineApp.globalContext.currentMemberInfo()
        adapter = FlowerPotInfoAdapter(this, sourceList)
        frgFlowerinfoBinding.recycler.adapter = adapter
        frgFlowerinfoBinding.recycler.layoutManager = LinearLayoutManager(context)

        return frgFlowerinfoBinding.root
    }

    override fun onResume() {
        super.onResume()
        // The list is refetched on every resume, so returning from the detail or search screens
        // shows the current server state.
        callList()
        // The isRegistered guard avoids a second registration, because EventBus throws when the
        // same subscriber registers twice.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
    }

    override fun onPause() {
        super.onPause()
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
    }

    fun handleMoveToInfo(position :Int) {
        // Only rows whose DEV_TYPE is "1" and whose DEV_ID is not blank can be opened; other rows
        // show the same toast and stop here.
        if(sourceList[position].DEV_TYPE != "1") {
            CommonHelper.infoToast(mainAct, "선택하신 블룸엔진은 연결할 수 없습니다.")
            return
        }
        if (TextUtils.isEmpty(sourceList[position].DEV_ID)) {
            CommonHelper.infoToast(mainAct, "선택하신 블룸엔진은 연결할 수 없습니다.")
            return
        }
        DEV_ID = sourceList[position].DEV_ID!!
        // DEV_MAC is force-unwrapped, so a row with a DEV_ID must also carry a MAC or this line
        // throws.
        address = sourceList[position].DEV_MAC!!
        if (CommonHelper.isConnectDevice(DEV_ID)) {
            //연결된 기기일때만
            moveToInfoACT(true)
        } else {
            //연결 안된기기
            moveToInfoACT(false)
        }
    }

    fun moveToInfoACT(isConnect: Boolean){

        // Only for a connected device is the stored current flower info updated with this DEV_ID
        // before the detail screen opens.
        if(isConnect) {
            var fi = BloomEngineApp.globalContext.currentFlowerInfo()
            fi.DEV_ID = DEV_ID
            BloomEngineApp.globalContext.saveFlowerInfo(fi)
        }
        val intent = Intent(BloomEngineApp.globalContext, FlowerPotDetailACT::class.java)
        intent.putExtra("id", DEV_ID)
        intent.putExtra("address", address)
        intent.putExtra("isConnect", isConnect)
        startActivity(intent)
        // Clearing both fields after launch marks no device as pending, which the BLCancleEvent
        // handler checks.
        address = ""
        DEV_ID = ""
    }

     fun handleDelete(DEV_ID :String){
        // The success toast appears right away, while the progress indicator stays up until the
        // delayed reload below.
        CommonHelper.infoToast(mainAct, getString(R.string.success_delete_flowerpot))
        mainAct.progressShow()
        //만약에 연결상태일때 delete한 경우.
        if(BloomEngineApp.globalContext.currentFlowerInfo().DEV_ID == DEV_ID){
            // When the deleted device is the stored current one, the current info is replaced with
            // an empty CurrentDeviceModel and BLE scanning is stopped.
            BloomEngineApp.globalContext.saveCurrentInfo(CurrentDeviceModel())
            BleUtil2.stopScan()
        }

        // The list is reloaded only after a 4000 ms delay, and progressHide runs right after
        // callList has started its request.
        Handler(mainAct.mainLooper).postDelayed({
            callList()
            mainAct.progressHide()
        },4000)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BLEConnectionLostEvent){
        Log.d("감지실패!!!", "재연결")
        // A lost BLE connection only redraws every row from the existing sourceList without
        // fetching from the server.
        adapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BLCancleEvent){
        Log.d("${TAG}", "권한설정 취소")
        // The pending device is opened in disconnected mode only when DEV_ID still holds a
        // selection.
        if(!TextUtils.isEmpty(DEV_ID)) {
            moveToInfoACT(false)
        }
    }

    fun askDelete(position : Int){
        // callDelete runs only when the user confirms in the dialog, with the position captured at
        // the time askDelete was called.
        CommonHelper.dialogCheck(mainAct, "디바이스 삭제", getString(R.string.ask_delete_flowerpot), object : View.OnClickListener { override fun onClick(v: View?) { callDelete(position) } })
    }

    fun callDelete(position: Int){
        try{

            mainAct.progressShow()
            val USER_ID = userInfo.MEM_ID
            // This local DEV_ID shadows the field, so the success callback passes the deleted
            // row's id to handleDelete and never changes the pending selection.
            val DEV_ID = sourceList[position].DEV_ID!!
            mainAct.retrofitService2.postDeviceDelete(
                USER_ID,
                DEV_ID
            ).enqueue(object : CustomResponse<HellobizResponseBody>(activity, false) {
                override fun onCustomFailed(call: Call<HellobizResponseBody>, response: Response<HellobizResponseBody>) {
                    super.onCustomFailed(call, response)
                    mainAct.progressHide()
                    Log.d(TAG, "디바이스 삭제 에러")
                    CommonHelper.alertToast(mainAct, getString(R.string.error_delete_flowerpot))
                }

                override fun onCustomSuccess(call: Call<HellobizResponseBody>, response: Response<HellobizResponseBody>) {
                    mainAct.progressHide()
                    // Success requires a non-null code that parses to 200; any other code falls
                    // through to the error toast.
                    if(response.body()?.code != null){
                        if(Integer.parseInt(response.body()?.code!!) == 200){
                            handleDelete(DEV_ID)
                            return
                        }
                    }
                    CommonHelper.alertToast(mainAct, getString(R.string.error_delete_flowerpot))
                    Log.d(TAG, "디바이스 삭제 에러")
                }
            })
        }catch (e : Exception){
            // This catch covers only exceptions thrown while building and enqueuing the request,
            // not exceptions raised later inside the callbacks.
            mainAct.progressHide()
            e.stackTrace
            Log.d(TAG, "디바이스 삭제 에러")
            CommonHelper.alertToast(mainAct, getString(R.string.error_delete_flowerpot))
        }
    }

    private fun callList(){
        try{
            mainAct.progressShow()

            val USER_ID = userInfo.MEM_ID
            OkHttp3RetrofitManager.getRetrofitService(RetrofitService::class.java).getDeviceList(
                USER_ID
            ).enqueue(object : CustomResponse<HellobizResponseBody>(activity, false) {
                override fun onCustomFailed(call: Call<HellobizResponseBody>, response: Response<HellobizResponseBody>) {
                    super.onCustomFailed(call, response)
                    mainAct.progressHide()
                    mainAct.infoToast(getString(R.string.error_common))
                }

                override fun onCustomSuccess(call: Call<HellobizResponseBody>, response: Response<HellobizResponseBody>) {
                    if(response.body()?.code != null){
                        // The response code arrives as a string and is parsed to compare with 200.
                        if(Integer.parseInt(response.body()?.code!!) == 200){
                            sourceList.clear()
                            val gson = Gson()
                            // The TypeToken keeps the generic element type so that Gson decodes
                            // data as a List of DeviceInfoModel rather than raw maps.
                            val collectionType = object : TypeToken<List<DeviceInfoModel>>() {}.type
                            val list = gson.fromJson<List<DeviceInfoModel>>(response.body()?.data, collectionType)
                            // A null or empty result keeps sourceList cleared and shows tvEmpty;
                            // for example, data "[]" gives an empty list, a visible tvEmpty and no
                            // rows.
                            if(list != null && !list.isEmpty()) {
                                sourceList.addAll(list)
                                frgFlowerinfoBinding.tvEmpty.visibility = View.GONE
                            }else{
                                frgFlowerinfoBinding.tvEmpty.visibility = View.VISIBLE
                            }

                            adapter.notifyDataSetChanged()
                            return
                        }
                    }

                    // This is reached when the body or its code is missing or when the code is not
                    // 200, and the existing rows stay as they were.
                    mainAct.progressHide()
                    mainAct.errorToast(getString(R.string.error_common))
                }
            })
        }catch (e : Exception){
            mainAct.progressHide()
            mainAct.errorToast(getString(R.string.error_common))
            e.stackTrace
            Log.e("winnerhjh333 :: ", "블룸엔진 리스트 수신 실패!!")
        }

    }

    fun clickNewButton() {
        // When checkBLESetting returns false, nothing else happens here; only a passing check
        // opens the search screen.
        if(!BleScanSettingService(locationManager, mainAct, mainAct).checkBLESetting()){
            return
        } else {
            showSearchPopup()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BLSearchEvent){
        // A BLSearchEvent goes through the same settings check as a button press before any search
        // begins.
        clickNewButton()
    }

    /*디비이스 검색 시작팝업 확인*/
    private fun showSearchPopup() {
        // SearchDLG is started as an activity, and the cross-fade transition is applied right
        // after the start.
        startActivity(Intent(mainAct, SearchDLG::class.java))
        activity?.overridePendingTransition(R.anim.cross_fade_in, R.anim.cross_fade_out)
    }
}
