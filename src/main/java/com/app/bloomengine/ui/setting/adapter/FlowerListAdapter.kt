/*
 * Lists DeviceInfoModel entries in a RecyclerView through data binding, one item_flowerinfo row
 * each. onCreateViewHolder inflates the row and FlowerInfoViewHolder binds it. onBindViewHolder
 * fills the row and marks the device that matches the app's current flower info. It also makes a
 * tap open FlowerPotDetailACT for that device. The adapter reads the caller's list directly, so
 * its size and rows follow that list.
 */
package com.app.bloomengine.ui.setting.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.app.bloomengine.R
import com.app.bloomengine.application.BloomEngineApp
import com.app.bloomengine.databinding.ItemFlowerinfoBinding
import com.app.bloomengine.model.retrofit.DeviceInfoModel
import com.app.bloomengine.ui.flowerpot.view.activity.FlowerPotDetailACT
import com.app.bloomengine.ui.setting.view.DeviceListACT

class FlowerListAdapter(parentActivity: DeviceListACT, sourceList: ArrayList<DeviceInfoModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var activity: DeviceListACT
    private var modelList : ArrayList<DeviceInfoModel>
    private val TAG = "FlowerPotInfoAdapter"



    init {
        activity = parentActivity
        modelList = sourceList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_flowerinfo, parent, false)
        return FlowerInfoViewHolder(view)
    }

    private class FlowerInfoViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        /**
         * DataBindingUtil.bind gives null if the view is not a data-binding layout, so each use
         * below is a safe call that then does nothing.
         */
        val itemFlowerInfoBinding: ItemFlowerinfoBinding? = DataBindingUtil.bind(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FlowerInfoViewHolder) {
            holder.itemFlowerInfoBinding?.data = modelList[position]
            holder.itemFlowerInfoBinding?.icon = R.drawable.divice_list_icon
            var select = false
            // A row is selected when the serials match: a row whose DEV_SERIAL equals the current
            // flower's serial gets select = true, and every other row gets false.
            if(modelList[position].DEV_SERIAL == BloomEngineApp.globalContext.currentFlowerInfo().DEV_SERIAL){
                select = true
            }
            holder.itemFlowerInfoBinding?.select = select
            // Applies the bound values now rather than on the next frame, so a recycled row does
            // not briefly show its earlier device.
            holder.itemFlowerInfoBinding?.executePendingBindings()
            holder.itemFlowerInfoBinding?.cellFlowerinfo?.setOnClickListener {
                // The intent is built with the application context but started from the list
                // activity, and the detail screen receives the device's DEV_ID under the id extra.
                val intent = Intent(BloomEngineApp.globalContext, FlowerPotDetailACT::class.java)
                intent.putExtra("id", modelList[position].DEV_ID)
                activity.startActivity(intent)
            }
            holder.itemFlowerInfoBinding?.delete?.setOnClickListener {
            }
        }
    }

    override fun getItemCount(): Int {
        return modelList.size
    }
}
