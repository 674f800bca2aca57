/*
 * Single-method callback that hands its implementer an IMMessage and an int unread count.
 */
package com.zalnotix.android.data.im.listener;

import com.android.im.model.newmsg.IMMessage;

public interface FriendRequestListener {
    void onFriendRequest(IMMessage message, int unReadCount);
}
