/*
 * Shows the pump screen: binds a PumpViewModel to the act_pump layout, fills a ViewPager with
 * pages from PumpFragmentPagerAdapter, links the tab strip to that pager, and opens PumpSettingACT
 * when the settings icon is tapped.
 */
package com.app.bloomengine.ui.flowerpot.view.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.app.bloomengine.R
import com.app.bloomengine.base.BaseACT
import com.app.bloomengine.databinding.ActPumpBinding
import com.app.bloomengine.ui.flowerpot.adapter.PumpFragmentPagerAdapter
import com.app.bloomengine.ui.flowerpot.viewmodel.PumpViewModel
import com.google.android.material.tabs.TabLayout

class PumpACT : BaseACT() {
    private lateinit var viewModel: PumpViewModel
    private lateinit var actPumpBinding: ActPumpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model comes from the activity-scoped provider, so it survives configuration
        // changes such as rotation before being handed to the binding.
        viewModel = ViewModelProviders.of(this).get(PumpViewModel::class.java)
        actPumpBinding = DataBindingUtil.setContentView(this, R.layout.act_pump)

        setToolbarTitle(getString(R.string.title_pump_waterlevel))

        actPumpBinding.viewModel = viewModel

        val adapter = PumpFragmentPagerAdapter(this.supportFragmentManager)
        val pager = findViewById<ViewPager>(R.id.pager)
        // The adapter must be set before the tabs are linked, because setupWithViewPager builds
        // its tabs from the pager's current adapter.
        pager.adapter = adapter
        val tabs = findViewById<TabLayout>(R.id.tab_pump)
        tabs.setupWithViewPager(findViewById<ViewPager>(R.id.pager))

        findViewById<ImageView>(R.id.setting).setOnClickListener {
            startActivity(Intent(this@PumpACT, PumpSettingACT::class.java))
        }

    }

}
