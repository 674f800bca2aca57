package com.zalnotix.android.module.pay.event;

/**
 * Sent once a diamond purchase has been verified by the server and credited.
 */
public class ShopPayEvent {
}
