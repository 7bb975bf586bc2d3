// Stand-in for the fastble library (not served here): which devices a scan reports, and for how long.
package com.clj.fastble.scan;

import java.util.Collection;
import java.util.UUID;

public class BleScanRuleConfig {

    private UUID[] serviceUuids;
    private String[] deviceNames;
    private boolean fuzzy;
    private String deviceMac;
    private long scanTimeOut = 10000;

    public long getScanTimeOut() {
        return scanTimeOut;
    }

    /** True when a device with this name, address and services passes every filter that is set. */
    public boolean matches(String name, String mac, Collection<UUID> services) {
        if (deviceNames != null && deviceNames.length > 0) {
            boolean found = false;
            for (String n : deviceNames) {
                if (name != null && n != null && (fuzzy ? name.contains(n) : name.equals(n))) {
                    found = true;
                }
            }
            if (!found) return false;
        }
        if (deviceMac != null && !deviceMac.isEmpty() && !deviceMac.equalsIgnoreCase(mac)) {
            return false;
        }
        if (serviceUuids != null && serviceUuids.length > 0) {
            for (UUID u : serviceUuids) {
                if (services.contains(u)) return true;
            }
            return false;
        }
        return true;
    }

    public static class Builder {

        private final BleScanRuleConfig config = new BleScanRuleConfig();

        public Builder setServiceUuids(UUID[] uuids) {
            config.serviceUuids = uuids;
            return this;
        }

        public Builder setDeviceName(boolean fuzzy, String... names) {
            config.fuzzy = fuzzy;
            config.deviceNames = names;
            return this;
        }

        public Builder setDeviceMac(String mac) {
            config.deviceMac = mac;
            return this;
        }

        /** Accepted and ignored: this stand-in never reconnects on its own. */
        public Builder setAutoConnect(boolean autoConnect) {
            return this;
        }

        /** Milliseconds until onScanFinished; 0 or less scans until cancelScan. */
        public Builder setScanTimeOut(long timeOut) {
            config.scanTimeOut = timeOut;
            return this;
        }

        public BleScanRuleConfig build() {
            return config;
        }
    }
}
