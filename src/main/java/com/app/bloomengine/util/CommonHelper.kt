/*
 * Groups stateless Android helpers called from screens: network and locale checks, soft-keyboard
 * control, join-form validation, navigation, confirmation dialogs, top-sliding message banners,
 * date formatting, URL matching, FCM topic subscription and mapping a water reading to a level
 * code. The two join validators run the same ordered checks and stop at the first one that fails,
 * showing its message through infoToast before returning false. Every dialog builder inflates
 * dlg_exit, sets the tv_content text and wires tv_ok and tv_cancel. The ok button always goes
 * through clickOkListener, so the dialog closes before the caller's listener runs.
 */
package com.app.bloomengine.util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.IBinder
import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.core.os.ConfigurationCompat

import com.app.bloomengine.R
import com.app.bloomengine.application.BloomEngineApp
import com.app.bloomengine.model.view.JoinFormModel
import com.app.bloomengine.ui.main.view.MainACT
import com.app.bloomengine.ui.preset.view.FlowerPotScanACT
import com.app.bloomengine.ui.preset.view.ModeSelectACT
import com.devspark.appmsg.AppMsg
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging

import java.util.Locale

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

object CommonHelper {

    fun isOnline(_context: Context): Boolean {
        val cm = _context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = cm.activeNetworkInfo
        // Reports online only when an active network exists and is both connected-or-connecting
        // and available. With no active network, activeNetworkInfo is null and the result is
        // false.
        return networkInfo != null && networkInfo.isConnectedOrConnecting && networkInfo.isAvailable
    }

    fun hideSoftInput(context: Context, token: IBinder?) {
        // A null window token means there is no window to detach the keyboard from, so the call
        // returns without doing anything.
        token ?: return
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    fun getCurrentLocale(context: Context): Locale {
        // Takes the first entry of the configuration's locale list, which is the user's top
        // preferred locale.
        return ConfigurationCompat.getLocales(context.getResources().getConfiguration()).get(0)
    }

    fun isCurrentLocaleKo(context: Context): Boolean {
        try {
            var locale: Locale
            locale = ConfigurationCompat.getLocales(context.getResources().getConfiguration()).get(0)
            // Only the language code is compared, so any region variant such as ko-KR also counts
            // as Korean.
            if (locale.getLanguage().equals("ko")) {
                return true
            } else return false

        } catch (e: Exception) {
            e.stackTrace
            Log.d("plantdev21", "err")
            // If reading the configuration fails, the method falls back to reporting Korean.
            return true
        }

    }

    fun ShowSoftInput(context: Context, token: IBinder?) {
        // The token is checked only for null here, because toggleSoftInput takes no token and acts
        // on the currently focused window.
        token ?: return
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    /**
     * Checks run in a fixed order: all policy boxes, name, email present, email format, both
     * password fields filled, then password equal to confirmation. The first failure shows its
     * message and returns false, so each call shows at most one message. For example, an unticked
     * box together with an empty name reports only the policy message.
     */
    fun checkTheValiedToJoin(context: Activity, checkList: ArrayList<Boolean>, joinFormModel: JoinFormModel): Boolean {
        if (!IfStatementHelper.isAllChecked(checkList)) {
            infoToast(context, context.getString(R.string.error_agree_with_policy))
            return false
        }

        //1.이름
        if (!IfStatementHelper.isNameFilled(joinFormModel.name)) {
            infoToast(context, context.getString(R.string.validation_name_error_text))
            return false
        }
        //2.이메일
        if (!IfStatementHelper.isEmailFilled(joinFormModel.email)) {
            infoToast(context, context.getString(R.string.validation_email_error_text))
            return false
        }
        //3.이메일VALID
        if (!IfStatementHelper.isEmailValid(joinFormModel.email)) {
            infoToast(context, context.getString(R.string.validation_email_eror_format))
            return false
        }
        //4.비밀번호
        if (!IfStatementHelper.isPWFilledToJoin(joinFormModel.pw, joinFormModel.pwCheck)) {
            infoToast(context, context.getString(R.string.validation_pw))
            return false
        }
        //5.비밀번호와 확인값이 같으면:ok 다르면 에러
        if (!IfStatementHelper.isPwEqual(joinFormModel.pw, joinFormModel.pwCheck)) {
            infoToast(context, context.getString(R.string.error_unequal_pw))
            return false
        }

        return true

    }

    /**
     * Runs the same ordered checks as checkTheValiedToJoin. When isSNS is true, both password
     * steps are skipped, so an SNS sign-up passes with empty pw and pwCheck.
     */
    fun checkTheValiedToJoinWithSNS(context: Activity, checkList: ArrayList<Boolean>, joinFormModel: JoinFormModel, isSNS: Boolean): Boolean {
        if (!IfStatementHelper.isAllChecked(checkList)) {
            infoToast(context, context.getString(R.string.error_agree_with_policy))
            return false
        }

        //1.이름
        if (!IfStatementHelper.isNameFilled(joinFormModel.name)) {
            infoToast(context, context.getString(R.string.validation_name_error_text))
            return false
        }
        //2.이메일
        if (!IfStatementHelper.isEmailFilled(joinFormModel.email)) {
            infoToast(context, context.getString(R.string.validation_email_error_text))
            return false
        }
        //3.이메일VALID
        if (!IfStatementHelper.isEmailValid(joinFormModel.email)) {
            infoToast(context, context.getString(R.string.validation_email_eror_format))
            return false
        }

        //4.비밀번호
        if (!isSNS) {
            if (!IfStatementHelper.isPWFilledToJoin(joinFormModel.pw, joinFormModel.pwCheck)) {
                infoToast(context, context.getString(R.string.validation_pw))
                return false
            }
        }

        //5.비밀번호와 확인값이 같으면:ok 다르면 에러
        if (!isSNS) {
            if (!IfStatementHelper.isPwEqual(joinFormModel.pw, joinFormModel.pwCheck)) {
                infoToast(context, context.getString(R.string.error_unequal_pw))
                return false
            }
        }
        return true
    }

    fun moveToMain(context: Context) {
        val intent = Intent(context, MainACT::class.java)
        // NEW_TASK combined with CLEAR_TASK empties the existing task, so MainACT becomes its only
        // activity and Back cannot return to earlier screens. NEW_TASK also lets a non-Activity
        // context start the activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
    }

    fun moveToSearch(context: Context) {
        val intent = Intent(context, ModeSelectACT::class.java)
        // Same task reset as moveToMain, which leaves ModeSelectACT as the root of the task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
    }

    fun moveToScan(context: Context) {
        // No flags are set, so the scan screen is pushed on top of the current stack and Back
        // returns to the caller.
        val intent = Intent(context, FlowerPotScanACT::class.java)
        context.startActivity(intent)
    }

    fun dialogForSignOut(context: Context, isLeave:Boolean, listener: View.OnClickListener) {
        val mDialog = Dialog(context, R.style.transDialog)
        mDialog.setContentView(R.layout.dlg_exit)

        // isLeave selects between the leave prompt and the logout prompt.
        val title = context.getString(if (isLeave) R.string.ask_leave else R.string.ask_logout)

        val message = mDialog.findViewById(R.id.tv_content) as TextView
        message.text = title

        // A transparent window background means only the inflated layout is drawn, without the
        // theme's default dialog background.
        mDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        (mDialog.findViewById(R.id.tv_ok) as TextView).setOnClickListener(clickOkListener(mDialog, listener))
        (mDialog.findViewById(R.id.tv_cancel) as TextView).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Cancel closes the dialog without calling listener.
                mDialog.cancel()
            }

        })
        mDialog.show()
    }

    fun dialogCheck(context: Context, title: String, message: String, listener: View.OnClickListener) {
        val mDialog = Dialog(context, R.style.transDialog)
        mDialog.setContentView(R.layout.dlg_exit)

        val text = mDialog.findViewById(R.id.tv_content) as TextView
        text.text = message

        mDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        (mDialog.findViewById(R.id.tv_ok) as TextView).setOnClickListener(clickOkListener(mDialog, listener))
        (mDialog.findViewById(R.id.tv_cancel) as TextView).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                mDialog.cancel()
            }

        })
        mDialog.show()
    }

    fun dialogCheckCancle(context: Context, title: String, message: String, listener: View.OnClickListener, cancleListener : View.OnClickListener) {
        val mDialog = Dialog(context, R.style.transDialog)
        mDialog.setContentView(R.layout.dlg_exit)

        val text = mDialog.findViewById(R.id.tv_content) as TextView
        text.text = message

        mDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        (mDialog.findViewById(R.id.tv_ok) as TextView).setOnClickListener(CommonHelper.clickOkListener(mDialog, listener))
        (mDialog.findViewById(R.id.tv_cancel) as TextView).setOnClickListener(clickOkListener(mDialog, cancleListener))
        mDialog.show()
    }

    fun dialogForReScan(context: Context, title: String, reStartListener: View.OnClickListener, exitListener: View.OnClickListener) {
        // The text shown always comes from the error_search_device string.
        val title = context.getString(R.string.error_search_device)
        val mDialog = Dialog(context, R.style.transDialog)
        mDialog.setContentView(R.layout.dlg_exit)

        val message = mDialog.findViewById(R.id.tv_content) as TextView
        message.text = title

        mDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        (mDialog.findViewById(R.id.tv_ok) as TextView).text = context.getText(R.string.text_ok)
        (mDialog.findViewById(R.id.tv_ok) as TextView).setOnClickListener(clickOkListener(mDialog, reStartListener))
        (mDialog.findViewById(R.id.tv_cancel) as TextView).setOnClickListener(clickOkListener(mDialog, exitListener))
        mDialog.show()
    }

    /**
     * Dismisses first, so the dialog is already closed even if the wrapped listener opens another
     * screen or throws.
     */
    class clickOkListener(private val mDialog: Dialog, private val clickListener: View.OnClickListener) : View.OnClickListener {
        override fun onClick(v: View) {
            mDialog.dismiss()
            clickListener.onClick(v)
        }
    }

    /**
     * Closes through cancel, which also fires any cancel listener registered on the dialog, and
     * does not forward the click.
     */
    class clickCancelListener(private val mDialog: Dialog) : View.OnClickListener {
        override fun onClick(v: View) {
            mDialog.cancel()
        }
    }

    fun infoToast(activity: Activity, msg: String) {

        // Accent-colored style with duration Const.LENGTH_SHORT_INFO. alertToast differs only in
        // its error color and error layout.
        val style = AppMsg.Style(Const.LENGTH_SHORT_INFO, R.color.colorAccent)

        val appMsg = AppMsg.makeText(activity, msg, style, R.layout.view_snackbar_info)
        // The banner is anchored at the top, sliding down in and up out.
        appMsg.setLayoutGravity(Gravity.TOP)

        // Set a custom animation
        appMsg.setAnimation(R.anim.slide_in_down, R.anim.slide_out_up)
        appMsg.show()
    }

    fun alertToast(activity: Activity, msg: String) {

        val style = AppMsg.Style(Const.LENGTH_SHORT_INFO, R.color.colorError)

        val appMsg = AppMsg.makeText(activity, msg, style, R.layout.view_snackbar_error)
        appMsg.setLayoutGravity(Gravity.TOP)

        // Set a custom animation
        appMsg.setAnimation(R.anim.slide_in_down, R.anim.slide_out_up)
        appMsg.show()
    }


    fun addZero(value: Int): String {
        // Pads single digits to two characters, so 7 becomes "07" and 12 stays "12".
        return if (value < 10) "0$value" else "" + value
    }

    fun getDateTime(created: String): String {
        // Empty input returns an empty string. Unparsable input is caught and returned unchanged.
        if (TextUtils.isEmpty(created)) return ""
        try {
            val DEFAULT_TIMEZONE = DateTimeZone.forID("Asia/Seoul")
            // Parses the string as an ISO timestamp in the Asia/Seoul zone and prints only its
            // yyyy-MM-dd date in that zone, dropping any time part.
            return DateTimeFormat.forPattern("yyyy-MM-dd").withZone(DEFAULT_TIMEZONE)
                .print(DateTime(created, DEFAULT_TIMEZONE))
        } catch (e: Exception) {
            e.stackTrace
            return created
        }
    }

    /**
     * True only when the device held by the app's global context has a flowerInfo whose DEV_ID
     * equals the argument.
     */
    fun isConnectDevice(DEV_ID: String): Boolean {
        // Returns false when the stored flower info is null.
        return BloomEngineApp.globalContext.currentDeviceInfo().flowerInfo?.DEV_ID == DEV_ID
    }

    fun isValid(url: String): Boolean {
        return try {
            val p = Patterns.WEB_URL
            // Lowercases the input, then requires the whole string to match Android's WEB_URL
            // pattern rather than merely contain a URL. Any exception yields false.
            val m = p.matcher(url.toLowerCase())
            m.matches()
        } catch (e: Exception) {
            false
        }
    }

    fun subscribeToTopic() {
        // The outcome is only logged. A failure is neither retried nor reported to the caller.
        FirebaseMessaging.getInstance().subscribeToTopic(Const.SUBSCIPTE_TOPIC)
                .addOnCompleteListener(OnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        Log.d("FCM TOPIC", "fail")
                    } else {
                        Log.d("FCM TOPIC", "success")
                    }
                })

    }

    fun unsubscribeToTopic() {
        // No completion listener is attached, so the outcome is not observed.
        FirebaseMessaging.getInstance().unsubscribeFromTopic(Const.SUBSCIPTE_TOPIC)
    }

    fun setWaterLevel(water:Int) : String{
        var result = Const.WATER_EMPTY //0

        // Maps a reading to a level code: 0 to 10 gives WATER_EMPTY, 11 to 80 gives WATER_ENOUGH,
        // and above 80 gives WATER_FULL. Negative readings match no branch and keep the
        // WATER_EMPTY default. For example, 50 returns "2".
        if (water in 0..10)
            result = Const.WATER_EMPTY

        else if (water in 11..80)
            result = Const.WATER_ENOUGH

        else if (water > 80)
            result = Const.WATER_FULL

        return result

    }

}
