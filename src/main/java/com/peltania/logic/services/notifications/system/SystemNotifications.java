/*
 * Builds and posts high-importance notifications outside the app from SystemNotification objects.
 * The constructor fetches the NotificationManager and registers the channel once.
 * showSystemNotification then picks which screen a tap opens, attaches the notification as JSON
 * and posts it under a fresh id, which also keys its PendingIntent.
 */
package com.peltania.logic.services.notifications.system;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.peltania.R;
import com.peltania.gui.screens.main.MainScreen;
import com.peltania.gui.screens.splash.SplashScreen;
import com.peltania.logic.models.SystemNotification;
import com.peltania.utils.generic.AppUtils;
import com.peltania.utils.gson.AppGson;

public class SystemNotifications {
    private final Context context;
    private final NotificationManager notificationManager;

    public SystemNotifications(Context context) {
        this.context = context;
        // getSystemService can return null, and initNotificationChannel checks for that before
        // using it.
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        initNotificationChannel(notificationManager);
    }

    private void initNotificationChannel(final NotificationManager notificationManager) {
        // Notification channels exist only from API 26 (O); on older versions nothing is
        // registered here and NotificationCompat ignores the channel id.
        if (notificationManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final String channelName = getContext().getString(R.string.notification_channel_id);
            // One string resource supplies both the channel id and its visible name, and the
            // builder below passes the same resource, which is how posted notifications land in
            // this channel. Creating a channel whose id already exists leaves the user's settings
            // as they are, so running this on every construction only keeps the channel present.
            NotificationChannel notificationChannel = new NotificationChannel(channelName, getContext().getString(R.string.notification_channel_id), NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setShowBadge(true);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Shows system notification => outside app
     **/
    public void showSystemNotification(SystemNotification systemNotification) {
        final Context context = getContext();
        final NotificationManager notificationManager = getNotificationManager();
        // The same id serves as the notification id and the PendingIntent request code; when ids
        // differ, each notification keeps its own intent extras instead of FLAG_UPDATE_CURRENT
        // rewriting an earlier one's.
        final int notificationId = getNotificationId();
        final Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        final String title = systemNotification.getTitle();
        final String message = systemNotification.getMessage();
        final Intent intent;
        final boolean isMainScreenVisible = ActivityUtils.isActivityExistsInStack(MainScreen.class);
        // If a MainScreen is already in the activity stack, the tap brings it forward and clears
        // the screens above it; otherwise the app is entered through SplashScreen in a new task.
        if (isMainScreenVisible) {
            intent = new Intent(context, MainScreen.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        } else {
            intent = new Intent(context, SplashScreen.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }
        // The opened screen receives the whole notification back as JSON under this key.
        intent.putExtra("EXTRA_NOTIFICATION", AppGson.getInstance().objectToJson(systemNotification));
        // A mutability flag is required from API 31 onward, and FLAG_IMMUTABLE keeps the system
        // from filling in this intent.
        final PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, context.getString(R.string.notification_channel_id))
                .setSmallIcon(R.drawable.general_app_icon)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setAutoCancel(true)
                .setSound(soundUri)
                .setColor(ContextCompat.getColor(context, R.color.general_accent_color))
                .setContentIntent(pendingIntent);
        notificationManager.notify(notificationId, builder.build());
    }

    // Getters region START

    private Context getContext() {
        return context;
    }

    private NotificationManager getNotificationManager() {
        return notificationManager;
    }

    public static int getNotificationId() {
        return AppUtils.generateUniqueId();
    }

    // Getters region END
}
