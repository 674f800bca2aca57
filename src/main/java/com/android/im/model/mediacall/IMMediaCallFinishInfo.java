/*
 * Pulls a finished call out of a call-record message. The peer comes from the conversation id, and
 * the room, record kind and duration come from the attached call entity. toString prints all four.
 */
package com.android.im.model.mediacall;

import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgMediaCallEntity;

/**
 * How a call ended, read from its call record.
 */
public class IMMediaCallFinishInfo {
    public String roomId;
    public long peerUid;
    public IMMediaCallMsgType mediaCallMsgType;
    public int duration;

    public static IMMediaCallFinishInfo parseFromMessage(IMMessage message) {
        IMMediaCallFinishInfo info = new IMMediaCallFinishInfo();
        info.peerUid = message.convId;
        // Without a call entity only peerUid is set, so roomId and the type stay null and duration
        // stays 0.
        if (message.extensionData instanceof MsgMediaCallEntity) {
            MsgMediaCallEntity entity = (MsgMediaCallEntity) message.extensionData;
            info.roomId = entity.roomId;
            info.mediaCallMsgType = entity.msgType;
            info.duration = entity.duration;
        }
        return info;
    }

    @Override
    public String toString() {
        return "IMMediaCallFinishInfo{roomId=" + roomId + ", peerUid=" + peerUid + ", type=" + mediaCallMsgType
                + ", duration=" + duration + "}";
    }
}
