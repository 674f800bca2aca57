/*
 * Where a gift was given; the one scene listed is a call.
 */
package com.android.im.model.message;

public enum GiftScene {
    MEDIA_CALL
}
