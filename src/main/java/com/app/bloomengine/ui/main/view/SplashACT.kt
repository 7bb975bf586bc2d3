/*
 * Splash activity that starts the app and decides where to go next. On create it sets up the BLE
 * helper, logs signature hashes, asks for the FCM instance id, shows the loading indicator, binds
 * the layout and stores a notification id. It then routes. With no network it shows an error and
 * moves to login. If a stored member has a non-empty MEM_ID, that member is re-fetched from the
 * server. A confirmed member opens MainACT, and anything else goes to login. Both moves are posted
 * on the shared handler after SPLASH_DISPLAY_LENGTH, and onDestroy clears that handler.
 */
package com.app.bloomengine.ui.main.view

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.app.bloomengine.R
import com.app.bloomengine.application.BloomEngineApp
import com.app.bloomengine.base.BaseACT
import com.app.bloomengine.databinding.ActSplashBinding
import com.app.bloomengine.model.bluetooth.CurrentDeviceModel
import com.app.bloomengine.model.retrofit.DeviceInfoModel
import com.app.bloomengine.model.retrofit.HellobizResponseBody
import com.app.bloomengine.model.retrofit.MemberModel
import com.app.bloomengine.retrofit.CustomResponse
import com.app.bloomengine.ui.member.LoginACT
import com.app.bloomengine.util.CommonHelper
import com.app.bloomengine.util.IfStatementHelper
import com.app.bloomengine.util.bluetooth.BleUtil
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import com.wang.avi.AVLoadingIndicatorView

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import retrofit2.Call
import retrofit2.Response

class SplashACT : BaseACT() {
    private lateinit var activitySplashACT: ActSplashBinding
    private val TAG: String = "SplashACT"
    /**
     * 3 * 1000 gives 3000 milliseconds, the delay used by both delayed moves, to MainACT and to
     * login.
     */
    val SPLASH_DISPLAY_LENGTH = (3 * 1000).toLong()
    // Runs the delayed moves on; what is still pending is dropped when the splash is destroyed
    private val handler by lazy { Handler(mainLooper) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_splash)
        BleUtil.setBleHelper(this)
        init_facebook_keyhash(this)
        getFcmToken()
        startAnim()
        // The binding is bound to the view set above, whose loading indicator is animated, and
        // exposes this activity to the layout as its data.
        activitySplashACT = DataBindingUtil.bind<ActSplashBinding>(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        activitySplashACT.let {
            it.data = this
        }

        // This block only logs. Nothing is stored unless both extras are present.
        if (intent.getStringExtra("PUSH_ID") != null) {

            Log.d(TAG, "PUSH_ID " + intent.getStringExtra("PUSH_ID"))
        }

        // PUSH_ID must be present, but it is NOTI_ID that is saved as the push id. A later move to
        // login clears it again.
        if (intent.getStringExtra("PUSH_ID") != null && intent.getStringExtra("NOTI_ID") != null) {
            Log.d(TAG, "PUSH_ID " + intent.getStringExtra("PUSH_ID"))
            var pushId = intent.getStringExtra("NOTI_ID")
            Log.d(TAG, "NOTI_ID " + pushId)
            BloomEngineApp.globalContext.savePushId(pushId)
        }

        // Routing starts only after the binding and push handling above. Each branch ends in a
        // delayed move, so the splash stays up for at least three seconds.
        if (!CommonHelper.isOnline(this.applicationContext)) {
            checkNetwork()
        } else {
            chkUserInfo()
        }
    }

    private fun checkNetwork() {
        errorToast(getString(R.string.error_network))
        HandleMoveACT()
    }


    /**
     * The server is asked only when a stored member exists and has a non-empty MEM_ID. Otherwise
     * the app goes straight to the delayed login move.
     */
    private fun chkUserInfo() {
        val memberInfo = BloomEngineApp.globalContext.currentMemberInfo()
        if (memberInfo != null && !TextUtils.isEmpty(memberInfo.MEM_ID)) {
            callMemberInfo(memberInfo.MEM_ID)
        } else {
            HandleMoveACT()
        }
    }

    /**
     * Every outcome ends in either moveToScan or HandleMoveACT. These are a failed call, a success
     * with a non-200 code, an empty or non-member list, or an exception while starting the call.
     */
    private fun callMemberInfo(memId: String) {
        try {
            val retrofitService = getRetrofitService()
            retrofitService.let {
                it.getRequestInfo(memId)
                    .enqueue(object : CustomResponse<HellobizResponseBody>(this, false) {
                        override fun onCustomFailed(
                            call: Call<HellobizResponseBody>?,
                            response: Response<HellobizResponseBody>?
                        ) {
                            super.onCustomFailed(call, response)

                            HandleMoveACT()
                        }

                        override fun onCustomSuccess(
                            call: Call<HellobizResponseBody>?,
                            response: Response<HellobizResponseBody>?
                        ) {
                            // The body code is parsed as an integer and must equal 200. For
                            // example, "200" passes and "401" goes to login.
                            if (response != null && response.body() != null
                                && response.body()?.code != null
                                && Integer.parseInt(response.body()?.code!!) == 200
                            ) {
                                // The data field holds JSON text. The TypeToken keeps the
                                // List<MemberModel> element type, so Gson builds MemberModel
                                // objects.
                                val data = Gson().fromJson<List<MemberModel>>(
                                    response.body()?.data,
                                    object : TypeToken<List<MemberModel>?>() {}.type
                                )
                                // Only the first record of the returned list is checked and saved;
                                // an empty or missing list leads to login.
                                if (!data.isNullOrEmpty() && IfStatementHelper.isMember(data.get(0).MEM_ID)) {
                                    BloomEngineApp.globalContext.saveMemberInfo(data.get(0))
                                    Logger.d("로그인 ID " + data.get(0).MEM_ID)
                                    moveToScan()
                                } else {
                                    HandleMoveACT()
                                }
                            } else {
                                HandleMoveACT()
                            }
                        }
                    })
            }
        } catch (e: Exception) {
            // This catch covers exceptions raised while getting the service or enqueuing the call.
            // It falls back to the login move.
            e.stackTrace
            Logger.e(e.localizedMessage)
            HandleMoveACT()
        }
    }

    private fun moveToScan() {
        // Reset the current device to an all-default model before scanning
        BloomEngineApp.globalContext.saveCurrentInfo(
            CurrentDeviceModel()
        )
        BloomEngineApp.globalContext.saveMacAddr("");
        // After the delay it hides the indicator and opens MainACT with isFromSplash set to true.
        // It then finishes so Back does not return to the splash.
        handler.postDelayed({
            stopAnim()
            val intent = Intent(this@SplashACT, MainACT::class.java)
            intent.putExtra("isFromSplash", true)
            startActivity(intent)
            finish()
        }, SPLASH_DISPLAY_LENGTH)
    }

    /**
     * The stored push id is cleared inside the delayed block, just before login opens. A push id
     * saved during onCreate therefore survives until then.
     */
    private fun HandleMoveACT() {
        handler.postDelayed({
            BloomEngineApp.globalContext.savePushId("");
            moveToACT(LoginACT::class.java)
        }, SPLASH_DISPLAY_LENGTH)
    }

    /**
     * This moves immediately with no delay, and finishing removes the splash from the back stack.
     * The delayed paths reach it through HandleMoveACT, and callInfo calls it directly.
     */
    private fun moveToACT(act: Class<*>) {
        stopAnim()
        startActivity(Intent(this@SplashACT, act))
        finish()
    }

    /**
     * This fetches device info for the given uuid, which must be non-null. A 200 response saves
     * the first DeviceInfoModel and opens MainACT at once. A failure or another code falls back to
     * moveToScan's delayed path. An exception hides the indicator and shows a common error toast
     * without navigating.
     */
    private fun callInfo(uuid: String?) {
        try {
            startAnim()
            val retrofitService = getRetrofitService()
            retrofitService.let {
                it.getDeviceInfo(uuid!!)
                    .enqueue(object : CustomResponse<HellobizResponseBody>(this, false) {
                        override fun onCustomFailed(
                            call: Call<HellobizResponseBody>?,
                            response: Response<HellobizResponseBody>?
                        ) {
                            super.onCustomFailed(call, response)
                            moveToScan()
                        }

                        override fun onCustomSuccess(
                            call: Call<HellobizResponseBody>?,
                            response: Response<HellobizResponseBody>?
                        ) {
                            if (response != null && response.body() != null
                                && response.body()?.code != null
                                && Integer.parseInt(response.body()?.code!!) == 200
                            ) {
                                val data = Gson().fromJson<List<DeviceInfoModel>>(
                                    response.body()?.data,
                                    object : TypeToken<List<DeviceInfoModel>?>() {}.type
                                )
                                BloomEngineApp.globalContext.saveFlowerInfo(data.get(0))
                                stopAnim()
                                moveToACT(MainACT::class.java)
                            } else {
                                moveToScan()
                            }
                        }
                    })
            }
        } catch (e: Exception) {
            e.stackTrace
            Logger.e(e.localizedMessage)
            stopAnim()
            CommonHelper.alertToast(this, getString(R.string.error_common))
        }
    }

    /**
     * The indicator is looked up by id on each call. Calling this twice, as onCreate and callInfo
     * can, just shows it again.
     */
    fun startAnim() {
        findViewById<AVLoadingIndicatorView>(R.id.loading).let {
            it.smoothToShow()
        }
    }

    /**
     * hide is used rather than a smooth hide, so the indicator disappears just before the next
     * activity starts.
     */
    fun stopAnim() {
        findViewById<AVLoadingIndicatorView>(R.id.loading).let {
            it.hide()
        }
    }


    /**
     * The listener is registered with this activity, so it is removed when the activity stops.
     * Only the receipt is logged, and the instance id is not stored here.
     */
    private fun getFcmToken() {
        FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener(this, {
            Log.i(TAG, "newToken received")
        })
    }

    override fun onDestroy() {
        // A null token matches every pending callback. This removes the delayed moves before the
        // activity is torn down.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }


    /**
     * For each signing signature of this package, this takes a SHA digest and logs it as Base64
     * with DEFAULT flags, which adds a line break. It then logs a fixed byte array encoded with
     * NO_WRAP. A missing package or a missing digest algorithm is only logged, and onCreate
     * continues.
     */
    fun init_facebook_keyhash(context: Context) {
        try {
            val info: PackageInfo = context.getPackageManager()
                .getPackageInfo(
                    context.getPackageName(),
                    PackageManager.GET_SIGNATURES
                )
            for (signature: Signature in info.signatures) {
                val md: MessageDigest = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                Log.e(
                    "winnerwinner", "facebook_keyhash : " + Base64.encodeToString(
                        md.digest(),
                        Base64.DEFAULT
                    )
                )
            }
            var keyHash = Base64.encodeToString(
                byteArrayOf(72,-100,-83,-105,82,17,-71,73,43,20,-104,124,36,29,-116,5,-92,-55,-106,-14),
                Base64.NO_WRAP
            )
            Log.e("keyhash", keyHash)
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e("winnerwinner", e.message)
        } catch (e: NoSuchAlgorithmException) {
            Log.e("winnerwinner", e.message)
        }
    }


}
