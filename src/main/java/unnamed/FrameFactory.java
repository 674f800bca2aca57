/*
 * Builds each outgoing frame the same way: a public method fills a protobuf payload builder and
 * hands the built message to create, which stamps the command number and ImConfig.protoVersion and
 * wraps the payload bytes as the body. The four media-call frames share the call builder, and only
 * some of them add fields of their own. Optional strings go through text, because protobuf string
 * setters throw on null. Chat extensions travel as JSON made by GSON, which FrameParser uses to
 * read them back.
 */
package unnamed;

import com.android.im.model.IMUser;
import com.android.im.model.mediacall.IMMediaCallType;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgMediaCallEntity;
import com.cloud.im.proto.PbFrame.Cmd;
import com.cloud.im.proto.PbFrame.Frame;
import com.cloud.im.proto.PbLogin;
import com.cloud.im.proto.PbMediaCall;
import com.cloud.im.proto.PbMessage;
import com.cloud.im.proto.PbOffline;
import com.cloud.im.proto.PbOnlineStatus;
import com.google.gson.Gson;
import com.google.protobuf.MessageLite;

/**
 * Builds the frames the client sends: a command id with its payload message as the body.
 */
public class FrameFactory {
    /**
     * Shared with FrameParser for the ext JSON; a Gson instance is thread-safe.
     */
    static final Gson GSON = new Gson();

    public static Frame create(Cmd cmd, MessageLite body) {
        Frame.Builder builder = Frame.newBuilder().setCmd(cmd.getNumber()).setVersion(ImConfig.protoVersion);
        // A null body leaves the body field unset, which is how the heartbeat frame carries
        // nothing.
        if (body != null) {
            builder.setBody(body.toByteString());
        }
        return builder.build();
    }

    public static Frame createLoginFrame(IMUser user) {
        // Token, nickname and avatar go through text, so a user without them still builds a frame
        // with empty strings.
        return create(Cmd.kLoginReq, PbLogin.C2SLoginReq.newBuilder().setUin(user.getUid()).setToken(text(user.getToken()))
                .setNickname(text(user.getNickname())).setAvatar(text(user.avatar)).setUserType(user.getUserType()).build());
    }

    public static Frame createHeartbeatFrame() {
        return create(Cmd.kHeartbeatReq, null);
    }

    public static Frame createHandshakeUpdateFrame(HandshakeInfo info) {
        // The handshake info is itself the payload message.
        return create(Cmd.kUpdateHandshakeInfoReq, info);
    }

    public static Frame createAppStatusFrame(boolean foreground) {
        return create(Cmd.kAppStatusReq, PbLogin.C2SAppStatusReq.newBuilder().setForeground(foreground).build());
    }

    public static Frame createMessageFrame(IMMessage message, IMUser from, IMUser to, boolean verify) {
        // msgType goes out as the ChatType ordinal, and FrameParser maps it back by index, so
        // reordering ChatType changes what is sent; talkType uses its own value().
        PbMessage.ChatMsg.Builder builder = PbMessage.ChatMsg.newBuilder().setMsgId(message.msgId)
                .setFromUin(from.getUid()).setToUin(to.getUid()).setTalkType(message.talkType.value())
                .setMsgType(message.msgType.ordinal()).setStreamId(message.streamId).setTyping(message.typing)
                .setContent(text(message.content)).setTimestamp(message.timestamp)
                .setNickname(text(from.getNickname())).setAvatar(text(from.avatar)).setUserType(from.getUserType())
                .setVerify(verify);
        // Any extension entity is sent as JSON in ext, and a media call entity also puts its
        // roomId into the dedicated field.
        if (message.extensionData != null) {
            builder.setExt(GSON.toJson(message.extensionData));
        }
        if (message.extensionData instanceof MsgMediaCallEntity) {
            builder.setRoomId(text(((MsgMediaCallEntity) message.extensionData).roomId));
        }
        return create(Cmd.kSendMsgReq, builder.build());
    }

    public static Frame createTypingFrame(long fromUin, long toUin) {
        return create(Cmd.kTypingReq, PbMessage.MsgTypeTypingReq.newBuilder().setFromUin(fromUin).setToUin(toUin).build());
    }

    public static Frame createOfflineConversationReq(IMUser user, int page) {
        return create(Cmd.kQueryConversationMsgReq, PbOffline.C2SConversationReq.newBuilder().setPage(page).build());
    }

    public static Frame createOfflineMsgFrame(IMUser user, long convId, int talkType, long seq) {
        // The peer uid goes in as the chat uin, together with the talk type and the seq given.
        return create(Cmd.kQueryMyOfflineMsgReq,
                PbOffline.C2SOfflineMsgReq.newBuilder().setChatUin(convId).setTalkType(talkType).setSeq(seq).build());
    }

    /**
     * A call from user to uid; msgId comes back as the command id of the server's answer.
     */
    public static Frame createMediaCallFrame(IMUser user, long uid, int peerUserType, String msgId, String roomId,
                                             IMMediaCallType type, int secondCountDown) {
        // secondCountDown travels in the source field; peerUserType describes the callee, while
        // setUserType carries the caller's own type.
        return create(Cmd.kMediaCallReq, call(msgId, roomId, user.getUid(), uid, type.value()).setToUserType(peerUserType)
                .setSource(secondCountDown).setNickname(text(user.getNickname())).setAvatar(text(user.avatar))
                .setUserType(user.getUserType()).build());
    }

    public static Frame createMediaCallNotifyRsp(long toUin, long fromUin, String msgId, String roomId, int mediaType) {
        // The parameters arrive as toUin, fromUin, but call takes fromUin first, so the order is
        // swapped back here.
        return create(Cmd.kMediaCallNotifyRsp, call(msgId, roomId, fromUin, toUin, mediaType).build());
    }

    public static Frame createMediaCallNtyAck(long selfUid, long callId, String msgId, String roomId,
                                              IMMediaCallType type, int secondCountDown) {
        // This acknowledges an incoming call, so the caller callId is the from side and the local
        // selfUid is the to side.
        return create(Cmd.kMediaCallNtyAckReq, call(msgId, roomId, callId, selfUid, type.value())
                .setSource(secondCountDown).build());
    }

    public static Frame createMediaCallPermissionReq(String msgId, String roomId, IMMediaCallType type) {
        // Both uins are 0; only msgId, roomId and the media type go into the request.
        return create(Cmd.kMediaCallPermissionReq, call(msgId, roomId, 0, 0, type.value()).build());
    }

    public static Frame createSubOnlineStatusFrame(Cmd cmd, Iterable<? extends Long> uins,
                                                   PbOnlineStatus.SubOnlineStatusType type, int secondToRoom) {
        // The command is chosen by the caller, so this one payload serves whichever subscribe
        // command is passed in.
        return create(cmd, PbOnlineStatus.C2SSubOnlineStatusReq.newBuilder().addAllUins(uins).setType(type)
                .setSecondToRoom(secondToRoom).build());
    }

    public static Frame createFaceDiscoverFrame(long callId, String msgId, boolean batch) {
        // The peer callId is sent as the target uin.
        return create(Cmd.kFaceDiscoverReq,
                PbMediaCall.C2SFaceDiscoverReq.newBuilder().setToUin(callId).setMsgId(msgId).setBatch(batch).build());
    }

    private static PbMediaCall.C2SMediaCallReq.Builder call(String msgId, String roomId, long fromUin, long toUin,
                                                            int mediaType) {
        // roomId goes through text but msgId does not, so msgId must not be null or the protobuf
        // setter throws.
        return PbMediaCall.C2SMediaCallReq.newBuilder().setMsgId(msgId).setRoomId(text(roomId)).setFromUin(fromUin)
                .setToUin(toUin).setMediaType(mediaType);
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }
}
