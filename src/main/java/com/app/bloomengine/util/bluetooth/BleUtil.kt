package com.app.bloomengine.util.bluetooth

import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.app.bloomengine.util.ble.BleUtil2
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice

/**
 * Scanning side of the Bluetooth code for the MAC-based screens (FlowerPotScanACT and
 * FlowerPotRegisterACT), on fastble's BleManager. Connections and reads/writes go through BleUtil2.
 */
object BleUtil {

    private val TAG = BleUtil::class.java.simpleName

    /**
     * The same request code BleUtil2 and BleScanSettingService ask for permissions with, so every
     * onRequestPermissionsResult matches either name.
     */
    val PERMISSION_ALL = BleUtil2.PERMISSION_ALL

    val ble = ScanResults()

    /**
     * Devices seen by the current scan, one per MAC, in the order they were found. The screens
     * read them a while after scan(true).
     */
    class ScanResults {
        internal val devices = LinkedHashMap<String, BleDevice>()

        fun getListDevices(): List<BleDevice> = ArrayList(devices.values)
    }

    // BleManager must be initialised once before any scan or connect; SplashACT does it at launch.
    fun setBleHelper(activity: Activity) {
        BleManager.getInstance().init(activity.application)
    }

    /**
     * Asks only for the permissions not yet granted. The answer arrives in the activity's
     * onRequestPermissionsResult under PERMISSION_ALL; when all are granted nothing is asked.
     */
    fun checkPermissions(activity: Activity, permissions: Array<String>) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isNotEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toTypedArray(), PERMISSION_ALL)
        }
    }

    /**
     * true clears the earlier results and starts a scan, false stops a running one.
     */
    fun scan(enable: Boolean) {
        if (!enable) {
            BleManager.getInstance().cancelScan()
            return
        }
        ble.devices.clear()
        BleManager.getInstance().scan(object : BleScanCallback() {
            override fun onScanStarted(success: Boolean) {
                Log.d(TAG, "onScanStarted " + success)
            }

            override fun onScanning(result: BleDevice) {
                ble.devices[result.device.address] = result
            }

            override fun onScanFinished(scanResultList: List<BleDevice>) {
                scanResultList.forEach { ble.devices[it.device.address] = it }
            }
        })
    }

    /**
     * Connects through BleUtil2, which stores the device and posts the BLResultConnection and
     * BLEConnectionLostEvent events.
     */
    fun connectDevice(device: BluetoothDevice, activity: Activity) {
        setBleHelper(activity)
        BleUtil2.connectWithMac(device.address)
    }

    fun stopScan() {
        scan(false)
    }
}
