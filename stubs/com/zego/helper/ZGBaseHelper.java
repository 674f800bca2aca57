package com.zego.helper;

import android.view.View;

/**
 * Stands in for the Zego media SDK's helper (the SDK is not served): it keeps the room the app is
 * in and the view the camera preview would show in; no camera or media stream runs.
 */
public class ZGBaseHelper {
    private static final ZGBaseHelper INSTANCE = new ZGBaseHelper();

    private String roomId;
    private View previewView;

    public static ZGBaseHelper sharedInstance() {
        return INSTANCE;
    }

    public void startPreview(View view) {
        previewView = view;
    }

    public void loginRoom(String roomId) {
        this.roomId = roomId;
    }

    public void logoutRoom() {
        roomId = null;
        previewView = null;
    }

    public String getRoomId() {
        return roomId;
    }

    public void unInitZegoSDK() {
        logoutRoom();
    }
}
