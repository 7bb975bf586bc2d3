// Stand-in for the flower pots themselves, used by the fastble stand-in: the pots a run or a test registers,
// each with a name, a MAC and the bytes of its characteristics, plus a log of what the app wrote to each.
package com.clj.fastble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class FakePots {

    /** Called after a write is stored, so a run can act like the pot's firmware (e.g. update what a read gives). */
    public interface WriteListener {
        void onWrite(Pot pot, String serviceUuid, String characteristicUuid, byte[] data);
    }

    public static final class Pot {
        public final String name;
        public final String mac;
        boolean inRange = true;
        private WriteListener listener;
        private final Map<String, byte[]> values = new HashMap<>();
        private final Map<String, List<byte[]>> writes = new HashMap<>();

        Pot(String name, String mac) {
            this.name = name;
            this.mac = mac;
        }

        /** Sets what a read of this characteristic gives; a characteristic the app writes must be set too (any bytes). */
        public Pot set(String serviceUuid, String characteristicUuid, byte[] value) {
            values.put(key(serviceUuid, characteristicUuid), value.clone());
            return this;
        }

        /** The bytes the characteristic holds now, or null if the pot has no such characteristic. */
        public byte[] get(String serviceUuid, String characteristicUuid) {
            byte[] v = values.get(key(serviceUuid, characteristicUuid));
            return v == null ? null : v.clone();
        }

        /** Every write the app made to this characteristic, oldest first. */
        public List<byte[]> writes(String serviceUuid, String characteristicUuid) {
            List<byte[]> w = writes.get(key(serviceUuid, characteristicUuid));
            return w == null ? new ArrayList<byte[]>() : new ArrayList<>(w);
        }

        public Pot onWrite(WriteListener listener) {
            this.listener = listener;
            return this;
        }

        /** A pot out of range is not found and cannot be connected; going out of range drops its link. */
        public Pot setInRange(boolean inRange) {
            this.inRange = inRange;
            if (!inRange) BleManager.getInstance().linkLost(mac);
            return this;
        }

        boolean has(String serviceUuid, String characteristicUuid) {
            return values.containsKey(key(serviceUuid, characteristicUuid));
        }

        void receive(String serviceUuid, String characteristicUuid, byte[] data) {
            String k = key(serviceUuid, characteristicUuid);
            values.put(k, data.clone());
            if (!writes.containsKey(k)) writes.put(k, new ArrayList<byte[]>());
            writes.get(k).add(data.clone());
            if (listener != null) listener.onWrite(this, serviceUuid, characteristicUuid, data.clone());
        }

        Collection<UUID> services() {
            Set<UUID> s = new HashSet<>();
            for (String k : values.keySet()) s.add(UUID.fromString(k.substring(0, k.indexOf('/'))));
            return s;
        }
    }

    private static final Map<String, Pot> pots = new LinkedHashMap<>();

    private FakePots() {
    }

    /** Registers a pot (replacing one with the same MAC). */
    public static Pot add(String name, String mac) {
        Pot pot = new Pot(name, mac.toUpperCase(Locale.ROOT));
        pots.put(pot.mac, pot);
        return pot;
    }

    public static Pot get(String mac) {
        return mac == null ? null : pots.get(mac.toUpperCase(Locale.ROOT));
    }

    /** Forgets every pot and resets BleManager (links, scan) without calling back; for a test's setup. */
    public static void clear() {
        pots.clear();
        BleManager.getInstance().reset();
    }

    static List<Pot> inRange() {
        List<Pot> list = new ArrayList<>();
        for (Pot p : pots.values()) if (p.inRange) list.add(p);
        return list;
    }

    /** The platform's BluetoothDevice for this address, named as the pot (under Robolectric, through its shadow). */
    static BluetoothDevice device(String mac, String name) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac.toUpperCase(Locale.ROOT));
        if (name != null) {
            try {
                Object shadow = Class.forName("org.robolectric.shadow.api.Shadow")
                        .getMethod("extract", Object.class).invoke(null, device);
                shadow.getClass().getMethod("setName", String.class).invoke(shadow, name);
            } catch (ReflectiveOperationException ignored) {
                // not under Robolectric: the device keeps the name the platform gives it
            }
        }
        return device;
    }

    private static String key(String serviceUuid, String characteristicUuid) {
        return (serviceUuid + "/" + characteristicUuid).toLowerCase(Locale.ROOT);
    }
}
