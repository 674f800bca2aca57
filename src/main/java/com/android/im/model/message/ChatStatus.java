/*
 * Send state of an outgoing message: in flight, succeeded or failed.
 */
package com.android.im.model.message;

public enum ChatStatus {
    SENDING, SEND_SUCC, SEND_FAIL
}
