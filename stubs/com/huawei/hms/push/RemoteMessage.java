package com.huawei.hms.push;

/**
 * Stands in for Huawei push's incoming message (the HMS SDK is not served); the app reads none of
 * its members.
 */
public class RemoteMessage {
}
