/*
 * Signs a member in by email and password, or through Facebook or Kakao, and opens MainACT once
 * the server returns a member record. Email login sends the credentials through the retrofit
 * service. SNS login first gets the provider's user id (a Facebook Graph "me" request, or a Kakao
 * session followed by a user-info request) and passes it to callLogin, which asks the server for a
 * member with that SNS id. A matching member is saved through the application's global context and
 * MainACT is started; an SNS user the server does not answer for with 200 or 500 is sent to
 * JoinACT with the SNS data. The isButtonClicked flag drops repeated email-login taps; it is
 * cleared three seconds after handleButtonClicked runs, or at once by moveToScanACT or toJoin.
 */
package com.app.bloomengine.ui.member

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.app.bloomengine.R
import com.app.bloomengine.application.BloomEngineApp
import com.app.bloomengine.base.BaseACT
import com.app.bloomengine.model.retrofit.HellobizResponseBody
import com.app.bloomengine.model.retrofit.MemberModel
import com.app.bloomengine.retrofit.CustomResponse
import com.app.bloomengine.retrofit.OkHttp3RetrofitManager
import com.app.bloomengine.retrofit.RetrofitService
import com.app.bloomengine.ui.main.view.MainACT
import com.app.bloomengine.util.CommonHelper
import com.app.bloomengine.util.IfStatementHelper
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kakao.auth.ISessionCallback
import com.kakao.auth.Session
import com.kakao.network.ErrorResult
import com.kakao.usermgmt.UserManagement
import com.kakao.usermgmt.callback.LogoutResponseCallback
import com.kakao.usermgmt.callback.MeV2ResponseCallback
import com.kakao.usermgmt.response.MeV2Response
import com.kakao.util.exception.KakaoException
import com.kakao.util.helper.log.Logger as KakaoLogger
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.act_login.*
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

/**
 * 회원 로그인
 */
class LoginACT : BaseACT() {

    private val TAG = LoginACT::class.java.simpleName
    /**
     * Created in fbCallBack during onCreate and stays null until then; onActivityResult forwards
     * results to it so the Facebook login result reaches the callback registered there.
     */
    private var callbackManager :CallbackManager? = null

    /**
     * Added to the current Kakao session in onCreate and removed again in onDestroy through
     * clearKakaotalk, so it must be assigned before onDestroy can run.
     */
    private lateinit var kakaoLoginCallback: kakaoSessionCallback

    /* 로그인 시도 여부 */
    private var isButtonClicked = false

    /**
     * One click handler shared by the email login, join and both SNS buttons; it branches on the
     * clicked view's id.
     */
    private val loginListener = object:View.OnClickListener {
        override fun onClick(view: View?) {
            view?.run {
                when(id) {
                    // SNS taps neither check nor set isButtonClicked; only the email login branch
                    // below does.
                    R.id.facebook_login,R.id.kakao_login -> { snsLogin(id)}

                    R.id.login_email -> {
                        // A tap is ignored while an earlier attempt still holds the flag.
                        if (isButtonClicked) { return }
                        isButtonClicked = true

                        // The request is sent only when both fields have text; otherwise the
                        // missing field is reported, checking email first.
                        if (!TextUtils.isEmpty(input_email.text) and !TextUtils.isEmpty(input_pw.text)) {
                            login(input_email.text.toString(), input_pw.text.toString())
                        } else {
                            Logger.e(resources.getString(R.string.error_normal_login))

                            if (TextUtils.isEmpty(input_email.text)) {
                                infoToast(resources.getString(R.string.validation_email_error_text))
                            } else if (TextUtils.isEmpty(input_pw.text)) {
                                infoToast(resources.getString(R.string.validation_pw))
                            } else {
                                errorToast(resources.getString(R.string.error_normal_login))
                            }
                            // Even a validation failure keeps the flag set for three more seconds,
                            // so taps within that time are still ignored.
                            handleButtonClicked()
                        }
                    }

                    R.id.join_email -> {
                        toJoin(this@LoginACT)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_login)

        // Sets up the Facebook callback manager before any button can be tapped, so a Facebook
        // result always has a callback to go to.
        fbCallBack()

        kakaoLoginCallback = kakaoSessionCallback()
        Session.getCurrentSession().addCallback(kakaoLoginCallback)
        // Logs out of any earlier Kakao session when the screen opens, so the next Kakao tap
        // starts a fresh login.
        kakaoLogout()

        login_email.setOnClickListener(loginListener)
        join_email.setOnClickListener(loginListener)

        facebook_login.setOnClickListener(loginListener)
        kakao_login.setOnClickListener(loginListener)

        /* 어디든 누르면 키보드 내림 */
        lt_back.setOnClickListener (object : View.OnClickListener {
            override fun onClick(view: View?) {
                hideKeyboard()
            }
        })
    }

    private fun hideKeyboard() {
        // Hides the soft keyboard for the windows of both input fields, whichever one had focus.
        CommonHelper.hideSoftInput(this, input_email.windowToken)
        CommonHelper.hideSoftInput(this, input_pw.windowToken)
    }

    /**
     * 로그인 시도 중복 방지
     */
    fun handleButtonClicked() {
        // Posts the reset to the main looper, so the flag changes on the UI thread 3000 ms later;
        // each call posts its own reset and none are cancelled.
        Handler(android.os.Looper.getMainLooper()).postDelayed({
            isButtonClicked = false
        }, 3000)
    }

    private fun login(email: String, passwd: String) {
        try {
            progressShow()
            // The call is asynchronous; the callbacks below run when the server answers, while the
            // progress indicator stays shown.
            getRetrofitService().getRequestLogin(email, passwd)
                .enqueue(object: CustomResponse<HellobizResponseBody>(this@LoginACT, false) {
                    override fun onCustomFailed(call: Call<HellobizResponseBody>?, response: Response<HellobizResponseBody>?) {
                        super.onCustomFailed(call, response)
                        progressHide()
                        // Any failed response is reported as an unregistered user, the same
                        // message as a successful response that holds no member.
                        infoToast(getString(R.string.error_unregister_user))
                        handleButtonClicked()
                    }

                    override fun onCustomSuccess(call: Call<HellobizResponseBody>?, response: Response<HellobizResponseBody>?) {
                        // Only a non-null response whose body code is non-null and converts to 200
                        // counts; any other code falls through to the unregistered-user message
                        // below.
                        if (response != null && response.body()?.run { code != null && code?.toInt() == 200 } == true) {
                            val gson = Gson()
                            // The body's data field is read by Gson as a JSON list of MemberModel;
                            // only the first entry is used, and its MEM_ID must pass
                            // IfStatementHelper.isMember.
                            val data = gson.fromJson(
                                response.body()?.data,
                                object : TypeToken<List<MemberModel>>() {}.type
                            ) as List<MemberModel>?
                            if (!data.isNullOrEmpty() && IfStatementHelper.isMember(data[0].MEM_ID)) {
                                BloomEngineApp.globalContext.saveMemberInfo(data[0])
                                Logger.d("로그인 ID ${data[0].MEM_ID}")

                                moveToScanACT(this@LoginACT)
                                // Returns so the unregistered-user handling below does not run for
                                // a member.
                                return
                            }
                        }

                        // 가입되지 않은 이메일
                        progressHide()
                        infoToast(getString(R.string.error_unregister_user))
                        handleButtonClicked()
                    }
                })
        } catch (e: Exception) {
            // Catches exceptions thrown while building or enqueuing the request, not those raised
            // later inside the asynchronous callbacks.
            e.printStackTrace()
            Logger.e(Unit.toString())
            progressHide()
            errorToast(getString(R.string.error_common))
            handleButtonClicked()
        }
    }

    private fun snsLogin(btnType: Int) {
        // Logs out of the provider first so its login screen opens afresh, then clicks that
        // provider's own login button; the result comes back through onActivityResult and the
        // registered callbacks.
        if (btnType == R.id.facebook_login) {
            LoginManager.getInstance().logOut()
            facebook_original_login.performClick()
        } else {
            kakaoLogout()
            kakao_original_login.performClick()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Kakao's session gets the activity result first; when it handles it, Facebook's callback
        // manager and the superclass are skipped.
        if (Session.getCurrentSession().handleActivityResult(requestCode, resultCode, data)){
            return
        }

        callbackManager?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun kakaoLogout() {
        // The logout request is asynchronous and its completion is only logged.
        UserManagement.getInstance()
            .requestLogout(object : LogoutResponseCallback() {
                override fun onCompleteLogout() {
                    Log.d(TAG, "카카오톡 logout 성공!!");
                }
            })
    }
    fun callLogin(snsId: String, email:String,  snsType : String) {
        progressShow()

        // The server is asked by SNS id alone; email and snsType are used only when the user must
        // join. For example, Kakao id 12345 answered with code 200 but an empty data list gets the
        // common error toast rather than the join screen.
        OkHttp3RetrofitManager.getRetrofitService(RetrofitService::class.java)
            .getRequestSnsLogin(snsId)
            .enqueue(object: CustomResponse<HellobizResponseBody>(this@LoginACT, false) {
                override fun onFailure(call: Call<HellobizResponseBody>, t: Throwable) {
                    super.onFailure(call, t)
                    // Network failure: after the base handling the button flag reset is scheduled.
                    handleButtonClicked()
                }

                override fun onCustomFailed(call: Call<HellobizResponseBody>?, response: Response<HellobizResponseBody>?) {
                    super.onCustomFailed(call, response)
                    progressHide()
                    errorToast(getString(R.string.error_common))
                    handleButtonClicked()
                }

                override fun onCustomSuccess(call: Call<HellobizResponseBody>?, response: Response<HellobizResponseBody>?) {
                    // 회원
                    if (response != null && response.body()?.run { code != null && code?.toInt()  == 200 } == true) {
                        val gson = Gson()
                        val data = gson.fromJson(response.body()?.data, object : TypeToken<List<MemberModel>>(){}.type
                        ) as List<MemberModel>?

                        if (!data.isNullOrEmpty() && IfStatementHelper.isMember(data[0].MEM_ID)) {
                            BloomEngineApp.globalContext.saveMemberInfo(data[0])

                            moveToScanACT(this@LoginACT)
                        } else {
                            progressHide()
                            errorToast(getString(R.string.error_common))
                            handleButtonClicked()
                        }
                        // Returns so a 200 response never reaches the join path below.
                        return
                    }

                    // 회원 아니고 처리 필요
                    if (response != null && response.body()?.run { code != null && code?.toInt() == 500 } == true) {
                        progressHide()
                        infoToast(getString(R.string.error_common))
                        handleButtonClicked()
                        return
                    }

                    // 회원 아님
                    toJoin(this@LoginACT, snsId, snsType, email)
                }
            })
    }

    private fun fbCallBack() {
        callbackManager = CallbackManager.Factory.create();

        // Asks Facebook for the email permission on its own login button so the Graph request can
        // return the email field.
        facebook_original_login.setReadPermissions("email")
        LoginManager.getInstance().registerCallback( callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult?) {
                Logger.d("Callback :: onSuccess")
                Logger.d("FBLOGIN", loginResult?.accessToken?.token.toString())
                Logger.d("FBLOGIN", loginResult?.recentlyDeniedPermissions.toString())
                Logger.d("FBLOGIN", loginResult?.recentlyGrantedPermissions.toString())

                // After Facebook login succeeds, a Graph "me" request with the new access token
                // fetches the fields set below; its callback runs once executeAsync completes.
                val request: GraphRequest = GraphRequest.newMeRequest(
                    loginResult?.accessToken,
                    object: GraphRequest.GraphJSONObjectCallback {
                        override fun onCompleted(json: JSONObject?, response: GraphResponse?) {
                            try {
                                Logger.d("FBLOGIN_JSON_RES", json.toString())

                                // A null json throws here and lands in the catch below, which
                                // shows the Facebook error toast.
                                if (json!!.has("id")) {
                                    // The Facebook id becomes the SNS id with type "F"; optString
                                    // gives an empty string when no email was returned.
                                    callLogin(json.get("id").toString(), json.optString("email"), "F")
                                } else {
                                    Logger.e("FBLOGIN_FAILD", json.toString())
                                    progressHide()
                                    handleButtonClicked()
                                    infoToast(getString(R.string.cancel_facebook))
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                progressHide()
                                handleButtonClicked()
                                errorToast(getString(R.string.error_facebook))
                            }
                        }
                    })

                val parameters = Bundle()
                // Of these fields only id and email are read in the callback above.
                parameters.putString("fields", "name,email,id,picture.type(large)")
                request.parameters = parameters
                request.executeAsync()
            }

            override fun onCancel() {
                progressHide()
                handleButtonClicked()
                infoToast(getString(R.string.cancel_facebook))
            }

            override fun onError(exception: FacebookException?) {
                progressHide()
                handleButtonClicked()
                errorToast(getString(R.string.error_facebook))
            }
        })
    }

    fun moveToScanACT(context: Context) {
        // Starts MainACT with isFromSplash set to true and finishes on the UI thread, so callers
        // on any thread can use it. Because finish runs finishAffinity, this screen and those
        // below it in the task close.
        kakaoLogout()
        isButtonClicked = false

        runOnUiThread(Runnable {
            kakaoLogout()
            startActivity(Intent(this@LoginACT, MainACT::class.java).apply {
                putExtra("isFromSplash", true)
            })
            finish()
        })
    }

    fun toJoin(context: Context, snsId:String? = null, snsType:String? = null, email:String? = null) {
        kakaoLogout()
        isButtonClicked = false

        // With no snsType only the plain join screen opens; with one, the SNS id, type and email
        // go along with fixed token and location values. LoginACT itself stays open.
        val intent = Intent(context, JoinACT::class.java)
        if (!TextUtils.isEmpty(snsType)) {
            intent.putExtra("MEM_SNS_ID", snsId)
            intent.putExtra("MEM_SNS_TYPE", snsType)
            intent.putExtra("MEM_TOKEN", "hellobiz")
            intent.putExtra("MEM_EMAIL", email)
            intent.putExtra("MEM_LAT", "0")
            intent.putExtra("MEM_LON", "0")
            intent.putExtra("MEM_LOCATION", "0")
        }

        startActivity(intent)
    }

    /**
     * Kakao flow: an opened session calls requestMe, whose success passes the Kakao user id and
     * email to callLogin with type "K"; every failure path hides progress, shows a toast and
     * schedules the flag reset.
     */
    inner class kakaoSessionCallback:ISessionCallback {
        override fun onSessionOpened() {
            requestMe()
        }

        override fun onSessionOpenFailed(exception: KakaoException?) {
            KakaoLogger.e(exception!!)
            Log.d(TAG, "카카오 로그인 실패:")

            // A cancelled login gets the cancel message; every other failure gets the Kakao error
            // message.
            if(exception is KakaoException && exception.isCancledOperation) {
                progressHide()
                infoToast(getString(R.string.cancel_kakaotalk))
                handleButtonClicked()
                return
            }

            progressHide()
            infoToast(getString(R.string.error_kakaotalk))
            handleButtonClicked()
        }

        private fun requestMe() {
            // Fetches the logged-in Kakao user's profile; only its id and email reach callLogin.
            UserManagement.getInstance()
                .me(object : MeV2ResponseCallback() {
                    override fun onFailure(errorResult: ErrorResult) {
                        val message = "failed to get user info. msg=" + errorResult

                        Log.e("SessionCallback :: ", "onSessionClosed : " + errorResult.errorMessage)
                        KakaoLogger.d(message)

                        progressHide()
                        errorToast(getString(R.string.error_kakaotalk))
                        handleButtonClicked()
                    }

                    override fun onSessionClosed(errorResult: ErrorResult) {
                        KakaoLogger.e("onSessionClosed")

                        progressHide()
                        errorToast(getString(R.string.error_kakaotalk))
                        handleButtonClicked()
                    }

                    override fun onSuccess(result: MeV2Response) {
                        KakaoLogger.d("user id : " + result.id)

                        // The nickname is only logged.
                        val nickName = if(!TextUtils.isEmpty(result.nickname)) { result.nickname } else { "" }
                        KakaoLogger.d("nickName : $nickName")

                        // A missing email becomes an empty string, which callLogin passes on to
                        // JoinACT.
                        val email = if(result.kakaoAccount.email != null) { result.kakaoAccount.email } else { "" }
                        KakaoLogger.d("gender : $email")

                        Log.d("Profile : ", "${result.id} + $nickName")
                        callLogin(result.id.toString(), email, "K")
                    }
                })
        }
    }

    private fun clearKakaotalk() {
        try {
            // Removes the session callback so the Kakao session no longer calls back into this
            // activity after it is destroyed; any exception is caught and printed.
            Session.getCurrentSession().removeCallback(kakaoLoginCallback);

            progressHide()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("sampledev :: ", Unit.toString())
        }
    }

    override fun onDestroy() {
        // Detaches the Kakao callback before the base class finishes destroying the activity.
        clearKakaotalk()

        super.onDestroy()
    }

    override fun finish() {
        // Every finish() call, including the one in moveToScanACT, becomes finishAffinity, which
        // also closes the activities below this one in the task that share its affinity.
        finishAffinity()
    }
}
