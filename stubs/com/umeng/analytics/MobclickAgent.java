package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the Umeng analytics SDK: events and reported errors are kept in memory. Maven
 * Central serves com.umeng.umsdk:common 9.8.9, whose MobclickAgent this is, but its class files
 * (version 51) carry no stack map frames, so this JVM refuses to load them (VerifyError).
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
