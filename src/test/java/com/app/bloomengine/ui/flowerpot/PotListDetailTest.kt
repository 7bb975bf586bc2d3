/*
 * Exercises the pot list in settings and on the flowerpot tab, deleting pots, the pot detail
 * screen and the seed info screen, against the Pots fake server and fake Bluetooth pots. Each case
 * registers a member and devices on the server, sometimes adds a matching fake pot, and opens
 * MainACT or connects from Home. It then navigates by tapping rows and waits with Pots.run, which
 * returns the screen now in front. Results are checked three ways: through rows and texts on
 * screen, through the server's device record, and through BloomEngineApp's saved current pot and
 * BleUtil2's connection state.
 */
package com.app.bloomengine.ui.flowerpot

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.EditText
import com.app.bloomengine.AppHost
import com.app.bloomengine.R
import com.app.bloomengine.application.BloomEngineApp
import com.app.bloomengine.dialog.Pots
import com.app.bloomengine.dialog.device.DeviceNameDLG
import com.app.bloomengine.dialog.device.SearchDLG
import com.app.bloomengine.model.retrofit.DeviceInfoModel
import com.app.bloomengine.ui.flowerpot.view.activity.FlowerPotDetailACT
import com.app.bloomengine.ui.main.view.MainACT
import com.app.bloomengine.ui.preset.view.SeedUrlACT
import com.app.bloomengine.ui.setting.view.DeviceListACT
import com.app.bloomengine.ui.setting.view.SeedInfoACT
import com.app.bloomengine.util.ble.BleUtil2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** List and delete pots, pot detail, seed info. */
@RunWith(RobolectricTestRunner::class)
class PotListDetailTest {

    /**
     * Each case starts from fresh Pots state, so members, devices and pots from another case do
     * not leak in.
     */
    @Before
    fun setUp() = Pots.fresh()

    /**
     * Opens Main without the splash extra, after Pots.ble() has set up Bluetooth.
     */
    private fun main(): Activity {
        Pots.ble()
        return Pots.start(MainACT::class.java, Intent(RuntimeEnvironment.getApplication(), MainACT::class.java))
    }

    /**
     * Clicks a bottom-menu item and returns the screen Pots.run reports in front after 500 ms.
     */
    private fun tab(main: Activity, id: Int): Activity {
        main.findViewById<View>(id).performClick()
        return Pots.run(500)
    }

    /**
     * Finds the row whose title matches, then the switch_lock switch inside it.
     */
    private fun switchIn(a: Activity, title: String) = Pots.row(a, title).findViewById<CompoundButton>(R.id.switch_lock)

    /** A finger down and up on the view, as a tap on a switch. */
    private fun touch(v: View) {
        // Down and up at the same point 50 ms apart go through dispatchTouchEvent rather than
        // performClick, so listeners that react to touch events run as for a real tap.
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
    }

    @Test
    fun settingsListsPotsMarksTheCurrentOneDeletesAndOpensDetail() {
        val me = Pots.member("list-all")
        val kitchen = Pots.device(me, "210000000008", "Kitchen")
        val shed = Pots.device(me, "210000000009", "Shed")
        // Saving Kitchen as the current pot is what makes its tv_state visible in the list, while
        // Shed's stays GONE.
        BloomEngineApp.globalContext.saveFlowerInfo(DeviceInfoModel(DEV_ID = kitchen, DEV_SERIAL = "210000000008", DEV_TYPE = "1"))
        val main = tab(main(), R.id.menu_setting)
        Pots.tapRow(main, "My devices")

        val list = Pots.run(1000)
        assertTrue(list is DeviceListACT)
        assertEquals(listOf(listOf("Kitchen", "210000000008"), listOf("Shed", "210000000009")), Pots.rows(list))
        assertEquals(listOf(View.VISIBLE, View.GONE),
            listOf("Kitchen", "Shed").map { Pots.row(list, it).findViewById<View>(R.id.tv_state).visibility })
        Pots.row(list, "Shed").findViewById<View>(R.id.delete).performClick()
        val ask = AppHost.latestDialog()!!
        assertEquals("Delete this device?", AppHost.texts(ask.window!!.decorView)[0])
        ask.findViewById<View>(R.id.tv_ok).performClick()
        Pots.sees(Pots.run(500), "Device deleted.")
        // The 4000 ms wait lets the list reload before it is expected to hold only Kitchen and the
        // server no longer has Shed.
        Pots.run(4000)
        assertEquals(listOf(listOf("Kitchen", "210000000008")), Pots.rows(list))
        assertNull(AppHost.server.device(shed))

        Pots.tapRow(list, "Kitchen")
        val detail = Pots.run(1000)
        assertTrue(detail is FlowerPotDetailACT)
        Pots.sees(detail, "Kitchen", "210000000008")
    }

    @Test
    fun deletingTheCurrentPotForgetsItAndLeavesTheTabEmpty() {
        val me = Pots.member("list-current")
        val devId = Pots.device(me, "210000000012", "Porch")
        // A fake pot whose serial matches the device lets connectFromHome connect it as the
        // current pot.
        Pots.pot("Bloomengine-1", "AA:13:00:00:01:01", "210000000012")
        val tabList = tab(Pots.connectFromHome("Porch"), R.id.menu_flowerPot)
        Pots.row(tabList, "Porch").findViewById<View>(R.id.delete).performClick()
        AppHost.latestDialog()!!.findViewById<View>(R.id.tv_ok).performClick()
        Pots.run(4500)
        assertNull(AppHost.server.device(devId))
        // Deleting the current pot clears the saved DEV_ID to an empty string, drops the Bluetooth
        // link and leaves the tab showing its empty message.
        assertEquals("", BloomEngineApp.globalContext.currentFlowerInfo().DEV_ID)
        assertFalse(BleUtil2.isConnected())
        assertEquals(emptyList<List<String>>(), Pots.rows(tabList))
        Pots.sees(tabList, "No Bloom Engine registered")
    }

    @Test
    fun detailRenamesAndWritesModeAndChildLockToThePot() {
        val me = Pots.member("detail-view")
        val devId = Pots.device(me, "210000000010", "Desk")
        val pot = Pots.pot("Bloomengine-1", "AA:14:00:00:00:01", "210000000010")
        Pots.tapRow(tab(Pots.connectFromHome("Desk"), R.id.menu_flowerPot), "Desk")
        val detail = Pots.run(1000)
        Pots.sees(detail, "Desk", "210000000010")

        detail.findViewById<View>(R.id.name).performClick()
        val rename = Pots.run(500)
        assertTrue(rename is DeviceNameDLG)
        rename.findViewById<EditText>(R.id.input_name).setText("Study")
        rename.findViewById<View>(R.id.tv_ok).performClick()
        Pots.sees(Pots.run(500), "Name saved.")
        // After the save message, the detail screen is expected in front again within 2000 ms.
        assertEquals(detail, Pots.run(2000))
        Pots.sees(detail, "Study")
        assertEquals("Study", AppHost.server.device(devId)["DEV_NAME"])
        assertEquals("Study", BloomEngineApp.globalContext.currentFlowerInfo().DEV_NAME)

        val mode = switchIn(detail, "Auto mode")
        // A connected pot in auto mode shows the switch enabled and checked.
        assertTrue(mode.isEnabled && mode.isChecked)
        touch(mode) // to manual
        Pots.run(3500)
        assertEquals("1", AppHost.server.device(devId)["DEV_MODE"])
        // In manual mode (DEV_MODE "1") the child lock switch is disabled, so the case returns to
        // auto ("2") before tapping it.
        assertFalse(switchIn(detail, "Child lock").isEnabled)
        touch(switchIn(detail, "Auto mode")) // back to auto
        Pots.run(3500)
        assertEquals("2", AppHost.server.device(devId)["DEV_MODE"])
        touch(switchIn(detail, "Child lock"))
        Pots.run(3500)
        assertEquals(listOf(listOf(0xF1, 0x0F, 0xF0, 0x0F), listOf(0xF1, 0xF0, 0xF0, 0x0F), listOf(0xF1, 0xF0, 0x0F, 0x1F)),
            pot.writes(Pots.SVC, Pots.chr("ccc4")).map { w -> w.map { it.toInt() and 0xFF } })
        assertTrue(BloomEngineApp.globalContext.isLockInfo())
        assertEquals("1", AppHost.server.device(devId)["DEV_CHLOCK"])
    }

    @Test
    fun detailOfAnUnconnectedPotConnectsThroughTheSearchAndRefusesAnEmptyName() {
        val me = Pots.member("detail-connect")
        val devId = Pots.device(me, "210000000013", "Attic")
        Pots.pot("Bloomengine-1", "AA:14:00:00:01:01", "210000000013")
        Pots.tapRow(tab(main(), R.id.menu_flowerPot), "Attic")
        val detail = Pots.run(1000)
        // Without a connected pot the mode switch stays disabled.
        assertFalse(switchIn(detail, "Auto mode").isEnabled)

        detail.findViewById<View>(R.id.actionTxt).performClick()
        // The action opens the search, which gets 12000 ms to list the pot.
        val search = Pots.run(12000)
        assertTrue(search is SearchDLG)
        Pots.tapRow(search, "Attic")
        // Picking the pot in the search returns to the detail screen, now with this device as the
        // current pot and the switch enabled.
        assertEquals(detail, Pots.run(4500))
        assertEquals(devId, BloomEngineApp.globalContext.currentFlowerInfo().DEV_ID)
        assertTrue(BleUtil2.isConnected() && switchIn(detail, "Auto mode").isEnabled)

        detail.findViewById<View>(R.id.iv_name).performClick()
        val rename = Pots.run(500)
        rename.findViewById<EditText>(R.id.input_name).setText("")
        rename.findViewById<View>(R.id.tv_ok).performClick()
        Pots.sees(Pots.run(300), "Enter a Bloom Engine name.")
        // An empty name shows a prompt, and the server keeps the old name.
        assertEquals("Attic", AppHost.server.device(devId)["DEV_NAME"])
    }

    @Test
    fun seedInfoFromDetailShowsTheSeedAndOpensItsPage() {
        val me = Pots.member("seedinfo-seed")
        val devId = Pots.device(me, "210000000011", "Sill")
        // Retrofit's execute runs the call synchronously, so the seed is on the server before any
        // screen opens.
        Pots.service.getSeedAdd(me.MEM_ID, "1", devId, "Basil", "BAS0001").execute()
        Pots.tapRow(tab(main(), R.id.menu_flowerPot), "Sill")
        Pots.tapRow(Pots.run(1000), "Seed info")
        val info = Pots.run(1000)
        assertTrue(info is SeedInfoACT)
        Pots.sees(info, "Basil", "BAS0001", "Green")

        info.findViewById<View>(R.id.btn_ect_en).performClick()
        val page = Pots.run(500)
        assertTrue(page is SeedUrlACT)
        // The seed page is a WebView, and Robolectric's shadow records the last URL it was asked
        // to load.
        assertEquals("https://api.sample.example/views/mobile/seed/basil.html",
            shadowOf(page.findViewById<WebView>(R.id.wv_policy)).lastLoadedUrl)
    }

    @Test
    fun seedInfoFromSettingsNeedsAPotAndRefusesAMissingPage() {
        val me = Pots.member("seedinfo-checks")
        val bare = Pots.device(me, "210000000014", "Bare")
        val other = Pots.device(me, "210000000003", "Mixed")
        // Seed type "4" with an empty page code, for the "Mixed" device.
        Pots.service.getSeedAdd(me.MEM_ID, "4", other, "others", "").execute()
        val main = tab(main(), R.id.menu_setting)
        val seedRow = main.getString(R.string.title_seed_setting)
        Pots.tapRow(main, seedRow)
        // With no current pot saved yet, opening seed info only shows the message.
        Pots.sees(Pots.run(100), "No Bloom Engine registered")

        // Each pass makes one device current. Bare has no seed and shows the error text, while
        // Mixed shows "-". Both refuse the page button.
        for ((devId, shown) in listOf(bare to "Something went wrong. Please try again.", other to "-")) {
            BloomEngineApp.globalContext.saveFlowerInfo(DeviceInfoModel(DEV_ID = devId, DEV_TYPE = "1"))
            Pots.tapRow(main, seedRow)
            val info = Pots.run(500)
            Pots.sees(info, shown)
            info.findViewById<View>(R.id.btn_ect_en).performClick()
            Pots.sees(Pots.run(100), "No seed information page.")
            // Finishing the info screen must bring Main back to the front before the next pass
            // taps its row again.
            info.finish()
            assertEquals(main, Pots.run(500))
        }
    }
}
