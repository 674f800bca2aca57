package com.android.im.model.newmsg;

import com.android.im.model.message.ChatDirection;
import com.android.im.model.message.ChatStatus;
import com.android.im.model.message.ChatType;
import com.android.im.model.message.TalkType;

/**
 * One chat message. convId is the peer's uid; seq is the server's order (0 until the server acks a
 * sent message). nickname, avatar and userType describe the sender.
 */
public class IMMessage {
    public String msgId;
    /**
     * Stays 0 until the server acks it, so an unacked sent message sorts before every acked one by
     * seq.
     */
    public long seq;
    public long convId;
    public long fromId;
    public int streamId;
    public ChatType msgType;
    /**
     * Every message defaults to SINGLE, the only talk type.
     */
    public TalkType talkType = TalkType.SINGLE;
    public ChatStatus status;
    public ChatDirection direction;
    public boolean typing;
    public long typingTime;
    public String content;
    /**
     * An instance of msgType.entityClass, or null for types whose entity class is null.
     */
    public Object extensionData;
    public long timestamp;
    public String nickname;
    public String avatar;
    public int userType;

    @Override
    public String toString() {
        return "IMMessage{msgId=" + msgId + ", seq=" + seq + ", convId=" + convId + ", fromId=" + fromId
                + ", msgType=" + msgType + ", status=" + status + ", direction=" + direction
                + ", content=" + content + "}";
    }
}
