package com.zego.utils;

import android.os.Build;

/**
 * Stands in for the Zego SDK's device info (the SDK is not served here): the device's product name.
 */
public class DeviceInfoManager {
    public static String getProductName() {
        return Build.PRODUCT;
    }
}
