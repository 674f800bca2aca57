package com.xiaomi.push.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stands in for the Xiaomi push SDK's (not served) job service; a() gives the running instance.
 */
public class XMJobService extends Service {
    public static Service instance;

    public static Service a() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
