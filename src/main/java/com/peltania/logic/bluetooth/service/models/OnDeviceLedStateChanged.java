/*
 * Event object that DeviceConnectService posts to the app bus from onLedStateChanged, carrying the
 * device and the reported on or off flag.
 */
package com.peltania.logic.bluetooth.service.models;

import android.bluetooth.BluetoothDevice;

public class OnDeviceLedStateChanged {
    private BluetoothDevice device;
    private boolean isOn;

    public OnDeviceLedStateChanged(BluetoothDevice device, boolean isOn) {
        this.device = device;
        this.isOn = isOn;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public void setDevice(BluetoothDevice device) {
        this.device = device;
    }

    public boolean isOn() {
        return isOn;
    }

    public void setOn(boolean on) {
        isOn = on;
    }
}
