/*
 * Robolectric tests of the member jobs on MainACT's settings list: editing the profile, logging
 * out and leaving. Each test goes through settingsOf, which stores a logged-in member and a
 * current pot, opens MainACT and switches to the settings tab. It then clicks a list row by
 * adapter position through row and answers the yes/no dialog through confirm. AppHost.run lets the
 * posted work, toasts and delayed screen changes happen between steps. The checks read both the
 * AppHost server's member records and the member and pot models the app has stored.
 */
package com.app.bloomengine.ui.setting

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.app.bloomengine.AppHost
import com.app.bloomengine.R
import com.app.bloomengine.application.BloomEngineApp
import com.app.bloomengine.model.bluetooth.CurrentDeviceModel
import com.app.bloomengine.model.retrofit.DeviceInfoModel
import com.app.bloomengine.model.retrofit.MemberModel
import com.app.bloomengine.ui.main.view.MainACT
import com.app.bloomengine.ui.member.LoginACT
import com.app.bloomengine.ui.member.newMember
import com.app.bloomengine.ui.member.shows
import com.app.bloomengine.ui.member.tap
import com.app.bloomengine.ui.member.type
import com.app.bloomengine.ui.setting.view.ProfileACT
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Profile, logout, leave, from MainACT's settings tab. */
@RunWith(RobolectricTestRunner::class)
class SettingMemberJobsTest {

    /**
     * A getter, so each use reads globalContext at that moment rather than a value captured when
     * the test object was built.
     */
    private val app get() = BloomEngineApp.globalContext

    @Test
    fun profileNickAndEmailSavedOnServerAndStored() {
        val main = settingsOf(newMember("profile@mail.example"), "profile@mail.example")
        row(main, 0).performClick()
        val profile = AppHost.follow() as ProfileACT
        // The form starts from the member that settingsOf stored, whose nick is always "Nick".
        assertEquals("Nick", profile.findViewById<EditText>(R.id.input_nick).text.toString())
        assertEquals("profile@mail.example", profile.findViewById<EditText>(R.id.input_email).text.toString())
        profile.type(R.id.input_nick, "Violet")
        profile.type(R.id.input_email, "profile2@mail.example")
        profile.tap(R.id.actionTxt)
        AppHost.run(500)
        assertTrue(profile.shows(profile.getString(R.string.success_save_profile)))
        // The save has to reach both places: the server's record here, and the stored member on
        // the next check.
        val onServer = AppHost.server.member(app.currentMemberInfo().MEM_ID)!!
        assertEquals(listOf("Violet", "profile2@mail.example"), listOf(onServer["MEM_NICK"], onServer["MEM_EMAIL"]))
        assertEquals(listOf("Violet", "profile2@mail.example"), app.currentMemberInfo().let { listOf(it.MEM_NICK, it.MEM_EMAIL) })
        // The screen closes only after a further delay that follows the success toast, so it is
        // still open at the earlier checks.
        AppHost.run(2000)
        assertTrue(profile.isFinishing)
    }

    @Test
    fun logoutClearsMemberAndPot() {
        val main = settingsOf(newMember("logout@mail.example"), "logout@mail.example")
        // In the settings list, row 0 opens the profile, row 7 is logout and row 8 is leave.
        row(main, 7).performClick()
        confirm(main.getString(R.string.ask_logout))
        assertEquals(LoginACT::class.java, AppHost.follow()!!.javaClass)
        assertTrue(main.isFinishing)
        assertEquals(MemberModel(), app.currentMemberInfo())
        assertEquals(CurrentDeviceModel(), app.currentDeviceInfo())
        assertFalse(FirebaseMessaging.getInstance().subscribedTopics.contains("bloomengineApp"))
        // Logout only clears local state: the account stays on the server, unlike with leave.
        assertNotNull(AppHost.server.members().find { it["MEM_EMAIL"] == "logout@mail.example" })
    }

    @Test
    fun leaveRemovesMemberOnServer() {
        val id = newMember("leave@mail.example")
        val main = settingsOf(id, "leave@mail.example")
        row(main, 8).performClick()
        confirm(main.getString(R.string.ask_leave))
        AppHost.run(500)
        // The toast shows first, and the server record is already gone at this point; the login
        // screen opens only after the 2000 ms that follow.
        assertTrue(main.shows(main.getString(R.string.success_leave)))
        assertNull(AppHost.server.member(id))
        AppHost.run(2000)
        assertEquals(LoginACT::class.java, AppHost.follow()!!.javaClass)
        assertEquals(MemberModel(), app.currentMemberInfo())
        assertEquals(CurrentDeviceModel(), app.currentDeviceInfo())
    }

    /** Leave: another tab chosen while the leave toast shows; the login screen still opens. */
    @Test
    fun leaveThenAnotherTabStillOpensLogin() {
        val main = settingsOf(newMember("leave2@mail.example"), "leave2@mail.example")
        row(main, 8).performClick()
        confirm(main.getString(R.string.ask_leave))
        AppHost.run(500)
        // Switching to the message tab during the toast's delay must not cancel the move to the
        // login screen.
        main.findViewById<View>(R.id.menu_message).performClick()
        AppHost.run(2000)
        assertEquals(LoginACT::class.java, AppHost.follow()!!.javaClass)
        assertEquals(MemberModel(), app.currentMemberInfo())
    }

    /** Profile: an empty nick, an e-mail another member uses; leave refused for a member the server lacks. */
    @Test
    fun profileAndLeaveRefusals() {
        newMember("other@mail.example")
        val id = newMember("mine@mail.example")
        val main = settingsOf(id, "mine@mail.example")
        row(main, 0).performClick()
        val profile = AppHost.follow() as ProfileACT
        // An empty nick is refused with the validation message, so nothing is sent to the server.
        profile.type(R.id.input_nick, "")
        profile.tap(R.id.actionTxt)
        AppHost.run(500)
        assertTrue(profile.shows(profile.getString(R.string.validation_name_error_text)))
        profile.type(R.id.input_nick, "Daisy")
        // The server refuses an e-mail that another member holds; the nick "Daisy" typed with it
        // must not be saved anywhere.
        profile.type(R.id.input_email, "other@mail.example")
        profile.tap(R.id.actionTxt)
        AppHost.run(500)
        assertTrue(profile.shows(profile.getString(R.string.error_save_profile)))
        assertEquals("Nick", AppHost.server.member(id)["MEM_NICK"])
        assertEquals("Nick", app.currentMemberInfo().MEM_NICK)
        // After a refusal the profile screen stays open for another try.
        assertFalse(profile.isFinishing)

        // The stored member id is changed to one the server has no record for, so the leave
        // request that follows fails.
        app.saveMemberInfo(MemberModel(MEM_ID = "99999"))
        row(main, 8).performClick()
        confirm(main.getString(R.string.ask_leave))
        AppHost.run(500)
        assertTrue(main.shows(main.getString(R.string.error_leave)))
        AppHost.run(2000)
        // A failed leave opens no screen, even after the delay that a success would have waited.
        assertNull(AppHost.follow())
    }

    /** The member logged in with a current pot, MainACT opened as the login opens it, then the settings tab. */
    private fun settingsOf(memId: String, email: String): MainACT {
        app.saveMemberInfo(MemberModel(MEM_ID = memId, MEM_NICK = "Nick", MEM_EMAIL = email))
        app.saveCurrentInfo(CurrentDeviceModel(flowerInfo = DeviceInfoModel(DEV_ID = "7", DEV_NAME = "Pot")))
        // The member and pot are stored before launch, so MainACT starts in the logged-in state.
        val main = AppHost.launch(MainACT::class.java, Intent(app, MainACT::class.java).putExtra("isFromSplash", true))
        AppHost.run(500)
        main.findViewById<View>(R.id.menu_setting).performClick()
        AppHost.run(500)
        return main
    }

    private fun row(main: MainACT, position: Int): View {
        val list = main.findViewById<RecyclerView>(R.id.recycler)
        // RecyclerView creates views only for rows near the visible area, so the list scrolls to
        // the row and runs 100 ms of layout first. The !! then fails the test if the row still has
        // no view holder, such as a position past the end.
        list.scrollToPosition(position)
        AppHost.run(100)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun confirm(question: String) {
        val dialog = AppHost.latestDialog()!!
        // The question text is checked so that a test which opens a different dialog fails here
        // instead of confirming it.
        assertTrue(AppHost.texts(dialog.window!!.decorView).contains(question))
        dialog.findViewById<View>(R.id.tv_ok).performClick()
        AppHost.run(100)
    }
}
