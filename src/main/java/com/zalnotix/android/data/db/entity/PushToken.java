package com.zalnotix.android.data.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The latest push token of one push service: type 0 Firebase, 3 Huawei.
 */
@Entity(tableName = "push_token_table")
public class PushToken {
    /**
     * Not generated: the push service type is the key, so each service keeps a single token that a
     * newer one replaces.
     */
    @PrimaryKey
    public int type;
    public String token;

    public PushToken(int type, String token) {
        this.type = type;
        this.token = token;
    }
}
