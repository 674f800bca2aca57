package com.zalnotix.android.data.source.http;

/**
 * Values the server's protocol names.
 */
public class ServerProtocol {

    /**
     * Where a video call starts from.
     */
    public enum LiveVideoType {
        MEDIA_CALL_NORMAL,
        MEDIA_CALL_HEART_BEAT,
        MEDIA_CALL_HISTORY
    }
}
