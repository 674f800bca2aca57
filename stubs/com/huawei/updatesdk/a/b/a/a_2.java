package com.huawei.updatesdk.a.b.a;

import android.content.Context;

/**
 * Stands in for the Huawei update SDK's (not served) holder of the application context, under the
 * name a decompiler gave it (a_2).
 */
public class a_2 {
    public static final a_2 instance = new a_2();
    public Context context;

    public static a_2 a() {
        return instance;
    }

    public Context b() {
        return context;
    }
}
