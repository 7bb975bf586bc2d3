// Stand-in for the fastble library (not served here): a found or connected device.
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;

public class BleDevice {

    private final BluetoothDevice device;

    public BleDevice(BluetoothDevice device) {
        this.device = device;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    /** The device's address, or null for a device built from null. */
    public String getMac() {
        return device == null ? null : device.getAddress();
    }
}
