package com.app.bloomengine.ui.home

import android.Manifest
import android.app.Activity
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.app.bloomengine.AppHost
import com.app.bloomengine.R
import com.app.bloomengine.application.BloomEngineApp
import com.app.bloomengine.dialog.device.SearchDLG
import com.app.bloomengine.model.retrofit.DeviceInfoModel
import com.app.bloomengine.model.retrofit.MemberModel
import com.app.bloomengine.service.BleSaveSevice
import com.app.bloomengine.ui.main.view.MainACT
import com.app.bloomengine.ui.member.answering
import com.app.bloomengine.util.ble.BleUtil2
import com.clj.fastble.BleManager
import com.clj.fastble.FakePots
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

internal const val WORK = "F000CCC0-0451-4000-B000-000000000000"
internal const val WATER = "F000AA20-0451-4000-B000-000000000000"
internal fun chr(short: String) = "f000$short-0451-4000-b000-000000000000"
internal fun bytes(vararg v: Int) = ByteArray(v.size) { v[it].toByte() }

/** The device as the app needs it: Bluetooth on, location granted; no pots around yet. */
private fun hostWithBluetooth(): Application {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
    FakePots.clear()
    return app
}

/**
 * A pot in the stand-in with these state bytes (info ccc3, water aa21, LED on/off hours at ccc9
 * bytes 7 and 9, pump slots ccca), made the app's current, connected pot the way the search does
 * it (member signed in; the server's record saved as flowerInfo with the MAC; BleUtil2 connects),
 * then Home opened as the splash opens it.
 */
internal fun homeWithPot(devId: String, mac: String, info: ByteArray, water: Int, ledOn: Int, ledOff: Int,
                         pump: ByteArray): Pair<MainACT, FakePots.Pot> {
    val app = hostWithBluetooth() as BloomEngineApp
    val pot = FakePots.add("Bloomengine", mac).set(WORK, chr("ccc3"), info).set(WATER, chr("aa21"), bytes(water))
        .set(WORK, chr("ccc9"), bytes(0, 0, 0, 0, 0, 0, 0, ledOn, 0, ledOff, 0)).set(WORK, chr("ccca"), pump)
        .set(WORK, chr("cccd"), ByteArray(20))
    for (w in listOf("ccc2", "ccc4", "ccc5", "ccc8")) pot.set(WORK, chr(w), ByteArray(20))
    val gson = Gson()
    app.saveMemberInfo(gson.fromJson(gson.toJson(AppHost.server.member("pots")), MemberModel::class.java))
    app.saveFlowerInfo(gson.fromJson(gson.toJson(AppHost.server.device(devId) + ("DEV_RESULT" to "1")), DeviceInfoModel::class.java))
    app.saveMacAddr(mac)
    BleManager.getInstance().init(app)
    BleUtil2.connectWithMac(mac)
    AppHost.run()
    val main = AppHost.launch(MainACT::class.java, Intent(app, MainACT::class.java).putExtra("isFromSplash", true))
    AppHost.run(500)
    return main to pot
}

/** Taps Home's card at [position] (0 pumping, 1 water, 2 LED) and brings up the screen it opens. */
internal fun MainACT.openCard(position: Int): Activity {
    findViewById<RecyclerView>(R.id.recycler).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    // as on a device, the screen left behind is paused (and so stops taking the pot's events)
    AppHost.screens.first { it.get() === this }.pause()
    return AppHost.follow()!!.also { AppHost.run(500) }
}

/** Leaves the app: every screen still open is paused, so none takes EventBus events any more. */
internal fun pauseScreens() = AppHost.screens.reversed().forEach { runCatching { it.pause() } }

@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    @Before @After
    fun leave() = pauseScreens()

    /** Home: the cards show the pot's pump time, water and LED; the state is saved; refresh reads again. */
    @Test
    fun homeShowsThePotStateSavesItAndRefreshes() {
        val (main, pot) = homeWithPot("pots-home", "A0:11:00:00:00:01", bytes(0xF0, 0xF0, 0x00), 50, 7, 19,
            bytes(8, 30, 20, 30, 0xFF, 0xFF, 0xFF, 0xFF))
        val texts = AppHost.texts(main.window.decorView)
        for (t in listOf("Home pot", main.getString(R.string.text_empty_seed), "08:30",
                main.getString(R.string.text_waterlevel_enough), main.getString(R.string.text_on)))
            assertTrue("$t in $texts", t in texts)
        var device = AppHost.server.device("pots-home")
        assertEquals(listOf("2", "0", "2", "2", "1"),
            listOf("DEV_MODE", "DEV_CHLOCK", "DEV_PUMP_CNT", "DEV_WATER_LVL", "DEV_LED_ONOFF").map { device[it] })

        // the pot is now in manual mode, locked, its LED off and its tank full
        pot.set(WORK, chr("ccc3"), bytes(0x00, 0x0F, 0x01)).set(WATER, chr("aa21"), bytes(95))
        main.findViewById<android.view.View>(R.id.img_refresh).performClick()
        AppHost.run(500)
        val after = AppHost.texts(main.window.decorView)
        for (t in listOf(R.string.text_mode_manual, R.string.text_waterlevel_high_home, R.string.text_off))
            assertTrue("${main.getString(t)} in $after", main.getString(t) in after)
        device = AppHost.server.device("pots-home")
        assertEquals(listOf("1", "1", "3", "2"), listOf("DEV_MODE", "DEV_CHLOCK", "DEV_WATER_LVL", "DEV_LED_ONOFF").map { device[it] })
    }

    /** Home, LED and pump saves: each pot state save answered with a body that holds no code is taken as done. */
    @Test
    fun savesAnsweredWithoutCodeDoNotCrash() {
        val app = hostWithBluetooth()
        answering("", """{"message":""}""") {
            val save = BleSaveSevice(app, "pots-home")
            save.requestSaveInfo("2", 50, "1")
            save.requestSaveMode()
            save.requestSaveLock()
            save.requestSaveLedInfo("1")
            save.requestSaveLedTime("7", "19")
            save.requestSavePumpInfo("2", "8")
            AppHost.run()
        }
    }

    /** Home with no current pot: Home opens the search. */
    @Test
    fun homeWithoutCurrentPotOpensTheSearch() {
        val app = hostWithBluetooth()
        AppHost.launch(MainACT::class.java, Intent(app, MainACT::class.java).putExtra("isFromSplash", true))
        AppHost.run(100)
        assertEquals(SearchDLG::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
