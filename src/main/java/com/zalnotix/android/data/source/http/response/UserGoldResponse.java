/*
 * A single int field; Gson leaves it at 0 when the reply omits it.
 */
package com.zalnotix.android.data.source.http.response;

import java.io.Serializable;

/**
 * The user's diamond balance.
 */
public class UserGoldResponse implements Serializable {
    private int gold;

    public int getGold() {
        return gold;
    }
}
