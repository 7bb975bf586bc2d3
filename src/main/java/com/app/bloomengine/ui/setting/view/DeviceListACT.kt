package com.app.bloomengine.ui.setting.view

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.app.bloomengine.R
import com.app.bloomengine.base.BaseACT
import com.app.bloomengine.databinding.ActDeviceListBinding
import com.app.bloomengine.ui.flowerpot.view.fragment.FlowerPotInfoFRG
import com.app.bloomengine.util.eventbus.BLSearchEvent
import org.greenrobot.eventbus.EventBus

class DeviceListACT : BaseACT() {

    private val TAG = DeviceListACT::class.java.simpleName

    lateinit var bind : ActDeviceListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding is kept because the included toolbar's action text is set below.
        bind = DataBindingUtil.setContentView(this, R.layout.act_device_list)
        setToolbarTitle(getString(R.string.title_flowerpot_list))

        //right action text
        bind.include3.actionTxt.text = getString(R.string.text_device_new)
        // This is a plain EventBus post, so only subscribers registered at the moment of the tap
        // receive the search request.
        bind.include3.actionTxt.setOnClickListener {
            /** BLE Search Event  */
            EventBus.getDefault().post(BLSearchEvent(true))
        }

        //add Fragment
        supportFragmentManager.beginTransaction().apply {
            // FlowerPotInfoFRG fills R.id.fragment_container. commit() only schedules the add, so
            // the fragment is not attached yet when onCreate returns.
            add(R.id.fragment_container, FlowerPotInfoFRG())
            commit()
        }
    }
}
