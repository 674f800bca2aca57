package com.zego.helper;

/**
 * Stands in for the Zego video SDK helper (the SDK is not served here): only whether the SDK is
 * started.
 */
public class ZGBaseHelper {
    private static final ZGBaseHelper INSTANCE = new ZGBaseHelper();

    public boolean initialized = true;

    public static ZGBaseHelper sharedInstance() {
        return INSTANCE;
    }

    public void unInitZegoSDK() {
        initialized = false;
    }
}
