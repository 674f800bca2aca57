package com.android.im.http.model;

/**
 * The IM servers the IM HTTP API names; the app takes its IM server from the setting instead.
 */
public class IMServerList {
}
