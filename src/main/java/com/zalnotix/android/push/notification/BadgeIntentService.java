package com.zalnotix.android.push.notification;

import android.annotation.TargetApi;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.zalnotix.android.R;
import com.zalnotix.android.module.main.MainActivity;

import unnamed.BadgeHelper;
import unnamed.IMDispatcher;

/**
 * Foreground service that shows a message-count notification and applies the count as a launcher
 * badge.
 */
public class BadgeIntentService extends IntentService {

    /**
     * Fixed id shared by the foreground and badge notifications so each update replaces the last.
     */
    public int notificationId = 262145;
    public NotificationManager notificationManager;

    public BadgeIntentService() {
        super("BadgeIntentService");
    }

    /**
     * Registered at IM sign-in: each new total of unread messages is applied, and at 0 the badge goes.
     */
    public static void follow(Context context, IMDispatcher dispatcher) {
        dispatcher.addTotalUnreadHandler(count -> ContextCompat.startForegroundService(context, new Intent(context, BadgeIntentService.class)
                .setAction(count > 0 ? "com.zalnotix.android.APPLY_BADGE_COUNT_ACTION" : "com.zalnotix.android.REMOVE_BADGE_COUNT_ACTION")
                .putExtra("badgeCount", count)));
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void setupNotificationChannel() {
        NotificationChannel notificationChannel =
                new NotificationChannel("com.zalnotix.android.Badge",
                        "Message Badger",
                        NotificationManager.IMPORTANCE_MIN);
        notificationManager.createNotificationChannel(notificationChannel);
    }

    /**
     * Builds the notification, promotes the service to foreground with it, and returns it for
     * reuse.
     */
    private Notification startForeground(int count) {
        // build a notification
        Intent startBadge = new Intent(getApplicationContext(), MainActivity.class);
        startBadge.putExtra("first_page", "message_page");

        PendingIntent startBadgePendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, startBadge, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), "com.zalnotix.android.Badge")
                .setContentTitle("New Messages")
                .setContentText("You've received " + count + " messages.")
                .setContentIntent(startBadgePendingIntent)
                .setOnlyAlertOnce(true)
                .setSmallIcon(R.drawable.ic_notification_small);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setupNotificationChannel();
            notificationBuilder.setChannelId("com.zalnotix.android.Badge");
        }

        Notification badgeNotification = notificationBuilder.build();

        startForeground(notificationId, badgeNotification);
        return badgeNotification;
    }

    @Override
    public void onCreate() {
        super.onCreate();


        notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);

        // Must go foreground at once with a count of 0 before any intent is handled.
        Notification foregroundNotification = startForeground(0);

        notificationManager.notify(notificationId, foregroundNotification);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // -1 means no badge: the remove action and unknown actions only cancel the notification.
        int badgeCount = -1;
        if (intent != null && intent.getAction() != null) {
            String action = intent.getAction();
            if (action.equals("com.zalnotix.android.APPLY_BADGE_COUNT_ACTION")) {
                badgeCount = intent.getIntExtra("badgeCount", 0);
            } else if (action.equals("com.zalnotix.android.REMOVE_BADGE_COUNT_ACTION")){

            }
        }

        // cancel existing badge notification
        notificationManager.cancel(notificationId);

        // turn on new badge count
        if (badgeCount >= 0) {
            // Foreground is started again because the cancel above removed the shared
            // notification.
            Notification badgeNotification = startForeground(badgeCount);

            BadgeHelper.applyNotification(getApplicationContext(), badgeNotification, badgeCount);
            notificationManager.notify(notificationId, badgeNotification);
        }
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);

    }
}
