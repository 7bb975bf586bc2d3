/*
 * Runs the sign-up screen for either an email-and-password account or an SNS account, chosen by
 * whether the launching intent carries MEM_SNS_TYPE. The toolbar action validates the form and
 * both agreement checkboxes through CommonHelper, then join or joinWithSns posts to the Retrofit
 * service with the push token held in newToken. Each response is handled by its body code: 200
 * saves the first returned member, clears the stored device connection and opens MainACT after 3
 * s, 406 and 407 show specific toasts, and anything else ends in handleError. The action button is
 * disabled while a request runs, and actionToolbarEnabled turns it back on only after a 3 s delay.
 * newToken is shared state that the Firebase listener overwrites whenever its task succeeds.
 */
package com.app.bloomengine.ui.member

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView

import com.app.bloomengine.R
import com.app.bloomengine.application.BloomEngineApp
import com.app.bloomengine.base.BaseACT
import com.app.bloomengine.model.bluetooth.CurrentDeviceModel
import com.app.bloomengine.model.retrofit.HellobizResponseBody
import com.app.bloomengine.model.retrofit.JoinModel
import com.app.bloomengine.model.retrofit.JoinWithSnsModel
import com.app.bloomengine.model.retrofit.MemberModel
import com.app.bloomengine.model.view.JoinFormModel
import com.app.bloomengine.retrofit.CustomResponse
import com.app.bloomengine.retrofit.OkHttp3RetrofitManager
import com.app.bloomengine.retrofit.RetrofitService
import com.app.bloomengine.ui.main.view.MainACT
import com.app.bloomengine.ui.setting.view.PolicyACT
import com.app.bloomengine.util.CommonHelper
import com.app.bloomengine.util.Const
import com.app.bloomengine.util.IfStatementHelper
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import com.rengwuxian.materialedittext.MaterialEditText
import kotlinx.android.synthetic.main.act_join.*

import retrofit2.Call
import retrofit2.Response

class JoinACT : BaseACT() {

    /**
     * Used only by the Log.e call in joinWithSns's catch block.
     */
    private val TAG = JoinACT::class.java.simpleName
    // Push token sent with a join; the placeholder stays until Firebase hands out the token
    private var newToken = "hellobiz"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_join)
        setToolbarTitle(getString(R.string.title_join))
        // The returned value is discarded here; the call only registers the listener that later
        // fills newToken.
        getFcmToken()

        //이메일 설정
        if(intent.hasExtra("MEM_EMAIL")&&!TextUtils.isEmpty(intent.getStringExtra("MEM_EMAIL") ))
            // The email is prefilled only when the extra is present and non-empty; the field stays
            // editable, and its current text is what gets sent.
            input_email.setText(intent.getStringExtra("MEM_EMAIL"))

        //SNS 가입이면 비밀번호 입력란을 숨기고 SNS 종류를 표시
        if(intent.hasExtra("MEM_SNS_TYPE")){
            // joinWithSns sends no password, but the hidden password fields' text is still passed
            // into JoinFormModel for validation.
            input_pw.visibility = View.GONE
            input_pw_confirm.visibility = View.GONE
            lt_sns.visibility = View.VISIBLE
            // Any type other than "K", including a missing extra (null), shows the second label.
            tv_sns.text = if(intent.getStringExtra("MEM_SNS_TYPE") == "K") "카카오톡" else "페이스북"
        }else{
            input_pw.visibility = View.VISIBLE
            input_pw_confirm.visibility = View.VISIBLE
            lt_sns.visibility = View.GONE
        }
        //이용약관, 개인정보 처리 동의
        text_privacy.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                // Each policy link opens PolicyACT with a position constant and isFromJoin set;
                // this screen is not finished, so returning from PolicyACT lands back on the form.
                var intent = Intent(this@JoinACT, PolicyACT::class.java)
                intent.putExtra("position", Const.POSITION_PRIVACY)
                intent.putExtra("isFromJoin", true)
                startActivity(intent)
            }
        })
        text_use.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                var intent = Intent(this@JoinACT, PolicyACT::class.java)
                intent.putExtra("position", Const.POSITION_USE)
                intent.putExtra("isFromJoin", true)
                startActivity(intent)
            }
        })

        //툴바 실행
        findViewById<TextView>(R.id.actionTxt).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                hideKeyboard()
                // Inside the listener, intent resolves to the activity's intent, the same one
                // onCreate checked, so the validation mode matches the visible fields.
                val isSns: Boolean = intent.hasExtra("MEM_SNS_TYPE")
                // Disabled before validation so repeated taps start nothing; if the check fails,
                // the button becomes usable again only after actionToolbarEnabled's 3 s delay.
                actionToolbarEnabled(false)
                // A false result means no request is sent; the two booleans are the privacy and
                // terms checkboxes, in that order.
                if (CommonHelper.checkTheValiedToJoinWithSNS(this@JoinACT,
                        arrayListOf(checkbox_privacy.isChecked, checkbox_use.isChecked),
                        JoinFormModel(
                            input_nick.text.toString(), input_email.text.toString(),
                            input_pw.text.toString(), input_pw_confirm.text.toString()
                        ),
                        isSns
                    )
                ) {
                    progressShow()
                    if (intent.hasExtra("MEM_SNS_TYPE")) {
                        joinWithSns()//SNS 회원가입
                    } else
                        join()//일반 회원가입
                } else
                    actionToolbarEnabled(true)
            }
        })

        //바깥 영역을 누르면 키보드 숨기기
        lt_back.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                hideKeyboard()
            }
        })
    }


    /**
     * Calls hideSoftInput once with each input field's window token, whichever field currently
     * holds focus.
     */
    private fun hideKeyboard()
    {
        CommonHelper.hideSoftInput(this, input_nick.windowToken)
        CommonHelper.hideSoftInput(this, input_email.windowToken)
        CommonHelper.hideSoftInput(this, input_pw.windowToken)
        CommonHelper.hideSoftInput(this, input_pw_confirm.windowToken)
    }


    //로컬 회원가입 함수
    private fun join(){
        // The try covers only building and enqueuing the call; exceptions thrown later inside the
        // asynchronous callbacks are not caught here.
        try {
            actionToolbarEnabled(false)
            val service = OkHttp3RetrofitManager.getRetrofitService(RetrofitService::class.java)
            // JoinModel takes nickname, token, email and password in that order; getFcmToken
            // returns whatever newToken holds at this moment and registers one more listener.
            service.postJoinMember(
                JoinModel(
                    input_nick.text.toString(),
                    getFcmToken(),
                    input_email.text.toString(),
                    input_pw.text.toString()
                )
            ).enqueue(object : CustomResponse<HellobizResponseBody>(this, false){
                // Reached on transport failure, with no HTTP response at all.
                override fun onFailure(call: Call<HellobizResponseBody>, t: Throwable) {
                    super.onFailure(call, t)
                    handleError()
                }

                // Called by CustomResponse for responses it classes as failed; the screen resets
                // the same way as on a transport failure.
                override fun onCustomFailed(
                    call: Call<HellobizResponseBody>?,
                    response: Response<HellobizResponseBody>?
                ) {
                    super.onCustomFailed(call, response)
                    handleError()
                }

                override fun onCustomSuccess(
                    call: Call<HellobizResponseBody>?,
                    response: Response<HellobizResponseBody>?
                ) {
                    super.onCustomSuccess(call, response)
                    //회원가입 성공
                    if(response?.body()?.code?.toInt() == 200) {
                        val gson = Gson()
                        // The TypeToken keeps List's element type, which is erased at runtime, so
                        // Gson builds MemberModel objects.
                        val data: List<MemberModel>? = gson.fromJson<List<MemberModel>>(
                            response?.body()?.data,
                            object : TypeToken<List<MemberModel>>() {}.type
                        )
                        // Only the first member in the returned list is read. Member info is saved
                        // and the screen moves on only when isMember accepts that ID; an empty list
                        // or a refused ID is an error.
                        if (!data.isNullOrEmpty() && IfStatementHelper.isMember(data[0].MEM_ID)) {
                            //회원가입 했다는 감사인사
                            CommonHelper.infoToast(this@JoinACT, getString(R.string.success_register))
                            //멤버 정보 저장
                            BloomEngineApp.getGlobalContext().saveMemberInfo(data[0])
                            Logger.d("로그인 ID "+data[0].MEM_ID)
                            // Reached only after the member info is saved; the button stays
                            // disabled, since nothing on this path re-enables it.
                            moveToScan()
                        } else handleError()
                    }
                    //이메일이 존재할 때
                    else if(response?.body()?.code?.toInt() == 406){
                        // For 406, progress is hidden and the button returns after 3 s, so the
                        // user can change the email and submit again.
                        progressHide()
                        actionToolbarEnabled(true)
                        CommonHelper.infoToast(this@JoinACT, getString(R.string.error_already_user_email))
                    }
                    else{
                        // For any other code, the form check is run again against the current
                        // field values before the common error is shown.
                        CommonHelper.checkTheValiedToJoin(this@JoinACT,
                            arrayListOf(checkbox_privacy.isChecked, checkbox_use.isChecked),JoinFormModel(
                                input_nick.text.toString(), input_email.text.toString(),
                                input_pw.text.toString(), input_pw_confirm.text.toString()))
                        handleError()
                    }

                }
            })
        }catch (e: Exception){
            e.printStackTrace()
            Logger.e("normal joinmetohd error "+e.message)
            handleError()
        }
    }


    /**
     * Every failure path ends here: it hides progress, schedules the button to come back on and
     * shows the common error toast.
     */
    private fun handleError(){
        progressHide()
        actionToolbarEnabled(true)
        CommonHelper.infoToast(this@JoinACT, getString(R.string.error_common))
    }

    /**
     * true re-enables the button 3000 ms later through a main-looper Handler, while false disables
     * it immediately; for example, a call with true at t = 0 leaves it disabled until t = 3 s. The
     * button is looked up inside toolbar_join on each call.
     */
    private fun actionToolbarEnabled(isEnabled:Boolean){
        if(isEnabled)
            //3초 뒤에 다시 활성화
            Handler(mainLooper).postDelayed( object:Runnable{
                override fun run() {
                    this@JoinACT.findViewById<View>(R.id.toolbar_join).findViewById<TextView>(R.id.actionTxt).isEnabled = isEnabled
                }
            }, 3000)
        else
            this@JoinACT.findViewById<View>(R.id.toolbar_join).findViewById<TextView>(R.id.actionTxt).isEnabled = isEnabled
    }

    //회원가입 프로세스 완료 후 실행 되는 함수
    /*
    * 1. 저장 되어 있을 지 모를 커넥팅 정보 파기
    * 2. 메인 화면으로 교체
    * */
    private fun moveToScan(){
        // Overwrites the stored device info with a blank CurrentDeviceModel and the MAC with an
        // empty string, then waits 3 s before opening MainACT.
        progressHide()

        //이전에 연결된 이력을 삭제한다.
        BloomEngineApp.getGlobalContext().saveCurrentInfo(CurrentDeviceModel())
        BloomEngineApp.getGlobalContext().saveMacAddr("")
        Handler(mainLooper).postDelayed(
            object: Runnable{
                override fun run() {
                    moveToACT()
                }
            }, 3000
        )
    }

    private fun moveToACT(){
        // MainACT receives isFromSplash set to true, and finish removes this screen so Back does
        // not return to the form.
        var intent: Intent = Intent(this@JoinACT, MainACT::class.java)
        intent.putExtra("isFromSplash", true)
        startActivity(intent)
        finish()
    }


    //SNS 회원가입 프로세스
    /*
       1. sns관련 내용과 회원정보 입력 값을 서버로 전달한다.
       2. 회원 가입에 성공하면 회원 정보를 저장한다.
    * */
    private fun joinWithSns(){
        // Follows join, but sends the SNS id and type from the intent extras instead of a password
        // and also handles code 407.
        try {
            actionToolbarEnabled(false)
            progressShow()
            val service = OkHttp3RetrofitManager.getRetrofitService(RetrofitService::class.java)
            // JoinWithSnsModel takes SNS id, SNS type, nickname, token and email in that order.
            service.postJoinMemberWithSns(
                JoinWithSnsModel(
                    intent.getStringExtra("MEM_SNS_ID"),
                    intent.getStringExtra("MEM_SNS_TYPE"),
                    input_nick.text.toString(),
                    getFcmToken(),
                    input_email.text.toString()
                )
            ).enqueue(object:CustomResponse<HellobizResponseBody>(this, false){
                override fun onFailure(call: Call<HellobizResponseBody>, t: Throwable) {
                    super.onFailure(call, t)
                    handleError()
                }

                override fun onCustomFailed(
                    call: Call<HellobizResponseBody>?,
                    response: Response<HellobizResponseBody>?
                ) {
                    super.onCustomFailed(call, response)
                    handleError()
                }

                override fun onCustomSuccess(
                    call: Call<HellobizResponseBody>?,
                    response: Response<HellobizResponseBody>?
                ) {
                    super.onCustomSuccess(call, response)
                    //회원가입 성공
                    if(response?.body()?.code?.toInt() == 200){
                        val gson = Gson()
                        val data: List<MemberModel>? =gson.fromJson<List<MemberModel>>(
                            response?.body()?.data,
                            object : TypeToken<List<MemberModel>>(){}.type
                        )
                        if(!data.isNullOrEmpty() && IfStatementHelper.isMember(data[0].MEM_ID)) {
                            //회원가입 했다는 감사인사
                            CommonHelper.infoToast(this@JoinACT, getString(R.string.success_register))
                            //멤버 정보 저장
                            BloomEngineApp.getGlobalContext().saveMemberInfo(data[0])
                            Logger.d("로그인 ID "+data[0].MEM_ID)
                            moveToScan()
                        } else handleError()
                    }
                    //이메일이 존재할 때
                    else if(response?.body()?.code?.toInt() == 406){
                        progressHide()
                        actionToolbarEnabled(true)
                        CommonHelper.infoToast(this@JoinACT, getString(R.string.error_already_user_email))
                    }
                    //이미 가입된 회원일 때
                    else if(response?.body()?.code?.toInt() == 407){
                        progressHide()
                        actionToolbarEnabled(true)
                        CommonHelper.infoToast(this@JoinACT, getString(R.string.error_already_user))
                    }
                    else{
                        // Passes true for the SNS flag, whereas join's else branch calls
                        // checkTheValiedToJoin.
                        CommonHelper.checkTheValiedToJoinWithSNS(this@JoinACT,
                            arrayListOf(checkbox_privacy.isChecked, checkbox_use.isChecked),JoinFormModel(
                                input_nick.text.toString(), input_email.text.toString(),
                                input_pw.text.toString(), input_pw_confirm.text.toString()), true)
                        handleError()
                    }
                }
            })
        }catch (e: Exception){
            progressHide()
            Log.e(TAG, e.message, e)
            handleError()
        }
    }


    /**
     * Returns the token held in newToken. The success listener, tied to this activity, assigns it
     * later, when the Firebase task completes, so onCreate asks for it before any join.
     */
    private fun getFcmToken():String{
        // The listener is scoped to this activity through the Task API, so it is dropped when the
        // activity stops; each call adds a new listener.
        FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener(
            this@JoinACT, OnSuccessListener<InstanceIdResult> { instanceIdResult ->
                newToken = instanceIdResult.token
                Logger.d("newToken "+newToken)
            })
        // Returns before the task completes, so the first call returns whatever newToken held
        // beforehand.
        return newToken
    }


    override fun onBackPressed() {
        super.onBackPressed()
    }
}
