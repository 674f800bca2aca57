package com.zego.helper;

import android.view.View;

/**
 * Stand-in for the Zego video SDK helper (no registry serves it, and there is no camera): keeps
 * the view the local preview would be drawn in.
 */
public class ZGBaseHelper {
    private static final ZGBaseHelper INSTANCE = new ZGBaseHelper();
    public View previewView;

    public static ZGBaseHelper sharedInstance() {
        return INSTANCE;
    }

    public void startPreview(View view) {
        previewView = view;
    }
}
