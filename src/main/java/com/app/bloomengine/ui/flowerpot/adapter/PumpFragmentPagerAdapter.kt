/*
 * Supplies the two pump tabs to a pager, weekly and monthly, with titles taken from string
 * resources.
 */
package com.app.bloomengine.ui.flowerpot.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.app.bloomengine.R
import com.app.bloomengine.application.BloomEngineApp
import com.app.bloomengine.ui.flowerpot.view.fragment.PumpMonthlyFRG
import com.app.bloomengine.ui.flowerpot.view.fragment.PumpWeeklyFRG
import com.app.bloomengine.util.Const

class PumpFragmentPagerAdapter(fragmentManager: FragmentManager): FragmentPagerAdapter(fragmentManager) {

    private val pagerFragmentManager: FragmentManager = fragmentManager

    override fun getItem(position: Int): Fragment {
        // Only position 0 gets the weekly fragment, and every other position gets a monthly one.
        return if(position == 0) PumpWeeklyFRG() else PumpMonthlyFRG()
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return BloomEngineApp.getGlobalContext().getString(if(position == 0) R.string.tab_pump_weekly else R.string.tab_pump_monthly)
    }

    override fun getCount(): Int {
        // The page count comes from a shared constant, not from the two cases that getItem
        // handles.
        return Const.TAB_COUNT
    }
}
