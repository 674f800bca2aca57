/*
 * Extension type of video-preload messages; it has no fields.
 */
package com.android.im.model.newmsg;

public class MsgVideoPreloadEntity {
}
