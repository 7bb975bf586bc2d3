/*
 * Robolectric tests of the notice list and detail screens, the settings tab's rows and what each
 * one opens, the policy web pages and the licence list. Most tests reach MainACT with joined and
 * openedFromLauncher from the main package, switch tabs with tab and read list rows with row.
 * Started activities are then checked through the shadow application or followed with
 * AppHost.follow. pages holds the base that each policy page name is appended to for the URL
 * assertions.
 */
package com.app.bloomengine.ui.setting

import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.app.bloomengine.AppHost
import com.app.bloomengine.R
import com.app.bloomengine.application.BloomEngineApp
import com.app.bloomengine.model.retrofit.DeviceInfoModel
import com.app.bloomengine.ui.main.joined
import com.app.bloomengine.ui.main.openedFromLauncher
import com.app.bloomengine.ui.main.row
import com.app.bloomengine.ui.main.tab
import com.app.bloomengine.ui.main.view.MainACT
import com.app.bloomengine.ui.member.JoinACT
import com.app.bloomengine.ui.setting.view.DeviceListACT
import com.app.bloomengine.ui.setting.view.LicenseACT
import com.app.bloomengine.ui.setting.view.NoticeInfoACT
import com.app.bloomengine.ui.setting.view.PolicyACT
import com.app.bloomengine.ui.setting.view.ProfileACT
import com.app.bloomengine.ui.setting.view.SeedInfoACT
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Notices, the settings hub, policy pages, licences. */
@RunWith(RobolectricTestRunner::class)
class SettingJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Each page name such as Terms.html is appended to this base to form the URL the web view
     * loads.
     */
    private val pages = "https://api.appdocs.example/views/mobile/"

    @Test
    fun noticeTabListsNoticesAndATapShowsTheNotice() {
        val main = openedFromLauncher(joined("notices")) as MainACT
        tab(main, R.id.menu_message)
        val first = row(main, 0)
        // Each notice row shows its id, title and date in that order, and row 0 holds notice 0.
        assertEquals(listOf("0", "Server maintenance", "2021-04-15"), AppHost.texts(first))
        assertEquals(listOf("1", "Welcome to Bloomengine", "2021-03-02"), AppHost.texts(row(main, 1)))

        // Tapping a notice row opens NoticeInfoACT for that notice.
        row(main, 1).performClick()
        val info = AppHost.follow() as NoticeInfoACT
        AppHost.run(100)
        val texts = AppHost.texts(info.window.decorView)
        for (shown in listOf(info.getString(R.string.title_notice), "Welcome to Bloomengine", "2021-03-02",
                "Register your pot and seed from the pot tab.")) assertTrue(texts.toString(), shown in texts)
        // This notice has an image, so the image view is visible.
        assertEquals(View.VISIBLE, info.findViewById<View>(R.id.iv_notice).visibility)
    }

    /** A notice without an image hides the image; an unknown notice shows the common error. */
    @Test
    fun noticeDetailHidesAMissingImageAndReportsAnUnknownNotice() {
        // AppHost.server is read before launching, and no member or Main is set up for this test.
        AppHost.server
        // Notice "2" has no image, so the image view is gone.
        val plain = AppHost.launch(NoticeInfoACT::class.java, Intent(app, NoticeInfoACT::class.java).putExtra("id", "2"))
        AppHost.run(100)
        assertTrue("Server maintenance" in AppHost.texts(plain.window.decorView))
        assertEquals(View.GONE, plain.findViewById<View>(R.id.iv_notice).visibility)

        // "404" is not a known notice id, so the common error is shown.
        val unknown = AppHost.launch(NoticeInfoACT::class.java, Intent(app, NoticeInfoACT::class.java).putExtra("id", "404"))
        AppHost.run(100)
        assertTrue(unknown.getString(R.string.error_common) in AppHost.texts(unknown.window.decorView))
    }

    @Test
    fun settingRowsOpenWhatTheyNameAndShowTheCurrentPotAndSeed() {
        val main = openedFromLauncher(joined("settings")) as MainACT
        tab(main, R.id.menu_setting)
        // With no pot saved, the seed row starts nothing and shows the empty-pot message instead.
        row(main, 2).performClick()
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(main.getString(R.string.title_empty_flowerpot) in AppHost.texts(main.window.decorView))

        BloomEngineApp.globalContext.saveFlowerInfo(DeviceInfoModel(DEV_ID = "7", DEV_NAME = "Balcony pot", SEE_NAME = "Basil"))
        // After a pot is saved, Main is paused and resumed so the settings rows pick up its name
        // and seed.
        AppHost.screens.single { it.get() === main }.pause().resume()
        AppHost.run(100)
        assertTrue(AppHost.texts(row(main, 1)).containsAll(listOf(main.getString(R.string.title_flowerpot_list), "Balcony pot")))
        assertTrue(AppHost.texts(row(main, 2)).containsAll(listOf(main.getString(R.string.title_seed_setting), "Basil")))

        // These are the screens the rows open, in order. Row 2 passes fromSetting, and every other
        // row passes its own index as position.
        val opens = listOf(ProfileACT::class.java, DeviceListACT::class.java, SeedInfoACT::class.java, PolicyACT::class.java,
            LicenseACT::class.java, PolicyACT::class.java, PolicyACT::class.java)
        for ((index, screen) in opens.withIndex()) {
            row(main, index).performClick()
            val started = shadowOf(app).nextStartedActivity
            assertEquals(screen.name, started.component!!.className)
            if (index == 2) assertTrue(started.getBooleanExtra("fromSetting", false))
            else assertEquals(index, started.getIntExtra("position", -1))
        }
    }

    @Test
    fun policyRowsLoadTheirPages() {
        val main = openedFromLauncher(joined("policy")) as MainACT
        tab(main, R.id.menu_setting)
        // Rows 3, 5 and 6 load the manual, privacy and terms pages, and each page's screen shows
        // the row's first text.
        for ((index, page) in listOf(3 to "Manual_en.html", 5 to "Privacy.html", 6 to "Terms.html")) {
            row(main, index).performClick()
            val policy = AppHost.follow() as PolicyACT
            val web = policy.findViewById<WebView>(R.id.wv_policy)
            assertEquals(pages + page, shadowOf(web).lastLoadedUrl)
            assertTrue(AppHost.texts(row(main, index))[0] in AppHost.texts(policy.window.decorView))
        }
    }

    /** The manual follows the locale; from the join form the progress stays until its 3 s timer. */
    @Test
    @Config(qualifiers = "ko")
    fun manualFollowsLocaleAndJoinPagesKeepProgressUntilTimer() {
        // Under the ko qualifier the manual is Manual.html, while the default locale in
        // policyRowsLoadTheirPages gets Manual_en.html.
        AppHost.server
        val manual = AppHost.launch(PolicyACT::class.java)
        assertEquals(pages + "Manual.html", shadowOf(manual.findViewById<WebView>(R.id.wv_policy)).lastLoadedUrl)
        val web = manual.findViewById<WebView>(R.id.wv_policy)
        // For a normal open, finishing the page load hides the progress dialog.
        shadowOf(web).webViewClient.onPageFinished(web, pages + "Manual.html")
        assertFalse(AppHost.latestDialog()!!.isShowing)

        val join = AppHost.launch(JoinACT::class.java)
        join.findViewById<View>(R.id.text_use).performClick()
        val terms = AppHost.follow() as PolicyACT
        val termsWeb = terms.findViewById<WebView>(R.id.wv_policy)
        assertEquals(pages + "Terms.html", shadowOf(termsWeb).lastLoadedUrl)
        shadowOf(termsWeb).webViewClient.onPageFinished(termsWeb, pages + "Terms.html")
        // Opened from the join form, the progress dialog stays after the page finishes and is
        // hidden only when the 3 s timer runs.
        assertTrue(AppHost.latestDialog()!!.isShowing)
        AppHost.run(3000)
        assertFalse(AppHost.latestDialog()!!.isShowing)
    }

    @Test
    fun licenceRowListsTheLicences() {
        val main = openedFromLauncher(joined("licence")) as MainACT
        tab(main, R.id.menu_setting)
        row(main, 4).performClick()
        val licences = AppHost.follow() as LicenseACT
        AppHost.run(100)
        assertTrue(licences.getString(R.string.title_licence) in AppHost.texts(licences.window.decorView))
        val list = licences.findViewById<RecyclerView>(R.id.recycler)
        // Each row is scrolled into view and run before its holder is read, and its first two
        // texts are the name and the link.
        val shown = (0 until list.adapter!!.itemCount).map {
            list.scrollToPosition(it)
            AppHost.run(100)
            AppHost.texts(list.findViewHolderForAdapterPosition(it)!!.itemView).take(2)
        }
        assertEquals(listOf("FastBle", "https://github.com/Jasonchenlijian/FastBle"), shown[0])
        // These are the names of the remaining entries in order; the last one keeps its trailing
        // space exactly as shown.
        assertEquals(listOf("Retrofit", "Firebase-android-sdk", "Joda-Time Android", "Glide v4 "), shown.drop(1).map { it[0] })
    }
}
