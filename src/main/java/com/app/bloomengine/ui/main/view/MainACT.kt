/*
 * Hosts the main screen, where a bottom navigation bar swaps fragments into one container and
 * adjusts the container's bottom margin and a toolbar action text for each tab. On creation it
 * starts the BLE manager and picks a Wi-Fi or BLE network module from the current device type,
 * which also shows or hides the album tab. It then fetches a Firebase token and sends it to the
 * server unless it matches the stored member token. Permission results and Bluetooth or location
 * enable results are passed back to the fragment shown for the selected tab. The isFromSplash
 * flag, taken from the launch or new intent, is used up by the next switch to the home tab.
 */
package com.app.bloomengine.ui.main.view

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.app.bloomengine.R
import com.app.bloomengine.application.BloomEngineApp
import com.app.bloomengine.base.BaseACT
import com.app.bloomengine.model.retrofit.HellobizResponseBody
import com.app.bloomengine.retrofit.CustomResponse
import com.app.bloomengine.retrofit.OkHttp3RetrofitManager
import com.app.bloomengine.retrofit.RetrofitService
import com.app.bloomengine.ui.album.AlbumFRG
import com.app.bloomengine.ui.flowerpot.view.fragment.FlowerPotInfoFRG
import com.app.bloomengine.ui.home.view.HomeFRG
import com.app.bloomengine.ui.setting.view.NoticeFRG
import com.app.bloomengine.ui.setting.view.SettingFRG
import com.app.bloomengine.util.CommonHelper
import com.app.bloomengine.util.ble.BleUtil2
import com.app.bloomengine.util.bluetooth.BleUtil
import com.app.bloomengine.util.eventbus.BLSearchEvent
import com.app.bloomengine.util.network.BleModule
import com.app.bloomengine.util.network.NetworkModuleInterface
import com.app.bloomengine.util.network.WifiModule
import com.clj.fastble.BleManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.iid.FirebaseInstanceId
import com.orhanobut.logger.Logger

import kotlinx.android.synthetic.main.act_main.*

import org.greenrobot.eventbus.EventBus

import retrofit2.Call
import retrofit2.Response

class MainACT : BaseACT() {

    private val TAG = MainACT::class.java.simpleName
    /**
     * Cleared the first time the home tab is shown, so only one HomeFRG is ever built with
     * newInstance(true) per flag value read from an intent.
     */
    private var isFromSplash = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_main)
        BleManager.getInstance().init(application)

        // A null tint list makes the menu icons draw in their own colors instead of a uniform
        // tint.
        bottom_navigation.itemIconTintList = null

        // Must be read before initBottomNavigation, because the home selection made there checks
        // and clears this flag.
        isFromSplash = intent.getBooleanExtra("isFromSplash", false)

        setToolbarImage()
        initBottomNavigation(savedInstanceState)
        // A null, empty or "bluetooth" device type yields BleModule with the album tab hidden; any
        // other type yields WifiModule with the album tab visible.
        BloomEngineApp.networkModule = initNetworkModule(BloomEngineApp.globalContext.currentDeviceInfo()?.deviceType)

        getFcmToken()
    }

    // 파이어베이스에서 토큰 생성하기
    private fun getFcmToken() {
        var instance = FirebaseInstanceId.getInstance()
        // The listener is bound to this activity, so a token arriving after the activity stops is
        // dropped. No failure listener is attached, so a failed lookup does nothing.
        instance.instanceId.addOnSuccessListener(this) {
            val newToken = it.token
            Log.i(TAG, "newToken received")

            handleToken(newToken)
        }
    }

    // 파이어베이스에서 받은 토큰이랑 기존 멤버 리스폰스 바디에 있는 토큰이랑 토큰 값이 같지 않으면 업데이트
    fun handleToken (newToken: String) {
        // A null or empty stored token always leads to a save. A stored token skips the save only
        // on an exact match. For example, stored "abc" and new "abc" returns here, while stored
        // "abc" and new "abd" saves.
        if (!TextUtils.isEmpty(BloomEngineApp.globalContext.currentMemberInfo().MEM_TOKEN)) {
            if (BloomEngineApp.globalContext.currentMemberInfo().MEM_TOKEN == newToken) {
                return
            }
        }
        callSaveToken(newToken)
    }

    // 토큰값 저장 api를 호출한다. (토큰값 저장, 토큰값 갱신)
    private fun callSaveToken(newToken: String) {
        try {
            val mem_ID = BloomEngineApp.globalContext.currentMemberInfo().MEM_ID
            OkHttp3RetrofitManager.getRetrofitService(RetrofitService::class.java).postSaveToken(mem_ID, newToken).enqueue(object : CustomResponse<HellobizResponseBody>(this, false) {
                override fun onCustomFailed(call: Call<HellobizResponseBody>, response: Response<HellobizResponseBody>) {
                    super.onCustomFailed(call, response)
                    // Only the failure path hides progress. The success path just logs.
                    progressHide()
                }

                override fun onCustomSuccess(call: Call<HellobizResponseBody>, response: Response<HellobizResponseBody>) {

                    Log.e("MainACT","블룸엔진 토큰저장 인터페이스 성공!")
                }
            })
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    override fun onNewIntent(newIntent: Intent?) {
        super.onNewIntent(newIntent)
        // Only the flag is updated here and no fragment is switched, so the new value takes effect
        // at the next home tab selection.
        newIntent?.let {
            isFromSplash = it.getBooleanExtra("isFromSplash", false)
        }
    }

    // 바텀 네비게이션 클릭시 처리
    private fun initBottomNavigation(savedInstanceState: Bundle?) {
        // Every handled selection builds a new fragment instance and replaces the container.
        // Returning false for an unknown id leaves the current selection unchanged.
        bottom_navigation.setOnNavigationItemSelectedListener { item ->

            val selectedMenu = bottom_navigation.menu.findItem(bottom_navigation.selectedItemId)
            val transaction = supportFragmentManager.beginTransaction()

            when (item.itemId) {
                R.id.menu_album -> transitionToFRG(transaction, AlbumFRG(), item.itemId)
                R.id.menu_flowerPot -> transitionToFRG(transaction, FlowerPotInfoFRG(), item.itemId)
                R.id.menu_home -> transitionToFRG(transaction, HomeFRG(), item.itemId)
                R.id.menu_message -> transitionToFRG(transaction, NoticeFRG(), item.itemId)
                R.id.menu_setting -> transitionToFRG(transaction, SettingFRG(), item.itemId)
                else -> return@setOnNavigationItemSelectedListener false
            }

            return@setOnNavigationItemSelectedListener true
        }

        // Only on a fresh start is home selected in code. This fires the listener above and shows
        // the first HomeFRG.
        if (savedInstanceState == null) {
            bottom_navigation.selectedItemId = R.id.menu_home
        }

        Logger.d("$TAG 확인 ${getString(R.string.text_bluetooth)}")
        if (BloomEngineApp.globalContext.type == "bluetooth") {

        } else {

        }
    }

    private fun transitionToFRG(transition: FragmentTransaction, targetFragment: Fragment, itemId: Int) {

        // For example, after launching with isFromSplash=true, the first home selection shows
        // HomeFRG.newInstance(true) and clears the flag. Later home selections use the plain
        // HomeFRG() passed in.
        if (isFromSplash && itemId == R.id.menu_home) {
            isFromSplash = false
            transition.replace(R.id.fragment_container, HomeFRG.newInstance(true)).commit()
        } else {
            transition.replace(R.id.fragment_container, targetFragment).commit()
        }

        // The home tab gets zero margins and every other tab gets a bottom margin of one action
        // bar height.
        fragment_container.layoutParams = marginSwap(itemId == R.id.menu_home)
        // The action text is visible only on the flower pot tab.
        showToolText((itemId == R.id.menu_flowerPot))
    }

    private fun showToolText(isShowTxt: Boolean) {
        actionTxt.visibility = when (isShowTxt) {
            true -> View.VISIBLE
            false -> View.GONE
        }

        if (isShowTxt) {
            actionTxt.text = getString(R.string.text_device_new)

            // Each call replaces the earlier click listener, so repeated visits to the flower pot
            // tab do not stack listeners.
            clickSelect()
        }
    }

    fun clickSelect(){
        actionTxt.setOnClickListener {
            // Posted on the default EventBus, so it reaches whichever subscriber is registered at
            // click time.
            EventBus.getDefault().post(BLSearchEvent(true))
        }
    }

    // 툴바 높이 값 계산
    private fun marginSwap(isHome: Boolean): ConstraintLayout.LayoutParams {
        // Edits the container's existing params object and returns it. The caller assigns it back
        // so the layout picks up the change.
        val layoutParam = fragment_container.layoutParams as ConstraintLayout.LayoutParams

        if (isHome) {
            layoutParam.setMargins(0, 0, 0, 0)
        } else {
            val actionbarSizeTypedValue = TypedValue()
            // If the attribute does not resolve, the margins from the previous call stay in place.
            if (theme.resolveAttribute(android.R.attr.actionBarSize, actionbarSizeTypedValue, true)) {
                // For example, a 56dp action bar at density 3.0 gives a 168px bottom margin.
                val actionBarHeight = TypedValue.complexToDimensionPixelSize(actionbarSizeTypedValue.data, resources.displayMetrics)
                layoutParam.setMargins(0, 0, 0, actionBarHeight)
            } else {
                Log.e(TAG, "getActionbar size error ")
            }
        }

        return layoutParam
    }

    /**
     * Returns the id of the first checked menu item, or 0 when none is checked.
     */
    private fun getSelectedItem(bottomNavigationView: BottomNavigationView): Int {
        val menu = bottomNavigationView.menu
        val size = bottomNavigationView.menu.size()

        for (i in 0 until size) {
            val item = menu.getItem(i)

            if (item.isChecked)
                return item.itemId
        }

        return 0
    }

    /**
     * 기기 타입별로 분기해서 네트워크 모듈 조절
     */
    private fun initNetworkModule(type: String?): NetworkModuleInterface {
        val nmi: NetworkModuleInterface
        if (!TextUtils.isEmpty(type) && type != "bluetooth") {
            bottom_navigation.menu.findItem(R.id.menu_album).isVisible = true
            nmi = WifiModule()
        } else {
            bottom_navigation.menu.findItem(R.id.menu_album).isVisible = false
            nmi = BleModule()
        }

        return nmi
    }

    override fun onBackPressed() {
        // The app exits only when the dialog's confirm listener runs. It stops any BLE scan first,
        // then finishAffinity finishes this activity and those below it in the task.
        CommonHelper.dialogCheck(this, "블룸엔진 종료", getString(R.string.ask_exit), View.OnClickListener {
            BleUtil2.stopScan()
            finishAffinity()
        })
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == BleUtil.PERMISSION_ALL) {
            // 권한허용 되었을때 처리
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                handleCallFRG()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            // Both enable requests take the same path. Other request codes and non-OK results are
            // ignored.
            when(requestCode){
                BleUtil2.REQUEST_ENABLE_BT ->
                    handleCallFRG()
                BleUtil2.REQUEST_ENABLE_LOCATION ->
                    handleCallFRG()
            }
        }
    }

    /**
     * Assumes the container holds the fragment type that matches the selected tab. Tabs other than
     * home and flower pot get no callback.
     */
    private fun handleCallFRG() {
        val selectedItem = bottom_navigation.selectedItemId
        // 선택된 프래그 따라.. FRG 호출
        if (selectedItem == R.id.menu_home) {
            (supportFragmentManager.findFragmentById(R.id.fragment_container) as HomeFRG).refreshHandle()
        } else if (selectedItem == R.id.menu_flowerPot) {
            (supportFragmentManager.findFragmentById(R.id.fragment_container) as FlowerPotInfoFRG).clickNewButton()
        }
    }
}
