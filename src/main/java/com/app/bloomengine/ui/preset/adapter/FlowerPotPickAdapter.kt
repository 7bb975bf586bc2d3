/*
 * Shows scanned pots as radio-button rows in a ListAdapter, where DIFF_CALLBACK diffs each
 * submitted list by device address for identity and by whole-model equality for content. Each bind
 * clears the row's radio button and attaches a listener that passes the item to itemClick when the
 * button becomes checked. When the list holds exactly one pot, the row clicks its own button, so
 * that pot is reported without user input. Otherwise tapping the row body toggles the button.
 * changeName swaps one entry by submitting an edited copy of the current list.
 */
package com.app.bloomengine.ui.preset.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.app.bloomengine.R
import com.app.bloomengine.databinding.ItemFlowerpickBinding
import com.app.bloomengine.model.view.PotSearchModel
import com.app.bloomengine.ui.home.viewmodel.FlowerPotRegistViewModel

class FlowerPotPickAdapter(
    viewModel: FlowerPotRegistViewModel,
    itemClick: (PotSearchModel) -> Unit,
) : ListAdapter<PotSearchModel, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    private val TAG: String = FlowerPotPickAdapter::class.java.simpleName
    private var viewModel: FlowerPotRegistViewModel = viewModel
    val itemClick: (PotSearchModel) -> Unit = itemClick

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<PotSearchModel> =
            object : DiffUtil.ItemCallback<PotSearchModel>() {
                override fun areItemsTheSame(oldSearchModel: PotSearchModel, newSearchModel: PotSearchModel): Boolean {
                    // Two entries count as the same row when their device addresses match, and the
                    // !! throws if either entry has a null device.
                    return oldSearchModel.device!!.address == newSearchModel.device!!.address
                }

                @SuppressLint("DiffUtilEquals")
                override fun areContentsTheSame(oldSearchModel: PotSearchModel, newSearchModel: PotSearchModel): Boolean {
                    // Content equality relies on the model's equals, so any field it compares that
                    // has changed makes DiffUtil rebind the row.
                    return oldSearchModel == newSearchModel
                }
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_flowerpick, parent, false)
        return FlowerPotHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FlowerPotHolder) {
            // setData hands the item to the row's layout binding, which fills the views from it.
            holder.itemFlowerpotBinding?.setData(getItem(position))
            val radioButton = holder.itemFlowerpotBinding?.radioPickPot
            // A recycled row would keep the check of the row it showed before.
            radioButton?.isChecked = false
            // The new listener is set after the reset, and the listener from an earlier bind only
            // acts on checked, so clearing the button reports nothing.
            radioButton?.setOnCheckedChangeListener { compoundbutton, isChecked ->
                if (isChecked)
                    itemClick.invoke(getItem(position))
            }

            // A single found pot is selected right away
            if (currentList.size == 1)
                // Clicking the unchecked button checks it, which fires the listener above and
                // reports the only pot through itemClick.
                radioButton?.performClick()
            else
                holder.itemFlowerpotBinding?.itemBody?.setOnClickListener {
                    // Flipping to checked reports the item; flipping to unchecked reports nothing.
                    radioButton?.isChecked = !radioButton!!.isChecked
                }
        }

    }

    /**
     * Example: with pots [p0, p1, p2], changeName(1, renamed) submits [p0, renamed, p2], and
     * DiffUtil sees the same address at index 1 with new content and rebinds that row; a position
     * outside the list makes set throw.
     */
    fun changeName(position: Int, deviceInfo: PotSearchModel) {
        // currentList is read-only; a changed copy is submitted so the row is rebound.
        submitList(ArrayList(currentList).apply { set(position, deviceInfo) })
    }

    override fun getItemId(position: Int): Long {
        super.getItemId(position)
        // The returned id is the row's position, not anything tied to the pot itself.
        return position.toLong()
    }

    inner class FlowerPotHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The null-safe calls in onBindViewHolder leave the row unbound if bind returns null.
         */
        val itemFlowerpotBinding: ItemFlowerpickBinding? = DataBindingUtil.bind(itemView)
    }
}
