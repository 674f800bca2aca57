/*
 * Bundles an IM user with the details of a live video session: source type, room, video, protocol
 * version, connect time and friend status. The constructor sets only the user and the source. The
 * other fields keep Java defaults until they are set, so roomId, video and protoVersion start null
 * and connectTime starts at zero.
 */
package com.zalnotix.android.data.im;

import androidx.annotation.NonNull;

import com.android.im.model.IMUser;
import com.zalnotix.android.data.source.http.ServerProtocol;

import java.io.Serializable;

public class IMLiveUserWrapper implements Serializable {

    public IMUser imUser;
    /**
     * Starts at -2 rather than zero. getFriendStatus and setFriendStatus read and write this
     * field, so callers see -2 until a status is stored.
     */
    public int friend = -2;
    public long connectTime;
    public ServerProtocol.LiveVideoType source;
    public String roomId;
    public String video;
    public String protoVersion;
    public IMLiveUserWrapper(@NonNull IMUser imUser, ServerProtocol.LiveVideoType source) {
        this.imUser = imUser;
        this.source = source;
    }

    public IMUser getImUser() {
        return imUser;
    }

    public void setImUser(IMUser imUser) {
        this.imUser = imUser;
    }

    public int getFriendStatus() {
        return friend;
    }

    public void setFriendStatus(int friend) {
        this.friend = friend;
    }

    public long getConnectTime() {
        return connectTime;
    }

    public void setConnectTime(long connectTime) {
        this.connectTime = connectTime;
    }

    public ServerProtocol.LiveVideoType getSource() {
        return source;
    }

    public void setSource(ServerProtocol.LiveVideoType source) {
        this.source = source;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getProtoVersion() {
        return protoVersion;
    }

    public void setProtoVersion(String protoVersion) {
        this.protoVersion = protoVersion;
    }
}
