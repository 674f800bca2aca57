/*
 * Four push switches, each a 0/1 int with a setter; a changed object goes to
 * LocalDataSourceImpl.savePushSetting, which keeps it as JSON in the user store. A key missing
 * from the reply leaves its switch at 0, and getPushSetting gives null until one is saved.
 */
package com.zalnotix.android.data.source.http.response;

import java.io.Serializable;

/**
 * Which pushes the user gets, each 0 or 1.
 */
public class PushSettingResponse implements Serializable {
    private int messageNotice;
    private int callNotice;
    private int likeNotice;
    private int friendOnlineNotice;

    public int getMessageNotice() {
        return messageNotice;
    }

    public void setMessageNotice(int messageNotice) {
        this.messageNotice = messageNotice;
    }

    public int getCallNotice() {
        return callNotice;
    }

    public void setCallNotice(int callNotice) {
        this.callNotice = callNotice;
    }

    public int getLikeNotice() {
        return likeNotice;
    }

    public void setLikeNotice(int likeNotice) {
        this.likeNotice = likeNotice;
    }

    public int getFriendOnlineNotice() {
        return friendOnlineNotice;
    }

    public void setFriendOnlineNotice(int friendOnlineNotice) {
        this.friendOnlineNotice = friendOnlineNotice;
    }
}
