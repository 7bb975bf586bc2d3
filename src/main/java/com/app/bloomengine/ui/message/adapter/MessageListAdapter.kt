/*
 * Shows MessageInfoModel items in a RecyclerView, one data-bound item_message row per entry. The
 * adapter keeps a reference to the list it is given, so the owner edits that list in place and
 * then calls notifyDataSetChanged. changeRadioBTN records a selected position, redraws every row
 * and reports the item at that position through itemClick.
 */
package com.app.bloomengine.ui.message.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.app.bloomengine.R
import com.app.bloomengine.databinding.ItemMessageBinding
import com.app.bloomengine.model.retrofit.MessageInfoModel
import com.app.bloomengine.ui.message.view.MessageFRG

class MessageListAdapter(private val context: MessageFRG, private var messageList: ArrayList<MessageInfoModel>, val itemClick: (MessageInfoModel) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG = MessageListAdapter::class.java.simpleName

    override fun getItemCount(): Int {

        return messageList.size
    }

    /**
     * Set only by changeRadioBTN and starts at the first row.
     */
    private var lastSelectedPosition: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_message, parent, false)
        return MessageViewHolder(view)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MessageViewHolder) {
            // The ?. skips binding for a row when DataBindingUtil.bind returned null for its view.
            holder.itemMessageBinding?.setData(messageList[position])
        }
    }

    inner class MessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val itemMessageBinding: ItemMessageBinding? = DataBindingUtil.bind(view)
    }

    fun changeRadioBTN(position: Int) {

        // position must be a valid index into messageList, or the click lookup below throws.
        lastSelectedPosition = position

        notifyDataSetChanged()

        if (lastSelectedPosition == position) {
            this.itemClick(messageList[position])
        }

    }

    /**
     * Ids equal positions, so with stable ids turned on an id follows the slot, not the message:
     * after a reload, id 0 belongs to whichever item is now first.
     */
    override fun getItemId(position: Int): Long {
        super.getItemId(position)
        return position.toLong()
    }
}
