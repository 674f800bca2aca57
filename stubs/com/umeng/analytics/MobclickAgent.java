package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the Umeng analytics SDK (not served here): events and reported errors are kept
 * in memory.
 */
public class MobclickAgent {
    public static final List<String> EVENTS = new ArrayList<>();
    public static final List<Throwable> ERRORS = new ArrayList<>();

    public static void onEvent(Context context, String event) {
        EVENTS.add(event);
    }

    public static void reportError(Context context, Throwable error) {
        ERRORS.add(error);
    }
}
