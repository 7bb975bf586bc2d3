/*
 * Shows PumpTimeModel entries through a ListAdapter, which compares each newly submitted list with
 * the current one and updates only the rows that differ. Rows are matched by their time value and
 * redrawn when the models are not equal. Each bind only hands the model to the row's data binding.
 */
package com.app.bloomengine.ui.flowerpot.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.app.bloomengine.R
import com.app.bloomengine.databinding.ItemPumpinfoBinding
import com.app.bloomengine.model.view.PumpTimeModel

class PumpAdapter: ListAdapter<PumpTimeModel, RecyclerView.ViewHolder>(
    DIFF_CALLBACK
){
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_pumpinfo, parent, false)
        return PumpWeeklyHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is PumpWeeklyHolder){
            // Reads from the list most recently submitted, not from a list held by this class.
            val vo = getItem(position)
            holder.itemPumpinfoBinding?.data = vo
        }
    }

    private class PumpWeeklyHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val itemPumpinfoBinding: ItemPumpinfoBinding? = DataBindingUtil.bind(itemView)
    }

    companion object {
        private val DIFF_CALLBACK = object :
            DiffUtil.ItemCallback<PumpTimeModel>() {
            // Identity rests on time alone, so an entry that keeps its time but changes other
            // fields is updated in place rather than removed and inserted.
            override fun areItemsTheSame(oldModel: PumpTimeModel, newModel: PumpTimeModel): Boolean {
                return oldModel.time == newModel . time
            }

            override fun areContentsTheSame(oldModel: PumpTimeModel, newModel: PumpTimeModel): Boolean {
                // Uses equals, which compares the declared properties if PumpTimeModel is a data
                // class and otherwise compares references.
                return oldModel == newModel
            }
        }
    }


}
