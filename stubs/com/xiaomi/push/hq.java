package com.xiaomi.push;

/**
 * Stands in for the Xiaomi push SDK's (not served) data-collection scenes.
 */
public enum hq {
    TopApp
}
