/*
 * Integer ids of data-binding variables used by the layouts; _all is 0.
 */
package com.zalnotix.android;

public class BR {
    public static final int _all = 0;

    public static final int blockUserEntity = 1;

    public static final int coinProductInfo = 2;

    public static final int viewModel = 3;

    public static final int vm = 4;
}
