package com.peltania.logic.bluetooth.device.monitor;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Singleton monitor for tracking open BLE GATT connections.
 *
 * <p>This class keeps track of the active device addresses and
 * notifies a registered listener about their count.</p>
 */
public class BleGattMonitor {

    // Singleton instance
    private static final BleGattMonitor instance = new BleGattMonitor();

    public static BleGattMonitor getInstance() {
        return instance;
    }

    // Listener for connection count updates
    public interface ConnectionListener {
        void connections(int count);
    }

    // Thread-safe set of connected MAC addresses
    private final Set<String> activeDevices = Collections.synchronizedSet(new HashSet<>());

    // Reference to a listener to notify connection changes
    private ConnectionListener listener;

    // Private constructor to enforce singleton pattern
    private BleGattMonitor() {}

    /**
     * Set a listener that will be notified on connection count changes.
     *
     * @param listener The listener to receive updates.
     */
    public void setListener(ConnectionListener listener) {
        this.listener = listener;
    }

    /**
     * Called when a BLE device connects. Adds its address to the active set.
     *
     * @param address The MAC address of the connected device.
     */
    public void onConnected(String address) {
        // The set ignores duplicates, so a repeated connect for one address leaves the count
        // unchanged but still notifies the listener.
        activeDevices.add(address);
        // A listener must be set before the first connect or disconnect event, because a null
        // listener throws here.
        listener.connections(activeDevices.size());
    }

    /**
     * Called when a BLE device disconnects. Removes its address from the active set.
     *
     * @param address The MAC address of the disconnected device.
     */
    public void onDisconnected(String address) {
        // Removing an unknown address is a no-op for the set, but the listener is still called
        // with the unchanged count.
        activeDevices.remove(address);
        listener.connections(activeDevices.size());
    }

    /**
     * Clears the active device set without notifying the listener.
     */
    public void clear() {
        // The listener hears nothing here, so its last count goes stale until the next connect or
        // disconnect.
        activeDevices.clear();
    }
}
