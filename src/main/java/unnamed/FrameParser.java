/*
 * Turns received frames into typed values. Every reader goes through parse, which runs the given
 * protobuf parser on the frame body and returns null on any failure after logging it, so callers
 * only have to test for null. parseMessage maps a ChatMsg into an IMMessage from the point of view
 * of the user IMManager reports as signed in, so parsing chat frames needs that user id to be set
 * first. The two online-status readers share one decoder, and a face-discover notice is cut down
 * to a FaceDiscoverInfo.
 */
package unnamed;

import com.android.im.model.imstatus.SubOnlineStatusInfo;
import com.android.im.model.message.ChatDirection;
import com.android.im.model.message.ChatStatus;
import com.android.im.model.message.ChatType;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.notify.FaceDiscoverInfo;
import com.cloud.im.proto.PbCommon.RspHead;
import com.cloud.im.proto.PbFrame.Frame;
import com.cloud.im.proto.PbMediaCall;
import com.cloud.im.proto.PbMessage;
import com.cloud.im.proto.PbMessage.ChatMsg;
import com.cloud.im.proto.PbOffline;
import com.cloud.im.proto.PbOnlineStatus;
import com.cloud.im.proto.PbSysNotify;
import com.google.protobuf.Parser;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the payload of a received frame; null when the body does not parse.
 */
public class FrameParser {

    public static RspHead parseRspHead(Frame frame) {
        return parse(RspHead.parser(), frame);
    }

    public static PbMessage.S2CSendMsgRsp parseSendMsgRsp(Frame frame) {
        return parse(PbMessage.S2CSendMsgRsp.parser(), frame);
    }

    public static PbMessage.MsgTypeTypingReq parseTypingReq(Frame frame) {
        return parse(PbMessage.MsgTypeTypingReq.parser(), frame);
    }

    public static IMMessage parseNewMsg(Frame frame) {
        ChatMsg msg = parse(ChatMsg.parser(), frame);
        // Null when the body fails to parse or when its msgType has no ChatType.
        return msg == null ? null : parseMessage(msg);
    }

    public static PbOffline.S2COfflineMsgRsp parseOfflineMsgRsp(Frame frame) {
        return parse(PbOffline.S2COfflineMsgRsp.parser(), frame);
    }

    public static List<IMMessage> parseOfflineMessages(List<ChatMsg> list) {
        List<IMMessage> messages = new ArrayList<>();
        // Messages with an unknown msgType are dropped, so the result can be shorter than the
        // input; an empty input gives an empty list.
        for (ChatMsg msg : list) {
            IMMessage message = parseMessage(msg);
            if (message != null) {
                messages.add(message);
            }
        }
        return messages;
    }

    public static PbOffline.S2CConversationRsp parseOfflineConversationRsp(Frame frame) {
        return parse(PbOffline.S2CConversationRsp.parser(), frame);
    }

    public static PbMediaCall.S2CMediaCallRsp parseMediaCallRsp(Frame frame) {
        return parse(PbMediaCall.S2CMediaCallRsp.parser(), frame);
    }

    public static PbMediaCall.S2CMediaCallNotify parseMediaCallNotify(Frame frame) {
        return parse(PbMediaCall.S2CMediaCallNotify.parser(), frame);
    }

    public static PbMediaCall.S2CMediaCallNtyAckRsp parseMediaCallNtyAckRsp(Frame frame) {
        return parse(PbMediaCall.S2CMediaCallNtyAckRsp.parser(), frame);
    }

    public static PbMediaCall.S2CMediaCallPermissionRsp parseMediaCallPermissionRsp(Frame frame) {
        return parse(PbMediaCall.S2CMediaCallPermissionRsp.parser(), frame);
    }

    public static ArrayList<SubOnlineStatusInfo> parseSubOnlineStatus(Frame frame) {
        // Both online-status readers decode the same S2COnlineStatus payload; they differ only in
        // the frame the caller holds.
        return parseOnlineStatus(frame);
    }

    public static ArrayList<SubOnlineStatusInfo> parseSubOnlineStatusFromNotify(Frame frame) {
        return parseOnlineStatus(frame);
    }

    public static PbSysNotify.S2CSysNotify parseSysNotify(Frame frame) {
        return parse(PbSysNotify.S2CSysNotify.parser(), frame);
    }

    public static FaceDiscoverInfo parseFaceDiscover(Frame frame) {
        PbMediaCall.S2CFaceDiscover discover = parse(PbMediaCall.S2CFaceDiscover.parser(), frame);
        // Only the sender uid and msgId are kept from the notice.
        return discover == null ? null : new FaceDiscoverInfo(discover.getFromUin(), discover.getMsgId());
    }

    /**
     * A message seen by the signed-in user: its conversation is the other party; one's own messages
     * (seen again from the server) count as sent.
     */
    public static IMMessage parseMessage(ChatMsg msg) {
        // msgType is a ChatType ordinal, so an index outside the enum, for example 7 when there
        // are 5 constants, gives null instead of an array exception.
        if (msg.getMsgType() < 0 || msg.getMsgType() >= ChatType.values().length) {
            return null;
        }
        // With user 42 signed in, a message from 42 to 7 gets convId 7 and SEND, while one from 7
        // to 42 gets convId 7 and RECEIVE.
        boolean mine = msg.getFromUin() == IMManager.getInstance().getUserId();
        IMMessage message = new IMMessage();
        message.msgId = msg.getMsgId();
        message.seq = msg.getSeq();
        message.fromId = msg.getFromUin();
        message.convId = mine ? msg.getToUin() : msg.getFromUin();
        message.direction = mine ? ChatDirection.SEND : ChatDirection.RECEIVE;
        // Received messages keep a null status.
        message.status = mine ? ChatStatus.SEND_SUCC : null;
        message.msgType = ChatType.values()[msg.getMsgType()];
        message.streamId = msg.getStreamId();
        message.typing = msg.getTyping();
        message.content = msg.getContent();
        message.timestamp = msg.getTimestamp();
        message.nickname = msg.getNickname();
        message.avatar = msg.getAvatar();
        message.userType = msg.getUserType();
        // ext is read as JSON into the type's entity class only when both are present; Gson throws
        // on malformed JSON here, and this point lies outside the try in parse.
        if (message.msgType.entityClass != null && !msg.getExt().isEmpty()) {
            message.extensionData = FrameFactory.GSON.fromJson(msg.getExt(), message.msgType.entityClass);
        }
        return message;
    }

    private static ArrayList<SubOnlineStatusInfo> parseOnlineStatus(Frame frame) {
        PbOnlineStatus.S2COnlineStatus status = parse(PbOnlineStatus.S2COnlineStatus.parser(), frame);
        // Null rather than an empty list when the body fails to parse.
        if (status == null) {
            return null;
        }
        ArrayList<SubOnlineStatusInfo> infos = new ArrayList<>();
        for (PbOnlineStatus.OnlineStatus item : status.getStatusListList()) {
            infos.add(new SubOnlineStatusInfo(item.getUin(), item.getType()));
        }
        return infos;
    }

    private static <T> T parse(Parser<T> parser, Frame frame) {
        // Any parse exception is logged with the frame's command number and turned into null.
        try {
            return parser.parseFrom(frame.getBody());
        } catch (Exception e) {
            ImLog.w("frame parser", "cmd " + frame.getCmd() + ": " + e);
            return null;
        }
    }
}
