/*
 * Shows NoticeModel entries in a RecyclerView with one item_notice row each, and reports a tapped
 * row through the itemClick callback given by NoticeFRG. onCreateViewHolder inflates the row and
 * NoticeViewHolder binds it. onBindViewHolder sets the notice, its index and the tap listener.
 * Rows and count are read from the list passed in, not from a copy.
 */
package com.app.bloomengine.ui.setting.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.app.bloomengine.R
import com.app.bloomengine.databinding.ItemNoticeBinding
import com.app.bloomengine.model.retrofit.NoticeModel
import com.app.bloomengine.ui.message.adapter.MessageListAdapter
import com.app.bloomengine.ui.setting.view.NoticeFRG

class NoticeAdapter(act: NoticeFRG, list: ArrayList<NoticeModel>, val itemClick: (NoticeModel) -> Unit):
      RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var context = act
    private val TAG: String = MessageListAdapter::class.java.simpleName
    private var lastSelectedPosition = 0

    private var noticeList: ArrayList<NoticeModel> = list


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_notice, parent, false)
        return NoticeViewHolder(view)
    }

    override fun getItemCount(): Int = noticeList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NoticeViewHolder -> {
                holder.itemNoticeBinding?.data = noticeList[position]
                // The index is the zero-based position as text, so the first row shows "0" and the
                // fifth shows "4".
                holder.itemNoticeBinding?.index = position.toString()
                holder.itemNoticeBinding?.itemBody?.setOnClickListener {
                    // Looks up the entry by the position given at bind time and passes that
                    // NoticeModel to the callback.
                    itemClick(noticeList[position])
                }
            }
        }
    }

    /**
     * The id equals the position, so position 2 gives 2L; the result from super is discarded.
     */
    override fun getItemId(position: Int): Long {
        super.getItemId(position)
        return position.toLong()
    }

    inner class NoticeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val itemNoticeBinding: ItemNoticeBinding? = DataBindingUtil.bind(view)
    }
}
