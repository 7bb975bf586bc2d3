/*
 * Shows the seed information for one device and lets the user change the seed or open the seed's
 * info page. onCreate takes the device id from the launching intent, then call() fetches the seed
 * info from the server, and setInfoData binds the first returned entry and keeps its URL in
 * seedURL. The change action opens SeedListDLG for a result, and an OK result runs call() again to
 * refresh the screen. moveToURL and checkInput share the isTouched flag to block repeated taps; it
 * is cleared right away when navigation starts, or three seconds after an error toast.
 */
package com.app.bloomengine.ui.setting.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View

import androidx.databinding.DataBindingUtil

import com.app.bloomengine.R
import com.app.bloomengine.application.BloomEngineApp
import com.app.bloomengine.base.BaseACT
import com.app.bloomengine.databinding.ActSeedinfoBinding
import com.app.bloomengine.dialog.seed.SeedListDLG
import com.app.bloomengine.model.retrofit.DeviceInfoModel
import com.app.bloomengine.model.retrofit.HellobizResponseBody
import com.app.bloomengine.model.view.SeedInfoModel
import com.app.bloomengine.retrofit.CustomResponse
import com.app.bloomengine.retrofit.OkHttp3RetrofitManager
import com.app.bloomengine.retrofit.RetrofitService
import com.app.bloomengine.ui.preset.view.SeedUrlACT
import com.app.bloomengine.util.CommonHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import retrofit2.Call
import retrofit2.Response

class SeedInfoACT : BaseACT() {
    lateinit var bind: ActSeedinfoBinding

    /**
     * Request code for SeedListDLG, matched again in onActivityResult.
     */
    val REQUEST_SEED = 1006

    /**
     * Query key for getSeedInfo and the id passed to SeedListDLG; assigned in onCreate by
     * whichever intent branch matches.
     */
    lateinit var devId: String
    /**
     * When true, setInfoData also writes the loaded seed id and name back into the app-wide flower
     * info.
     */
    var isFromSetting = false
    /**
     * Stays empty until a fetch succeeds with a non-empty SEE_INFO_URL.
     */
    var seedURL: String = ""
    /**
     * Tap guard shared by moveToURL and checkInput, so a double tap starts only one action.
     */
    var isTouched = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DataBindingUtil.setContentView(this, R.layout.act_seedinfo)

        var name = ""
        bind.setData(SeedInfoModel())
        
        bind.include6.actionTxt.text = getString(R.string.text_change)

        bind.include6.actionTxt.setOnClickListener { checkInput() }

        var device = DeviceInfoModel()

        isFromSetting = intent != null && intent.getBooleanExtra("fromSetting", false)

        // Sources are checked in order: the fromSetting flag first, then a "seed" parcelable, then
        // an "id" string. An intent carrying both fromSetting=true and an id therefore uses the
        // global device id.
        if (intent != null && intent.getBooleanExtra("fromSetting", false)) {
            name = getString(R.string.title_seed_info)
            devId = BloomEngineApp.getGlobalContext().currentFlowerInfo().DEV_ID!!
        }
        else if (intent != null && intent.getParcelableExtra<DeviceInfoModel>("seed") != null) {
            name = getString(R.string.title_seed_setting)
            device = intent.getParcelableExtra("seed")
            devId = device.DEV_ID!!
        }
        else if (intent != null && !TextUtils.isEmpty(intent.getStringExtra("id") ) ) {
            name = getString(R.string.title_seed_setting)
            devId = intent.getStringExtra("id")
        }
        // Runs after the branches because the request is built from devId.
        call()

        setToolbarTitle(name)

        // Exactly one of the two buttons is visible, chosen by whether the locale is Korean. Both
        // open the same URL.
        bind.btnEct.visibility = if (CommonHelper.isCurrentLocaleKo(this)) View.VISIBLE else View.GONE
        bind.btnEctEn.visibility = if (CommonHelper.isCurrentLocaleKo(this)) View.GONE else View.VISIBLE

        bind.btnEct.setOnClickListener { moveToURL() }
        bind.btnEctEn.setOnClickListener { moveToURL() }

    }

    /**
     * Opens the seed page only for a non-empty URL that CommonHelper.isValid accepts. Otherwise it
     * shows an error and keeps taps blocked for three seconds.
     */
    fun moveToURL() {
        if (isTouched) return
        isTouched = true

        if (!TextUtils.isEmpty(seedURL) && CommonHelper.isValid(seedURL)) {
            val intent = Intent(this, SeedUrlACT::class.java)
            intent.putExtra("url", seedURL)
            startActivity(intent)
            isTouched = false
        } else {
            setTimeout(getString(R.string.error_seed_url))
        }
    }

    /**
     * Shows the message, then clears isTouched 3000 ms later on the main looper.
     */
    private fun setTimeout(message: String) {
        infoToast(message)
        Handler(mainLooper).postDelayed({ isTouched = false }, 3000)
    }

    private fun checkInput() {

        if (isTouched) return
        isTouched = true

        // An empty id shows the empty-device message instead of opening the list.
        if (devId.isNotEmpty()) {
            val intent = Intent(this, SeedListDLG::class.java)
            intent.putExtra("id", devId)
            intent.putExtra("isFromInfo", true)
            startActivityForResult(intent, REQUEST_SEED)
            overridePendingTransition(R.anim.cross_fade_in, R.anim.cross_fade_out)
            isTouched = false;
        } else {
            setTimeout(getString(R.string.empty_device))
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or other results leave the shown data unchanged.
        if (requestCode == REQUEST_SEED && resultCode == Activity.RESULT_OK) {
            call()
        }
    }

    private fun setInfoData(info: SeedInfoModel) {

        // A missing serial or the value "others" is shown as "-". The model is changed before it
        // is bound.
        if (info.SEE_SERIAL.isNullOrEmpty() || info.SEE_SERIAL.equals("others")) { info.SEE_SERIAL = "-" }

        if (isFromSetting) {
            val global = BloomEngineApp.getGlobalContext().currentFlowerInfo()
            global.SEE_ID = info.SEE_ID
            global.SEE_NAME = info.SEE_NAME
            BloomEngineApp.getGlobalContext().saveFlowerInfo(global)
        }

        // Null or empty becomes "", which moveToURL treats as no page.
        seedURL = if (TextUtils.isEmpty(info.SEE_INFO_URL)) "" else info.SEE_INFO_URL!!
        bind.setData(info)
    }

    fun call() {
        progressShow()
        OkHttp3RetrofitManager.getRetrofitService(RetrofitService::class.java).getSeedInfo(devId).enqueue(object :
            CustomResponse<HellobizResponseBody>(this, false) {
            override fun onCustomFailed(
                call: Call<HellobizResponseBody>?,
                response: Response<HellobizResponseBody>?) {

                // Transport or server failure hides the progress and shows the common error.
                super.onCustomFailed(call, response)
                progressHide()
                this@SeedInfoACT.infoToast(getString(R.string.error_common))
            }

            override fun onCustomSuccess(
                call: Call<HellobizResponseBody>?,
                response: Response<HellobizResponseBody>?
            ) {
                // The body code must parse to 200. Any other outcome, including an unusable list,
                // falls through to the common error below.
                if (response != null && response.body() != null && response.body()!!.code != null &&
                    Integer.parseInt(response.body()!!.code!!) == 200) {


                    val json = Gson()
                    // TypeToken keeps the List element type, so Gson builds SeedInfoModel objects.
                    val type: Type = object : TypeToken<List<SeedInfoModel>>() {}.type
                    val list = json.fromJson<List<SeedInfoModel>>(response.body()?.data, type)

                    // Only the first entry is shown, and only if it has a SEE_ID; otherwise the
                    // common error below is shown.
                    if (list != null && list.isNotEmpty() && list[0].SEE_ID != null) {
                        setInfoData(list.get(0))
                        return;
                    }

                }
                progressHide()
                infoToast(getString(R.string.error_common))
            }

        })
    }
}
