/*
 * Implements the network module interface over BLE by turning each device request into a single
 * BleUtil2 read or write on a fixed service and characteristic of the app's current BLE device.
 * Each method that talks to the device works the same way: it does nothing when BleUtil2 reports
 * no connection, and any exception is logged and turned into a BLEConnectionLostEvent(false) on
 * the default EventBus. BluetoothWork builds the payloads that are written. The read methods
 * return nothing, so any value that is read reaches the app outside this class.
 */
package com.app.bloomengine.util.network

import android.util.Log

import com.app.bloomengine.application.BloomEngineApp
import com.app.bloomengine.model.bluetooth.DateModel
import com.app.bloomengine.model.bluetooth.TimeModel
import com.app.bloomengine.util.ble.BleUtil2
import com.app.bloomengine.util.bluetooth.BluetoothWork
import com.app.bloomengine.util.eventbus.BLEConnectionLostEvent

import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime

class BleModule : NetworkModuleInterface {
    override fun readDeviceName() {
        TODO("not implemented")
    }

    //기기 및 버전 정보 읽기 동작 수행 요청
    override fun readDeviceInfo() {
        // The connection check comes first, so a disconnected device is skipped without an event.
        // The !! on currentBleDevice() throws inside the try when no device is set, and that case
        // is reported as a lost connection.
        try {
            if (BleUtil2.isConnected()) {
                val bleDevice = BloomEngineApp.globalContext.currentBleDevice()
                BleUtil2.read(
                    bleDevice!!,
                    BleUtil2.DEVICEWORK_SERVICE,
                    BleUtil2.MODESET_READ_CHARACTERISTIC
                )
            }
        } catch (e: Exception) {
            // Every kind of exception ends up here, not only a disconnect. Callers get no return
            // value and no rethrown error, only the posted event.
            e.printStackTrace()
            Log.e("readDeviceInfo 수신 :: ", "연결감지 실패")
            EventBus.getDefault().post(BLEConnectionLostEvent(false))
        }
    }

    //화분모드상태 값 읽기 동작 수행 요청
    override fun readDeviceMode() {
        // Uses the same service as readDeviceInfo and differs from it only in the characteristic.
        try {
            if (BleUtil2.isConnected()) {
                val bleDevice = BloomEngineApp.globalContext.currentBleDevice()
                BleUtil2.read(
                    bleDevice!!,
                    BleUtil2.DEVICEWORK_SERVICE,
                    BleUtil2.DEVICEMODE_READ_CHARACTERISTIC
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("readDeviceMode 수신 :: ", "연결감지 실패")
            EventBus.getDefault().post(BLEConnectionLostEvent(false))
        }
    }

    //화분 수위상태값 읽기 동작 수행 요청
    override fun readWaterLevel() {
        // This is the only request here that uses the water info service; every other read and
        // write goes to the device work service.
        try {
            if (BleUtil2.isConnected()) {
                val bleDevice = BloomEngineApp.globalContext.currentBleDevice()
                BleUtil2.read(
                    bleDevice!!,
                    BleUtil2.WATERINFO_SERVICE,
                    BleUtil2.WATERLEVEL_READ_CHARACTERISTIC
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("readWaterLevel 수신 :: ", "연결감지 실패")
            EventBus.getDefault().post(BLEConnectionLostEvent(false))
        }
    }

    //자동모드 상태값 읽기 동작 수행 요청
    override fun readAutoModePreSet() {
        // The characteristic read for the auto mode preset is the LED time characteristic.
        try {
            if (BleUtil2.isConnected()) {
                val bleDevice = BloomEngineApp.globalContext.currentBleDevice()
                BleUtil2.read(
                    bleDevice!!,
                    BleUtil2.DEVICEWORK_SERVICE,
                    BleUtil2.LEDTIME_READ_CHARACTERISTIC
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("readAutoModePreSet ", "수신 :: 연결감지 실패")
            EventBus.getDefault().post(BLEConnectionLostEvent(false))
        }
    }

    //Pump 펌핑 시간 읽기 동작 수행 요청
    override fun readPumpPreset() {
        // Reads the pump setting characteristic of the device work service.
        try {
            if (BleUtil2.isConnected()) {
                val bleDevice = BloomEngineApp.globalContext.currentBleDevice()
                BleUtil2.read(
                    bleDevice!!,
                    BleUtil2.DEVICEWORK_SERVICE,
                    BleUtil2.PUMPSET_READ_CHARACTERISTIC
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("readPumpPreset 수신 :: ", "연결감지 실패")
            EventBus.getDefault().post(BLEConnectionLostEvent(false))
        }
    }

    override fun readChildLock() {
        TODO("not implemented")
    }

    override fun readLedTime() {
    }

    override fun writeModePreset() {
        TODO("not implemented")
    }

    //프리셋 자동 작동상태값 쓰기 요청
    override fun writeSetMode(isAuto: Boolean) {
        // writeSetMode, writeLedOnOff and writeChildLock all write to the same mode-set
        // characteristic, so only the payload built by BluetoothWork tells them apart.
        try {
            if (BleUtil2.isConnected()) {
                val bleDevice = BloomEngineApp.globalContext.currentBleDevice()
                BleUtil2.write(
                    bleDevice!!,
                    BleUtil2.DEVICEWORK_SERVICE,
                    BleUtil2.MODESET_WRITE_CHARACTERISTIC,
                    BluetoothWork.writeDeviceMode(isAuto)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("mode 변경 설정 송신 :: ", "연결감지 실패")
            EventBus.getDefault().post(BLEConnectionLostEvent(false))
        }
    }

    //LED 점등 동작 요청 쓰기 요청
    override fun writeLedOnOff(ledParamL: Byte) {
        // The byte argument is handed to BluetoothWork.writeLedSign unchanged.
        try {
            if (BleUtil2.isConnected()) {
                val bleDevice = BloomEngineApp.globalContext.currentBleDevice()
                BleUtil2.write(
                    bleDevice!!,
                    BleUtil2.DEVICEWORK_SERVICE,
                    BleUtil2.MODESET_WRITE_CHARACTERISTIC,
                    BluetoothWork.writeLedSign(ledParamL)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("led on/off 설정 송신 :: ", "연결감지 실패")
            EventBus.getDefault().post(BLEConnectionLostEvent(false))
        }
    }

    //자동모드 LED시간 설정 및 펌핑시간 설정 쓰기 요청
    override fun writeAutoModePreSet(startHour: Int, endHour: Int, pumpHr: Int, pumpMin: Int) {
        try {
            if (BleUtil2.isConnected()) {
                // A single DateTime snapshot in the default time zone supplies the current time,
                // the date and the seconds field of every TimeModel. For example, a call at
                // 14:05:30 with startHour 7, endHour 19, pumpHr 2 and pumpMin 30 sends current
                // 14:05:30, start 7:00:30, end 19:00:30, pump 2:30:30, plus that day's year, month
                // and day. The start and end minutes are always 0.
                val date = DateTime()
                val bleDevice = BloomEngineApp.globalContext.currentBleDevice()
                BleUtil2.write(
                    bleDevice!!,
                    BleUtil2.DEVICEWORK_SERVICE,
                    BleUtil2.AUTOMODESET_WRITE_CHARACTERISTIC,
                    BluetoothWork.setAutoTime(
                        TimeModel(
                            date.hourOfDay,
                            date.minuteOfHour,
                            date.secondOfMinute
                        ), TimeModel(startHour, 0, date.secondOfMinute),
                        TimeModel(endHour, 0, date.secondOfMinute),
                        TimeModel(pumpHr, pumpMin, date.secondOfMinute),
                        DateModel(date.year, date.monthOfYear, date.dayOfMonth)
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("LED 시간 ", "및 Pump시간 설정 송신 :: 연결감지 실패")
            EventBus.getDefault().post(BLEConnectionLostEvent(false))
        }
    }

    //화분모드 펌핑시간 설정 쓰기 요청
    override fun writePumpTimer(pumpHr: Int, pumpMin: Int, newVal: Int) {
        // All three arguments go to BluetoothWork.setAutoPumpTime unchanged, and the result is
        // written to the pump timer characteristic.
        try {
            if (BleUtil2.isConnected()) {
                val bleDevice = BloomEngineApp.globalContext.currentBleDevice()
                BleUtil2.write(
                    bleDevice!!,
                    BleUtil2.DEVICEWORK_SERVICE,
                    BleUtil2.PUMPTIMER_WRITE_CHARACTERISTIC,
                    BluetoothWork.setAutoPumpTime(pumpHr, pumpMin, newVal)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("펌핑 주기 설정 송신 :: ", "연결감지 실패")
            EventBus.getDefault().post(BLEConnectionLostEvent(false))
        }
    }

    //Child Lock 데이터 쓰기 요청
    override fun writeChildLock(switchParam: Boolean) {
        // Shares the mode-set characteristic with writeSetMode and writeLedOnOff.
        try {
            if (BleUtil2.isConnected()) {
                val bleDevice = BloomEngineApp.globalContext.currentBleDevice()
                BleUtil2.write(
                    bleDevice!!,
                    BleUtil2.DEVICEWORK_SERVICE,
                    BleUtil2.MODESET_WRITE_CHARACTERISTIC,
                    BluetoothWork.writeChildLock(switchParam)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("childLock 송신 :: ", "연결감지 실패")
            EventBus.getDefault().post(BLEConnectionLostEvent(false))
        }
    }

    /**
     * Reads the serial characteristic of the device work service and follows the same connection
     * check and error reporting as the other reads.
     */
    override fun readSerial() {
        try {
            if (BleUtil2.isConnected()) {
                val bleDevice = BloomEngineApp.globalContext.currentBleDevice()
                BleUtil2.read(
                    bleDevice!!,
                    BleUtil2.DEVICEWORK_SERVICE,
                    BleUtil2.SERIAL_READ_CHARACTERISTIC
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("serial 번호 수신 :: ", "연결감지 실패")
            EventBus.getDefault().post(BLEConnectionLostEvent(false))
        }
    }

    /**
     * BluetoothWork.writeSerialNumber turns the serial string into the payload, which is written
     * to the separate serial write characteristic.
     */
    override fun writeSerial(serialNum: String) {
        try {
            if (BleUtil2.isConnected()) {
                val bleDevice = BloomEngineApp.globalContext.currentBleDevice()
                BleUtil2.write(
                    bleDevice!!,
                    BleUtil2.DEVICEWORK_SERVICE,
                    BleUtil2.SERIAL_WRITE_CHARACTERISTIC,
                    BluetoothWork.writeSerialNumber(serialNum)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("시리얼번호 송신 :: ", "연결감지 실패")
            EventBus.getDefault().post(BLEConnectionLostEvent(false))
        }
    }
}
