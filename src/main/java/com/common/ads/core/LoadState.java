package com.common.ads.core;

/**
 * Where an ad is between its request and its showing.
 */
public enum LoadState {
    /**
     * IDLE means no request has been made yet; SUCCESS and FAIL end a load.
     */
    IDLE,
    LOADING,
    SUCCESS,
    FAIL
}
