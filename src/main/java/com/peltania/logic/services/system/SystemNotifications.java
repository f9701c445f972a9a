/*
 * Creates the app's notification group and channel and posts one notification for each
 * SystemNotification. The constructor registers the channel on Android 8.0 and later.
 * showSystemNotification builds a notification on that channel; tapping it opens StartScreen with
 * the model attached as an extra. Each notification gets a fresh random id that serves both as the
 * notification id and as the PendingIntent request code, so earlier notifications are not replaced
 * and their extras are not overwritten.
 */
package com.peltania.logic.services.system;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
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

import com.peltania.R;
import com.peltania.gui.screen.start.StartScreen;
import com.peltania.logic.models.SystemNotification;

import java.util.UUID;

public class SystemNotifications {
    private final NotificationManager NOTIFICATION_MANAGER;
    private final Context CONTEXT;

    public SystemNotifications(Context context) {
        this.CONTEXT = context;
        this.NOTIFICATION_MANAGER = (NotificationManager) this.CONTEXT.getSystemService(Context.NOTIFICATION_SERVICE);

        // channel and group
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels and groups exist only from API 26; on older versions the builder's own
            // priority, lights and sound settings apply instead.
            initGroup(NOTIFICATION_MANAGER, getContext().getString(R.string.notification_group_id), getContext().getString(R.string.notification_group_name));
            initChannel(NOTIFICATION_MANAGER, getContext().getString(R.string.notification_group_id), getContext().getString(R.string.notification_channel_id), getContext().getString(R.string.notification_channel_name));
        }
    }

    // group and channel
    private void initGroup(NotificationManager notificationManager, String GROUP_ID, String GROUP_NAME) {
        notificationManager.createNotificationChannelGroup(new NotificationChannelGroup(GROUP_ID, GROUP_NAME));
    }

    private void initChannel(NotificationManager notificationManager, String GROUP_ID, String CHANNEL_ID, String CHANNEL_NAME) {
        // IMPORTANCE_HIGH lets notifications on this channel show as heads-up. Calling this again
        // with an existing id leaves settings such as lights as first created.
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
        channel.setGroup(GROUP_ID);
        channel.enableLights(true);
        channel.setLightColor(Color.RED);
        channel.setShowBadge(true);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        notificationManager.createNotificationChannel(channel);
    }
    // group and channel

    // show notification
    public void showSystemNotification(SystemNotification model) {
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // random id every time to make notifications differ
        int id = generateUniqueId();

        // message and title
        String title = model.getTitle();
        String message = model.getMessage();

        // builder
        NotificationCompat.Builder builder = new NotificationCompat.Builder(CONTEXT, getContext().getString(R.string.notification_channel_id));
        builder.setDefaults((Notification.DEFAULT_ALL));
        builder.setPriority(Notification.PRIORITY_HIGH);
        builder.setAutoCancel(true);
        builder.setLights(Color.BLUE, 500, 500);
        builder.setColor(ContextCompat.getColor(CONTEXT, R.color.general_accent_color));
        builder.setCategory(Notification.CATEGORY_MESSAGE);

        builder.setSmallIcon(R.drawable.notification_icon);
        builder.setSound(soundUri);
        builder.setContentTitle(title);

        // text
        builder.setContentText(message);

        Intent notifyIntent = new Intent(CONTEXT, StartScreen.class);
        // NEW_TASK combined with CLEAR_TASK discards any existing task for the activity and starts
        // StartScreen as the new root, so the extra reaches a fresh instance.
        notifyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // This putExtra overload requires the model to be Serializable or Parcelable, and a
        // receiver must use this same key string to read it back.
        notifyIntent.putExtra("EXTRA_NOTIFICATION", model);
        // Using the notification id as the request code keeps each PendingIntent distinct. With a
        // shared code, FLAG_UPDATE_CURRENT would replace the extras of earlier notifications.
        // FLAG_IMMUTABLE is required when targeting API 31 and above.
        PendingIntent pendingIntent =
                PendingIntent.getActivity(CONTEXT, id, notifyIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        builder.setContentIntent(pendingIntent);

        // send
        getNotificationManager().notify(id, builder.build());
    }

    private int generateUniqueId() {
        // Hashes the string form of a random UUID and strips the minus sign from the decimal text,
        // so a hash of -123456 gives id 123456.
        return Integer.parseInt(("" + ("" + UUID.randomUUID()).hashCode()).replaceAll("-", ""));
    }
    // show notification

    private Context getContext() {
        return CONTEXT;
    }

    private NotificationManager getNotificationManager() {
        return NOTIFICATION_MANAGER;
    }
}
