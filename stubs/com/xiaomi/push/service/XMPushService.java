package com.xiaomi.push.service;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

/**
 * Stands in for the Xiaomi push SDK's (not served) push service, with the members its bundled pieces
 * call: the foreground notification, delayed jobs on the main looper and the disconnect call.
 */
public class XMPushService extends Service {
    public static int foregroundId = 1;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static int a() {
        return foregroundId;
    }

    public static Notification a(Context context) {
        return new Notification.Builder(context, "push").build();
    }

    public void a(int reason, Exception e) {
    }

    public void a(i job, long delay) {
        handler.postDelayed(job.runner, delay);
    }

    public void b(i job) {
        handler.removeCallbacks(job.runner);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** A job of the service; a() runs it. */
    public abstract static class i {
        public final int type;
        public final Runnable runner = () -> a();

        public i(int type) {
            this.type = type;
        }

        public abstract String a_6();

        public abstract void a();
    }
}
