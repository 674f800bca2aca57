package com.android.im.model;

import com.android.im.model.newmsg.IMMessage;
import com.cloud.im.proto.PbMediaCall;

import java.io.Serializable;

/**
 * A user as the IM layer knows it: the signed-in user (who also has a token) or a peer.
 */
public class IMUser implements Serializable {
    public long uid;
    public String nickname;
    public String avatar;
    public int userType;
    /**
     * The constructor never sets it, so it stays null until assigned.
     */
    public String token;

    public IMUser(long uid, String nickname, String avatar, int userType) {
        this.uid = uid;
        this.nickname = nickname;
        this.avatar = avatar;
        this.userType = userType;
    }

    public long getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public int getUserType() {
        return userType;
    }

    public String getToken() {
        return token;
    }

    /**
     * The peer of the message's conversation, with the profile the sender put on it.
     */
    public static IMUser parseFromMessage(IMMessage message) {
        // convId is the peer, but the profile is the sender's, so a message this side sent gives
        // the peer's uid with our own profile.
        return new IMUser(message.convId, message.nickname, message.avatar, message.userType);
    }

    /**
     * The notify's sender becomes the user, with the profile the notify carries.
     */
    public static IMUser parseFromMediaCallNotify(PbMediaCall.S2CMediaCallNotify notify) {
        return new IMUser(notify.getFromUin(), notify.getNickname(), notify.getAvatar(), notify.getUserType());
    }
}
