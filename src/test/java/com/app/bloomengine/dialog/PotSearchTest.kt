package com.app.bloomengine.dialog

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.bloomengine.AppHost
import com.app.bloomengine.R
import com.app.bloomengine.application.BloomEngineApp
import com.app.bloomengine.dialog.device.DeviceRegisterDLG
import com.app.bloomengine.dialog.device.SearchDLG
import com.app.bloomengine.dialog.seed.SeedListDLG
import com.app.bloomengine.dialog.seed.SeedRegisterDLG
import com.app.bloomengine.model.retrofit.DeviceInfoModel
import com.app.bloomengine.model.retrofit.JoinModel
import com.app.bloomengine.model.retrofit.MemberModel
import com.app.bloomengine.model.view.SeedInfoModel
import com.app.bloomengine.retrofit.OkHttp3RetrofitManager
import com.app.bloomengine.retrofit.RetrofitService
import com.app.bloomengine.ui.main.view.MainACT
import com.app.bloomengine.ui.setting.view.SeedInfoACT
import com.app.bloomengine.util.ble.BleUtil2
import com.app.bloomengine.util.eventbus.BLEConnectionLostEvent
import com.app.bloomengine.util.eventbus.BLSerialEvent
import com.app.bloomengine.util.network.BleModule
import com.clj.fastble.FakePots
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Find and connect a pot, register a new pot, choose its seed. */
@RunWith(RobolectricTestRunner::class)
class PotSearchTest {

    @Before
    fun setUp() = Pots.fresh()

    @Test
    fun homeFindsPotsShowsTheirStatusAndConnectsAMemberPot() {
        val other = Pots.member("scan-other")
        Pots.device(other, "210000000002", "Theirs")
        val me = Pots.member("scan-find")
        val devId = Pots.device(me, "210000000001", "Kitchen")
        Pots.pot("Bloomengine-1", "AA:10:00:00:00:01", "210000000001")
        Pots.pot("Bloomengine-2", "AA:10:00:00:00:02", "210000000002")
        Pots.pot("Bloomengine-3", "AA:10:00:00:00:03", "100000000009")
        Pots.pot("Bloomengine-4", "AA:10:00:00:00:04", "000000000000")
        Pots.pot("Sprinkler", "AA:10:00:00:00:05", "210000000003")

        val search = Pots.home() as SearchDLG
        assertEquals(listOf(listOf("Kitchen", "Registered"), listOf("Bloomengine #1", "In use"),
            listOf("Bloomengine #2", "Unavailable"), listOf("Bloomengine #3", "New")), Pots.rows(search))
        Pots.tapRow(search, "In use")
        Pots.sees(Pots.run(100), "This device is already registered.")
        Pots.run(3000)
        Pots.tapRow(search, "Unavailable")
        Pots.sees(Pots.run(100), "Device certification failed.")
        Pots.run(3000)
        Pots.tapRow(search, "Kitchen")
        Pots.sees(Pots.run(1500), "Bluetooth connected.")

        val home = Pots.run(3000)
        assertTrue(home is MainACT)
        Pots.sees(home, "Kitchen")
        val info = BloomEngineApp.globalContext.currentFlowerInfo()
        assertEquals(devId to "AA:10:00:00:00:01", info.DEV_ID to info.DEV_MAC)
        assertTrue(BleUtil2.isConnected())
    }

    @Test
    fun searchOffersARescanDropsASilentPotAndCancelReconnectsThePreviousPot() {
        val me = Pots.member("scan-rescan")
        val devId = Pots.device(me, "210000000004", "Window")
        BloomEngineApp.globalContext.saveFlowerInfo(DeviceInfoModel(DEV_ID = devId, DEV_MAC = "AA:10:00:00:01:01",
            DEV_NAME = "Window", DEV_SERIAL = "210000000004", DEV_TYPE = "1"))
        Pots.ble()
        val main = Pots.start(MainACT::class.java, Intent(RuntimeEnvironment.getApplication(), MainACT::class.java))
        main.findViewById<View>(R.id.menu_flowerPot).performClick()
        Pots.run(500)
        main.findViewById<View>(R.id.actionTxt).performClick()

        val search = Pots.run(12000) as SearchDLG
        assertEquals(View.VISIBLE, search.findViewById<View>(R.id.tv_nothing).visibility)
        assertEquals("No Bloom Engine found. Search again?", AppHost.texts(AppHost.latestDialog()!!.window!!.decorView)[0])
        Pots.pot("Bloomengine-1", "AA:10:00:00:01:01", "210000000004")
        FakePots.add("Bloomengine-2", "AA:10:00:00:01:02") // answers no serial
        AppHost.latestDialog()!!.findViewById<View>(R.id.tv_ok).performClick()
        Pots.run(12000)
        assertEquals(listOf(listOf("Window", "Registered")), Pots.rows(search))
        assertEquals("", BloomEngineApp.globalContext.currentFlowerInfo().DEV_ID)

        search.findViewById<View>(R.id.btn_cancel).performClick()
        assertTrue(Pots.run(1000) is MainACT)
        assertEquals(devId, BloomEngineApp.globalContext.currentFlowerInfo().DEV_ID)
        assertTrue(BleUtil2.isConnected())
    }

    @Test
    fun aLinkLostWhileTheFirstScanRunsEndsNothing() {
        Pots.member("scan-lost")
        val search = Pots.search().create().start().resume().get()
        EventBus.getDefault().post(BLEConnectionLostEvent(false)) // an earlier pot's link drops while the scan runs
        assertEquals(View.GONE, search.findViewById<View>(R.id.tv_nothing).visibility)
        assertEquals(null, AppHost.latestDialog())
    }

    @Test
    fun refreshWhileAPotIsProbedIsIgnored() {
        Pots.member("scan-busy")
        Pots.pot("Bloomengine-1", "AA:10:00:00:02:01", "000000000000")
        val screen = Pots.search()
        EventBus.getDefault().register(OnSerial(1) { screen.get().findViewById<View>(R.id.iv_refresh).performClick() })
        screen.setup()
        AppHost.run(12000)
        assertEquals(listOf(listOf("Bloomengine #1", "New")), Pots.rows(screen.get()))
    }

    @Test
    fun cancelWhileProbingConnectsNoFurtherPot() {
        Pots.member("scan-cancel")
        Pots.pot("Bloomengine-1", "AA:10:00:00:03:01", "000000000000")
        Pots.pot("Bloomengine-2", "AA:10:00:00:03:02", "000000000000")
        val screen = Pots.search()
        EventBus.getDefault().register(OnSerial(-1) { // the first pot probed, the second one due a second later
            screen.get().findViewById<View>(R.id.btn_cancel).performClick()
            screen.pause().stop().destroy() // Android takes the finished dialog down
        })
        screen.setup()
        AppHost.run(3000)
        assertTrue(screen.get().isDestroyed)
        assertFalse(BleUtil2.isConnected())
    }

    @Test
    fun newPotIsRegisteredGetsItsSerialAndOpensTheSeedList() {
        val me = Pots.member("register-new")
        val pot = Pots.pot("Bloomengine-1", "AA:11:00:00:00:01", "210000000005")
        Pots.tapRow(Pots.home(), "New")
        val register = Pots.run(1000)
        assertTrue(register is DeviceRegisterDLG)

        Pots.submit(register, "210000000006", "Balcony")
        Pots.sees(Pots.run(100), "Wrong serial number.")
        Pots.run(4000)
        Pots.submit(register, "210000000005", "Balcony")
        Pots.sees(Pots.run(1000), "Bloom Engine registered.")
        val device = AppHost.server.devices().single { it["DEV_SERIAL"] == "210000000005" }
        assertEquals(me.MEM_ID to "Balcony", device["MEM_ID"] to device["DEV_NAME"])
        assertEquals(listOf(2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 5, 0, 0, 0, 0, 0, 0, 0, 0),
            pot.writes(Pots.SVC, Pots.chr("ccc8")).single().map { it.toInt() })
        val info = BloomEngineApp.globalContext.currentFlowerInfo()
        assertEquals(listOf(device["DEV_ID"], "AA:11:00:00:00:01", "210000000005"), listOf(info.DEV_ID, info.DEV_MAC, info.DEV_SERIAL))

        Thread.sleep(2200) // the app moves on from a Timer thread after 2 s
        val seeds = Pots.run(1000)
        assertTrue(seeds is SeedListDLG)
        assertEquals(listOf("Basil", "Cherry tomato", "Lettuce", "others"), Pots.rows(seeds).map { it[0] })
    }

    @Test
    fun registerChecksTheFormAndShowsTheServerRefusals() {
        val other = Pots.member("register-other")
        Pots.device(other, "210000000016", "Theirs")
        val me = Pots.member("register-checks")
        val pot = Pots.pot("Bloomengine-1", "AA:11:00:00:01:01", "000000000000")
        Pots.tapRow(Pots.home(), "New")
        val register = Pots.run(1000)
        for ((serial, name, message) in listOf(
            Triple("", "Mine", "Enter the serial number."),
            Triple("21000000000", "Mine", "Wrong serial number."),
            Triple("2100-0000-0007", "", "Enter a Bloom Engine name."),
            Triple("100000000009", "Mine", "Device certification failed."),
            Triple("2100-0000-0016", "Mine", "This device is already registered."))) {
            Pots.submit(register, serial, name)
            Pots.sees(Pots.run(300), message)
            Pots.run(4000)
        }
        Pots.service.leaveUser(me.MEM_ID).execute() // the server no longer knows the member: an answer of no listed code
        Pots.submit(register, "2100-0000-0007", "Mine")
        Pots.sees(Pots.run(300), "Something went wrong. Please try again.")
        assertTrue(Pots.run(4000).findViewById<View>(R.id.btn_register).isEnabled)
        assertTrue(AppHost.server.devices().none { it["MEM_ID"] == me.MEM_ID })
        assertEquals(other.MEM_ID, AppHost.server.devices().single { it["DEV_SERIAL"] == "210000000016" }["MEM_ID"])
        assertTrue(pot.writes(Pots.SVC, Pots.chr("ccc8")).isEmpty())
        assertFalse(register.isFinishing)
    }

    @Test
    fun seedPickedFromSeedInfoIsRegisteredForTheCurrentPot() {
        val me = Pots.member("seed-pick")
        val devId = Pots.device(me, "210000000007", "Herb box")
        Pots.pot("Bloomengine-1", "AA:12:00:00:00:01", "210000000007")
        val main = Pots.connectFromHome("Herb box")
        main.findViewById<View>(R.id.menu_setting).performClick()
        Pots.run(500)
        Pots.tapRow(main, main.getString(R.string.title_seed_setting))
        val seedInfo = Pots.run(1000)
        seedInfo.findViewById<View>(R.id.actionTxt).performClick()
        val seeds = Pots.run(1000)
        Pots.tapRow(seeds, "Cherry tomato")
        val register = Pots.run(1000)
        assertTrue(register is SeedRegisterDLG)
        Pots.sees(register, "Cherry tomato")

        Pots.submit(register, "TOM-0002", null)
        Pots.sees(Pots.run(500), "Seed registered.")
        Thread.sleep(2200) // the app closes from a Timer thread after 2 s
        assertTrue(Pots.run(1000) is SeedInfoACT)
        Pots.sees(seedInfo, "Cherry tomato", "TOM0002", "Red")
        val device = AppHost.server.device(devId)
        assertEquals(listOf("2", "Cherry tomato", "TOM0002"), listOf(device["SEE_ID"], device["SEE_NAME"], device["SEE_SERIAL"]))
        val info = BloomEngineApp.globalContext.currentFlowerInfo()
        assertEquals(listOf("2", "Cherry tomato", "TOM0002"), listOf(info.SEE_ID, info.SEE_NAME, info.SEE_SERIAL))
    }

    @Test
    fun seedSerialMustMatchAndOthersNeedsNone() {
        val me = Pots.member("seed-checks")
        val devId = Pots.device(me, "210000000015", "Shelf")
        Pots.start(SeedListDLG::class.java, Intent(RuntimeEnvironment.getApplication(), SeedListDLG::class.java)
            .putExtra("id", devId).putExtra("isFromInfo", true))
        val seeds = Pots.run(500)
        Pots.tapRow(seeds, "Basil")
        val register = Pots.run(500)
        for ((serial, name, message) in listOf(Triple("", "Basil", "Wrong serial number."),
            Triple("BAS001", "Basil", "Wrong serial number."), Triple("BAS-0002", "Basil", "Wrong serial number."),
            Triple("BAS-0001", "", "Enter a seed name."))) {
            Pots.submit(register, serial, name)
            Pots.sees(Pots.run(300), message)
            Pots.run(4000)
        }
        register.findViewById<View>(R.id.btn_cancel).performClick()
        Pots.tapRow(Pots.run(500), "others")
        val others = Pots.run(500)
        assertEquals(View.GONE, others.findViewById<View>(R.id.input_form_serial).visibility)
        Pots.submit(others, null, "others")
        Pots.sees(Pots.run(500), "Seed registered.")
        val device = AppHost.server.device(devId)
        assertEquals(listOf("4", "others", ""), listOf(device["SEE_ID"], device["SEE_NAME"], device["SEE_SERIAL"]))
        Thread.sleep(2200) // the app closes from a Timer thread after 2 s, and the list closes with it
        Pots.run(500)
        assertTrue(seeds.isFinishing && shadowOf(seeds).resultCode == Activity.RESULT_OK)
        // a seed without a name shows no serial field either, and needs no serial
        val unnamed = Pots.start(SeedRegisterDLG::class.java, Intent(RuntimeEnvironment.getApplication(), SeedRegisterDLG::class.java)
            .putExtra("id", devId).putExtra("seed", SeedInfoModel(SEE_ID = "4", SEE_NAME = "")))
        assertEquals(View.GONE, unnamed.findViewById<View>(R.id.input_form_serial).visibility)
        Pots.submit(unnamed, null, "Mint")
        Pots.sees(Pots.run(500), "Seed registered.")
        assertEquals("Mint", AppHost.server.device(devId)["SEE_NAME"])
    }
}

/** A user's tap as a probed pot's serial arrives: [priority] 1 before the screens take it, -1 after. */
internal class OnSerial(val priority: Int, val tap: () -> Unit) {
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    fun before(e: BLSerialEvent) { if (priority > 0) done() }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = -1)
    fun after(e: BLSerialEvent) { if (priority < 0) done() }

    private fun done() {
        EventBus.getDefault().unregister(this)
        tap()
    }
}

/**
 * Members, registered pots and pots in range made for a test, and the screen stack kept as Android keeps it
 * (Robolectric leaves every screen it brought up resumed, so a covered screen would go on taking the pot's events).
 */
internal object Pots {
    const val SVC = "F000CCC0-0451-4000-B000-000000000000"
    fun chr(short: String) = "f000$short-0451-4000-b000-000000000000"
    val service: RetrofitService by lazy { AppHost.server; OkHttp3RetrofitManager.getRetrofitServiceS(RetrofitService::class.java) }

    /**
     * A test is a new start of the app's process: no pots, and an event bus without the screens earlier tests left
     * registered (Robolectric keeps static state from test to test).
     */
    fun fresh() {
        FakePots.clear()
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }

    /** A new member on the server, signed in in the app. */
    fun member(name: String): MemberModel {
        val body = service.postJoinMember(JoinModel(name, "t", "$name-${System.nanoTime()}@bloom.example", "pw")).execute().body()!!
        return com.google.gson.Gson().fromJson(body.data.asJsonArray[0], MemberModel::class.java)
            .also { BloomEngineApp.globalContext.saveMemberInfo(it) }
    }

    /** A pot registered on the server to [m]; its DEV_ID. */
    fun device(m: MemberModel, serial: String, name: String): String =
        service.postDeviceAdd(m.MEM_ID, name, serial).execute().body()!!.data.asJsonArray[0].asJsonObject["DEV_ID"].asString

    /** A pot in range with what the app reads (cccd: the 12 serial digits as bytes, then 8 zeros) and writes. */
    fun pot(name: String, mac: String, serial: String): FakePots.Pot = FakePots.add(name, mac)
        .set(SVC, chr("cccd"), ByteArray(20).also { b -> serial.forEachIndexed { i, c -> b[i] = (c - '0').toByte() } })
        .set(SVC, chr("ccc3"), byteArrayOf(0xF0.toByte(), 0xF0.toByte(), 0))
        .set("F000AA20-0451-4000-B000-000000000000", chr("aa21"), byteArrayOf(50))
        .set(SVC, chr("ccca"), byteArrayOf(9, 0, -1, 0, -1, 0, -1, 0))
        .set(SVC, chr("ccc9"), byteArrayOf(0, 0, 0, 0, 0, 0, 0, 7, 0, 20, 0))
        .set(SVC, chr("ccc4"), ByteArray(4)).set(SVC, chr("ccc2"), ByteArray(20))
        .set(SVC, chr("ccc5"), ByteArray(20)).set(SVC, chr("ccc8"), ByteArray(20))

    /** The search dialog, not yet created, with the BLE module that MainACT sets up at start. */
    fun search(): ActivityController<SearchDLG> {
        BloomEngineApp.networkModule = BleModule()
        return Robolectric.buildActivity(SearchDLG::class.java)
    }

    /** Location granted and Bluetooth on, as the app asks before a search. */
    fun ble() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
    }

    /** Home opened after the splash screen with no current pot: it opens the search, which has probed every pot. */
    fun home(): Activity {
        ble()
        start(MainACT::class.java, Intent(RuntimeEnvironment.getApplication(), MainACT::class.java).putExtra("isFromSplash", true))
        run()
        return run(12000)
    }

    /** Home's search, then a tap on the pot named [name]: back on Home with it connected. */
    fun connectFromHome(name: String): Activity {
        tapRow(home(), name)
        return run(4500).also { check(it is MainACT && BleUtil2.isConnected()) }
    }

    private val paused = HashSet<Activity>()
    private fun top() = AppHost.screens.lastOrNull { !it.get().isFinishing && !it.get().isDestroyed }

    fun start(cls: Class<out Activity>, intent: Intent): Activity {
        paused.clear()
        return AppHost.launch(cls, intent)
    }

    /**
     * Runs the app for [ms], then does what Android's activity manager does: a finished screen is destroyed and its
     * result goes to the screen under it (none for a new-task launch), a started screen comes up over the top one,
     * which pauses, and the top screen resumes. Returns the top screen.
     */
    fun run(ms: Long = 0): Activity {
        AppHost.run(ms)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            val done = AppHost.screens.filter { it.get().isFinishing && !it.get().isDestroyed }
            for (c in done) {
                val a = c.get()
                if (!paused.remove(a)) c.pause()
                c.stop().destroy()
                val under = top()?.get()
                if (under != null && a.intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK == 0) try {
                    shadowOf(under).receiveResult(a.intent, shadowOf(a).resultCode, shadowOf(a).resultIntent)
                } catch (e: RuntimeException) { /* not started for a result */ }
            }
            if (done.isEmpty() && app.peekNextStartedActivity() != null) {
                top()?.let { if (paused.add(it.get())) it.pause() }
                AppHost.follow()
            } else if (done.isEmpty()) {
                val t = top() ?: break
                if (!paused.remove(t.get())) break
                t.resume()
            }
            AppHost.run(0)
        }
        return (top() ?: AppHost.screens.last()).get()
    }

    fun sees(a: Activity, vararg texts: String) {
        val shown = AppHost.texts(a.window.decorView)
        for (t in texts) assertTrue("$t in $shown", t in shown)
    }

    /** Fills the serial and name fields a form shows (null: left as it is) and taps Register. */
    fun submit(a: Activity, serial: String?, name: String?) {
        serial?.let { a.findViewById<TextView>(R.id.input_form_serial).text = it }
        name?.let { a.findViewById<TextView>(R.id.input_form_name).text = it }
        a.findViewById<View>(R.id.btn_register).performClick()
    }

    fun rows(a: Activity): List<List<String>> {
        val r = a.findViewById<RecyclerView>(R.id.recycler)
        return (0 until r.childCount).map { AppHost.texts(r.getChildAt(it)) }
    }

    fun row(a: Activity, text: String): View {
        val r = a.findViewById<RecyclerView>(R.id.recycler)
        return (0 until r.childCount).map { r.getChildAt(it) }.first { text in AppHost.texts(it) }
    }

    /** Taps the text in a row of the screen's list: the nearest view around it that listens for taps gets the click. */
    fun tapRow(a: Activity, text: String) {
        val found = ArrayList<View>()
        row(a, text).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        var v = found.first()
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
    }
}
