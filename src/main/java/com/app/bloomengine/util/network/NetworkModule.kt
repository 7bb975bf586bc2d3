package com.app.bloomengine.util.network

import android.util.Log

object NetworkModule {

    private val TAG = NetworkModule::class.java.simpleName

    fun callBleModule(): NetworkModuleInterface {
        return BleModule()
    }

    fun callWifiModule(): NetworkModuleInterface {
        return WifiModule()
    }

    private fun toIntegerHex(resource: ArrayList<Int>): ArrayList<String> {
        //Int 값을 16진수 String으로 변환 "255 -> ff, 174 -> ae"
        val hexList = ArrayList<String>()

        // No leading zero is added, and negatives come out as eight digits: 5 gives "5", -1 gives
        // "ffffffff".
        for (hex in resource) {
            hexList.add(Integer.toHexString(hex))
            Log.d(TAG, "정수에서 HEX ${Integer.toHexString(hex)}")
        }

        return hexList
    }

    private fun strToByteConverter(resource: ArrayList<String>): ByteArray {
        //16진수 스트링을 바이트화 해 준다 "01 -> 1"
        val byteList = ArrayList<Byte>()

        for (hex in resource) {
            // Throws NumberFormatException unless the value fits -128..127, so "7f" passes but
            // "ff" does not.
            byteList.add(hex.toByte(16))
            Log.d(TAG, "HEX 에서 BYTE ${hex.toByte(16)}")
        }

        return byteList.toByteArray()
    }

    private fun byteConverterForAuto(resource: ArrayList<String>, year: Int): ByteArray {
        //16진수 스트링을 바이트 화 해준다 "01 -> 1"
        //10, 11 번째 자리에는 year 값이 들어간다.
        //결과적으로 byte[] 를 리턴한다

        val byteList = ByteArray(resource.size)

        //year 를 16진수 변환 후 앞 뒤로 나눠서 저장한다.
        val hex = Integer.toHexString(year)
        // The year is split at half its hex length, the front taking the shorter part: 500 is
        // "1f4", so front "1" and back "f4".
        val yearFront = hex.substring(0, hex.length / 2)
        val yearBack = hex.substring(hex.length / 2, hex.length)

        // Slots 10 and 11 always take the year and ignore their input strings; a list shorter than
        // 12 loses those year bytes.
        for ((index, value) in resource.withIndex()) {
            when (index) {
                // Int.toByte keeps the low 8 bits without throwing, so "f4" becomes -12;
                // value.toByte(16) below throws NumberFormatException for anything above "7f".
                10 -> byteList[10] = Integer.parseInt(yearBack, 16).toByte()
                11 -> byteList[11] = Integer.parseInt(yearFront, 16).toByte()
                else -> byteList[index] = value.toByte(16)
            }
        }
        return byteList
    }
}
