/*
 * Builds one notification on the first successful call, caches it in a static field and returns
 * that same object on every later call. On API 26 and above it also registers a channel and posts
 * the notification under the fixed id that getNotificationId exposes.
 */
package com.branotor.basicusage.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.branotor.basicusage.R;

public class NotificationCreator {


    private static final int NOTIFICATION_ID = 1010;
    private static final String CHANNELID = "my_channel_location";
    private static final String CHANNELNAME = "Channel human location";
    /**
     * Once set, this is returned unchanged, so the icon, text and title of later calls are
     * ignored.
     */
    private static Notification notification = null;


    public static Notification getNotification(Context context, int icon, String text, String title) {
        // Zero stands for no icon given, so the launcher icon is used instead.
        if (icon == 0) {
            icon = R.drawable.ic_launcher;
        }
        if (text == null) {
            text = "";
        }
        if (title == null) {
            title = "";
        }
        if (notification == null) {
            // Below API 26 there are no channels; from 26 on the notification needs one.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {

                notification = new NotificationCompat.Builder(context)
                        .setContentTitle(title)
                        .setContentText(text)
                        .setSmallIcon(icon)
                        .build();

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationChannel channel = new NotificationChannel(CHANNELID, CHANNELNAME, NotificationManager.IMPORTANCE_NONE);

                // If no manager is returned, the cache stays null and null is returned; the next
                // call tries again.
                if (notificationManager != null) {

                    notificationManager.createNotificationChannel(channel);

                    notification = new NotificationCompat.Builder(context, CHANNELID)
                            .setContentTitle(title)
                            .setContentText(text)
                            .setSmallIcon(icon).build();
                    // Posting happens only on API 26 and above; older versions get the
                    // notification back without it being posted.
                    notificationManager.notify(NOTIFICATION_ID, notification);
                }

            }
        }
        return notification;
    }

    /**
     * This is the same id used when posting the notification above.
     */
    public static int getNotificationId() {
        return NOTIFICATION_ID;
    }
}
