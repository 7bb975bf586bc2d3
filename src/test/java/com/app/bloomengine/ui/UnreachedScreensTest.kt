/*
 * Robolectric checks that each declared screen that no other screen starts can be opened from an
 * explicit intent carrying the extras it reads, and that it shows its expected views and strings.
 * Two further cases cover naming a seed that arrives without a name and the mask watcher on empty
 * text. Every case goes through open first, which launches the screen through AppHost and fails if
 * it finishes at once, and then through shows, which checks the live view tree.
 */
package com.app.bloomengine.ui

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.app.bloomengine.AppHost
import com.app.bloomengine.R
import com.app.bloomengine.dialog.Pots
import com.app.bloomengine.model.view.PotSearchModel
import com.app.bloomengine.model.view.SeedInfoModel
import com.app.bloomengine.ui.flowerpot.view.activity.PumpACT
import com.app.bloomengine.ui.flowerpot.view.activity.RgbPickerACT
import com.app.bloomengine.ui.flowerpot.view.fragment.PumpMonthlyFRG
import com.app.bloomengine.ui.flowerpot.view.fragment.PumpWeeklyFRG
import com.app.bloomengine.ui.preset.view.FlowerPotRegisterACT
import com.app.bloomengine.ui.preset.view.FlowerPotScanACT
import com.app.bloomengine.ui.preset.view.ModeSelectACT
import com.app.bloomengine.ui.preset.view.SeedListACT
import com.app.bloomengine.ui.preset.view.SeedRegistACT
import com.app.bloomengine.ui.setting.view.FlowerPotListACT
import com.app.bloomengine.ui.setting.view.ManualACT
import com.app.bloomengine.ui.setting.view.NoticeACT
import com.app.bloomengine.ui.setting.view.NoticeFRG
import com.app.bloomengine.util.MaskWatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import top.defaults.colorpicker.ColorPickerView

/** The declared screens that no screen of the app starts: each opens from its intent and shows its layout. */
@RunWith(RobolectricTestRunner::class)
class UnreachedScreensTest {
    /**
     * Robolectric's application, used as the context for every intent, string lookup and view
     * built here.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The extras lambda runs with the Intent as its receiver. A screen that rejects its extras and
     * finishes fails the isFinishing assertion, with its class name as the message.
     */
    private fun <T : Activity> open(cls: Class<T>, extras: Intent.() -> Unit = {}): T {
        val screen = AppHost.launch(cls, Intent(app, cls).apply(extras))
        AppHost.run(100)
        assertFalse(cls.simpleName, screen.isFinishing)
        return screen
    }

    /**
     * A missing id gives a null visibility, which never equals View.VISIBLE, so an absent view
     * fails as well. With the default empty texts list, only visibility is checked.
     */
    private fun Activity.shows(vararg ids: Int, texts: List<String> = emptyList()) {
        for (id in ids) assertEquals(javaClass.simpleName, View.VISIBLE, findViewById<View>(id)?.visibility)
        val seen = AppHost.texts(window.decorView)
        assertTrue("${javaClass.simpleName} $seen", seen.containsAll(texts))
    }

    @Test
    fun eachScreenOpensFromItsIntentAndShowsItsLayout() {
        open(ModeSelectACT::class.java).shows(R.id.lt_ble, R.id.lt_wifi, texts = listOf(app.getString(R.string.text_cancel)))

        // The scan screen is started with its "scanning" flag set, so it is expected to show the
        // animation next to the list.
        open(FlowerPotScanACT::class.java) { putExtra("scanning", true) }.shows(R.id.animation, R.id.recycler)

        // getRemoteDevice builds a device object from the MAC string without any scan. Its address
        // must then appear among the register screen's texts.
        val pot = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("A4:C1:38:12:00:01")
        open(FlowerPotRegisterACT::class.java) {
            putExtra("PotSearchModel", PotSearchModel("bluetooth", "Bloomengine", "1", pot))
            putExtra("fromMain", true)
        }.shows(R.id.input_form_serial, R.id.input_form_name,
            texts = listOf(app.getString(R.string.title_flowerpot_regist), app.getString(R.string.text_regist), pot.address))

        open(SeedListACT::class.java).shows(R.id.recycler)

        // The seed has a 15-digit serial and a name, and the serial cover is expected to be
        // visible. Compare the unnamed seed below, whose cover is GONE.
        open(SeedRegistACT::class.java) {
            putExtra("id", "1")
            putExtra("seed", SeedInfoModel(SEE_ID = "3", SEE_SERIAL = "123451234512345", SEE_NAME = "Basil"))
        }.shows(R.id.cover_input_serial, R.id.input_seed, texts = listOf(app.getString(R.string.title_seed_regist), "Basil"))

        val pump = open(PumpACT::class.java)
        pump.shows(R.id.pager, R.id.setting, texts = listOf(app.getString(R.string.title_pump_waterlevel),
            app.getString(R.string.tab_pump_weekly), app.getString(R.string.tab_pump_monthly)))
        // Fragments are filtered by a class name containing "Pump" so that any other fragment the
        // manager holds does not count. The expected order is weekly, then monthly.
        val pages = (pump as FragmentActivity).supportFragmentManager.fragments.map { it.javaClass }.filter { it.name.contains("Pump") }
        assertEquals(listOf(PumpWeeklyFRG::class.java, PumpMonthlyFRG::class.java), pages)

        open(TestACT::class.java).shows(R.id.view1, R.id.view3, texts = listOf(app.getString(R.string.title_flowerpot_list)))
        open(ManualACT::class.java).shows(texts = listOf(app.getString(R.string.title_menual)))
        open(FlowerPotListACT::class.java).shows(texts = listOf(app.getString(R.string.title_flowerpot_list)))

        val notice = open(NoticeACT::class.java)
        notice.shows(R.id.frame, texts = listOf(app.getString(R.string.title_notice), "Welcome to Bloomengine"))
        // The notice text comes from a NoticeFRG placed in the frame container.
        assertTrue((notice as FragmentActivity).supportFragmentManager.findFragmentById(R.id.frame) is NoticeFRG)

        val picker = open(RgbPickerACT::class.java).findViewById<ColorPickerView>(R.id.colorPicker)
        // findViewById returns null when the view is missing, so null is ruled out before
        // visibility is read.
        assertNotNull(picker)
        assertEquals(View.VISIBLE, picker.visibility)
    }

    @Test
    fun seedWithoutANameIsRegisteredWithoutASerial() {
        // Pots.device returns the server id of the new device. That id is the "id" extra, and it
        // is also the key used to read the record back.
        val devId = Pots.device(Pots.member("seed-unnamed"), "100000000002", "Sill")
        val screen = open(SeedRegistACT::class.java) {
            putExtra("id", devId)
            putExtra("seed", SeedInfoModel(SEE_ID = "4", SEE_NAME = ""))
        }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.cover_input_serial).visibility)
        screen.findViewById<TextView>(R.id.input_seed).text = "Mint"
        screen.findViewById<View>(R.id.actionTxt).performClick()
        AppHost.run(2500)
        // After the save, the server record carries the typed name, even though the seed had no
        // serial input to fill.
        assertEquals("Mint", AppHost.server.device(devId)["SEE_NAME"])
    }

    @Test
    fun maskWatcherTakesAnEmptyTextAndFillsItsSeparators() {
        val field = EditText(app).apply { addTextChangedListener(MaskWatcher.buildCpf()) }
        // An empty string is set first, so the watcher must take empty input before "12" becomes
        // "12-", with the separator after two digits.
        field.setText("")
        field.setText("12")
        assertEquals("12-", field.text.toString())
    }
}
