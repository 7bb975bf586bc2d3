/*
 * Shows the seeds in SeedListDLG as a single-choice list, with lastSelectedPosition marking the
 * checked row and starting at 0. Tapping a row's radio button or body calls changeRadioBTN, which
 * stores the index and rebinds all rows. It then passes that index, not the model, to the dialog's
 * pickSeed.
 */
package com.app.bloomengine.ui.preset.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.app.bloomengine.R
import com.app.bloomengine.databinding.ItemSeedBinding
import com.app.bloomengine.dialog.seed.SeedListDLG
import com.app.bloomengine.model.view.SeedInfoModel
import java.util.ArrayList

class SeedPickAdapter(
    act: SeedListDLG,
    sourceList: ArrayList<SeedInfoModel>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var lastSelectedPosition = 0
    /**
     * The dialog's list object is held as is, and the index sent to pickSeed points into it.
     */
    private var modelList: ArrayList<SeedInfoModel> = sourceList
    private var context: SeedListDLG = act

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_seed, parent, false)
        return SeedPickAViewHolder(view)
    }

    override fun getItemCount(): Int {
        return modelList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SeedPickAViewHolder) {
            holder.itemSeedBinding?.setData(modelList.get(position))

            var radioButton = holder.itemSeedBinding?.radioSeed
            var title = holder.itemSeedBinding?.tvName
            var icon = holder.itemSeedBinding?.iconType

            // The highlight comes only from lastSelectedPosition, so the rebind after a tap moves
            // the check, title and icon state to the tapped row.
            val isSelected = lastSelectedPosition == position
            radioButton?.isChecked = isSelected
            title?.isSelected = isSelected
            icon?.isSelected = isSelected


            radioButton?.isChecked = lastSelectedPosition == position
            radioButton?.setOnClickListener { v: View? ->
                changeRadioBTN(position)
            }

            holder.itemSeedBinding?.itemBody?.setOnClickListener {
                changeRadioBTN(position)
            }
        }
    }

    fun changeRadioBTN(position: Int) {
        lastSelectedPosition = position
        // Rebinding every row is what clears the check on the previously chosen seed.
        notifyDataSetChanged()
        if (lastSelectedPosition == position) {
            // Example: tapping the third seed sets lastSelectedPosition to 2 and calls
            // pickSeed(2).
            context.pickSeed(position)
        }
    }

    class SeedPickAViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * If bind returns null, the null-safe calls in onBindViewHolder skip filling the row.
         */
        var itemSeedBinding: ItemSeedBinding? = DataBindingUtil.bind(itemView)
    }
}
