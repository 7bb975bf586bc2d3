/*
 * A BroadcastReceiver whose onReceive matches the intent action against four app-specific GATT
 * action strings: data available, connected, disconnected and services discovered. Any other
 * action matches no branch.
 */
package com.app.bloomengine.util.bluetooth

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.app.bloomengine.util.network.BleModule

class GattUpdateReceiver : BroadcastReceiver() {
    private var bleModule : BleModule? = null

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "com.app.bloomengine.ACTION_DATA_AVAILABLE" -> {
            }
            "com.app.bloomengine.ACTION_GATT_CONNECTED" -> {
            }
            "com.app.bloomengine.ACTION_GATT_DISCONNECTED" -> {
            }
            "com.app.bloomengine.ACTION_GATT_SERVICES_DISCOVERED" -> {
            }
        }
    }

}
