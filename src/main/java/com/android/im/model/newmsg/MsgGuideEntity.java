package com.android.im.model.newmsg;

/**
 * A guidance message; type is a SysNotifyType value.
 */
public class MsgGuideEntity {
    /**
     * Compare this with SysNotifyType.value(), not with an ordinal.
     */
    public int type;
}
