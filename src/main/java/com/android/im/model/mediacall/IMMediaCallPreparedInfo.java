/*
 * Joins the room id and media type of the server's call reply with the peer user that the caller
 * already holds.
 */
package com.android.im.model.mediacall;

import com.android.im.model.IMUser;
import com.cloud.im.proto.PbMediaCall;

/**
 * The server took the call: the callee is being rung.
 */
public class IMMediaCallPreparedInfo {
    public String roomId;
    public IMUser user;
    public IMMediaCallType type;

    public static IMMediaCallPreparedInfo parseFromPb(PbMediaCall.S2CMediaCallRsp rsp, IMUser user) {
        IMMediaCallPreparedInfo info = new IMMediaCallPreparedInfo();
        info.roomId = rsp.getRoomId();
        info.user = user;
        // 1 gives VOICE; any other value, 0 included, gives VIDEO.
        info.type = IMMediaCallType.valueOf(rsp.getMediaType());
        return info;
    }
}
