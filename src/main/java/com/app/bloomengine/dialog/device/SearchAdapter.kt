package com.app.bloomengine.dialog.device

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.app.bloomengine.R
import com.app.bloomengine.databinding.ItemSearchBinding
import com.app.bloomengine.model.view.PotSearchModel
import java.util.ArrayList

/**
 * Rows of the pot search in SearchDLG. Each item_search row shows the pot's name and, through its
 * view_search part, the status code in `available` ("0" new, "1" registered, "2" unregistered,
 * "3" used). A tap hands the row's position to SearchDLG.clickItem.
 */
class SearchAdapter(
    act: SearchDLG,
    list: ArrayList<PotSearchModel>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var flowerList: ArrayList<PotSearchModel> = list
    private var context: SearchDLG = act

    override fun getItemCount(): Int {
        return flowerList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_search, parent, false)
        return SearchHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SearchHolder) {
            holder.itemSearchBinding?.setData(flowerList.get(position))
            holder.itemView.setOnClickListener {
                context.clickItem(position)
            }
        }
    }

    class SearchHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemSearchBinding: ItemSearchBinding? = DataBindingUtil.bind(itemView)
    }
}
