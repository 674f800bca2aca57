package com.zalnotix.android.data.source.http.response;

import java.io.Serializable;

/**
 * A claimed award: the user's diamond balance after it.
 */
public class AwardResponse implements Serializable {
    /**
     * No setter: the balance stays as the reply gave it.
     */
    private int gold;

    public int getGold() {
        return gold;
    }
}
