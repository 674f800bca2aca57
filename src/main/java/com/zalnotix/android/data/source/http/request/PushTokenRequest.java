package com.zalnotix.android.data.source.http.request;

/**
 * A push token to send to the server: type 0 Firebase, 3 Huawei.
 */
public class PushTokenRequest {
    /**
     * Same type codes as PushToken, which keeps the latest token for each type.
     */
    public int type;
    public String token;

    public PushTokenRequest(int type, String token) {
        this.type = type;
        this.token = token;
    }
}
