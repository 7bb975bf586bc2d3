// Stand-in for the fastble library (not served here): scans for, connects to, reads and writes the pots
// registered in FakePots; every callback comes later on the main looper, as the real library's do.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class BleManager {

    private static final BleManager INSTANCE = new BleManager();

    private Application application;
    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();
    private Handler handler;
    private Scan scan;
    private final Map<String, Link> links = new HashMap<>();

    private static final class Link {
        final BleDevice device;
        final BluetoothGatt gatt;
        final BleGattCallback callback;

        Link(BleDevice device, BluetoothGatt gatt, BleGattCallback callback) {
            this.device = device;
            this.gatt = gatt;
            this.callback = callback;
        }
    }

    /** A running scan; run() is its timeout. */
    private final class Scan implements Runnable {
        final BleScanCallback callback;
        final List<BleDevice> found = new ArrayList<>();

        Scan(BleScanCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            if (scan != this) return;
            scan = null;
            callback.onScanFinished(new ArrayList<>(found));
        }
    }

    public static BleManager getInstance() {
        return INSTANCE;
    }

    /** A different Application (a new process, or the next Robolectric test) starts with no links and no scan. */
    public void init(Application app) {
        if (app != application) reset();
        application = app;
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRule = config;
    }

    public void scan(final BleScanCallback callback) {
        if (scan != null) {
            post(() -> callback.onScanStarted(false));
            return;
        }
        final Scan s = new Scan(callback);
        final BleScanRuleConfig rule = scanRule;
        scan = s;
        post(() -> {
            if (scan != s) return;
            callback.onScanStarted(true);
            for (FakePots.Pot pot : FakePots.inRange()) {
                if (rule.matches(pot.name, pot.mac, pot.services())) {
                    BleDevice device = new BleDevice(FakePots.device(pot.mac, pot.name));
                    s.found.add(device);
                    callback.onScanning(device);
                }
            }
        });
        if (rule.getScanTimeOut() > 0) handler().postDelayed(s, rule.getScanTimeOut());
    }

    /** Stops a running scan; its callback still gets onScanFinished with what was found so far. */
    public void cancelScan() {
        final Scan s = scan;
        if (s == null) return;
        scan = null;
        handler().removeCallbacks(s);
        post(() -> s.callback.onScanFinished(new ArrayList<>(s.found)));
    }

    public BluetoothGatt connect(String mac, final BleGattCallback callback) {
        final FakePots.Pot pot = FakePots.get(mac);
        final BleDevice device = mac != null && BluetoothAdapter.checkBluetoothAddress(mac.toUpperCase(Locale.ROOT))
                ? new BleDevice(FakePots.device(mac, pot == null ? null : pot.name)) : new BleDevice(null);
        post(callback::onStartConnect);
        if (application == null || pot == null || !pot.inRange) {
            final String why = application == null ? "BleManager.init was not called" : "no device answers at " + mac;
            post(() -> callback.onConnectFail(device, new BleException(why)));
            return null;
        }
        final BluetoothGatt gatt = device.getDevice().connectGatt(application, false, new BluetoothGattCallback() {
        });
        post(() -> {
            if (!pot.inRange) {
                callback.onConnectFail(device, new BleException("connection to " + pot.mac + " lost"));
                return;
            }
            links.put(pot.mac, new Link(device, gatt, callback));
            callback.onConnectSuccess(device, gatt, BluetoothGatt.GATT_SUCCESS);
        });
        return gatt;
    }

    public boolean isConnected(BleDevice device) {
        return device != null && isConnected(device.getMac());
    }

    public boolean isConnected(String mac) {
        return mac != null && links.containsKey(mac.toUpperCase(Locale.ROOT));
    }

    public void disconnect(BleDevice device) {
        if (device != null && device.getMac() != null) drop(device.getMac(), true);
    }

    public void disconnectAllDevice() {
        for (String mac : new ArrayList<>(links.keySet())) drop(mac, true);
    }

    public void read(BleDevice device, final String serviceUuid, final String characteristicUuid,
                     final BleReadCallback callback) {
        final FakePots.Pot pot = linkedPot(device);
        final BleException error = check(pot, serviceUuid, characteristicUuid);
        if (error != null) {
            post(() -> callback.onReadFailure(error));
            return;
        }
        final byte[] value = pot.get(serviceUuid, characteristicUuid);
        post(() -> callback.onReadSuccess(value));
    }

    public void write(BleDevice device, final String serviceUuid, final String characteristicUuid, byte[] data,
                      final BleWriteCallback callback) {
        final FakePots.Pot pot = linkedPot(device);
        final BleException error = data == null || data.length == 0 ? new BleException("data is empty")
                : check(pot, serviceUuid, characteristicUuid);
        if (error != null) {
            post(() -> callback.onWriteFailure(error));
            return;
        }
        final byte[] sent = data.clone();
        post(() -> {
            pot.receive(serviceUuid, characteristicUuid, sent);
            // The real fastble splits data longer than 20 bytes into packets and calls
            // onWriteSuccess once for each packet with its index and the count. This stub stores
            // the whole array in one step and always reports it as packet 1 of 1.
            callback.onWriteSuccess(1, 1, sent);
        });
    }

    /** The pot dropped the link on its own (out of range): the app is told with isActiveDisConnected false. */
    void linkLost(String mac) {
        drop(mac, false);
    }

    void reset() {
        if (scan != null) handler().removeCallbacks(scan);
        scan = null;
        links.clear();
        scanRule = new BleScanRuleConfig.Builder().build();
    }

    private void drop(String mac, final boolean active) {
        final Link link = links.remove(mac.toUpperCase(Locale.ROOT));
        if (link != null) {
            post(() -> link.callback.onDisConnected(active, link.device, link.gatt,
                    active ? BluetoothGatt.GATT_SUCCESS : BluetoothGatt.GATT_FAILURE));
        }
    }

    private FakePots.Pot linkedPot(BleDevice device) {
        return isConnected(device) ? FakePots.get(device.getMac()) : null;
    }

    private static BleException check(FakePots.Pot pot, String serviceUuid, String characteristicUuid) {
        if (pot == null) return new BleException("device is not connected");
        if (!pot.has(serviceUuid, characteristicUuid)) {
            return new BleException("no characteristic " + characteristicUuid + " in service " + serviceUuid);
        }
        return null;
    }

    private void post(Runnable r) {
        handler().post(r);
    }

    private Handler handler() {
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
