/*
 * Shows a swipeable list of 50 identical rows through BaseSwipeAdapter, which calls generateView
 * to build a row and getSwipeLayoutResourceId to find its swipe container. No data is bound to a
 * row: fillValues does nothing, getItem returns null and getItemId is just the position. Swiping a
 * row reveals a delete control that only shows a toast.
 */
package com.app.bloomengine.ui.flowerpot.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.app.bloomengine.R
import com.daimajia.swipe.SimpleSwipeListener
import com.daimajia.swipe.SwipeLayout
import com.daimajia.swipe.adapters.BaseSwipeAdapter

class FlowerFRGAdapter(
        private val mContext: Context) : BaseSwipeAdapter() {

    /**
     * The same id is returned for every position, so each row layout must hold a SwipeLayout with
     * id swipe.
     */
    override fun getSwipeLayoutResourceId(position: Int): Int {
        return R.id.swipe
    }

    override fun generateView(position: Int, parent: ViewGroup): View {
        // Inflating with a null parent means the layout params of the item's root element are not
        // applied.
        val v = LayoutInflater.from(mContext).inflate(R.layout.item_flowerinfo, null)
        val swipeLayout = v.findViewById<View>(getSwipeLayoutResourceId(position)) as SwipeLayout
        swipeLayout.addSwipeListener(object : SimpleSwipeListener() {
            override fun onOpen(layout: SwipeLayout) {
            }
        })

        val tv_delete = v.findViewById<TextView>(R.id.delete)
        tv_delete.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                Toast.makeText(mContext, "click delete", Toast.LENGTH_SHORT).show()
            }
        })
        return v
    }

    override fun fillValues(position: Int, convertView: View) {
    }

    override fun getCount(): Int {
        // The row count is fixed and does not depend on any data.
        return 50
    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
