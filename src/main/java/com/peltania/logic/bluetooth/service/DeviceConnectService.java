/*
 * Keeps a Bluetooth LE connection going inside an Android service and re-posts the connection
 * manager's callbacks as event objects on the app bus. A caller starts it with a MAC address
 * through startConnectService. onStartCommand checks that address and queues a connect on the
 * manager built in onCreate, and the manager then calls back into this class, which registered
 * itself as the callback target. Bound clients get the LocalBinder, which holds the same manager.
 * The foreground notification appears when the last client unbinds and goes away on rebind or
 * destruction.
 */
package com.peltania.logic.bluetooth.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleObserver;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.peltania.R;
import com.peltania.logic.bluetooth.callback.DeviceConnectManagerCallbacks;
import com.peltania.logic.bluetooth.manager.DeviceConnectManager;
import com.peltania.logic.bluetooth.service.models.OnDeviceBatteryLevelChanged;
import com.peltania.logic.bluetooth.service.models.OnDeviceCommandInProgress;
import com.peltania.logic.bluetooth.service.models.OnDeviceConnected;
import com.peltania.logic.bluetooth.service.models.OnDeviceConnecting;
import com.peltania.logic.bluetooth.service.models.OnDeviceDataReceived;
import com.peltania.logic.bluetooth.service.models.OnDeviceDataReceivedDone;
import com.peltania.logic.bluetooth.service.models.OnDeviceDataReceivedProgress;
import com.peltania.logic.bluetooth.service.models.OnDeviceDataReceivedStart;
import com.peltania.logic.bluetooth.service.models.OnDeviceDataSend;
import com.peltania.logic.bluetooth.service.models.OnDeviceDisconected;
import com.peltania.logic.bluetooth.service.models.OnDeviceDisconecting;
import com.peltania.logic.bluetooth.service.models.OnDeviceLedStateChanged;
import com.peltania.logic.bluetooth.service.models.OnDeviceReady;
import com.peltania.logic.bus.AppBusProvider;

import no.nordicsemi.android.ble.data.Data;

public class DeviceConnectService extends Service implements DeviceConnectManagerCallbacks, LifecycleObserver {

    private DeviceConnectServiceImplementation deviceConnectServiceImplementation;
    /**
     * Created once in onCreate and returned from every onBind, so all clients share it and,
     * through it, the same manager.
     */
    private DeviceConnectServiceImplementation.LocalBinder localBinder;
    private DeviceConnectManager deviceConnectManager;


    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.i("Service: onCreate");
        // The manager must exist before the binder two lines down, because LocalBinder keeps this
        // reference when it is built; assigning a new manager to the field later would not reach
        // the binder.
        deviceConnectManager = new DeviceConnectManager(getApplication());
        deviceConnectServiceImplementation = new DeviceConnectServiceImplementation(this);
        localBinder = new DeviceConnectServiceImplementation.LocalBinder(deviceConnectManager);
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        Bundle extras = intent.getExtras();
        // The extra is used only when present, non-empty and a well-formed address. Anything else
        // shows a toast, and the service stays started without trying to connect.
        if (extras != null && extras.containsKey("EXTRA_DEVICE_MAC") && !TextUtils.isEmpty(extras.getString("EXTRA_DEVICE_MAC"))
                && BluetoothAdapter.checkBluetoothAddress(extras.getString("EXTRA_DEVICE_MAC"))) {
            String MAC = extras.getString("EXTRA_DEVICE_MAC");
            // getRemoteDevice throws IllegalArgumentException for a string that is not a valid
            // Bluetooth address, which the address check above rules out.
            BluetoothDevice selectedDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC);

            LogUtils.i("Service: onStartCommand");
            // The service is registered before connecting so that the connecting and connected
            // callbacks of this same attempt already reach the bus.
            deviceConnectManager.setGattCallbacks(this);
            // With autoConnect off, the connection is attempted directly, and a failed attempt is
            // retried up to 3 times, 100 ms apart, before the request fails.
            deviceConnectManager.connect(selectedDevice)
                    .useAutoConnect(false)
                    .retry(3, 100)
                    .enqueue();
        } else {
            ToastUtils.showLong(getString(R.string.scan_bluetooth_invalid_mac));
        }
        // If the process is killed after this returns, the system recreates the service and
        // redelivers this same intent, so a connect is queued again for the same MAC.
        return Service.START_REDELIVER_INTENT;
    }

    @Override
    public IBinder onBind(final Intent intent) {
        LogUtils.i("Service: onBind");
        return localBinder;
    }

    @Override
    public void onRebind(final Intent intent) {
        super.onRebind(intent);
        LogUtils.i("Service: onRebind");
        // A client has come back, so the notification shown on unbind is removed. This runs only
        // because onUnbind returned true.
        deviceConnectServiceImplementation.stopForegroundService(this);
    }

    @Override
    public boolean onUnbind(final Intent intent) {
        LogUtils.i("Service: onUnbind");
        // With no clients left, the notification is shown so the service runs in the foreground on
        // Android 8.0 and later.
        deviceConnectServiceImplementation.startForegroundService(this);
        return true; // return true to allow onRebind(Intent)
    }

    /**
     * Callbacks from the bluetooth manager, forwarded as events on the app bus.
     */

    @Override
    public void onDeviceConnecting(BluetoothDevice device) {
        LogUtils.i("Device: onDeviceConnecting");
        AppBusProvider.getInstance().postObject(new OnDeviceConnecting(device));
    }

    @Override
    public void onDeviceConnected(BluetoothDevice device) {
        LogUtils.i("Service: onDeviceConnected");
        AppBusProvider.getInstance().postObject(new OnDeviceConnected(device));
    }

    @Override
    public void onDeviceDisconnecting(BluetoothDevice device) {
        LogUtils.i("Service: onDeviceDisconnecting");
        AppBusProvider.getInstance().postObject(new OnDeviceDisconecting(device));
    }

    @Override
    public void onDeviceDisconnected(BluetoothDevice device) {
        LogUtils.i("Service: onDeviceDisconnected");
        AppBusProvider.getInstance().postObject(new OnDeviceDisconected(device));
    }

    /**
     * Link loss, service discovery, bonding, errors and unsupported-device reports are only
     * logged; no event is posted to the bus for them.
     */
    @Override
    public void onLinkLossOccurred(BluetoothDevice device) {
        LogUtils.i("Service: onLinkLossOccurred");
    }

    @Override
    public void onServicesDiscovered(BluetoothDevice device, boolean optionalServicesFound) {
        LogUtils.i("Service: onServicesDiscovered");
    }

    @Override
    public void onDeviceReady(BluetoothDevice device) {
        LogUtils.i("Service: onDeviceReady");
        AppBusProvider.getInstance().postObject(new OnDeviceReady(device));
    }

    @Override
    public void onBondingRequired(BluetoothDevice device) {
        LogUtils.i("Service: onBondingRequired");

    }

    @Override
    public void onBonded(BluetoothDevice device) {
        LogUtils.i("Service: onBonded");
    }

    @Override
    public void onBondingFailed(BluetoothDevice device) {
        LogUtils.i("Service: onBondingFailed");
    }

    @Override
    public void onError(BluetoothDevice device, String message, int errorCode) {
        LogUtils.i("Service: onError");
    }

    @Override
    public void onDeviceNotSupported(BluetoothDevice device) {
        LogUtils.i("Service: onDeviceNotSupported");
    }


    @Override
    public void onLedStateChanged(BluetoothDevice device, boolean on) {
        LogUtils.i("Service: onLedStateChanged: " + on);
        AppBusProvider.getInstance().postObject(new OnDeviceLedStateChanged(device, on));
    }

    @Override
    public void onBatteryLevelChanged(BluetoothDevice device, int batteryLevel) {
        LogUtils.i("Service: onBatteryLevelChanged: " + batteryLevel);
        AppBusProvider.getInstance().postObject(new OnDeviceBatteryLevelChanged(device, batteryLevel));
    }

    @Override
    public void onDataSent(BluetoothDevice device, Data data, String typeDataSend) {
        LogUtils.i("Service: onDataSent: " + typeDataSend);
        AppBusProvider.getInstance().postObject(new OnDeviceDataSend(device, data, typeDataSend));
    }

    @Override
    public void onDataReceived(BluetoothDevice device, Data data, String typeRequest) {
        LogUtils.i("Service: onDataReceived: " + typeRequest);
        AppBusProvider.getInstance().postObject(new OnDeviceDataReceived(device, data, typeRequest));
    }

    @Override
    public void onDataReceivedStart(BluetoothDevice device, String typeRequest) {
        LogUtils.i("Service: onDataReceivedStart: " + typeRequest);
        AppBusProvider.getInstance().postObject(new OnDeviceDataReceivedStart(device, typeRequest));
    }

    @Override
    public void onDataReceivedProgress(BluetoothDevice device, String typeRequest, int progressPercent) {
        // The percentage is left out of the log line but is carried in the posted event.
        LogUtils.i("Service: onDataReceivedProgress: " + typeRequest);
        AppBusProvider.getInstance().postObject(new OnDeviceDataReceivedProgress(device, typeRequest, progressPercent));
    }

    @Override
    public void onDataReceivedDone(BluetoothDevice device, String typeRequest) {
        LogUtils.i("Service: onDataReceivedDone: " + typeRequest);
        AppBusProvider.getInstance().postObject(new OnDeviceDataReceivedDone(device, typeRequest));
    }

    @Override
    public void onCommandInProgress(String command) {
        LogUtils.i("Service: onCommandInProgress: " + command);
        AppBusProvider.getInstance().postObject(new OnDeviceCommandInProgress(command));
    }


    @Override
    public void onDestroy() {
        LogUtils.i("Service: onDestroy");
        // The disconnect goes through the binder, which queues a graceful disconnect while a link
        // is up or connecting and otherwise closes the manager. The binder holds its own manager
        // reference, so clearing the field next does not affect it.
        localBinder.disconnect();
        deviceConnectManager = null;
        // Removes the notification in case the service is destroyed while it was in the foreground
        // with no client bound.
        deviceConnectServiceImplementation.stopForegroundService(this);
        super.onDestroy();
    }

    /**
     * Stores the address under the same extra key that onStartCommand reads; an address that fails
     * the check there only produces a toast.
     */
    public static void startConnectService(Context context, String MAC) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_DEVICE_MAC", MAC);

        final Intent service = new Intent(context, DeviceConnectService.class);
        service.putExtras(bundle);
        // This is a plain start, not a foreground start, so the service becomes foreground only
        // after a bound client unbinds.
        context.startService(service);
    }

    public static void stopConnectService(Context context) {
        final Intent service = new Intent(context, DeviceConnectService.class);
        // This ends the started state, but Android destroys the service, and so runs onDestroy's
        // disconnect, only once no client is still bound.
        context.stopService(service);
    }
}
