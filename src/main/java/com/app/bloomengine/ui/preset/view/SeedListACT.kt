/*
 * Shows a seed-list screen that, as shown, only inflates its data-bound layout when created; the
 * lateinit picking fields stay unassigned until something sets them.
 */
package com.app.bloomengine.ui.preset.view

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.app.bloomengine.R
import com.app.bloomengine.base.BaseACT
import com.app.bloomengine.databinding.ActSeedListBinding
import com.app.bloomengine.model.view.SeedInfoModel
import com.app.bloomengine.ui.preset.adapter.SeedPickAdapter

class SeedListACT : BaseACT() {
    private val TAG = SeedListACT::class.java.simpleName
    lateinit var bind : ActSeedListBinding
    val REQUEST_SEED = 1005
    var isFromRegister : Boolean = false
    private var devId = ""
    lateinit var list : ArrayList<SeedInfoModel>
    lateinit var adapter : SeedPickAdapter
    lateinit var seedInfo : SeedInfoModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This call both inflates act_seed_list and installs it as the content view, so bind is
        // ready before any view is reached through it.
        bind = DataBindingUtil.setContentView<ActSeedListBinding>(this, R.layout.act_seed_list)
    }
}
