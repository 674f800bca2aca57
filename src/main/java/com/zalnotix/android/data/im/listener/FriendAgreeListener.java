/*
 * Single-method callback that hands its implementer an IMMessage.
 */
package com.zalnotix.android.data.im.listener;

import com.android.im.model.newmsg.IMMessage;

public interface FriendAgreeListener {
    void onFriendAgree(IMMessage message);
}
