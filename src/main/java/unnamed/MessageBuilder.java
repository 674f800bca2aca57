/*
 * Builds one outgoing IMMessage. The constructor fills id, conversation, sender, direction and
 * time, and a single build* call then sets the type, the content string and the extension entity
 * through with. Each build* call overwrites those three fields, so only the last one counts. build
 * returns the same mutable message rather than a copy, so later calls on the builder change a
 * message already returned.
 */
package unnamed;

import com.android.im.http.model.IMGiftBean;
import com.android.im.model.mediacall.IMMediaCallMsgType;
import com.android.im.model.mediacall.IMMediaCallType;
import com.android.im.model.message.ChatDirection;
import com.android.im.model.message.ChatType;
import com.android.im.model.message.GiftScene;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgGiftEntity;
import com.android.im.model.newmsg.MsgImageEntity;
import com.android.im.model.newmsg.MsgMediaCallEntity;
import com.android.im.model.newmsg.MsgQuestionEntity;

/**
 * Builds a message of the signed-in user in the conversation with convId (the peer's uid).
 */
public class MessageBuilder {
    private final IMMessage message = new IMMessage();

    private MessageBuilder(long convId) {
        message.msgId = MsgIdUtils.createMsgId();
        message.convId = convId;
        // The sender is the signed-in user at construction; buildAddFriendRequest is the only
        // method that overrides it and the direction.
        message.fromId = IMManager.getInstance().getUserId();
        message.direction = ChatDirection.SEND;
        // Set at construction rather than at build(), so a builder held for a while stamps its
        // creation time.
        message.timestamp = System.currentTimeMillis();
    }

    public static MessageBuilder newBuilder(long convId) {
        return new MessageBuilder(convId);
    }

    public IMMessage build() {
        return message;
    }

    public MessageBuilder buildText(String text) {
        return with(ChatType.TEXT, text, null);
    }

    public MessageBuilder buildSayHi() {
        return with(ChatType.SAY_HI, null, null);
    }

    public MessageBuilder buildGift(IMGiftBean gift, GiftScene scene) {
        MsgGiftEntity entity = new MsgGiftEntity();
        entity.gift = gift;
        entity.scene = scene;
        // Gift messages carry no content string; the gift and scene live only in the entity.
        return with(ChatType.GIFT, null, entity);
    }

    public MessageBuilder buildQuestion(MsgQuestionEntity question) {
        return with(ChatType.QUESTION, null, question);
    }

    public MessageBuilder buildImage(String url, int width, int height, int length) {
        MsgImageEntity entity = new MsgImageEntity();
        entity.url = url;
        entity.width = width;
        entity.height = height;
        entity.length = length;
        // The url appears twice: once as content and once in the image entity along with its size
        // and length.
        return with(ChatType.IMAGE, url, entity);
    }

    public MessageBuilder buildAnchorTaskTips(int duration) {
        // The duration is stored as its decimal string; for example, 60 becomes "60".
        return with(ChatType.TIPS_ANCHOR_TASK, String.valueOf(duration), null);
    }

    public MessageBuilder buildBlockTips() {
        return with(ChatType.TIPS_BLOCK, null, null);
    }

    /**
     * A friend request sent by the user: it has the same ADD_FRIEND type as buildAddFriendRequest
     * but keeps SEND and the user as sender.
     */
    public MessageBuilder buildSendFriendRequest(String text) {
        return with(ChatType.ADD_FRIEND, text, null);
    }

    /**
     * The peer's request to be friends, recorded as received from the peer.
     */
    public MessageBuilder buildAddFriendRequest(String text) {
        // Flips this message to incoming from the peer: convId is the peer's uid, so it becomes
        // fromId.
        message.direction = ChatDirection.RECEIVE;
        message.fromId = message.convId;
        return with(ChatType.ADD_FRIEND, text, null);
    }

    public MessageBuilder buildAgreeFriendRequest(String text) {
        return with(ChatType.AGREE_FRIEND, text, null);
    }

    public MessageBuilder buildMediaCall(IMMediaCallType type, IMMediaCallMsgType msgType, int duration, String roomId,
                                         int secondCountDown) {
        // The short overloads default verify to false and extra to null.
        return buildMediaCall(type, msgType, duration, roomId, false, secondCountDown, null);
    }

    public MessageBuilder buildMediaCall(IMMediaCallType type, IMMediaCallMsgType msgType, int duration, String roomId,
                                         int secondCountDown, String extra) {
        return buildMediaCall(type, msgType, duration, roomId, false, secondCountDown, extra);
    }

    public MessageBuilder buildMediaCall(IMMediaCallType type, IMMediaCallMsgType msgType, int duration, String roomId,
                                         boolean verify, int secondCountDown) {
        return buildMediaCall(type, msgType, duration, roomId, verify, secondCountDown, null);
    }

    /**
     * Not answered and cancelled end the call for the peer as a cancel, declined as a decline, the
     * rest (ended, failed, busy) as an end.
     */
    private MessageBuilder buildMediaCall(IMMediaCallType type, IMMediaCallMsgType msgType, int duration,
                                          String roomId, boolean verify, int secondCountDown, String extra) {
        MsgMediaCallEntity entity = new MsgMediaCallEntity();
        entity.callType = type;
        entity.msgType = msgType;
        entity.duration = duration;
        entity.roomId = roomId;
        entity.verify = verify;
        entity.secondCountDown = secondCountDown;
        // extra is also the message content below, so a null extra gives a null content.
        entity.extra = extra;
        ChatType chatType;
        // msgType must not be null, because a switch on a null enum throws NullPointerException.
        switch (msgType) {
            case NOT_ANSWER_BY:
            case NOT_ANSWER:
            case CANCEL_BY:
            case CANCEL:
                chatType = ChatType.MEDIA_CALL_CANCEL;
                break;
            case DECLINE_BY:
            case DECLINE:
                chatType = ChatType.MEDIA_CALL_DECLINE;
                break;
            // Every value not listed above falls here.
            default:
                chatType = ChatType.MEDIA_CALL_END;
        }
        return with(chatType, extra, entity);
    }

    /**
     * Returns this so that a build* call can chain straight into build().
     */
    private MessageBuilder with(ChatType type, String content, Object entity) {
        message.msgType = type;
        message.content = content;
        message.extensionData = entity;
        return this;
    }
}
