/*
 * Tells messages this side sent apart from those it received.
 */
package com.android.im.model.message;

public enum ChatDirection {
    SEND, RECEIVE
}
