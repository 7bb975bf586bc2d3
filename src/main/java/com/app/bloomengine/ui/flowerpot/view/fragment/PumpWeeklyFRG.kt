/*
 * Shows a pump screen in a fragment by inflating the frg_pump layout through data binding and
 * pointing its recycler at a new PumpAdapter laid out as a vertical list. It also obtains a
 * PumpViewModel scoped to this fragment. Nothing here supplies items to the adapter.
 */
package com.app.bloomengine.ui.flowerpot.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.bloomengine.R
import com.app.bloomengine.databinding.FrgPumpBinding
import com.app.bloomengine.ui.flowerpot.adapter.PumpAdapter
import com.app.bloomengine.ui.flowerpot.viewmodel.PumpViewModel

class PumpWeeklyFRG : Fragment() {
    private lateinit var viewModel: PumpViewModel
    private lateinit var frgPumpBinding: FrgPumpBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoping the provider to this fragment gives each fragment instance its own
        // PumpViewModel, kept across configuration changes.
        viewModel = ViewModelProviders.of(this).get(PumpViewModel::class.java)
        // Passing false lets the fragment manager attach the returned root to the container.
        frgPumpBinding = DataBindingUtil.inflate(inflater, R.layout.frg_pump, container, false)

        val pumpAdapter = PumpAdapter()
        frgPumpBinding.recycler.adapter = pumpAdapter
        frgPumpBinding.recycler.layoutManager = LinearLayoutManager(context)

        return frgPumpBinding.root
    }
}
