/*
 * Binds MainCardModel items into fixed-width cards in a RecyclerView and turns taps into
 * navigation. Card meaning depends only on list position: position 0 opens water settings, 1 opens
 * pump settings, and 2 opens LED settings. Later positions show data but do nothing when tapped.
 * Each bind sets text sizes from the position and the current locale. Taps read the current flower
 * from the BloomEngineApp global context when they happen, not when the card is bound.
 */
package com.app.bloomengine.ui.main.adapter

import android.content.Intent
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.app.bloomengine.R
import com.app.bloomengine.application.BloomEngineApp
import com.app.bloomengine.databinding.ItemMaincardBinding
import com.app.bloomengine.model.view.MainCardModel
import com.app.bloomengine.ui.flowerpot.view.activity.LedSettingACT
import com.app.bloomengine.ui.flowerpot.view.activity.PumpSettingACT
import com.app.bloomengine.ui.flowerpot.view.activity.WaterSettingACT
import com.app.bloomengine.util.CommonHelper

class FlowerInfoCardAdapter(activity: FragmentActivity?, sourceList: ArrayList<MainCardModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This holds the caller's list object itself. Later changes to that list appear only after the
     * adapter is notified.
     */
    private var modelList = sourceList
    private val parentActivity = activity

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_maincard, parent, false)
        return CardViewHolder(parentActivity, v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CardViewHolder) {
            // Applying the binding at once updates a recycled view before its text sizes are set
            // below.
            holder.itemMaincardBinding?.data = modelList[position]
            holder.itemMaincardBinding?.executePendingBindings()

            // Setting the size in every branch is needed because holders are recycled. Without it,
            // a view reused from position 0 would keep 12sp. Position 0 gets 12sp when the locale
            // is not Korean and 13sp when it is. Every other position gets 13sp. The !! throws if
            // the adapter was built with a null activity.
            if (position == POS_WATER) {
                if (!CommonHelper.isCurrentLocaleKo(parentActivity!!.applicationContext)) {
                    holder.itemMaincardBinding?.extra?.textSize = POINT_TEXT_SIZE
                } else {
                    holder.itemMaincardBinding?.extra?.textSize = BASIC_TEXT_SIZE
                }
            } else {
                holder.itemMaincardBinding?.extra?.textSize = BASIC_TEXT_SIZE
            }

            // Every branch here sets the water level text to 12sp, whatever the position or
            // locale.
            if (position == POS_WATERLEVEL) {
                if (!CommonHelper.isCurrentLocaleKo(parentActivity!!.applicationContext)) {
                    holder.itemMaincardBinding?.waterLevel?.textSize = CONTENT_TEXT_SIZE
                } else {
                    holder.itemMaincardBinding?.waterLevel?.textSize = CONTENT_TEXT_SIZE
                }
            } else {
                holder.itemMaincardBinding?.waterLevel?.textSize = CONTENT_TEXT_SIZE
            }

            // The listener is replaced on each bind and captures this bind's position.
            holder.itemView.setOnClickListener {
                // Nothing opens until a current flower has a non-empty DEV_ID, which is passed on
                // as the "id" extra.
                val devId = BloomEngineApp.globalContext.currentFlowerInfo().DEV_ID

                if (!devId.isNullOrEmpty()) {
                    val id = BloomEngineApp.globalContext.currentFlowerInfo().DEV_ID
                    // Only positions 0, 1 and 2 start an activity. Any other position falls
                    // through and nothing happens.
                    when (position) {
                        POS_WATER -> {
                            val intent = Intent(parentActivity, WaterSettingACT::class.java)
                            intent.putExtra("id", id)
                            parentActivity?.startActivity(intent)
                        }

                        POS_WATERLEVEL -> {
                            val intent = Intent(parentActivity, PumpSettingACT::class.java)
                            intent.putExtra("id", id)
                            parentActivity?.startActivity(intent)
                        }

                        POS_HIMS -> {
                            val intent = Intent(parentActivity, LedSettingACT::class.java)
                            intent.putExtra("id", id)
                            parentActivity?.startActivity(intent)
                        }
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int = modelList.size

    /**
     * Creates the binding once per inflated view and fixes the card width when the holder is
     * created.
     */
    private class CardViewHolder(activity: FragmentActivity?, itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val itemMaincardBinding = DataBindingUtil.bind<ItemMaincardBinding>(itemView)

        init {
            val displayMetrics = DisplayMetrics()
            // With a null activity the metrics keep zero width, so the card width becomes 0. For
            // example, a screen 1080 pixels wide gives 360-pixel cards.
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            // Each card takes a third of the screen width
            itemView.layoutParams.width = displayMetrics.widthPixels / 3
        }
    }

    companion object {
        /**
         * Text sizes are passed to the float overload of TextView.setTextSize, which reads them as
         * sp.
         */
        private const val BASIC_TEXT_SIZE = 13.0f
        private const val POINT_TEXT_SIZE = 12.0f
        private const val CONTENT_TEXT_SIZE = 12.0f

        /**
         * These positions must match the order of the cards in the source list.
         */
        private const val POS_WATER = 0
        private const val POS_WATERLEVEL = 1
        private const val POS_HIMS = 2
    }
}
