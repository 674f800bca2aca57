/*
 * Extension data of an image message: its url, width, height and length.
 */
package com.android.im.model.newmsg;

public class MsgImageEntity {
    public String url;
    public int width;
    public int height;
    public int length;
}
