package com.zego.utils;

import android.content.Context;

/**
 * Stands in for the Zego SDK's device info helper (the SDK is not served): the screen height in
 * pixels.
 */
public class DeviceInfoManager {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
