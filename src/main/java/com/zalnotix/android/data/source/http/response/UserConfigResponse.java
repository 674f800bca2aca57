/*
 * Settings the server sends for the signed-in user, which LocalDataSourceImpl keeps whole as JSON.
 * When nothing is stored, getUserConfig hands back a new blank instance, so every getter then
 * returns null or 0 rather than the caller meeting a null config.
 */
package com.zalnotix.android.data.source.http.response;

import java.io.Serializable;

/**
 * Per-user settings from the server; the strings hold numbers.
 */
public class UserConfigResponse implements Serializable {
    private String startAppToLoadGiftResource;
    private String payButtonVisibility;
    private int bigStorePageDisplayTest;
    private int smallStorePageDisplayTest;
    private String offerStyleTest;
    private int heartPlayRange;
    /**
     * LocalDataSourceImpl.getTranslateMaxCount reads this field, which gives 0 until a config is
     * saved.
     */
    private int translateMaxCount;

    public String getStartAppToLoadGiftResource() {
        return startAppToLoadGiftResource;
    }

    public String getPayButtonVisibility() {
        return payButtonVisibility;
    }

    public int getBigStorePageDisplayTest() {
        return bigStorePageDisplayTest;
    }

    public int getSmallStorePageDisplayTest() {
        return smallStorePageDisplayTest;
    }

    public String getOfferStyleTest() {
        return offerStyleTest;
    }

    public int getHeartPlayRange() {
        return heartPlayRange;
    }

    public int getTranslateMaxCount() {
        return translateMaxCount;
    }

    /**
     * The friend guide shown in live calls.
     */
    public static class FriendGuide implements Serializable {
    }
}
