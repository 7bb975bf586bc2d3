/*
 * Shows SeedInfoModel entries in a RecyclerView, one item_seedinfo row each, and sends taps on a
 * row's more view back to SeedInfoACT. onCreateViewHolder inflates the row and SeedInfoViewHolder
 * binds it. onBindViewHolder sets the row's data and its listener.
 */
package com.app.bloomengine.ui.setting.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.app.bloomengine.R
import com.app.bloomengine.databinding.ItemSeedinfoBinding
import com.app.bloomengine.model.view.SeedInfoModel
import com.app.bloomengine.ui.setting.view.SeedInfoACT

class SeedInfoAdapter(parentActivity: SeedInfoACT, sourceList: ArrayList<SeedInfoModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var context: SeedInfoACT
    private var modelList: ArrayList<SeedInfoModel>

    init {
        context = parentActivity
        modelList = sourceList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_seedinfo, parent, false)
        return SeedInfoViewHolder(view)
    }

    override fun getItemCount(): Int {
        return modelList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SeedInfoViewHolder) {
            holder.itemSeedinfoBinding?.data = modelList[position]

            holder.itemSeedinfoBinding?.more?.setOnClickListener {
                // No row data is passed, so the more button on every row makes the same moveToURL
                // call on the activity.
                context.moveToURL()
            }
        }
    }

    /**
     * Nested rather than inner, so the holder keeps no reference to the adapter; the binding is
     * null when the view is not a data-binding layout.
     */
    class SeedInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var itemSeedinfoBinding: ItemSeedinfoBinding? = DataBindingUtil.bind(itemView)
    }
}
