package com.app.bloomengine.util.network

/**
 * Common contract for BleModule and WifiModule, chosen through NetworkModule.callBleModule or
 * callWifiModule. Every method returns Unit, so read results never come back as return values of
 * these calls.
 */
interface NetworkModuleInterface {

    // ============================== Read 시작 Status 요청 ==============================

    /** 모드 확인 */
    fun readDeviceMode()

    /** LED 확인 */
    fun readLedTime()

    /** Auto 모드 설정 확인 */
    fun readAutoModePreSet()

    /** 수동 모드 프리셋 설정 확인 */
    fun readPumpPreset()

    /** 차일드 락 설정 확인 */
    fun readChildLock()

    /** 디바이스 시리얼 번호 확인 */
    fun readSerial()

    fun readWaterLevel()

    /** 디바이스 이름 확인 */
    fun readDeviceName()

    /** 특정 디바이스 정보 확인 */
    fun readDeviceInfo()

    // ============================== Write 시작 ==============================

    /** 디바이스 Auto / Manual 모드 설정 변경 */
    fun writeSetMode(isAuto: Boolean)

    /** 디바이스 Auto 모드 설정 변경 */
    fun writeAutoModePreSet(startHour: Int, endHour: Int, pumpHr: Int, pumpMin: Int)

    /** 디바이스 수동 모드 프리셋 변경 */
    fun writeModePreset()

    /** 디바이스 물주기 시간 설정 변경 */
    fun writePumpTimer(pumpHr: Int, pumpMin: Int, newVal: Int)

    /** 디바이스 차일드 락 설정 */
    fun writeChildLock(swtichParamL: Boolean)

    /** 디바이스 LED on Off 설정 */
    fun writeLedOnOff(ledParamL: Byte)

    /** 디바이스 시리얼 설정 */
    fun writeSerial(serialNum: String)
}
