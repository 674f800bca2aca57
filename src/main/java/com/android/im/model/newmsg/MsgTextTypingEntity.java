package com.android.im.model.newmsg;

/**
 * A text shown as typed out over typingTime ms.
 */
public class MsgTextTypingEntity {
    /**
     * Kept apart from IMMessage.typingTime, which the message holds itself.
     */
    public long typingTime;
}
