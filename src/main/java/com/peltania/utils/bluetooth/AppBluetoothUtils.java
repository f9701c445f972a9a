/*
 * Holds one RxBluetooth built from the application context and converts MAC strings to numbers.
 */
package com.peltania.utils.bluetooth;

import com.peltania.AppApplication;
import com.github.ivbaranov.rxbluetooth.RxBluetooth;

public class AppBluetoothUtils {
    private final RxBluetooth rxBluetooth;

    private AppBluetoothUtils() {
        rxBluetooth = new RxBluetooth(AppApplication.getContext());
    }

    public static AppBluetoothUtils getInstance() {
        return Loader.INSTANCE;
    }

    private static class Loader {
        static volatile AppBluetoothUtils INSTANCE = new AppBluetoothUtils();
    }

    public RxBluetooth getRxBluetooth() {
        return rxBluetooth;
    }

    /**
     * Drops the first six characters and the colons, then parses the rest as hexadecimal:
     * "00:11:22:33:44:55" becomes 0x22334455, which is 573785173. Null, short or non-hex input
     * throws.
     */
    public static Long formatMac(String mac) {
        String hexMac = mac.substring(6).replace(":", "");
        return Long.parseLong(hexMac, 16);
    }
}
