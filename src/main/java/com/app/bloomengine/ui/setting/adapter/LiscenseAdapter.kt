/*
 * Shows LiscenseModel entries in a RecyclerView, one item_liscense row per entry, by setting each
 * row's data-binding variable. onCreateViewHolder inflates the row and LisecnseViewHolder binds
 * it. onBindViewHolder then assigns the entry at that position. The list passed in is kept as is,
 * so the item count and rows read from the caller's list.
 */
package com.app.bloomengine.ui.setting.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.app.bloomengine.R
import com.app.bloomengine.databinding.ItemLiscenseBinding
import com.app.bloomengine.model.view.LiscenseModel
import com.app.bloomengine.ui.message.adapter.MessageListAdapter
import com.app.bloomengine.ui.setting.view.LicenseACT

class LiscenseAdapter(
    act: LicenseACT,
    list: ArrayList<LiscenseModel>,
    val itemClick: (LiscenseModel) -> Unit
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var context = act
    private val TAG: String = MessageListAdapter::class.java.simpleName
    private var lastSelectedPosition = 0

    private var licenseList: ArrayList<LiscenseModel> = list


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_liscense, parent, false)
        return LisecnseViewHolder(view)
    }

    override fun getItemCount(): Int = licenseList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LisecnseViewHolder -> {
                holder.itemLicenseBinding?.data = licenseList[position]
                holder.itemLicenseBinding?.itemBody?.setOnClickListener {
                }
            }
        }
    }

    /**
     * Returns the position as the id, so row 3 gets 3L; the value from super is not used.
     */
    override fun getItemId(position: Int): Long {
        super.getItemId(position)
        return position.toLong()
    }

    inner class LisecnseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Null when the inflated view is not a data-binding layout, in which case the safe calls
         * in onBindViewHolder leave the row untouched.
         */
        val itemLicenseBinding: ItemLiscenseBinding? = DataBindingUtil.bind(view)
    }
}
