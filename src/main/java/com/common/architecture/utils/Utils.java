package com.common.architecture.utils;

import android.content.Context;

/**
 * Holds the application context for the helpers that are called without one. The application sets
 * it in its onCreate.
 */
public final class Utils {

    private static Context context;

    private Utils() {
    }

    public static void init(Context context) {
        // The application context is kept rather than the caller's, so no activity is held past
        // its life.
        Utils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
