package com.zego.utils;

import android.content.Context;
import android.os.Build;

/**
 * Stands in for the Zego SDK sample's device helper: the device's model and screen height.
 */
public class DeviceInfoManager {

    public static String getProductName() {
        return Build.MODEL;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
