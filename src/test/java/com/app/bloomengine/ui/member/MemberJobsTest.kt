/*
 * Robolectric tests of the member flows: a stored member passing SplashACT, e-mail login, Facebook
 * and Kakao login through FakeFacebook and FakeKakao, e-mail and SNS joins, and the refusals each
 * form check or server answer leads to. Members are set up directly through the Retrofit service
 * with newMember and newSnsMember. The screens are then driven with type, tap and tick and checked
 * with shows and AppHost.follow. answering swaps a canned 200 body in for one endpoint path for
 * the length of a block by rewriting the client's interceptor list reflectively, and restores the
 * list afterwards.
 */
package com.app.bloomengine.ui.member

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import com.app.bloomengine.AppHost
import com.app.bloomengine.R
import com.app.bloomengine.application.BloomEngineApp
import com.app.bloomengine.model.bluetooth.CurrentDeviceModel
import com.app.bloomengine.model.retrofit.DeviceInfoModel
import com.app.bloomengine.model.retrofit.HellobizResponseBody
import com.app.bloomengine.model.retrofit.JoinModel
import com.app.bloomengine.model.retrofit.JoinWithSnsModel
import com.app.bloomengine.model.retrofit.MemberModel
import com.app.bloomengine.retrofit.OkHttp3RetrofitManager
import com.app.bloomengine.retrofit.RetrofitService
import com.app.bloomengine.ui.main.view.MainACT
import com.app.bloomengine.ui.main.view.SplashACT
import com.app.bloomengine.ui.setting.view.PolicyACT
import com.facebook.FakeFacebook
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging
import com.kakao.auth.FakeKakao
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Start with a stored member, e-mail / Facebook / Kakao login, join. */
@RunWith(RobolectricTestRunner::class)
class MemberJobsTest {

    /**
     * This reads BloomEngineApp.globalContext afresh on each use; stored member and device info
     * are saved and read through it.
     */
    private val app get() = BloomEngineApp.globalContext
    private val token get() = FirebaseInstanceId.getInstance().instanceId.result.token

    @Test
    fun storedMemberStartsOnMainWithFreshMemberAndNoPot() {
        // The member joins with the nick "Nick", so the copy fetched at start-up replaces the
        // stored nick "old".
        val id = newMember("stored@mail.example")
        app.saveMemberInfo(MemberModel(MEM_ID = id, MEM_NICK = "old"))
        // A stored device is saved here that start-up must clear, leaving currentDeviceInfo equal
        // to an empty CurrentDeviceModel.
        app.saveCurrentInfo(CurrentDeviceModel(serialNumber = "100000000001", flowerInfo = DeviceInfoModel(DEV_ID = "7", DEV_MAC = "AA")))

        AppHost.launch(SplashACT::class.java)
        // This run lets the splash finish its timed step and open the next screen.
        AppHost.run(3000)
        assertEquals(MainACT::class.java, AppHost.follow()!!.javaClass)
        assertEquals("Nick", app.currentMemberInfo().MEM_NICK)
        assertEquals("stored@mail.example", app.currentMemberInfo().MEM_EMAIL)
        assertEquals(CurrentDeviceModel(), app.currentDeviceInfo())
    }

    @Test
    fun emailLoginStoresMemberAndOpensMain() {
        val id = newMember("login@mail.example", "pw-login")
        val login = AppHost.launch(LoginACT::class.java)
        login.type(R.id.input_email, "login@mail.example")
        login.type(R.id.input_pw, "pw-login")
        login.tap(R.id.login_email)
        AppHost.run(500)
        assertEquals(MainACT::class.java, AppHost.follow()!!.javaClass)
        // The login screen finishes itself once Main opens.
        assertTrue(login.isFinishing)
        assertEquals(id, app.currentMemberInfo().MEM_ID)
        // A successful login also subscribes to the push topic.
        assertTrue(FirebaseMessaging.getInstance().subscribedTopics.contains("bloomengineApp"))
    }

    /** SNS login and join: an unknown Facebook id joins through JoinACT, then logs in straight to MainACT. */
    @Test
    fun facebookUnknownJoinsThenKnownOpensMain() {
        // FakeFacebook answers the next login with this id, e-mail and name.
        FakeFacebook.setAccount("fb-03", "fb@mail.example", "Fb")
        var login = AppHost.launch(LoginACT::class.java)
        login.tap(R.id.facebook_login)
        AppHost.run(500)
        val join = AppHost.follow() as JoinACT
        // "F" is the SNS type handed to JoinACT for a Facebook account; the Kakao member below
        // uses "K".
        assertEquals("F", join.intent.getStringExtra("MEM_SNS_TYPE"))
        assertTrue(join.shows("페이스북"))
        // The SNS e-mail is filled in and the password field is hidden for an SNS join.
        assertEquals("fb@mail.example", join.findViewById<EditText>(R.id.input_email).text.toString())
        assertEquals(View.GONE, join.findViewById<View>(R.id.input_pw).visibility)

        join.type(R.id.input_nick, "Facebook Rose")
        // Both policy boxes must be ticked, or the join is refused before any other check.
        join.tick()
        join.tap(R.id.actionTxt)
        AppHost.run(500)
        assertTrue(join.shows(join.getString(R.string.success_register)))
        val member = AppHost.server.members().single { it["MEM_SNS_ID"] == "fb-03" }
        assertEquals("F", member["MEM_SNS_TYPE"])
        assertEquals("Facebook Rose", member["MEM_NICK"])
        // The join sends this device's token along with the member.
        assertEquals(token, member["MEM_TOKEN"])
        assertEquals(member["MEM_ID"], app.currentMemberInfo().MEM_ID)
        // This run lets the success message's timed step pass before Main opens.
        AppHost.run(3000)
        assertEquals(MainACT::class.java, AppHost.follow()!!.javaClass)

        // A second Facebook login with the same id now finds the member and goes straight to Main
        // without JoinACT.
        login = AppHost.launch(LoginACT::class.java)
        login.tap(R.id.facebook_login)
        AppHost.run(500)
        assertEquals(MainACT::class.java, AppHost.follow()!!.javaClass)
        assertEquals(member["MEM_ID"], app.currentMemberInfo().MEM_ID)
    }

    @Test
    fun kakaoKnownIdOpensMain() {
        // The member is joined with type "K" and the id that FakeKakao will report, which
        // setAccount takes as a number.
        val id = newSnsMember("8004004", "K")
        FakeKakao.setAccount(8004004, null, "Kakao")
        val login = AppHost.launch(LoginACT::class.java)
        login.tap(R.id.kakao_login)
        AppHost.run(500)
        assertEquals(MainACT::class.java, AppHost.follow()!!.javaClass)
        assertEquals(id, app.currentMemberInfo().MEM_ID)
    }

    @Test
    fun emailJoinStoresMemberAndOpensMain() {
        val login = AppHost.launch(LoginACT::class.java)
        login.tap(R.id.join_email)
        val join = AppHost.follow() as JoinACT
        // An e-mail join shows neither SNS name.
        assertFalse(join.shows("카카오톡") || join.shows("페이스북"))
        join.type(R.id.input_nick, "Lily")
        join.type(R.id.input_email, "join@mail.example")
        join.type(R.id.input_pw, "pw-join")
        join.type(R.id.input_pw_confirm, "pw-join")
        join.tick()
        join.tap(R.id.actionTxt)
        AppHost.run(500)
        assertTrue(join.shows(join.getString(R.string.success_register)))
        val member = AppHost.server.members().single { it["MEM_EMAIL"] == "join@mail.example" }
        assertEquals("Lily", member["MEM_NICK"])
        // The server holds the password as it was typed.
        assertEquals("pw-join", member["MEM_PASS"])
        assertEquals(token, member["MEM_TOKEN"])
        assertEquals(member["MEM_ID"], app.currentMemberInfo().MEM_ID)
        AppHost.run(3000)
        assertEquals(MainACT::class.java, AppHost.follow()!!.javaClass)
        // The join screen finishes itself once Main opens.
        assertTrue(join.isFinishing)
    }

    /** Splash with a member the server does not know; the e-mail login's refusals. */
    @Test
    fun unknownStoredMemberAndLoginRefusals() {
        // "99999" is not a member on the server, so Splash falls back to LoginACT.
        app.saveMemberInfo(MemberModel(MEM_ID = "99999"))
        AppHost.launch(SplashACT::class.java)
        AppHost.run(3000)
        val login = AppHost.follow() as LoginACT

        newMember("refused@mail.example", "right")
        // Each try pairs an e-mail and a password with the message it must show. An empty e-mail
        // fails first and a missing password next, while a wrong password and an unknown e-mail
        // both give the unregistered-user message.
        val tries = listOf("" to "" to R.string.validation_email_error_text,
            "refused@mail.example" to "" to R.string.validation_pw,
            "refused@mail.example" to "wrong" to R.string.error_unregister_user,
            "nobody@mail.example" to "right" to R.string.error_unregister_user)
        for ((form, message) in tries) {
            login.type(R.id.input_email, form.first)
            login.type(R.id.input_pw, form.second)
            login.tap(R.id.login_email)
            AppHost.run(500)
            assertTrue(form.toString(), login.shows(login.getString(message)))
            // No screen opens after a refusal.
            assertNull(AppHost.follow())
            // This run lets the shown message's timed step pass before the next try.
            AppHost.run(3000)
        }
        // The refused logins leave the stored member untouched.
        assertEquals("99999", app.currentMemberInfo().MEM_ID)
    }

    /** No account (cancelled), and a Facebook account without e-mail, which goes on to join. */
    @Test
    fun snsLoginCancelledOrWithoutEmail() {
        val login = AppHost.launch(LoginACT::class.java)
        // clear leaves no account, which the login reports as cancelled. The same happens for
        // Kakao below.
        FakeFacebook.clear()
        login.tap(R.id.facebook_login)
        AppHost.run(500)
        assertTrue(login.shows(login.getString(R.string.cancel_facebook)))
        AppHost.run(3000)
        FakeKakao.clear()
        login.tap(R.id.kakao_login)
        AppHost.run(500)
        assertTrue(login.shows(login.getString(R.string.cancel_kakaotalk)))
        AppHost.run(3000)
        // A Facebook account with a null e-mail still goes on to JoinACT, with the e-mail field
        // left empty.
        FakeFacebook.setAccount("fb-no-mail", null, "Fb")
        login.tap(R.id.facebook_login)
        AppHost.run(500)
        val join = AppHost.follow() as JoinACT
        assertEquals("fb-no-mail", join.intent.getStringExtra("MEM_SNS_ID"))
        assertEquals("", join.findViewById<EditText>(R.id.input_email).text.toString())
    }

    /** The server answers 200 with no member: for the stored member (an empty or no list), a Kakao login (a blank id or none), an e-mail login and a join. */
    @Test
    fun okAnswersWithoutAMember() {
        // There are two OK bodies without a member: an empty data array, and no data key at all.
        // Both send Splash to LoginACT.
        for (reply in listOf("""{"code":"200","message":"OK","data":[]}""", """{"code":"200","message":"OK"}""")) {
            app.saveMemberInfo(MemberModel(MEM_ID = "1"))
            answering("member/getMemberInfo", reply) {
                AppHost.launch(SplashACT::class.java)
                AppHost.run(3000)
            }
            assertEquals(reply, LoginACT::class.java, AppHost.follow()!!.javaClass)
        }
        FakeKakao.setAccount(8004020, null, "Kakao")
        // One data entry has a blank MEM_ID and the other is an empty array. Both show the common
        // error and open no screen.
        for (data in listOf("""[{"MEM_ID":""}]""", "[]")) {
            val login = AppHost.launch(LoginACT::class.java)
            answering("member/requestSnsLogin", """{"code":"200","message":"OK","data":$data}""") {
                login.tap(R.id.kakao_login)
                AppHost.run(500)
            }
            assertTrue(data, login.shows(login.getString(R.string.error_common)))
            assertNull(AppHost.follow())
        }
        val empty = """{"code":"200","message":"OK","data":[]}"""
        val login = AppHost.launch(LoginACT::class.java)
        login.type(R.id.input_email, "empty@mail.example")
        login.type(R.id.input_pw, "pw-empty")
        // An empty data array from requestLogin is treated as an unregistered user.
        answering("member/requestLogin", empty) { login.tap(R.id.login_email); AppHost.run(500) }
        assertTrue(login.shows(login.getString(R.string.error_unregister_user)))
        login.tap(R.id.join_email)
        val join = AppHost.follow() as JoinACT
        join.type(R.id.input_nick, "Ivy")
        join.type(R.id.input_email, "empty@mail.example")
        join.type(R.id.input_pw, "pw-empty")
        join.type(R.id.input_pw_confirm, "pw-empty")
        join.tick()
        // The join answered with an empty data array shows the common error instead of opening
        // Main.
        answering("member/joinMember", empty) { join.tap(R.id.actionTxt); AppHost.run(500) }
        assertTrue(join.shows(join.getString(R.string.error_common)))
        AppHost.run(3000)
        // After the error the action is enabled again, so the form can be sent once more.
        assertTrue(join.findViewById<View>(R.id.actionTxt).isEnabled)
    }

    /** The join form's checks in their order, an e-mail in use (406), and the policy links. */
    @Test
    fun joinFormChecksAndRefusals() {
        newMember("used@mail.example")
        val join = AppHost.launch(LoginACT::class.java).let { it.tap(R.id.join_email); AppHost.follow() as JoinACT }
        // Each step fills one more field and must then show the next failing check, so the list
        // also fixes JoinACT's order of checks. That order is the policy ticks, the nick, the
        // e-mail's presence, its format, the password, the password match, and last the server's
        // e-mail-in-use refusal.
        val steps = listOf<Pair<() -> Unit, Int>>(
            {} to R.string.error_agree_with_policy,
            { join.tick() } to R.string.validation_name_error_text,
            { join.type(R.id.input_nick, "Iris") } to R.string.validation_email_error_text,
            { join.type(R.id.input_email, "used.bloom.example") } to R.string.validation_email_eror_format,
            { join.type(R.id.input_email, "used@mail.example") } to R.string.validation_pw,
            { join.type(R.id.input_pw, "a1"); join.type(R.id.input_pw_confirm, "a2") } to R.string.error_unequal_pw,
            { join.type(R.id.input_pw_confirm, "a1") } to R.string.error_already_user_email)
        for ((fill, message) in steps) {
            fill()
            join.tap(R.id.actionTxt)
            AppHost.run(500)
            assertTrue(join.getString(message), join.shows(join.getString(message)))
            AppHost.run(3000)
        }
        // The refused join added no second member with that e-mail.
        assertEquals(1, AppHost.server.members().count { it["MEM_EMAIL"] == "used@mail.example" })

        // Each policy link opens PolicyACT marked as coming from the join, and the web view loads
        // the matching page.
        for ((link, page) in listOf(R.id.text_privacy to "Privacy.html", R.id.text_use to "Terms.html")) {
            join.tap(link)
            val policy = AppHost.follow() as PolicyACT
            assertTrue(policy.intent.getBooleanExtra("isFromJoin", false))
            assertTrue(shadowOf(policy.findViewById<WebView>(R.id.wv_policy)).lastLoadedUrl.endsWith(page))
        }
    }

    /** SNS join refused: the SNS id joined meanwhile (407), the e-mail in use (406), a blank nick (400). */
    @Test
    fun snsJoinRefusals() {
        newMember("taken@mail.example")
        // Kakao reports an e-mail already in use and no name.
        FakeKakao.setAccount(8004010, "taken@mail.example", null)
        AppHost.launch(LoginACT::class.java).tap(R.id.kakao_login)
        AppHost.run(500)
        val join = AppHost.follow() as JoinACT
        assertEquals("8004010", join.intent.getStringExtra("MEM_SNS_ID"))
        assertTrue(join.shows("카카오톡"))
        assertEquals("taken@mail.example", join.findViewById<EditText>(R.id.input_email).text.toString())
        join.tick()
        join.type(R.id.input_nick, "Tulip")
        join.tap(R.id.actionTxt)
        AppHost.run(500)
        // The server refuses the join because the e-mail is in use.
        assertTrue(join.shows(join.getString(R.string.error_already_user_email)))
        AppHost.run(3000)

        // D4: the server refuses a blank nick; the form is not re-checked for the hidden passwords
        join.type(R.id.input_email, "free@mail.example")
        join.type(R.id.input_nick, " ")
        join.tap(R.id.actionTxt)
        AppHost.run(500)
        // The hidden password fields are not validated, so the password message must not appear
        // for this SNS join.
        assertFalse(join.shows(join.getString(R.string.validation_pw)))
        AppHost.run(3000)

        // The SNS id is joined directly first, so the next send gets the already-user refusal and
        // no second member is made.
        newSnsMember("8004010", "K")
        join.type(R.id.input_nick, "Tulip")
        join.tap(R.id.actionTxt)
        AppHost.run(500)
        assertTrue(join.shows(join.getString(R.string.error_already_user)))
        assertEquals(1, AppHost.server.members().count { it["MEM_SNS_ID"] == "8004010" })
        AppHost.run(3000)
        // No screen opens after the refusals.
        assertNull(AppHost.follow())
    }
}

/**
 * AppHost.server is read before the service is fetched, in the same way as joined in MainJobsTest.
 */
private fun api(): RetrofitService {
    AppHost.server
    return OkHttp3RetrofitManager.getRetrofitServiceS(RetrofitService::class.java)
}

/**
 * The MEM_ID is read from the first data object, and !! fails the test if the call gave no body.
 */
private fun memberId(body: HellobizResponseBody?) = body!!.data.asJsonArray[0].asJsonObject["MEM_ID"].asString

/**
 * The member joins with the nick "Nick", which the stored-member test expects to see after
 * start-up.
 */
internal fun newMember(email: String, pass: String = "pw-1234") =
    memberId(api().postJoinMember(JoinModel("Nick", "t", email, pass)).execute().body())

/**
 * An SNS member of the given type joins with the nick "Sns" and an empty last field.
 */
internal fun newSnsMember(snsId: String, type: String) =
    memberId(api().postJoinMemberWithSns(JoinWithSnsModel(snsId, type, "Sns", "t", "")).execute().body())

/** Runs [block] while the app's calls to [path] get [reply] in place of the stand-in server's answer. */
internal fun answering(path: String, reply: String, block: () -> Unit) {
    AppHost.server
    // The manager's private okHttpClient is read reflectively, and its interceptor list is
    // replaced on that same client, so calls made through it during block see the added
    // interceptor.
    val client = OkHttp3RetrofitManager::class.java.getDeclaredField("okHttpClient")
        .apply { isAccessible = true }.get(OkHttp3RetrofitManager) as OkHttpClient
    val field = OkHttpClient::class.java.getDeclaredField("interceptors").apply { isAccessible = true }
    // The current list is kept so that it can be put back afterwards.
    val kept = client.interceptors()
    // The added interceptor runs after the kept ones. A request whose encoded path ends with path
    // gets a 200 JSON reply built from reply without going further, and any other request proceeds
    // as usual.
    field.set(client, kept + Interceptor { chain ->
        if (!chain.request().url().encodedPath().endsWith(path)) chain.proceed(chain.request())
        else Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body(ResponseBody.create(MediaType.parse("application/json"), reply)).build()
    })
    // The finally block restores the list even when block throws, so a failed assertion cannot
    // leave the canned reply in place for later tests.
    try { block() } finally { field.set(client, kept) }
}

/**
 * This is true when text is among the texts AppHost collects from the window's views.
 */
internal fun Activity.shows(text: String) = AppHost.texts(window.decorView).contains(text)

internal fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

/** A tap: only an enabled view takes it. */
internal fun Activity.tap(id: Int) {
    val view = findViewById<View>(id)
    // The enabled check comes first, so a disabled button fails the test instead of being clicked
    // without effect.
    assertTrue("enabled", view.isEnabled)
    view.performClick()
}

/**
 * This ticks both policy boxes on the join form.
 */
private fun Activity.tick() {
    findViewById<CheckBox>(R.id.checkbox_privacy).isChecked = true
    findViewById<CheckBox>(R.id.checkbox_use).isChecked = true
}
