/*
 * Builds the ongoing notification for the Bluetooth connection service and uses it to move that
 * service into and out of the foreground. It also defines the binder handed to the service's
 * clients. On Android 8.0 and later, startForeground and stopForeground carry the notification
 * after its channel has been made sure to exist; older versions just post and cancel the same id
 * through NotificationManager. LocalBinder only wraps the manager it was built with.
 */
package com.peltania.logic.bluetooth.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.peltania.R;
import com.peltania.gui.screens.device.DeviceDetailsScreen;
import com.peltania.logic.bluetooth.manager.DeviceConnectManager;

/**
 *  Shows and hides the foreground notification of DeviceConnectService.
 */
public class DeviceConnectServiceImplementation {

    /**
     * The start and stop paths share this id so that stopping removes the posted notification;
     * startForeground also rejects an id of 0.
     */
    private static final int NOTIFICATION_ID = 1;
    private static final String CHANNEL_ID_FOREGROUND = "com.peltania.prodCHANNEL_ID_FOREGROUND";


    /**
     * Nothing is kept from the argument, because each method takes the service again.
     */
    public DeviceConnectServiceImplementation(Service service) {
    }

    public void startForegroundService(final Service service) {
        final Notification notification = getNotification(service);

        // Below Android 8.0 the notification is only posted, which does not raise the service to
        // foreground priority.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            service.startForeground(NOTIFICATION_ID, notification);
        } else {
            final NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.notify(NOTIFICATION_ID, notification);
            }
        }
    }

    public void stopForegroundService(final Service service) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            service.stopForeground(true);
        } else {
            final NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.cancel(NOTIFICATION_ID);
            }
        }
    }

    private Notification getNotification(final Service service) {
        final NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A notification on Android 8.0 and later needs its channel, so the channel is made
            // before the builder that names it.
            prepareChannel(service, CHANNEL_ID_FOREGROUND, NotificationManager.IMPORTANCE_LOW);
            builder = new NotificationCompat.Builder(service, CHANNEL_ID_FOREGROUND);
        } else {
            builder = new NotificationCompat.Builder(service);
        }

        final Intent targetIntent = new Intent(service, DeviceDetailsScreen.class);
        // These flags bring an existing details screen forward instead of stacking a new copy on
        // top of it.
        targetIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent on every call, and
        // FLAG_IMMUTABLE is required for apps targeting Android 12 and later.
        final PendingIntent contentIntent = PendingIntent.getActivity(service, 0, targetIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(contentIntent);
        builder.setOngoing(true);
        builder.setSmallIcon(R.drawable.navigation_3);
        builder.setContentTitle(service.getString(R.string.app_name));
        builder.setContentText(service.getString(R.string.notification_body));
        return builder.build();
    }

    private static void prepareChannel(final Context context, final String id, final int importance) {
        final String appName = context.getString(R.string.app_name);
        final String description = "";
        final NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (nm != null) {
            NotificationChannel nChannel = nm.getNotificationChannel(id);

            // The channel is created only when absent, so later calls leave an existing channel's
            // settings untouched.
            if (nChannel == null) {
                nChannel = new NotificationChannel(id, appName, importance);
                nChannel.setDescription(description);

                nm.createNotificationChannel(nChannel);
            }
        }
    }

    /**
     * Binder handed to clients of DeviceConnectService.
     */
    public static class LocalBinder extends Binder {
        private final DeviceConnectManager deviceConnectManager;

        protected LocalBinder(final DeviceConnectManager deviceConnectManager) {
            this.deviceConnectManager = deviceConnectManager;
        }

        public boolean isConnected() {
            return deviceConnectManager.isConnected();
        }

        /**
         * A link that is up or still connecting gets a queued disconnect request; one already down
         * or going down is closed instead. For example, STATE_CONNECTED takes the first branch and
         * STATE_DISCONNECTING the second.
         */
        public void disconnect() {
            final int state = deviceConnectManager.getConnectionState();
            if (state != BluetoothGatt.STATE_DISCONNECTED /* already */ && state != BluetoothGatt.STATE_DISCONNECTING /* already */) {
                deviceConnectManager.disconnect().enqueue();
            } else {
                deviceConnectManager.close();
            }
        }

        public int getConnectionState() {
            return deviceConnectManager.getConnectionState();
        }

        public BluetoothDevice getBluetoothDevice() {
            return deviceConnectManager.getBluetoothDevice();
        }

        /**
         * Gives clients the manager itself, so they can queue requests that this binder does not
         * wrap.
         */
        public DeviceConnectManager getDeviceConnectManager() {
            return deviceConnectManager;
        }
    }
}
