package com.app.bloomengine.util.bluetooth

import com.app.bloomengine.application.BloomEngineApp
import com.app.bloomengine.model.bluetooth.DateModel
import com.app.bloomengine.model.bluetooth.TimeModel
import com.app.bloomengine.util.CommonHelper
import com.app.bloomengine.util.eventbus.BLResultEvent
import com.app.bloomengine.util.eventbus.BLResultLEDEvent
import com.app.bloomengine.util.eventbus.BLResultPumpEvent
import com.app.bloomengine.util.eventbus.BLResultWaterEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The frames BluetoothWork builds for the pot, and how the pot's replies are parsed back. */
@RunWith(RobolectricTestRunner::class)
class BluetoothWorkTest {

    /** What the parsers posted, as the screens receive it. */
    class Heard {
        val events = ArrayList<Any>()
        @Subscribe fun on(e: BLResultEvent) { events.add(e) }
        @Subscribe fun on(e: BLResultWaterEvent) { events.add(e.waterInfo) }
        @Subscribe fun on(e: BLResultLEDEvent) { events.add(listOf(e.onHour, e.onMin, e.offHour, e.offMin)) }
        @Subscribe fun on(e: BLResultPumpEvent) { events.add(listOf(e.hour1, e.min1, e.cnt)) }
    }

    private val heard = Heard()
    @Before fun listen() = EventBus.getDefault().register(heard)
    @After fun stop() = EventBus.getDefault().unregister(heard)

    private fun hex(b: ByteArray) = b.joinToString(" ") { "%02x".format(it) }
    private fun read(vararg v: Int) = ArrayList(v.map { it.toUByte() })

    /** W-PUMP (ccc5): n-1 extra times a day spread from the first; the pot's ccca reply, first time then those, gives n back. */
    @Test
    fun pumpFramesAndTheirReadBack() {
        val ff = " ff"
        for ((args, frame) in listOf(
            Triple(6, 15, 1) to "ff" + ff.repeat(19),
            Triple(6, 15, 2) to "12 0f" + ff.repeat(18),
            Triple(6, 15, 3) to "0e 0f 16 0f" + ff.repeat(16),
            Triple(6, 15, 4) to "0c 0f 12 0f 00 0f" + ff.repeat(14),
            Triple(20, 0, 3) to "04 00 0c 00" + ff.repeat(16), // past 24 wraps back a day
            Triple(20, 0, 4) to "02 00 08 00 0e 00" + ff.repeat(14),
            Triple(12, 30, 2) to "00 1e" + ff.repeat(18))) { // exactly 24 wraps to 0
            val built = BluetoothWork.setAutoPumpTime(args.first, args.second, args.third)
            assertEquals("$args", frame, hex(built))
            BluetoothWork.readPumpTime(read(args.first, args.second, *built.take(6).map { it.toInt() and 0xff }.toIntArray()))
            assertEquals("$args", listOf(args.first, args.second, args.third), heard.events.removeAt(0))
        }
        BluetoothWork.readPumpTime(read(8)) // a short reply: the slots it lacks are not counted
        assertEquals(listOf(8, 0, 1), heard.events.removeAt(0))
    }

    /** W-AUTO (ccc2): clock, LED hours, first pump time and date; R-LEDTIME (ccc9) gives the LED hours from bytes 7-10. */
    @Test
    fun autoFrameAndLedTimeRead() {
        val frame = BluetoothWork.setAutoTime(TimeModel(14, 5, 37), TimeModel(7, 0, 37), TimeModel(19, 0, 37),
            TimeModel(6, 15, 37), DateModel(2026, 3, 9))
        assertEquals("0e 05 25 07 00 13 00 06 0f 00 14 1a 03 09 00 00 00 00 00 00", hex(frame))

        BluetoothWork.readLedTime(read(1, 2, 3, 4, 5, 6, 7, 7, 30, 19, 45, 0))
        BluetoothWork.readLedTime(read(1, 2, 3, 4, 5, 6, 7, 7))
        assertEquals(listOf(listOf(7, 30, 19, 45), listOf(7, 0, 0, 0)), heard.events)
    }

    /** R-INFO (ccc3) stores LED, mode and lock; the ccc4 frames (mode, LED, lock) are built from them. */
    @Test
    fun infoReadAndCcc4Frames() {
        val app = BloomEngineApp.globalContext
        BluetoothWork.readDeviceWorkInfo(read(0xF0, 0xF0, 0x01))
        assertEquals(listOf(true, true, 0xF0), listOf(app.isAutoMode(), app.isLockInfo(), app.getLedInt()))
        assertEquals(BLResultEvent::class.java, heard.events.single().javaClass)
        assertEquals("f1 0f f0 1f", hex(BluetoothWork.writeDeviceMode(false)))
        assertEquals("ff f0 0f 1f", hex(BluetoothWork.writeLedSign(0xFF.toByte())))
        assertEquals("f1 f0 0f 0f", hex(BluetoothWork.writeChildLock(false)))

        // the LED byte as read is sent back as a command: 0x0F -> 0x1F, 0x00 -> 0x11, 0xFF unchanged
        for ((led, sent) in listOf(0x0F to "1f", 0x00 to "11", 0xFF to "ff")) {
            BluetoothWork.readDeviceWorkInfo(read(led, 0x0F, 0x00))
            assertEquals(listOf(false, false), listOf(app.isAutoMode(), app.isLockInfo()))
            assertEquals("$sent f0 f0 0f", hex(BluetoothWork.writeDeviceMode(true)))
        }
    }

    /** R-WATER (aa21): byte 0 unsigned; 0-10 empty, 11-80 enough, above 80 full ("1", low, never). */
    @Test
    fun waterReadAndLevels() {
        BluetoothWork.readDeviceWaterInfo(read(200, 3))
        assertEquals(listOf<Any>(200), heard.events)
        assertEquals(listOf("0", "0", "0", "2", "2", "3", "3"),
            listOf(-1, 0, 10, 11, 80, 81, 255).map { CommonHelper.setWaterLevel(it) })
    }
}
