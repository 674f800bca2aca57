/*
 * Copies the room id, both uins and the media type out of the server's notify-ack reply into a
 * plain holder, with a version that the caller passes in.
 */
package com.android.im.model.mediacall;

import com.cloud.im.proto.PbMediaCall;

/**
 * The callee's answer went through.
 */
public class IMMediaCallAcceptedInfo {
    public String roomId;
    public long fromUin;
    public long toUin;
    public IMMediaCallType type;
    public int version;

    public static IMMediaCallAcceptedInfo parseFromPb(PbMediaCall.S2CMediaCallNtyAckRsp rsp, int version) {
        IMMediaCallAcceptedInfo info = new IMMediaCallAcceptedInfo();
        info.roomId = rsp.getRoomId();
        info.fromUin = rsp.getFromUin();
        info.toUin = rsp.getToUin();
        info.type = IMMediaCallType.valueOf(rsp.getMediaType());
        // Taken from the argument, not from the reply.
        info.version = version;
        return info;
    }
}
