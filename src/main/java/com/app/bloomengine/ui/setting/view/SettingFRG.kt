/*
 * Builds the settings screen shown inside MainACT as a vertical list of nine rows, and handles the
 * actions for logout, account deletion and seed management. The row list is built when the view is
 * created and then handed, together with this fragment, to SettingAdapter. Rows 1 and 2 show the
 * current pot and seed names, and onResume refreshes them in place. All three exits from the
 * session end in moveToLogin, which resets the stored member and device data before opening
 * LoginACT.
 */
package com.app.bloomengine.ui.setting.view

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.bloomengine.R
import com.app.bloomengine.application.BloomEngineApp
import com.app.bloomengine.base.BaseFRG
import com.app.bloomengine.databinding.FrgSettingBinding
import com.app.bloomengine.model.bluetooth.CurrentDeviceModel
import com.app.bloomengine.model.retrofit.MemberModel
import com.app.bloomengine.model.view.SettingModel
import com.app.bloomengine.ui.main.view.MainACT
import com.app.bloomengine.ui.member.LoginACT
import com.app.bloomengine.ui.setting.adapter.SettingAdapter
import com.app.bloomengine.util.CommonHelper
import com.app.bloomengine.util.ble.BleUtil2

class SettingFRG : BaseFRG() {
    private lateinit var frgSettingBinding: FrgSettingBinding
    lateinit var adapter: SettingAdapter
    lateinit var mainAct: MainACT
    var sourceList = ArrayList<SettingModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the fragment is hosted by any activity other than MainACT. Because
        // onCreate runs before onCreateView, mainAct is set before any later method uses it.
        mainAct = activity as MainACT
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        frgSettingBinding =
            DataBindingUtil.inflate(inflater, R.layout.frg_setting, container, false)
        val seedName = BloomEngineApp.globalContext.currentFlowerInfo().SEE_NAME
        val potName = BloomEngineApp.globalContext.currentFlowerInfo().DEV_NAME

        // The row order is fixed, and onResume writes by position, so index 1 must stay the pot
        // row and index 2 the seed row. Inserting a row above them would update the wrong labels.
        sourceList = ArrayList()
        sourceList.add(SettingModel(getString(R.string.title_profile), null))
        sourceList.add(SettingModel(getString(R.string.title_flowerpot_list), potName))
        sourceList.add(SettingModel(getString(R.string.title_seed_setting), seedName))
        sourceList.add(SettingModel(getString(R.string.title_menual), null))
        sourceList.add(SettingModel(getString(R.string.title_licence), null))
        sourceList.add(SettingModel(getString(R.string.privacy_policy), null))
        sourceList.add(SettingModel(getString(R.string.terms_of_use), null))
        sourceList.add(SettingModel(getString(R.string.text_logout), null))
        sourceList.add(SettingModel(getString(R.string.text_unregist), null))

        // 설정 어댑터
        adapter = SettingAdapter(this, sourceList)
        frgSettingBinding.recycler.adapter = adapter
        frgSettingBinding.recycler.layoutManager = LinearLayoutManager(context)
        return frgSettingBinding.root
    }

    override fun onResume() {
        super.onResume()
        val seedName = BloomEngineApp.globalContext.currentFlowerInfo().SEE_NAME
        val potName = BloomEngineApp.globalContext.currentFlowerInfo().DEV_NAME
        // This changes the same SettingModel objects the adapter holds, then redraws every row. It
        // relies on onCreateView having already filled all nine entries.
        sourceList[1].name = potName
        sourceList[2].name = seedName
        adapter.notifyDataSetChanged()
    }

    // 로그인으로 이동
    fun moveToLogin() {
        // 스캔 멈춤
        BleUtil2.stopScan()
        // The saved member and current-device data are replaced with freshly constructed models
        // before LoginACT opens.
        BloomEngineApp.globalContext.saveMemberInfo(MemberModel())
        BloomEngineApp.globalContext.saveCurrentInfo(CurrentDeviceModel())
        // mainAct, not activity: after the leave delay this fragment may be detached from it.
        val intent = Intent(mainAct, LoginACT::class.java)
        mainAct.startActivity(intent)
        // Finishing MainACT removes it from the back stack, so pressing back on the login screen
        // does not return here.
        mainAct.finish()
    }

    // 성공시 처리
    fun showSuccessDelete(isLeave: Boolean) {
        // When isLeave is true, the toast is shown first and moveToLogin runs 2000 ms later on the
        // main thread. When it is false, the switch happens at once.
        if (isLeave) {
            CommonHelper.infoToast(mainAct, getString(R.string.success_leave))
            Handler(Looper.getMainLooper()).postDelayed({
                // 로그인 페이지로 이동
                moveToLogin()
            }, 2000)
        } else {
            // 로그인 페이지로 이동
            moveToLogin()
        }
    }

    // 로그아웃 팝업 보여줌
    fun showLogout() {
        // moveToLogin runs only from the dialog's click listener, never directly from this method.
        CommonHelper.dialogForSignOut(mainAct, false, View.OnClickListener {
            moveToLogin()
        })
    }

    // 씨앗관리 화면 이동
    fun moveToSeedInfo() {
        // A null or empty DEV_ID shows a toast instead of opening SeedInfoACT. The "fromSetting"
        // extra is set to true when the screen does open.
        if (!TextUtils.isEmpty(BloomEngineApp.globalContext.currentFlowerInfo().DEV_ID)) {
            val intent = Intent(activity, SeedInfoACT::class.java)
            intent.putExtra("fromSetting", true)
            startActivity(intent)
        } else {
            mainAct.infoToast(getString(R.string.title_empty_flowerpot))
        }
    }
}
