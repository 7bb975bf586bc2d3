package com.app.bloomengine.dialog.seed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.LinearLayoutManager

import com.app.bloomengine.R
import com.app.bloomengine.application.BloomEngineApp
import com.app.bloomengine.base.BaseACT
import com.app.bloomengine.databinding.DlgSeedListBinding
import com.app.bloomengine.model.retrofit.HellobizResponseBody
import com.app.bloomengine.model.view.SeedInfoModel
import com.app.bloomengine.retrofit.CustomResponse
import com.app.bloomengine.ui.preset.adapter.SeedPickAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import retrofit2.Call
import retrofit2.Response

/**
 * Seed picker for a pot. It lists seed/seedList, and a picked seed goes on to SeedRegisterDLG for
 * that pot. Started by DeviceRegisterDLG right after a pot is registered ("fromRegister") and by
 * SeedInfoACT for a result ("id"). It returns RESULT_OK once a seed has been registered.
 */
class SeedListDLG : BaseACT() {
    private lateinit var binding: DlgSeedListBinding
    private val btnEnabled = ObservableBoolean(true)

    val REQUEST_SEED = 1005
    var isFromRegister = false
    private var devId = ""
    private val list = ArrayList<SeedInfoModel>()
    private lateinit var adapter: SeedPickAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.dlg_seed_list)
        binding.isEnabled = btnEnabled
        binding.handler = this

        isFromRegister = intent.getBooleanExtra("fromRegister", false)
        // DeviceRegisterDLG saved the pot it just registered as the current one; SeedInfoACT
        // names its pot in "id".
        devId = (if (isFromRegister) BloomEngineApp.globalContext.currentFlowerInfo().DEV_ID
                else intent.getStringExtra("id")) ?: ""

        adapter = SeedPickAdapter(this, list)
        binding.recycler.adapter = adapter
        binding.recycler.layoutManager = LinearLayoutManager(this)

        callList()
    }

    private fun callList() {
        progressShow()
        retrofitService.getSeedList().enqueue(object : CustomResponse<HellobizResponseBody>(this, false) {
            override fun onCustomSuccess(call: Call<HellobizResponseBody>?, response: Response<HellobizResponseBody>?) {
                if (response?.body()?.code?.toInt() == 200) {
                    val seeds = Gson().fromJson<List<SeedInfoModel>>(
                        response.body()?.data,
                        object : TypeToken<List<SeedInfoModel>>() {}.type
                    )
                    list.clear()
                    if (seeds != null) list.addAll(seeds)
                    adapter.notifyDataSetChanged()
                } else {
                    errorToast(getString(R.string.error_common))
                }
            }

            override fun onCustomFailed(call: Call<HellobizResponseBody>?, response: Response<HellobizResponseBody>?) {
                super.onCustomFailed(call, response)
                progressHide()
                errorToast(getString(R.string.error_common))
            }
        })
    }

    /**
     * Called by SeedPickAdapter with the index of the tapped seed.
     */
    fun pickSeed(position: Int) {
        val intent = Intent(this, SeedRegisterDLG::class.java)
        intent.putExtra("id", devId)
        intent.putExtra("seed", list[position])
        startActivityForResult(intent, REQUEST_SEED)
        overridePendingTransition(R.anim.cross_fade_in, R.anim.cross_fade_out)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A registered seed closes the list as well; SeedInfoACT then fetches the seed again.
        if (requestCode == REQUEST_SEED && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    fun clickCancled(view: View) {
        finish()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.cross_fade_in, R.anim.cross_fade_out)
    }
}
