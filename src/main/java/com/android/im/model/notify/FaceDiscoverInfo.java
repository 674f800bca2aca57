package com.android.im.model.notify;

/**
 * The server found a face in the stream of the call with fromUin.
 */
public class FaceDiscoverInfo {
    /**
     * The uid of the peer in the call where the face was found.
     */
    public long fromUin;
    public String msgId;

    public FaceDiscoverInfo(long fromUin, String msgId) {
        this.fromUin = fromUin;
        this.msgId = msgId;
    }
}
