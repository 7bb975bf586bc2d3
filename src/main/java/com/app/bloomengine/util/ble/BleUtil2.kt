/*
 * Wraps the FastBle BleManager singleton to connect to a device by MAC address, disconnect it, and
 * read or write GATT characteristics named by the service and characteristic UUID strings declared
 * here. Connection callbacks store or clear the MAC, the device and the connected flag on
 * BloomEngineApp.globalContext, and isConnected later reads that stored device back. Read and
 * write results are routed by comparing the characteristic UUID without regard to case. Reads are
 * turned into unsigned bytes and either passed to BluetoothWork or posted as a serial event, while
 * successful writes post a numbered BLRequestEvent. Failed connects, reads and writes are all
 * posted on EventBus as BLEConnectionLostEvent(false).
 */
package com.app.bloomengine.util.ble

import android.bluetooth.BluetoothGatt
import android.text.TextUtils
import android.util.Log
import com.app.bloomengine.application.BloomEngineApp
import com.app.bloomengine.model.bluetooth.CurrentDeviceModel
import com.app.bloomengine.util.bluetooth.BluetoothWork
import com.app.bloomengine.util.eventbus.BLEConnectionLostEvent
import com.app.bloomengine.util.eventbus.BLRequestEvent
import com.app.bloomengine.util.eventbus.BLResultConnection
import com.app.bloomengine.util.eventbus.BLSerialEvent
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import org.greenrobot.eventbus.EventBus

//블루투스 관련한 기본요소를 담은 싱글톤객체
object BleUtil2 {

    private val TAG = BleUtil2::class.java.simpleName
    private var gatt: BluetoothGatt? = null

    /**
     * The product 10 * 1000 is computed as an Int, 10000, and then widened to Long.
     */
    private val SCAN_PERIOD = (10 * 1000).toLong()

    const val REQUEST_ENABLE_BT = 10001
    const val REQUEST_ENABLE_LOCATION = 10002

    /**
     * Unlike the request codes above, this is a var, so any caller can reassign it.
     */
    var PERMISSION_ALL = 100

    //UUID
    const val EXTRA_DATA = "com.app.bloomengine.EXTRA_DATA"
    // 장치정보 화분이름
    const val DEVICENAME_READ_CHARACTERISTIC = "f000CCCE-0451-4000-b000-000000000000"
    // 장치정보 모드
    const val DEVICEMODE_READ_CHARACTERISTIC = "f000aa01-0451-4000-b000-000000000000"
    // 장치정보 시리얼번호
    const val SERIAL_READ_CHARACTERISTIC = "f000cccd-0451-4000-b000-000000000000"
    const val SERIAL_WRITE_CHARACTERISTIC = "f000ccc8-0451-4000-b000-000000000000"

    // 수위
    const val WATERLEVEL_READ_CHARACTERISTIC = "f000aa21-0451-4000-b000-000000000000"

    // 장비정보
    const val MODESET_READ_CHARACTERISTIC = "f000ccc3-0451-4000-b000-000000000000"
    const val MODESET_WRITE_CHARACTERISTIC = "f000ccc4-0451-4000-b000-000000000000"
    // 펌프
    const val PUMPSET_READ_CHARACTERISTIC = "f000ccca-0451-4000-b000-000000000000"
    const val PUMPTIMER_WRITE_CHARACTERISTIC = "f000ccc5-0451-4000-b000-000000000000" // 2
    // 자동모드설정
    const val AUTOMODESET_WRITE_CHARACTERISTIC = "f000ccc2-0451-4000-b000-000000000000" // 1
    // 시간설정
    const val LEDTIME_READ_CHARACTERISTIC = "f000ccc9-0451-4000-b000-000000000000"


    /**
     * These are plain vals rather than const, numbered 0 to 3 in connection order.
     */
    val STATE_DISCONNECTED = 0
    val STATE_CONNECTING = 1
    val STATE_CONNECTED = 2
    val STATE_DISCONNECTING = 3


    /**
     * Service UUIDs are upper case while most characteristic UUIDs are lower case; the routing in
     * read and write uses case-insensitive equals, so the casing a caller passes does not change
     * which branch runs.
     */
    const val DEVICEINFO_SERVICE = "F000AA00-0451-4000-B000-000000000000"
    const val DEVICEWORK_SERVICE = "F000CCC0-0451-4000-B000-000000000000"
    const val WATERINFO_SERVICE = "F000AA20-0451-4000-B000-000000000000"

    const val ACTION_GATT_CONNECTED = "com.app.bloomengine.ACTION_GATT_CONNECTED"
    const val ACTION_GATT_DISCONNECTED = "com.app.bloomengine.ACTION_GATT_DISCONNECTED"
    const val ACTION_GATT_SERVICES_DISCOVERED = "com.app.bloomengine.ACTION_GATT_SERVICES_DISCOVERED"
    const val ACTION_DATA_AVAILABLE = "com.app.bloomengine.ACTION_DATA_AVAILABLE"

    fun onConnect(bleDevice: BleDevice) {
    }

    /**
     * Checks the library's connection state first, so calling this for a device that is not
     * connected does nothing.
     */
    fun onDisConnect(bleDevice: BleDevice) {
        if (BleManager.getInstance().isConnected(bleDevice))
            BleManager.getInstance().disconnect(bleDevice)
    }

    /**
     * The attempt runs asynchronously, and its outcome reaches the rest of the app only through
     * globalContext and the EventBus events posted in the callbacks below.
     */
    fun connectWithMac(mac: String) {
        BleManager.getInstance().connect(mac, object : BleGattCallback() {
            override fun onStartConnect() {

            }

            // A failed attempt stores an empty MAC and a BleDevice built from null, so the
            // previous device is no longer kept; listeners then receive
            // BLEConnectionLostEvent(false).
            override fun onConnectFail(bleDevice: BleDevice, exception: BleException) {
                BloomEngineApp.globalContext.saveMacAddr("")
                BloomEngineApp.globalContext.saveBleDevice(BleDevice(null))
                Log.d(TAG, "DISCONNECTED TO GATT SERVER")

                Log.d(TAG, exception.description)
                Log.d(TAG, "블루투스 연결해제")

                EventBus.getDefault().post(BLEConnectionLostEvent(false))
            }

            // The MAC, the device and the connected flag are stored before the two events are
            // posted, so a listener reacting to either event can already read them from
            // globalContext.
            override fun onConnectSuccess(bleDevice: BleDevice, gatt: BluetoothGatt, status: Int) {
                BloomEngineApp.globalContext.saveMacAddr(bleDevice.mac)
                BloomEngineApp.globalContext.saveBleDevice(bleDevice)
                BloomEngineApp.globalContext.setConneted(true)

                EventBus.getDefault().post(BLEConnectionLostEvent(true))
                EventBus.getDefault().post(BLResultConnection(true))
            }

            // Every disconnect, active or not, clears the stored MAC, the device, the connected
            // flag and the current device info.
            override fun onDisConnected(isActiveDisConnected: Boolean, bleDevice: BleDevice, gatt: BluetoothGatt, status: Int) {
                BloomEngineApp.globalContext.saveMacAddr("")
                BloomEngineApp.globalContext.saveBleDevice(BleDevice(null))
                BloomEngineApp.globalContext.setConneted(false)
                BloomEngineApp.globalContext.saveCurrentInfo(CurrentDeviceModel())

                // The lost-connection event is posted only when the library does not mark the
                // disconnect as active, so listeners are not told of disconnects flagged as
                // active.
                if (!isActiveDisConnected) {
                    Log.d(TAG, "DISCONNECTED TO GATT SERVER")

                    Log.d(TAG, "블루투스 연결해제")
                    EventBus.getDefault().post(BLEConnectionLostEvent(false))
                }
            }
        })
    }

    /**
     * Answers from the device stored in globalContext rather than from this object, and asks
     * BleManager only when that device has a MAC.
     */
    fun isConnected(): Boolean {
        if (BloomEngineApp.globalContext.currentBleDevice() != null) {
            // An empty MAC ends the check with false without asking BleManager.
            if (!TextUtils.isEmpty(BloomEngineApp.globalContext.currentBleDevice()!!.mac)) {
                return BleManager.getInstance().isConnected(BloomEngineApp.globalContext.currentBleDevice()!!.mac)
            }
        }
        return false
    }

    /**
     * This disconnects every device that BleManager holds and calls no scan method.
     */
    fun stopScan() {
        BleManager.getInstance().disconnectAllDevice()
        Log.d(TAG, "블루투스 연결해제")
    }

    /**
     * Unlike onDisConnect, this calls disconnect without first checking whether the device is
     * connected.
     */
    fun stopDevice(bleDevice: BleDevice) {
        BleManager.getInstance().disconnect(bleDevice)
        Log.d(TAG, "블루투스 연결해제")
    }

    fun read(bleDevice : BleDevice, uuid_service : String, uuid_characteristic_read : String) {

        BleManager.getInstance().read(
                bleDevice,
                uuid_service,
                uuid_characteristic_read,
                object : BleReadCallback() {
                    override fun onReadSuccess(data: ByteArray) {
                        val unsignedBytes = ArrayList<UByte>()
                        Log.i(TAG, "읽는 중  $uuid_characteristic_read ")
                        // Each signed byte is widened to UByte so that values above 127 stay
                        // positive; for example, byte -1 becomes 255 and is logged as ff.
                        for (byte in data.toList()) {
                            Log.d(TAG, "읽은 바이트 :" + Integer.toHexString(byte.toUByte().toInt()))
                            unsignedBytes.add(byte.toUByte())
                        }

                        // Only five characteristics are routed; a read of any other one, such as
                        // DEVICENAME_READ_CHARACTERISTIC, is logged byte by byte and then dropped.
                        // For example, passing "F000CCCD-0451-..." still matches
                        // SERIAL_READ_CHARACTERISTIC because the comparison ignores case.
                        if (uuid_characteristic_read.equals(SERIAL_READ_CHARACTERISTIC, true)) {
                            Log.d(TAG, "시리얼번호 ${BluetoothWork.byteToStrConverter(unsignedBytes)}")
                            EventBus.getDefault().post(BLSerialEvent(BluetoothWork.byteToStrConverter(unsignedBytes)))
                        } else if (uuid_characteristic_read.equals(MODESET_READ_CHARACTERISTIC, true)) {
                            Log.d(TAG, "장비정보 ${BluetoothWork.byteToStrConverter(unsignedBytes)}")
                            BluetoothWork.readDeviceWorkInfo(unsignedBytes)
                        } else if (uuid_characteristic_read.equals(WATERLEVEL_READ_CHARACTERISTIC, true)) {
                            Log.d(TAG, "수위정보 ${BluetoothWork.byteToStrConverter(unsignedBytes)}")
                            BluetoothWork.readDeviceWaterInfo(unsignedBytes)
                        } else if (uuid_characteristic_read.equals(PUMPSET_READ_CHARACTERISTIC, true)) {
                            Log.d(TAG, "pump 시간설정 ${BluetoothWork.byteToStrConverter(unsignedBytes)}")
                            BluetoothWork.readPumpTime(unsignedBytes)
                        } else if (uuid_characteristic_read.equals(LEDTIME_READ_CHARACTERISTIC, true)) {
                            Log.d(TAG, "LED 시간설정 ${BluetoothWork.byteToStrConverter(unsignedBytes)}")
                            BluetoothWork.readLedTime(unsignedBytes)
                        }
                    }

                    // A read failure is reported as a lost connection, with the same event used
                    // for connect failures.
                    override fun onReadFailure(exception: BleException) {
                        Log.e("BLE read :: ", exception.description)
                        EventBus.getDefault().post(BLEConnectionLostEvent(false))
                    }
                })
    }

    /**
     * The result comes back only through the callback, as an EventBus event.
     */
    fun write(bleDevice : BleDevice, uuid_service : String, uuid_characteristic_write : String, data : ByteArray) {
        BleManager.getInstance().write(
                bleDevice,
                uuid_service,
                uuid_characteristic_write,
                data,
                object : BleWriteCallback() {
                    override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray) {
                        Log.d(TAG, "캐릭터 송신")
                        // The codes 1 to 4 sent with BLRequestEvent match the trailing numbers on
                        // the constants declared above. A successful write to any other
                        // characteristic only logs and posts no event.
                        if (uuid_characteristic_write.equals(AUTOMODESET_WRITE_CHARACTERISTIC, true)) {
                            EventBus.getDefault().post(BLRequestEvent(1))
                        } else if (uuid_characteristic_write.equals(PUMPTIMER_WRITE_CHARACTERISTIC, true)) {
                            EventBus.getDefault().post(BLRequestEvent(2))
                        } else if (uuid_characteristic_write.equals(MODESET_WRITE_CHARACTERISTIC, true)) {
                            EventBus.getDefault().post(BLRequestEvent(3))
                        } else if (uuid_characteristic_write.equals(SERIAL_WRITE_CHARACTERISTIC, true)) {
                            EventBus.getDefault().post(BLRequestEvent(4))
                        }
                    }

                    // Like a read failure, a failed write is reported to listeners as a lost
                    // connection.
                    override fun onWriteFailure(exception: BleException) {
                        Log.e("BLE write :: ", exception.description)
                        EventBus.getDefault().post(BLEConnectionLostEvent(false))
                    }
                })
    }

}
