package com.huawei.updatesdk.a.b.a;

import android.content.Context;

/**
 * Stands in for the Huawei update SDK's (not served) holder of the application context.
 */
public class a {
    public static final a instance = new a();
    public Context context;

    public static a a() {
        return instance;
    }

    public Context b() {
        return context;
    }
}
