/*
 * Flattens the server's call notification into the room id, the caller and callee uins and the
 * media type, adding the version given by whoever parses it. The notify object itself is not kept.
 */
package com.android.im.model.mediacall;

import com.cloud.im.proto.PbMediaCall;

/**
 * A call coming in (to the callee) or connected (to the caller).
 */
public class IMMediaCallConnectInfo {
    public String roomId;
    public long fromUin;
    public long toUin;
    public IMMediaCallType type;
    public int version;

    public static IMMediaCallConnectInfo parseFromPb(PbMediaCall.S2CMediaCallNotify notify, int version) {
        IMMediaCallConnectInfo info = new IMMediaCallConnectInfo();
        info.roomId = notify.getRoomId();
        info.fromUin = notify.getFromUin();
        info.toUin = notify.getToUin();
        // Only 1 reads as VOICE; every other code becomes VIDEO.
        info.type = IMMediaCallType.valueOf(notify.getMediaType());
        info.version = version;
        return info;
    }
}
