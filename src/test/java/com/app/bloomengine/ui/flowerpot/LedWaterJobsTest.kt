/*
 * Drives the LED, pumping and water-level screens opened from Home's cards against a fake pot.
 * Each case builds the pot with homeWithPot, opens a card and taps controls. It then checks the
 * bytes written to the pot's characteristics, the texts shown and the server's device record. sent
 * turns each write to the WORK service into a space-separated hex string, so a frame can be
 * compared as text or sliced by character offsets. Screens are paused before and after every case.
 */
package com.app.bloomengine.ui.flowerpot

import android.app.Activity
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.app.bloomengine.AppHost
import com.app.bloomengine.R
import com.app.bloomengine.ui.home.WATER
import com.app.bloomengine.ui.home.WORK
import com.app.bloomengine.ui.home.bytes
import com.app.bloomengine.ui.home.chr
import com.app.bloomengine.ui.home.homeWithPot
import com.app.bloomengine.ui.home.openCard
import com.app.bloomengine.ui.home.pauseScreens
import com.clj.fastble.FakePots
import io.apptik.widget.MultiSlider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LedWaterJobsTest {
    /**
     * Pausing every open screen on both sides keeps screens from an earlier case from reacting to
     * pot events in the next one.
     */
    @Before @After
    fun leave() = pauseScreens()

    /**
     * "%02x" pads each byte to two digits, so 0x0f prints as "0f" and every byte takes three
     * characters with its separating space.
     */
    private fun FakePots.Pot.sent(short: String) = writes(WORK, chr(short)).map { f -> f.joinToString(" ") { "%02x".format(it) } }
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.shows(res: Int) = assertTrue(getString(res), getString(res) in AppHost.texts(window.decorView))

    /** LED: the pot's LED hours set the slider; saving writes them back and to the server; the mode switch. */
    @Test
    fun ledScreenShowsThePotHoursSavesThemAndSwitchesMode() {
        // The pot reports LED on at hour 0 and off at 23, and one pump slot at 9:15 followed by
        // unused 0xFF slots.
        val (main, pot) = homeWithPot("pots-led", "A0:11:00:00:00:02", bytes(0xF0, 0xF0, 0x00), 50, 0, 23,
            bytes(9, 15, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF))
        val led = main.openCard(2)
        val slider = led.findViewById<MultiSlider>(R.id.seekbar_time)
        // The slider thumbs sit one above the hour. Hours 0 and 23 give thumbs 1 and 24, while the
        // labels show "00:00" and "23:00".
        assertEquals(listOf(1, 24, "00:00", "23:00"),
            listOf(slider.getThumb(0).value, slider.getThumb(1).value, led.text(R.id.time_start), led.text(R.id.time_end)))

        led.findViewById<View>(R.id.actionTxt).performClick()
        AppHost.run(3100)
        // clock, LED on 0:00, off 23:00, pump 9:15 as read, then the date
        assertEquals("00 00 17 00 09 0f", pot.sent("ccc2").single().substring(9, 26))
        led.shows(R.string.save_led_time)
        val device = AppHost.server.device("pots-led")
        // The server keeps the hours as four-digit HHMM strings and the on/off flag as "1".
        assertEquals(listOf("0000", "2300", "1"), listOf("DEV_LED_ON_TIME", "DEV_LED_OFF_TIME", "DEV_LED_ONOFF").map { device[it] })

        led.findViewById<View>(R.id.tv_manual).performClick()
        AppHost.run(3100)
        // Switching to manual mode writes exactly one frame to ccc4.
        assertEquals(listOf("f1 0f f0 0f"), pot.sent("ccc4"))
        assertEquals(led.getString(R.string.text_mode_manual), led.text(R.id.tv_mode))

        // the LED was on (0xf0) with the pump off: the switch turns it off, 0x11
        led.findViewById<View>(R.id.btn_switch).performClick()
        AppHost.run(500)
        // Writes accumulate per characteristic, so the switch frame is appended after the
        // manual-mode frame.
        assertEquals(listOf("f1 0f f0 0f", "11 0f 0f 0f"), pot.sent("ccc4"))
    }

    /** LED: a mode reply that comes while the screen is paused leaves the mode taps working. */
    @Test
    fun ledModeTapAnsweredWhilePausedDoesNotBlockTheNext() {
        val (main, pot) = homeWithPot("pots-led", "A0:11:00:00:00:05", bytes(0xF0, 0xF0, 0x00), 50, 7, 19,
            bytes(9, 15, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF))
        val led = main.openCard(2)
        // The most recent AppHost screen record belongs to the LED screen, which lets the case
        // pause and resume it.
        val screen = AppHost.screens.last()
        led.findViewById<View>(R.id.tv_manual).performClick()
        screen.pause()
        AppHost.run(500)
        screen.resume()
        AppHost.run(500)
        // The reply to the first tap arrives while paused. After resume, the wait dialog must no
        // longer be showing, otherwise the second tap would be held back.
        assertFalse(AppHost.latestDialog()!!.isShowing)
        led.findViewById<View>(R.id.tv_manual).performClick()
        AppHost.run(3100)
        // Both taps reach the pot, each writing the same manual-mode frame.
        assertEquals(listOf("f1 0f f0 0f", "f1 0f f0 0f"), pot.sent("ccc4"))
    }

    /** Pump: count and first time from the pot; pick and save; the test pump; the mode switch. */
    @Test
    fun waterScreenSavesCountAndTimeTestsThePumpAndSwitchesMode() {
        val (main, pot) = homeWithPot("pots-water", "A0:11:00:00:00:03", bytes(0xF0, 0xF0, 0x00), 50, 7, 19,
            bytes(8, 30, 20, 30, 0xFF, 0xFF, 0xFF, 0xFF))
        val water = main.openCard(0)
        // Two slots are set (8:30 and 20:30), and the rest are 0xFF. The first slot is the shown
        // time, and the two-a-day button is expected in pump_bg_txt_color.
        assertEquals("08 : 30", water.text(R.id.info_pump_time))
        assertEquals(water.getColor(R.color.pump_bg_txt_color), water.findViewById<TextView>(R.id.two_time).currentTextColor)

        water.findViewById<View>(R.id.three_time).performClick()
        water.findViewById<View>(R.id.time).performClick()
        val picker = AppHost.latestDialog() as TimePickerDialog
        // Choosing 6:15 in the picker replaces the shown first time.
        picker.updateTime(6, 15)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.run()
        assertEquals("06 : 15", water.text(R.id.info_pump_time))
        water.findViewById<View>(R.id.actionTxt).performClick()
        AppHost.run(500)
        // LED 7:00-19:00 as read, first watering 6:15; three a day: 14:15 and 22:15 as well
        assertEquals("07 00 13 00 06 0f", pot.sent("ccc2").single().substring(9, 26))
        // The ccc5 frame holds the later slots, 14:15 and 22:15 as 0e 0f and 16 0f, padded with
        // 0xFF to 20 bytes.
        assertEquals("0e 0f 16 0f" + " ff".repeat(16), pot.sent("ccc5").single())
        water.shows(R.string.save_pumping_time)
        var device = AppHost.server.device("pots-water")
        // The count and first time reach the server as "3" and "0615".
        assertEquals(listOf("3", "0615"), listOf("DEV_PUMP_CNT", "DEV_WATER_HOUR").map { device[it] })

        water.findViewById<View>(R.id.iv_test_en).performClick()
        AppHost.run(1000)
        assertEquals(listOf("ff f0 0f 0f"), pot.sent("ccc4"))
        AppHost.run(5000)
        // The test pump writes one frame at once and a second one only after the further 5 s wait.
        assertEquals(listOf("ff f0 0f 0f", "f1 f0 0f 0f"), pot.sent("ccc4"))

        water.findViewById<View>(R.id.tv_manual).performClick()
        AppHost.run(3500)
        assertEquals("f1 0f f0 0f", pot.sent("ccc4").last())
        device = AppHost.server.device("pots-water")
        // Manual mode is stored on the server as DEV_MODE "1".
        assertEquals("1", device["DEV_MODE"])
    }

    /** Water: the level read from the pot shown as empty, enough or full, each with its picture. */
    @Test
    fun waterLevelScreenShowsThePotLevel() {
        // A water value of 5 is the starting level, so the first loop case needs no new value.
        val (main, pot) = homeWithPot("pots-home", "A0:11:00:00:00:04", bytes(0xF0, 0xF0, 0x00), 5, 7, 19,
            bytes(8, 30, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF))
        val level = main.openCard(1)
        val screen = AppHost.screens.last()
        val img = level.findViewById<ImageView>(R.id.img_water_level)
        for ((water, text, picture) in listOf(Triple(5, R.string.text_waterlevel_empty, R.drawable.pump_water_icon4),
                Triple(11, R.string.text_waterlevel_enough, R.drawable.pump_water_icon2),
                Triple(81, R.string.text_waterlevel_high, R.drawable.pump_water_icon1))) {
            // For later levels the aa21 value is changed and the screen paused and resumed, so the
            // new value is read.
            if (water != 5) {
                pot.set(WATER, chr("aa21"), bytes(water))
                screen.pause().resume() // back to the screen: it reads again
                AppHost.run(500)
            }
            assertEquals(level.getString(text), level.text(R.id.txt_water_level))
            // the picture Glide was asked to show
            val request = img.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)
            // Reads the private "model" field of the request Glide keeps in the view's tag. It
            // must equal the expected drawable resource id.
            assertEquals(picture, request.javaClass.getDeclaredField("model").apply { isAccessible = true }.get(request))
        }
    }
}
