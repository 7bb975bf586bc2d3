/*
 * Lists the settings rows of the pot detail screen, one per title string. Each row's behaviour is
 * chosen by comparing its title with string resources. The seed-info, LED and pumping rows call
 * back into the parent FlowerPotDetailACT to navigate. The mode and child-lock rows instead show a
 * switch whose state is read from BloomEngineApp.globalContext. When a switch is released, the new
 * value is stored back there and sent through networkModule. The isConncted flag decides whether
 * those switches can be used, and the child-lock switch also needs auto mode.
 */
package com.app.bloomengine.ui.flowerpot.adapter

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.app.bloomengine.R
import com.app.bloomengine.application.BloomEngineApp
import com.app.bloomengine.databinding.ItemPotdetailBinding
import com.app.bloomengine.ui.flowerpot.view.activity.FlowerPotDetailACT
import java.util.ArrayList

class FlowerPotDetailAdapter(
    activity: FlowerPotDetailACT,
    sourceList: ArrayList<String>,
    var isConncted: Boolean
) : RecyclerView.Adapter<FlowerPotDetailAdapter.DetailViewHolder>() {

    /**
     * This is the caller's list object itself, not a copy, and every bind indexes into it by
     * position.
     */
    private var modelList: ArrayList<String> = sourceList
    private val parentActivity: FlowerPotDetailACT = activity

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_potdetail, parent, false)
        return DetailViewHolder(view)
    }

    override fun getItemCount(): Int {
        return modelList.size
    }

    override fun onBindViewHolder(holder: DetailViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // Every row first gets the arrow layout: switch hidden and next arrow shown. Holders are
        // recycled, so this resets state a previous row may have left; the branches below only
        // change what differs.
        holder.itemPotdetailBinding?.titleTxt = modelList[position]
        holder.itemPotdetailBinding?.imgUrl = R.drawable.setting_arrow_icon
        holder.itemPotdetailBinding?.switchLock?.visibility = View.INVISIBLE
        holder.itemPotdetailBinding?.nextTo?.visibility = View.VISIBLE

        // Rows are matched by their displayed title text, so each title must equal one of these
        // string resources to get any behaviour.
        if (modelList[position] == parentActivity.getString(R.string.title_seed_info)) {
            holder.itemPotdetailBinding?.namePot?.text = parentActivity.flowerInfo.SEE_NAME
            holder.itemPotdetailBinding?.ltBack?.setOnClickListener { parentActivity.moveToSeedInfo() }
        } else if (modelList[position] == parentActivity.getString(R.string.title_mode)) {
            Log.d("Auto Mode ==> ", if (isConncted) "Y" else "N")

            holder.itemPotdetailBinding?.nextTo?.visibility = View.GONE
            holder.itemPotdetailBinding?.switchLock?.visibility = View.VISIBLE
            // The checked-change listener is cleared before isChecked is set in code, so setting
            // it cannot trigger a listener left on a recycled view.
            holder.itemPotdetailBinding?.switchLock?.setOnCheckedChangeListener(null)
            if (isConncted) {
                holder.itemPotdetailBinding?.switchLock?.isEnabled = true
                holder.itemPotdetailBinding?.switchLock?.isChecked = true
                Log.d("Auto Mode ==> ","isConncted")
            } else {
                holder.itemPotdetailBinding?.switchLock?.isEnabled = false
            }
            val isAuto = BloomEngineApp.globalContext.isAutoMode
            // This overrides the value set above, so the switch always shows isAutoMode. The
            // connection state only affects whether the switch is enabled.
            holder.itemPotdetailBinding?.switchLock?.isChecked = isAuto

            Log.d("Auto Mode  ==> ", if (holder.itemPotdetailBinding?.switchLock!!.isEnabled) "isEnabled TRUE" else "isEnabled FALSE")
            if (isConncted) {
                // The touch listener is only attached while connected. On ACTION_UP it runs before
                // the switch handles the touch, so isChecked is still the old state and its
                // negation is the new one. For example, an unchecked switch gives modeInt 240 and
                // writeSetMode(true); a checked one gives 15 and writeSetMode(false).
                holder.itemPotdetailBinding?.switchLock?.setOnTouchListener { v, event ->
                    if (event?.action == MotionEvent.ACTION_UP) {
                        val isLockInfo = holder.itemPotdetailBinding?.switchLock!!.isChecked
                        val modeInt = if (!isLockInfo) 240 else 15
                        BloomEngineApp.globalContext.modeInt = modeInt
                        BloomEngineApp.networkModule?.writeSetMode(!isLockInfo)
                    }
                    // Passing the event on to the view's own onTouchEvent keeps the normal toggle
                    // behaviour. A null view makes the listener consume the event.
                    v?.onTouchEvent(event) ?: true
                }
            }
        } else if (modelList[position] == parentActivity.getString(R.string.title_childlock)) {
            Log.d("Child Lock ==> ", if (isConncted) "Y" else "N")
            val isAuto = BloomEngineApp.globalContext.isAutoMode

            holder.itemPotdetailBinding?.nextTo?.visibility = View.GONE
            holder.itemPotdetailBinding?.switchLock?.visibility = View.VISIBLE
            holder.itemPotdetailBinding?.switchLock?.setOnCheckedChangeListener(null)
            // The child-lock switch is usable only when the device is connected and auto mode is
            // on.
            if (isConncted && isAuto) {
                holder.itemPotdetailBinding?.switchLock?.isEnabled = true
                holder.itemPotdetailBinding?.switchLock?.isChecked = true
                Log.d("Child Lock ==> ","isConncted")
            } else {
                holder.itemPotdetailBinding?.switchLock?.isEnabled = false
            }
            Log.d("Child Lock  ==> ", if (holder.itemPotdetailBinding?.switchLock!!.isEnabled) "isEnabled TRUE" else "isEnabled FALSE")

            val isLockInfo = BloomEngineApp.globalContext.isLockInfo
            // As in the mode row, the displayed state ends up as the stored isLockInfo, replacing
            // the true set above.
            holder.itemPotdetailBinding?.switchLock?.isChecked = isLockInfo

            if (isConncted && isAuto) {
                holder.itemPotdetailBinding?.switchLock?.setOnTouchListener { v, event ->
                    if (event?.action == MotionEvent.ACTION_UP) {
                        val isLockInfo = holder.itemPotdetailBinding?.switchLock!!.isChecked
                        // The pre-toggle state is inverted. An unchecked switch stores lockInt 1
                        // and sends writeChildLock(true); a checked one stores 0 and sends false.
                        val intLockInfo = if (!isLockInfo) 1 else 0
                        BloomEngineApp.globalContext.lockInt = intLockInfo
                        BloomEngineApp.networkModule?.writeChildLock(intLockInfo != 0)
                    }
                    v?.onTouchEvent(event) ?: true
                }
            }

        } else if (modelList[position]
            == parentActivity.getString(R.string.title_led)) {
            // moveToACT receives true for the LED row.
            holder.itemPotdetailBinding?.ltBack?.setOnClickListener { parentActivity.moveToACT(true) }
        } else if (modelList[position]
            == parentActivity.getString(R.string.title_info_pumping)) {
            // moveToACT receives false for the pumping row.
            holder.itemPotdetailBinding?.ltBack?.setOnClickListener { parentActivity.moveToACT(false) }
        }
    }

    class DetailViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
        /**
         * The binding is nullable, so the bind code reaches views through safe calls, except where
         * switchLock is read with !!.
         */
        var itemPotdetailBinding: ItemPotdetailBinding? = DataBindingUtil.bind(itemview)
    }
}
