/*
 * Gates BLE scanning on two checks: fine-location permission, then an available and enabled
 * Bluetooth adapter. checkBLESetting runs checkPermissions first and only reaches checkBLE when
 * permission is granted. Each failing check shows a CommonHelper dialog whose button starts the
 * matching system request on the held activity, either the permission request or the
 * enable-Bluetooth intent. Results come back under the request codes from BleUtil2.
 */
package com.app.bloomengine.service

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.app.bloomengine.R
import com.app.bloomengine.util.CommonHelper
import com.app.bloomengine.util.ble.BleUtil2
import com.app.bloomengine.util.eventbus.BLCancleEvent

import org.greenrobot.eventbus.EventBus

class BleScanSettingService(lm: LocationManager, context: Context, activity: Activity) {
    private val locationManager = lm
    private val context = context
    private var activity: Activity = activity

    /**
     * Returns true only when permission is granted and checkBLE finds the adapter enabled; any
     * shown dialog makes it false.
     */
    fun checkBLESetting(): Boolean {
        if (checkPermissions(context, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))) {
            if (checkBLE()) {
                return false
            }
        } else {
            return false
        }

        return true
    }

    /**
     * Returns true when it had to show a dialog, so true means Bluetooth is not ready.
     */
    private fun checkBLE(): Boolean {
        val mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()

        if (mBluetoothAdapter == null) {
            CommonHelper.dialogCheck(activity, "", activity.getString(R.string.check_bluetooth), View.OnClickListener {
                val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                activity.startActivityForResult(enableBtIntent, BleUtil2.REQUEST_ENABLE_BT)
            })

            return true
        } else if (!mBluetoothAdapter.isEnabled) {
            // Unlike the no-adapter case, this dialog also offers cancel, which posts
            // BLCancleEvent(true) on the default EventBus for its subscribers.
            CommonHelper.dialogCheckCancle(activity, "", activity.getString(R.string.check_bluetooth), View.OnClickListener {
                val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                activity.startActivityForResult(enableBtIntent, BleUtil2.REQUEST_ENABLE_BT)
            }, View.OnClickListener {
                EventBus.getDefault().post(BLCancleEvent(true))
            })

            return true
        } else {
            return false
        }
    }

    /**
     * Each pass checks fine-location on the activity, whatever the array holds; the result is the
     * last pass's outcome, and an empty array returns false.
     */
    fun checkPermissions(context: Context?, permissions: Array<String>): Boolean {
        if (context == null) {
            return false
        }

        var allSuccess = false
        for (i in permissions.indices) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                CommonHelper.dialogCheck(context, "", context.getString(R.string.check_permission_bluetooth), View.OnClickListener {
                    ActivityCompat.requestPermissions(context as Activity, permissions, BleUtil2.PERMISSION_ALL)
                })
                allSuccess = false
            } else {
                allSuccess = true
            }
        }
        return allSuccess
    }

}
