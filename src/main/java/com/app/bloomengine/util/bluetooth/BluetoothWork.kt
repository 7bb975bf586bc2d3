/*
 * Converts between the raw byte payloads of the Bluetooth link and app values, in both directions.
 * The read functions walk a received UByte list by index and keep each byte as a value from 0 to
 * 255. They then either store the LED, mode and lock states in BloomEngineApp.globalContext or
 * post a result event on the default EventBus. The write functions build outgoing ByteArrays. The
 * 4-byte command builders read the mode, LED and lock state back from globalContext, such as the
 * values readDeviceWorkInfo stores, and a null there makes their !! operators throw
 * NullPointerException.
 */
package com.app.bloomengine.util.bluetooth

import android.util.Log
import com.app.bloomengine.application.BloomEngineApp
import com.app.bloomengine.model.bluetooth.DateModel
import com.app.bloomengine.model.bluetooth.TimeModel
import com.app.bloomengine.util.eventbus.BLResultEvent
import com.app.bloomengine.util.eventbus.BLResultLEDEvent
import com.app.bloomengine.util.eventbus.BLResultPumpEvent
import com.app.bloomengine.util.eventbus.BLResultWaterEvent
import org.greenrobot.eventbus.EventBus

object BluetoothWork {
    val TAG:String = BluetoothWork::class.java.simpleName

    //region byte로 변환 부분 ..
    fun readDeviceWaterInfo(resource: ArrayList<UByte>){
        // Only index 0 is read, so bytes after the first are ignored and an empty list posts the
        // initial 0.
        var water_value = 0
        for(i in resource.indices){
            when(i){
                0 -> {
                    water_value = resource[0].toInt() and 0x00ff
                    Log.d(TAG, "수위 상태" + (resource[i].toInt() and 0x00ff))
                }
            }
        }
        EventBus.getDefault().post(BLResultWaterEvent(water_value))
    }

    fun readDeviceWorkInfo(resource: ArrayList<UByte>) {
        // Bytes 0, 1 and 2 are stored as the LED, mode and lock states that ledByte,
        // writeChildLock, writeLedSign and writeDeviceMode later read; extra bytes are ignored,
        // and a shorter list updates only the states it reaches.
        for (i in resource.indices) {
            when (i) {
                0 -> {
                    Log.d(TAG, "led&pump 상태 " + String.format("%02X", resource[i].toInt() and 0xff))
                    Log.d(TAG, "led&pump 상태 " + (resource[i].toInt() and 0xff))
                    BloomEngineApp.globalContext.setLedInt(resource[i].toInt() and 0xff)
                }
                1 -> {
                    Log.d(TAG, "mode 상태 " + String.format("%02X", resource[i].toInt() and 0xff))
                    Log.d(TAG, "mode 상태 " + (resource[i].toInt() and 0xff))
                    BloomEngineApp.globalContext.setModeInt(resource[i].toInt() and 0xff)
                }
                2 -> {
                    Log.d(TAG, "차일드락 상태 " + String.format("%02X", resource[i].toInt() and 0xff))
                    Log.d(TAG, "차일드락 상태 " + (resource[i].toInt() and 0xff))
                    BloomEngineApp.globalContext.setLockInt(resource[i].toInt() and 0xff)
                }
            }
        }
        // Posted even when the list was empty and no state was updated.
        EventBus.getDefault().post(BLResultEvent(""))
    }

    fun readLedTime(resource: ArrayList<UByte>) {
        var hour_on = 0
        var minute_on = 0
        var hour_off = 0
        var minute_off = 0
        // Only indexes 7 to 10 hold the LED on hour, on minute, off hour and off minute; an 8-byte
        // list, for example, sets only hour_on and minute_on and posts 0 for the rest.
        for (i in resource.indices) {
            when (i) {
                7 -> {
                    Log.d(TAG, "LED ON HOUR" + (resource[i].toInt() and 0xff))
                    hour_on = resource[i].toInt() and 0xff
                }
                8 -> {
                    Log.d(TAG, "LED ON MIN " + (resource[i].toInt() and 0xff))
                    minute_on = resource[i].toInt() and 0xff
                }
                9 -> {
                    Log.d(TAG, "LED OFF HOUR " + (resource[i].toInt() and 0xff))
                    hour_off = resource[i].toInt() and 0xff
                }
                10 -> {
                    Log.d(TAG, "LED OFF Min " + (resource[i].toInt() and 0xff))
                    minute_off = resource[i].toInt() and 0xff
                }
            }
        }
        EventBus.getDefault().post(BLResultLEDEvent(hour_on, minute_on ,hour_off, minute_off))
    }
    fun readPumpTime(resource: ArrayList<UByte>) {
        var hour_pump_1 = 0
        var minute_pump_1 = 0
        var hour_pump_2 = 0
        var minute_pump_2 = 0
        var hour_pump_3 = 0
        var minute_pump_3 = 0
        var hour_pump_4 = 0
        var minute_pump_4 = 0
        // Pump 1 is always counted, and pumps 2 to 4 add one each when their hour byte is not
        // 0xff; hour bytes 6, 18, 0xff, 0xff at indexes 0, 2, 4, 6 give pump_count 2.
        var pump_count = 1
        for (i in resource.indices) {
            when (i) {
                0 -> {
                    Log.d(TAG, "pump 1 HOUR" + (resource[i].toInt() and 0xff))
                    hour_pump_1 = resource[i].toInt() and 0xff
                }
                1 -> {
                    Log.d(TAG, "pump 1 MIN " + (resource[i].toInt() and 0xff))
                    minute_pump_1 = resource[i].toInt() and 0xff
                }
                2 -> {
                    Log.d(TAG, "pump 2 HOUR " + (resource[i].toInt() and 0xff))
                    hour_pump_2 = resource[i].toInt() and 0xff
                    // Only the hour byte decides whether a slot counts; its minute is not checked.
                    if (hour_pump_2 != 0xff) pump_count += 1
                }
                3 -> {
                    Log.d(TAG, "pump 2 Min " + (resource[i].toInt() and 0xff))
                    minute_pump_2 = resource[i].toInt() and 0xff
                }
                4 -> {
                    Log.d(TAG, "pump 3 HOUR " + (resource[i].toInt() and 0xff))
                    hour_pump_3 = resource[i].toInt() and 0xff
                    if (hour_pump_3 != 0xff) pump_count += 1
                }
                5 -> {
                    minute_pump_3 = resource[i].toInt() and 0xff
                    Log.d(TAG, "pump 3 Min " + minute_pump_3)
                }
                6 -> {
                    Log.d(TAG, "pump 4 HOUR " + (resource[i].toInt() and 0xff))
                    hour_pump_4 = resource[i].toInt() and 0xff
                    if (hour_pump_4 != 0xff) pump_count += 1
                }
                7 -> {
                    Log.d(TAG, "pump 4 Min " + (resource[i].toInt() and 0xff))
                    minute_pump_4 = resource[i].toInt() and 0xff
                }
            }
        }
        EventBus.getDefault().post(BLResultPumpEvent(hour_pump_1,minute_pump_1,hour_pump_2,minute_pump_2
            ,hour_pump_3,minute_pump_3,hour_pump_4,minute_pump_4,pump_count))
    }
    /**
     * Builds a 20-byte pump schedule from one base time: newVal picks how many pumps run per day,
     * the extra pump hours are the base hour shifted evenly around the clock, every slot reuses
     * pumpMin, and unused slots stay 0xff, the value readPumpTime treats as no pump.
     */
    fun setAutoPumpTime(pumpHr: Int, pumpMin: Int, newVal: Int): ByteArray {
        var ba = byteArrayOf(0xff.toByte(),0xff.toByte(),0xff.toByte(),0xff.toByte(),0xff.toByte()
            ,0xff.toByte(),0xff.toByte(),0xff.toByte(),0xff.toByte(),0xff.toByte(),0xff.toByte()
            ,0xff.toByte(),0xff.toByte(),0xff.toByte(),0xff.toByte(),0xff.toByte(),0xff.toByte()
            ,0xff.toByte(),0xff.toByte(),0xff.toByte())

        val hexPumpMinute = Integer.toHexString(pumpMin)
        val hexPumpHr = Integer.toHexString(pumpHr)
        // An hour is wrapped when the sum reaches 24, so a sum of exactly 24 becomes 0. For
        // example, pumpHr 20 gives 8, and pumpHr 12 gives 0.
        val hexPump2Hr = if (pumpHr + 12 >= 24) {
            Integer.toHexString(pumpHr - 12)
        } else {
            Integer.toHexString(pumpHr + 12)
        }
        // Adds 8 hours and wraps by subtracting 16, which is 8 minus 24; pumpHr 18 gives 2 and
        // pumpHr 6 gives 14.
        val hexPump3Hr = if (pumpHr + 8 >= 24) {
            Integer.toHexString(pumpHr - 16)
        } else {
            Integer.toHexString(pumpHr + 8)
        }
        // Adds 16 hours and wraps as pumpHr - 8; pumpHr 10 gives 2 and pumpHr 4 gives 20.
        val hexPump4Hr = if (pumpHr + 16 >= 24) {
            Integer.toHexString(pumpHr - 8)
        } else {
            Integer.toHexString(pumpHr + 16)
        }
        // Adds 18 hours and wraps as pumpHr - 6; pumpHr 8 gives 2 and pumpHr 3 gives 21.
        val hexPump5Hr = if (pumpHr + 18 >= 24) {
            Integer.toHexString(pumpHr - 6)
        } else {
            Integer.toHexString(pumpHr + 18)
        }
        // Adds 6 hours and wraps as pumpHr - 18; pumpHr 20 gives 2 and pumpHr 10 gives 16.
        val hexPump6Hr = if (pumpHr + 6 >= 24){
            Integer.toHexString(pumpHr - 18)
        } else {
            Integer.toHexString(pumpHr + 6)
        }

        hexPumpHr.toByte(16)
        // The hex string round trip returns the same number, e.g. 23 becomes "17" and back 23, but
        // a value above 127 is out of Byte range and toByte(16) throws NumberFormatException.
        val byte2Hr = hexPump2Hr.toByte(16)
        val byteMinute = hexPumpMinute.toByte(16)
        val byte3Hr = hexPump3Hr.toByte(16)
        val byte4Hr = hexPump4Hr.toByte(16)
        val byte5Hr = hexPump5Hr.toByte(16)
        val byte6Hr = hexPump6Hr.toByte(16)

        // A newVal outside 1 to 4 keeps the all-0xff array built above, the same result as case 1.
        when(newVal) {   //  1~4펌프 까지
            1 -> {
                ba = byteArrayOf(0xff.toByte(),0xff.toByte(),0xff.toByte(),0xff.toByte()
                            ,0xff.toByte(),0xff.toByte(),0xff.toByte(),0xff.toByte()
                            ,0xff.toByte(),0xff.toByte(),0xff.toByte(),0xff.toByte()
                            ,0xff.toByte(),0xff.toByte(),0xff.toByte(),0xff.toByte()
                            ,0xff.toByte(),0xff.toByte(),0xff.toByte(),0xff.toByte())
            }
            // Two pumps a day: the single extra slot is 12 hours after the base hour.
            2 -> {
                ba = byteArrayOf(byte2Hr,byteMinute
                    ,0xff.toByte(),0xff.toByte(),0xff.toByte(),0xff.toByte()
                    ,0xff.toByte(),0xff.toByte(),0xff.toByte(),0xff.toByte()
                    ,0xff.toByte(),0xff.toByte(),0xff.toByte(),0xff.toByte()
                    ,0xff.toByte(),0xff.toByte(),0xff.toByte(),0xff.toByte()
                    ,0xff.toByte(),0xff.toByte())
            }
            // Three pumps a day spaced 8 hours apart: slots at base+8 and base+16, so base 6 gives
            // 14 and 22.
            3 -> {
                ba = byteArrayOf(byte3Hr,byteMinute
                    ,byte4Hr,byteMinute ,0xff.toByte(),0xff.toByte()
                    ,0xff.toByte(),0xff.toByte(),0xff.toByte(),0xff.toByte()
                    ,0xff.toByte(),0xff.toByte(),0xff.toByte(),0xff.toByte()
                    ,0xff.toByte(),0xff.toByte(),0xff.toByte(),0xff.toByte()
                    ,0xff.toByte(),0xff.toByte())
            }
            // Four pumps a day spaced 6 hours apart: slots at base+6, base+12 and base+18 in that
            // order, so base 20 gives 2, 8 and 14.
            4 -> {
                ba = byteArrayOf(byte6Hr,byteMinute
                    ,byte2Hr,byteMinute
                    ,byte5Hr,byteMinute
                    ,0xff.toByte(),0xff.toByte(),0xff.toByte(),0xff.toByte()
                    ,0xff.toByte(),0xff.toByte(),0xff.toByte(),0xff.toByte()
                    ,0xff.toByte(),0xff.toByte(),0xff.toByte(),0xff.toByte()
                    ,0xff.toByte(),0xff.toByte())
            }
        }
        return ba
    }

    /**
     * Packs the current time, LED on and off times, pump start time and date into one 20-byte
     * frame; exactly 20 values are added so every index is filled, and toByte() keeps only the low
     * 8 bits of each Int.
     */
    fun setAutoTime(currentTimeModel : TimeModel, ledOnModel: TimeModel
                    , ledOffModel: TimeModel, pumpOnModel: TimeModel, dayModel : DateModel) : ByteArray {

        val year = dayModel.year.toString()
        // The year is split into its first two and remaining decimal digits, so 2024 is sent as 20
        // at index 10 and 24 at index 11; a year of fewer than two digits makes substring throw.
        val year1 = year.substring(0,2)
        val year2 = year.substring(2)
        val intArrayList = ArrayList<Int>()
        intArrayList.apply {
            add(currentTimeModel.hour)
            add(currentTimeModel.minute)
            add(currentTimeModel.second)
            add(ledOnModel.hour)
            add(ledOnModel.minute)
            add(ledOffModel.hour)
            add(ledOffModel.minute)
            add(pumpOnModel.hour)
            add(pumpOnModel.minute)
            // Index 9 and indexes 14 to 19 are always sent as 0.
            add(0)
            add(year1.toIntOrNull() ?: 0)  // year
            add(year2.toIntOrNull() ?: 0) // year
            add(dayModel.month) // month
            add(dayModel.day)   // day
            add(0)
            add(0)
            add(0)
            add(0)
            add(0)
            add(0)
        }
        val writeData = ByteArray(20)
        intArrayList.forEachIndexed { index, value -> writeData[index] = value.toByte() }
        return writeData
    }

    fun writeChildLock(switchParam: Boolean) : ByteArray { // 차일드록 보내기
        // 마지막 데이터에 차일드락 여부를 넣어준다.
        val ledParam = ledByte()
        val modeParam = BloomEngineApp.globalContext.getModeInt()?.toByte()  // 현재 mode 상태
        val lockParam = 0x000f.toByte()
        val lockParam2 = if (switchParam){  //  보내줄 현재 락 상태
            0x001f.toByte()
        }else {
            lockParam  // 락 해제한다.
        }
        Log.d("writeChildLock", byteArrayOf(ledParam, modeParam!!, lockParam,lockParam2).toString())
        return byteArrayOf(ledParam, modeParam, lockParam,lockParam2)
    }

    /**
     * Sends the caller's LED byte as given, unlike writeChildLock and writeDeviceMode, which
     * derive it through ledByte; the last byte is 0x1f or 0x0f according to isLockInfo, and a null
     * mode throws at modeParam!!.
     */
    fun writeLedSign(ledParamL: Byte) : ByteArray {
        val modeParam = BloomEngineApp.globalContext.getModeInt()?.toByte()
        val appLockParam = if(BloomEngineApp.globalContext.isLockInfo()){
            0x001f.toByte()
        }else {
            0x000f.toByte()
        }
        val modeParam2 = 0x000f.toByte()
        return byteArrayOf(ledParamL,modeParam!!,modeParam2,appLockParam)
    }
    /**
     * Same 4-byte layout as writeChildLock, but byte 1 is 0xf0 for auto or 0x0f otherwise and byte
     * 2 is fixed at 0xf0 rather than 0x0f.
     */
    fun writeDeviceMode(isAuto: Boolean) : ByteArray {
        val ledParamL = ledByte()
        val modeParam2 = 0x00f0.toByte()
        val appLockParam = if (BloomEngineApp.globalContext.isLockInfo())   0x001f.toByte()
        else 0x000f.toByte()

        val modeParam = if (isAuto){
            0x00f0.toByte()  //  ...240
        }else {
            0x000f.toByte()   //  ...15
        }

        Log.d("writeSetMode", byteArrayOf(ledParamL, modeParam,modeParam2,appLockParam).toString())
        return byteArrayOf(ledParamL, modeParam,modeParam2,appLockParam)
    }

    /**
     * Maps the stored LED state to the byte sent out: 0xf0 becomes 0xf1, 0x0f becomes 0x1f, 0x00
     * becomes 0x11 and anything else passes through; the Int is cut to its low byte first so a
     * stored 240 matches 0xf0, and a null state reaches else and throws at ledState!!.
     */
    private fun ledByte(): Byte {
        var ledState = BloomEngineApp.globalContext.getLedInt()?.toByte()  //  読み取った現在 ledの状態값
        return when (ledState){
            0xf0.toByte() -> 0xf1.toByte()
            0x0f.toByte() -> 0x1f.toByte()
            0x00.toByte() -> 0x11.toByte()
            else -> {
                ledState!!
            }
        }
    }
    //endregion

    //region
    fun writeSerialNumber(seralNum: String): ByteArray {
        // Character.getNumericValue turns digits into 0 to 9, ASCII letters into 10 to 35 and most
        // other characters into -1, stored as 0xff; "12AB" gives 1, 2, 10, 11.
        val arrayList = seralNum.map { Character.getNumericValue(it) }
        val ba = ByteArray(20)
        // A string longer than 20 characters throws ArrayIndexOutOfBoundsException here.
        arrayList.forEachIndexed { index, value -> ba[index] = value.toByte() }
        // 12번째 index부터 끝까지는 0으로 채운다.
        for (index in 12..19) {
            ba[index] = 0x00
        }
        return ba
    }
    //endregion

    //region 정수를 hex 스트링으로 //정수를 bytearray로, 스트링을 byte로
    private fun hexConverter(resource: ArrayList<Int>):ArrayList<String> {
        val stringArrayList = ArrayList<String>()
        for (i in resource){
            stringArrayList.add(Integer.toHexString(i))
            Log.d(TAG, "정수에서 HEX " + Integer.toHexString(i))
        }
        return stringArrayList
    }

    /**
     * Parses each string in base 16 into a signed Byte, so only "-80" to "7f" are accepted and
     * "ff" throws NumberFormatException; each string is parsed twice, once to store and once to
     * log.
     */
    fun strToByteConverter(resource: ArrayList<String>): ByteArray {
        val hexToArrayList = ArrayList<Byte>()
        for (i in resource) {
            hexToArrayList.add(i.toByte(16))
            Log.d(TAG, "HEX 에서 BYTE " + i.toByte(16).toInt())
        }
        return hexToArrayList.toByteArray()
    }
    /**
     * Parses entries with toByte() in base 10, not base 16, then sets index 10 to the last two
     * year digits and index 11 to the first two, so 2024 gives 24 then 20; the year needs at least
     * four digits.
     */
    private fun byteConverterForAuto(resource: ArrayList<String>, year: Int): ByteArray {
        val hexArr = ByteArray(resource.size)
        Integer.toHexString(year)
        val yearText = year.toString()
        val yearHigh = yearText.substring(0,2)
        val yearLow = year.toString().substring(2,4)
        for( i in resource.indices){
            when(i) {
                10 -> { hexArr[i] = yearLow.toInt().toByte() }
                11 -> { hexArr[i] = yearHigh.toInt().toByte() }
                else -> {  hexArr[i] = resource[i].toByte() }
            }
        }
        return hexArr
    }

    //endregion


    //region BYTE -> str 변환
    fun byteToStrConverter(resource: ArrayList<UByte>): String {
        val sb = StringBuilder()
        for (i in resource){
            sb.append(i.toString(16))
        }
        return sb.toString()
    }
    //endregion
}
