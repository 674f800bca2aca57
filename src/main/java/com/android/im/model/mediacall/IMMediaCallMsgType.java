package com.android.im.model.mediacall;

/**
 * The kind of a call record; an X_BY record is the acting side's own copy, X the copy its peer gets.
 */
public enum IMMediaCallMsgType {
    /**
     * FAILED and END have no X_BY counterpart.
     */
    NOT_ANSWER_BY, NOT_ANSWER, CANCEL_BY, CANCEL, DECLINE_BY, DECLINE, FAILED, ONLINE_BY, ONLINE, END
}
