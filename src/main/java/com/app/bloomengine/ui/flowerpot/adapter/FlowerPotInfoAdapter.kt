/*
 * Shows the DeviceInfoModel list handed over by the parent FlowerPotInfoFRG, binding each row
 * through data binding. The row whose DEV_SERIAL equals the serial of the app's current device
 * info is highlighted. Taps on a row or on its delete view go back to the fragment as a position,
 * so the fragment decides what each row does.
 */
package com.app.bloomengine.ui.flowerpot.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.app.bloomengine.R
import com.app.bloomengine.application.BloomEngineApp
import com.app.bloomengine.databinding.ItemFlowerinfoBinding
import com.app.bloomengine.model.retrofit.DeviceInfoModel
import com.app.bloomengine.ui.flowerpot.view.fragment.FlowerPotInfoFRG

/**
 * Keeps a reference to the given list rather than a copy, so changes the caller makes show up once
 * the adapter is notified.
 */
class FlowerPotInfoAdapter(parentFragment: FlowerPotInfoFRG, sourceList: ArrayList<DeviceInfoModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val TAG = "FlowerPotInfoAdapter"
    private var fragment : FlowerPotInfoFRG = parentFragment
    private var modelList : ArrayList<DeviceInfoModel> = sourceList
    private var lastSelectedPosition : Int = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FlowerInfoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_flowerinfo, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is FlowerInfoViewHolder){
            // Each binding step below is skipped when the holder has no binding.
            holder.itemFlowerInfoBinding?.let {
                it.data = modelList.get(position)
                it.icon = R.drawable.divice_list_icon
            }
            val itemSerial = modelList.get(position).DEV_SERIAL
            // When no current device is set, currentSerial is null, so a row counts as selected
            // only if its own DEV_SERIAL is also null.
            val currentSerial = BloomEngineApp.getGlobalContext().currentDeviceInfo().flowerInfo?.DEV_SERIAL
            // the item matching the currently connected device is shown as selected
            val isSelecdedItem = itemSerial == currentSerial
            holder.itemFlowerInfoBinding?.let {
                it.select = isSelecdedItem

                // The selected flag is also set on each child view's isSelected state so that
                // state-based styling can react, while the state label is hidden outright on other
                // rows.
                it.name?.let{ it.isSelected = isSelecdedItem}

                it.serial?.let{ it.isSelected = isSelecdedItem}

                it.iconType?.let{ it.isSelected = isSelecdedItem}

                it.iconSeed?.let{ it.isSelected = isSelecdedItem}

                it.tvState?.let{ it.visibility = if (isSelecdedItem) View.VISIBLE else View.GONE}

                // Applies the new values at once, so a recycled row does not briefly show the data
                // of its previous item.
                it.executePendingBindings()

                it.cellFlowerinfo?.let {
                    // The listener captures the position at bind time; for example, a row bound at
                    // position 3 keeps reporting 3 until it is bound again.
                    it.setOnClickListener {
                        fragment.handleMoveToInfo(position)
                    }
                }

                it.delete?.let{it.setOnClickListener {fragment.askDelete(position)}}
            }
        }
    }

    override fun getItemCount(): Int {
        return modelList.count()
    }

    /**
     * The binding is created once, when the row is inflated, and is reused on every later bind.
     */
    private class FlowerInfoViewHolder(itemView : View):RecyclerView.ViewHolder(itemView){
        val itemFlowerInfoBinding : ItemFlowerinfoBinding? = DataBindingUtil.bind(itemView)
    }
}
