package com.zalnotix.android.data.source.http.request;

import com.google.gson.Gson;

/**
 * Changes a friend's collect or online-notification flag; a flag not set is left out of the
 * body and stays as it is.
 */
public class CollectFriendRequest {
    private long friendUid;
    /**
     * Integer rather than int, so an unset flag stays null and Gson leaves it out of the JSON.
     */
    private Integer collect;
    private Integer onlineNotification;

    /**
     * The JSON body the request is sent as.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public static class Builder {
        private final CollectFriendRequest request = new CollectFriendRequest();

        public Builder(long uid) {
            request.friendUid = uid;
        }

        public Builder setCollect(int collect) {
            request.collect = collect;
            return this;
        }

        public Builder setOnlineNotification(int onlineNotification) {
            request.onlineNotification = onlineNotification;
            return this;
        }

        /**
         * Returns the same instance on every call. Setters called afterwards change an already
         * built request.
         */
        public CollectFriendRequest build() {
            return request;
        }
    }
}
