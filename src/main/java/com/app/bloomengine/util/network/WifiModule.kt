/*
 * Supplies the Wi-Fi variant of NetworkModuleInterface. NetworkModule.callWifiModule() returns a
 * new instance of it on each call, so callers can switch between it and BleModule through the same
 * read and write methods. It keeps no fields, so instances share no state and the methods need no
 * particular call order.
 */
package com.app.bloomengine.util.network

class WifiModule : NetworkModuleInterface {

    override fun readSerial() {
        TODO("not implemented")
    }

    override fun readDeviceName() {
        TODO("not implemented")
    }

    override fun readDeviceInfo() {
        TODO("not implemented")
    }

    override fun readDeviceMode() {
        TODO("not implemented")
    }

    override fun readLedTime() {
        TODO("not implemented")
    }

    override fun readAutoModePreSet() {
        TODO("not implemented")
    }

    override fun readPumpPreset() {
        TODO("not implemented")
    }

    override fun readChildLock() {
        TODO("not implemented")
    }

    override fun readWaterLevel() {
    }

    override fun writeSetMode(isAuto: Boolean) {
        TODO("not implemented")
    }

    override fun writeAutoModePreSet(startHour: Int, endHour: Int, pumpHr: Int, pumpMin: Int) {
        TODO("not implemented")
    }

    override fun writeModePreset() {
        TODO("not implemented")
    }

    override fun writePumpTimer(pumpHr: Int, pumpMin: Int, newVal: Int) {
        TODO("not implemented")
    }

    override fun writeChildLock(swtichParamL: Boolean) {
        TODO("not implemented")
    }

    override fun writeLedOnOff(ledParamL: Byte) {
        TODO("not implemented")
    }

    override fun writeSerial(serialNum: String) {
        TODO("not implemented")
    }
}
