/*
 * Request body holding the user's four push switches, set only through the constructor. Each field
 * keeps what the caller passes, with no check that it is 0 or 1.
 */
package com.zalnotix.android.data.source.http.request;

/**
 * Which pushes the user wants, each 0 or 1.
 */
public class PushSettingRequest {
    private int messageNotice;
    private int callNotice;
    private int friendOnlineNotice;
    private int likeNotice;

    public PushSettingRequest(int messageNotice, int callNotice, int friendOnlineNotice, int likeNotice) {
        this.messageNotice = messageNotice;
        this.callNotice = callNotice;
        this.friendOnlineNotice = friendOnlineNotice;
        this.likeNotice = likeNotice;
    }
}
