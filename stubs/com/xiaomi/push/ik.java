package com.xiaomi.push;

import java.util.HashMap;

/**
 * Stands in for the Xiaomi push SDK's (not served) push message, with its meta info (a()).
 */
public class ik {
    public final Meta meta = new Meta();

    public Meta a() {
        return meta;
    }

    public static class Meta extends HashMap<String, String> {
        public void a(String key, String value) {
            put(key, value);
        }
    }
}
