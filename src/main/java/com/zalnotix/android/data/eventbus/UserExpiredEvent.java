/*
 * A serializable event carrying an int code, readable through the public field or through getCode.
 */
package com.zalnotix.android.data.eventbus;

import java.io.Serializable;

public class UserExpiredEvent implements Serializable {
    public int code;

    public UserExpiredEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
