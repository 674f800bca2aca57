/*
 * Passes the context, notification and badge count straight to ShortcutBadger and adds no logic of
 * its own.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * The launcher badge is ShortcutBadger's.
 */
public final class BadgeHelper {

    private BadgeHelper() {
    }

    public static void applyNotification(Context context, Notification notification, int badgeCount) {
        ShortcutBadger.applyNotification(context, notification, badgeCount);
    }
}
