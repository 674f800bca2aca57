package com.android.im.model.newmsg;

import com.android.im.model.mediacall.IMMediaCallMsgType;
import com.android.im.model.mediacall.IMMediaCallType;

/**
 * A call record: which call (room), what happened, how long it lasted.
 */
public class MsgMediaCallEntity {
    public String roomId;
    public IMMediaCallType callType;
    /**
     * IMMediaCallFinishInfo copies this into mediaCallMsgType.
     */
    public IMMediaCallMsgType msgType;
    /**
     * Copied as is into IMMediaCallFinishInfo.duration.
     */
    public int duration;
    public int secondCountDown;
    public boolean verify;
    public String extra;
}
