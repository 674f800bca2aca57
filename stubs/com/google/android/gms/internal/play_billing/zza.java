package com.google.android.gms.internal.play_billing;

import android.util.Log;

/**
 * Stands in for Play Billing's shrunk logger (zza.zzb logs a warning under a tag); the library is not
 * on the classpath.
 */
public class zza {
    public static void zzb(String tag, String message) {
        Log.w(tag, message);
    }
}
