/*
 * Robolectric tests drive the main shell, Firebase push handling and the pushed-notice dialog
 * through the app's own screens and its Retrofit service. Each test makes a fresh member with
 * joined and reaches MainACT through openedFromLauncher. AppHost.run is called after each action
 * so posted work and timed steps can run before the assertions. Push messages go straight into
 * FirebasePushService through deliver, and the posted notification's pending intent is then
 * replayed into SplashACT. The helpers after the class are internal so SettingJobsTest can reuse
 * them, and count keeps the generated e-mails apart.
 */
package com.app.bloomengine.ui.main

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.bloomengine.AppHost
import com.app.bloomengine.R
import com.app.bloomengine.application.BloomEngineApp
import com.app.bloomengine.dialog.NoticeDLG
import com.app.bloomengine.dialog.device.SearchDLG
import com.app.bloomengine.model.retrofit.HellobizResponseBody
import com.app.bloomengine.model.retrofit.JoinModel
import com.app.bloomengine.model.retrofit.MemberModel
import com.app.bloomengine.retrofit.CustomResponse
import com.app.bloomengine.retrofit.OkHttp3RetrofitManager
import com.app.bloomengine.retrofit.RetrofitService
import com.app.bloomengine.service.FirebasePushService
import com.app.bloomengine.ui.flowerpot.view.fragment.FlowerPotInfoFRG
import com.app.bloomengine.ui.home.view.HomeFRG
import com.app.bloomengine.ui.main.view.MainACT
import com.app.bloomengine.ui.main.view.SplashACT
import com.app.bloomengine.ui.member.LoginACT
import com.app.bloomengine.ui.setting.view.NoticeFRG
import com.app.bloomengine.ui.setting.view.SettingFRG
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.IOException

/** Main shell, push messages, pushed notice. */
@RunWith(RobolectricTestRunner::class)
class MainJobsTest {
    /**
     * These are getters, so each use reads the application, the service and the token afresh in
     * the current test's environment instead of holding values from construction.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val service get() = OkHttp3RetrofitManager.getRetrofitServiceS(RetrofitService::class.java)
    /**
     * This is the Firebase instance token that the app is expected to send, and it is compared
     * against the server's MEM_TOKEN for the member.
     */
    private val token get() = FirebaseInstanceId.getInstance().instanceId.result.token

    @Test
    fun mainShowsTabsStartsPotSearchSendsTokenAndExitsAfterAsking() {
        // The nick becomes part of a unique e-mail, so this member never collides with members
        // made by other tests.
        val memId = joined("tabs")
        val main = openedFromLauncher(memId) as MainACT
        // Opening Main from the launcher must already have stored this device's token on the
        // server for the member.
        assertEquals(token, AppHost.server.member(memId)["MEM_TOKEN"])
        assertTrue(shown(main) is HomeFRG)
        // the toolbar shown is the bound one: no pot yet, so no camera button (it shows for a wifi pot)
        assertTrue(main.toolbarCustomBinding.actionBtn === main.findViewById<View>(R.id.actionBtn))
        assertEquals(View.GONE, main.toolbarCustomBinding.actionBtn.visibility)

        // Location permission and an enabled Bluetooth adapter are set up before the pot tab is
        // used, so the new-device action can go on to start SearchDLG.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        tab(main, R.id.menu_flowerPot)
        assertTrue(shown(main) is FlowerPotInfoFRG)
        val action = main.findViewById<View>(R.id.actionTxt)
        // On the pot tab the toolbar's action text offers a new device, and tapping it starts
        // SearchDLG after the posted work runs.
        assertTrue(main.getString(R.string.text_device_new) in AppHost.texts(action))
        action.performClick()
        AppHost.run(100)
        assertEquals(SearchDLG::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        tab(main, R.id.menu_message)
        assertTrue(shown(main) is NoticeFRG)
        // The same action view is hidden once the message tab is shown.
        assertEquals(View.GONE, action.visibility)
        tab(main, R.id.menu_setting)
        assertTrue(shown(main) is SettingFRG)

        // Back asks before exiting, and Main is not finishing until the dialog's OK is tapped.
        main.onBackPressed()
        val ask = AppHost.latestDialog()!!
        assertTrue(main.getString(R.string.ask_exit) in AppHost.texts(ask.window!!.decorView))
        assertFalse(main.isFinishing)
        ask.findViewById<View>(R.id.tv_ok).performClick()
        assertTrue(main.isFinishing)
    }

    /** The token goes to the server only when the stored one differs from it (or is empty). */
    @Test
    fun tokenIsSentOnlyWhenTheStoredOneDiffers() {
        val memId = joined("token")
        // The server's token is first made equal to the device's, so the launch that follows has
        // nothing to send.
        service.postSaveToken(memId, token).execute()
        openedFromLauncher(memId)
        // Only the server's copy changes here. The locally stored token still matches the device,
        // so relaunching Main must not resend it, and "elsewhere" survives.
        service.postSaveToken(memId, "elsewhere").execute()
        AppHost.launch(MainACT::class.java)
        AppHost.run(100)
        assertEquals("elsewhere", AppHost.server.member(memId)["MEM_TOKEN"])

        // Now the stored copy differs from the device token, so the next Main launch sends the
        // device token again and overwrites the server value.
        BloomEngineApp.globalContext.saveMemberInfo(BloomEngineApp.globalContext.currentMemberInfo().copy(MEM_TOKEN = "old"))
        AppHost.launch(MainACT::class.java)
        AppHost.run(100)
        assertEquals(token, AppHost.server.member(memId)["MEM_TOKEN"])
    }

    /** A data message posts a notification that opens SplashACT with its extras; the topic follows login and logout. */
    @Test
    fun pushPostsNotificationOpeningSplashAndTopicFollowsLoginAndLogout() {
        val memId = joined("push")
        // The topic subscription is absent at first and is made by opening Main for a logged-in
        // member.
        assertFalse("bloomengineApp" in FirebaseMessaging.getInstance().subscribedTopics)
        val main = openedFromLauncher(memId) as MainACT
        assertTrue("bloomengineApp" in FirebaseMessaging.getInstance().subscribedTopics)

        // PUSH_ID "1" is the notice push, so its NOTI_ID is carried into the tap intent along with
        // PUSH_ID.
        deliver(mapOf("PUSH_ID" to "1", "NOTI_ID" to "2", "title" to "Bloom", "body" to "A notice"))
        // Calling single() also asserts that exactly one notification was posted.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Bloom", shadowOf(posted).contentTitle)
        assertEquals("A notice", shadowOf(posted).contentText)
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(SplashACT::class.java.name, tap.component!!.className)
        assertEquals("1", tap.getStringExtra("PUSH_ID"))
        assertEquals("2", tap.getStringExtra("NOTI_ID"))

        tab(main, R.id.menu_setting)
        // Row 7 of the settings list, confirmed with the dialog's OK, logs the member out.
        // LoginACT then opens and the topic is no longer subscribed.
        row(main, 7).performClick()
        AppHost.latestDialog()!!.findViewById<View>(R.id.tv_ok).performClick()
        AppHost.run(100)
        assertTrue(AppHost.follow() is LoginACT)
        assertFalse("bloomengineApp" in FirebaseMessaging.getInstance().subscribedTopics)
    }

    /** Only a message with a PUSH_ID is shown, and only PUSH_ID "1" carries its NOTI_ID. */
    @Test
    fun pushNeedsPushIdAndCarriesNoticeIdOnlyForNotices() {
        val notices = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The first message has no PUSH_ID and the second has an empty one. Neither posts a
        // notification, so the count stays zero.
        deliver(mapOf("NOTI_ID" to "1", "title" to "t", "body" to "b"))
        deliver(mapOf("PUSH_ID" to "", "title" to "t", "body" to "b"))
        assertEquals(0, notices.size())
        // PUSH_ID "2" posts a notification, but its NOTI_ID is dropped because only PUSH_ID "1"
        // carries one.
        deliver(mapOf("PUSH_ID" to "2", "NOTI_ID" to "1", "title" to "t", "body" to "b"))
        val tap = shadowOf(notices.allNotifications.single().contentIntent).savedIntent
        assertEquals("2", tap.getStringExtra("PUSH_ID"))
        assertNull(tap.getStringExtra("NOTI_ID"))
    }

    /** Opened from a notice's notification, Home shows that notice in NoticeDLG and forgets its id. */
    @Test
    fun pushedNoticeOpensOnHome() {
        val memId = joined("pushed")
        // Storing only MEM_ID makes SplashACT take the returning-member path.
        BloomEngineApp.globalContext.saveMemberInfo(MemberModel(MEM_ID = memId))
        deliver(mapOf("PUSH_ID" to "1", "NOTI_ID" to "1", "title" to "Bloom", "body" to "New notice"))
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // The notification's saved intent is replayed into SplashACT as a tap would deliver it,
        // and the push id is stored at once.
        AppHost.launch(SplashACT::class.java, shadowOf(posted.contentIntent).savedIntent)
        assertEquals("1", BloomEngineApp.globalContext.currentPushId())
        // The 3100 run covers the splash's timed step. The next started screen is NoticeDLG, with
        // MainACT also running.
        AppHost.run(3100)
        val dialog = AppHost.follow() as NoticeDLG
        assertTrue(AppHost.current(MainACT::class.java) != null)
        AppHost.run(100)
        val texts = AppHost.texts(dialog.window.decorView)
        assertTrue(texts.toString(), "Welcome to Bloomengine" in texts)
        assertTrue(texts.toString(), "Register your pot and seed from the pot tab." in texts)
        assertTrue(texts.toString(), "2021-03-02" in texts)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.iv_notice).visibility)
        // Once the notice is shown, the stored push id is cleared to empty, so the notice is not
        // opened again on a later start.
        assertEquals("", BloomEngineApp.globalContext.currentPushId())
        dialog.findViewById<View>(R.id.tv_ok).performClick()
        assertTrue(dialog.isFinishing)
    }

    /** NoticeDLG reports an unknown notice; a failed call from it (a BaseDLG, not a BaseACT) no longer crashes. */
    @Test
    fun noticeDialogReportsUnknownNoticeAndSurvivesAFailedCall() {
        // Id "99" is not a notice known to the server, so the dialog reports the common error.
        val dialog = AppHost.launch(NoticeDLG::class.java, Intent(app, NoticeDLG::class.java).putExtra("id", "99"))
        AppHost.run(100)
        assertTrue(dialog.getString(R.string.error_common) in AppHost.texts(dialog.window.decorView))
        val call = service.getNoticeInfo("1")
        // The failure callback is called directly with the dialog as its context, once with an
        // IOException and once with another exception. The dialog must still be open after both.
        object : CustomResponse<HellobizResponseBody>(dialog, false) {}.onFailure(call, IOException("offline"))
        object : CustomResponse<HellobizResponseBody>(dialog, false) {}.onFailure(call, IllegalStateException())
        assertFalse(dialog.isFinishing)
    }

    /**
     * A new FirebasePushService is built and created for each message, and onMessageReceived is
     * called directly instead of going through Firebase delivery.
     */
    private fun deliver(data: Map<String, String>) =
        Robolectric.buildService(FirebasePushService::class.java).create().get().onMessageReceived(RemoteMessage("sender", data))

}

// Steps shared with the settings tests (ui/setting/SettingJobsTest.kt).
private var count = 0

/** A member made on the stand-in server; returns its MEM_ID. */
internal fun joined(nick: String): String {
    // AppHost.server is read before the Retrofit service is fetched, in the same way as api() in
    // MemberJobsTest.
    AppHost.server
    // The nanoTime and the counter make each e-mail distinct even for two calls in the same
    // nanosecond, so repeated joins never clash on the server.
    val email = "$nick.${System.nanoTime()}.${count++}@jobs.example"
    val service = OkHttp3RetrofitManager.getRetrofitServiceS(RetrofitService::class.java)
    // The call runs synchronously, and body()!! fails the test at once if the join answers with no
    // body.
    val body = service.postJoinMember(JoinModel(nick, "", email, "pw-$nick")).execute().body()!!
    // The new MEM_ID is read from the first object of the response's data array.
    return body.data.asJsonArray[0].asJsonObject["MEM_ID"].asString
}

/** A returning member: the launcher opens SplashACT, which confirms the member and opens MainACT. */
internal fun openedFromLauncher(memId: String): Activity {
    val app = RuntimeEnvironment.getApplication()
    // Only MEM_ID is stored; the rest of the member is left for the app to load.
    BloomEngineApp.globalContext.saveMemberInfo(MemberModel(MEM_ID = memId))
    // The package's launcher intent is used, so SplashACT starts as a launcher tap would start it.
    AppHost.launch(SplashACT::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    // This run lets the splash's timed step pass before the next screen is looked for.
    AppHost.run(3100)
    // follow gives the next started activity. The extra run lets its start-up work finish before
    // it is returned.
    return AppHost.follow()!!.also { AppHost.run() }
}

/** Taps a bottom tab of MainACT. */
internal fun tab(main: MainACT, id: Int) {
    main.findViewById<View>(id).performClick()
    // Running after the click lets the tab's fragment change settle before shown is asked.
    AppHost.run(100)
}

/**
 * This returns the fragment in fragment_container, or null when none is there.
 */
internal fun shown(main: MainACT) = main.supportFragmentManager.findFragmentById(R.id.fragment_container)

/** The row view at [index] of a fragment's list, scrolled into view. */
internal fun row(main: MainACT, index: Int): View {
    // The shown fragment must have a view holding a RecyclerView with id recycler, and each !!
    // fails the test otherwise.
    val rows = shown(main)!!.view!!.findViewById<RecyclerView>(R.id.recycler)
    // Scrolling and then running lets the row be laid out, because
    // findViewHolderForAdapterPosition gives null for a row that is not laid out.
    rows.scrollToPosition(index)
    AppHost.run(100)
    return rows.findViewHolderForAdapterPosition(index)!!.itemView
}
