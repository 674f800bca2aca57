package com.xiaomi.push;

/**
 * Stands in for the Xiaomi push SDK's (not served) send failure.
 */
public class gf extends Exception {
}
