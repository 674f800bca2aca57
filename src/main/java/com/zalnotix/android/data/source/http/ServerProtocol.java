package com.zalnotix.android.data.source.http;

/**
 * Codes the app and its server share.
 */
public class ServerProtocol {

    /**
     * Where a video call or its profile was opened from; it goes into bundles and the call wrapper.
     */
    public enum LiveVideoType {
        /**
         * Enums serialize by name, so a renamed constant no longer matches a saved bundle.
         */
        MEDIA_CALL_NORMAL,
        MEDIA_CALL_HEART_BEAT,
        MEDIA_CALL_HISTORY
    }
}
