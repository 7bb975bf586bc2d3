/*
 * Lists scanned pots from a list the caller passes in, with single-choice selection held in
 * lastSelectedPosition. A tap on a row's radio button or body goes through changeRadioBTN. It
 * stores the position, redraws every row so only that one shows selected, and passes the row's
 * item to itemClick.
 */
package com.app.bloomengine.ui.preset.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.app.bloomengine.R
import com.app.bloomengine.databinding.ItemFlowerpickBinding
import com.app.bloomengine.model.view.PotSearchModel
import com.app.bloomengine.ui.preset.view.FlowerPotScanACT
import java.util.ArrayList

class FlowerPotScanAdapter(
    act: FlowerPotScanACT,
    list: ArrayList<PotSearchModel>,
    itemClick: (PotSearchModel) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val TAG = FlowerPotScanAdapter::class.java.simpleName
    /**
     * Starts at 0, so the first row shows as selected before any tap, though nothing reaches
     * itemClick until a tap.
     */
    private var lastSelectedPosition = 0
    /**
     * The caller's list object is held as is, so changes to it show only after the adapter is
     * notified.
     */
    private var flowerList: ArrayList<PotSearchModel> = list
    private var context: FlowerPotScanACT = act
    val itemClick: (PotSearchModel) -> Unit = itemClick
    override fun getItemCount(): Int {
        return flowerList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_flowerpick, parent, false)
        return FlowerPotHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FlowerPotHolder) {
            holder.itemFlowerpotBinding?.setData(flowerList.get(position))
            var radioButton = holder.itemFlowerpotBinding?.radioPickPot
            var title = holder.itemFlowerpotBinding?.mac
            var icon = holder.itemFlowerpotBinding?.iconType

            // One flag drives the radio check and the selected look of the title and icon, so a
            // recycled row drops any earlier highlight.
            val isSelected = lastSelectedPosition == position
            radioButton?.isChecked = isSelected
            title?.isSelected = isSelected
            icon?.isSelected = isSelected

            radioButton?.isChecked = lastSelectedPosition == position
            radioButton?.setOnClickListener { v: View? ->
                changeRadioBTN(position)
            }

            holder.itemFlowerpotBinding?.itemBody?.setOnClickListener {
                changeRadioBTN(position)
            }
        }
    }

    fun changeRadioBTN(position: Int) {
        lastSelectedPosition = position
        // The full rebind is what unchecks the previously selected row; no change for a single row
        // is sent.
        notifyDataSetChanged()
        if (lastSelectedPosition == position) {
            // Example: tapping row 2 sets lastSelectedPosition to 2, redraws all rows and passes
            // flowerList[2] to itemClick.
            itemClick.invoke(flowerList[position])
        }
    }

    override fun getItemId(position: Int): Long {
        super.getItemId(position)
        return position.toLong()
    }

    inner class FlowerPotHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemFlowerpotBinding: ItemFlowerpickBinding? = DataBindingUtil.bind(itemView)
    }
}
