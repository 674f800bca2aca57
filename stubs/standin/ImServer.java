/*
 * Netty decodes each length-prefixed Frame and hands it to Session, which answers heartbeat and
 * login frames at once but drops every other command until a login with a non-empty token has tied
 * a uin to the channel. The test methods loginCount, isOnline, offlineCount, loseHeartbeats and
 * sysNotify go through onLoop, so they run on the event-loop thread and block their caller until
 * they finish. A media call must be placed and then answered by its callee before permission is
 * granted, and a chat message carrying its room id ends it. When the channel a user is currently
 * signed in on closes, that user leaves online, loses their calls, and their subscribers are told
 * they are offline.
 */
package standin;

import com.cloud.im.proto.PbCommon.RspHead;
import com.cloud.im.proto.PbFrame.Cmd;
import com.cloud.im.proto.PbFrame.Frame;
import com.cloud.im.proto.PbLogin.C2SLoginReq;
import com.cloud.im.proto.PbMediaCall;
import com.cloud.im.proto.PbMessage.ChatMsg;
import com.cloud.im.proto.PbMessage.MsgTypeTypingReq;
import com.cloud.im.proto.PbMessage.S2CSendMsgRsp;
import com.cloud.im.proto.PbOffline;
import com.cloud.im.proto.PbOnlineStatus;
import com.cloud.im.proto.PbSysNotify.S2CSysNotify;
import com.google.protobuf.MessageLite;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.protobuf.ProtobufDecoder;
import io.netty.handler.codec.protobuf.ProtobufEncoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32FrameDecoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32LengthFieldPrepender;
import io.netty.util.AttributeKey;
import unnamed.HandshakeInfo;

/**
 * Stand-in for the maker's IM server, which can't be had. It speaks the client's frames (PbFrame.Frame
 * prefixed with its varint32 length) from its own state, all kept on its one event-loop thread:
 * sign-in, heartbeats, messages relayed between signed-in users and kept for the offline ones (paged
 * by conversation and by seq, each ending with an empty page), typing, media-call signalling and
 * permission, presence subscriptions and system notices.
 */
public class ImServer {
    private static final AttributeKey<Long> UIN = AttributeKey.valueOf("uin");

    private final int pageSize;
    private final EventLoopGroup group = new NioEventLoopGroup(1);
    private Channel serverChannel;
    private final Map<Long, Channel> online = new HashMap<>();
    private final Map<Long, Integer> logins = new HashMap<>();
    private final Map<Long, List<ChatMsg>> offline = new HashMap<>();
    private final Map<Long, Set<Long>> subscriptions = new HashMap<>();
    private final Map<String, Call> calls = new HashMap<>();
    private final Set<Channel> deaf = new HashSet<>();
    /** The last handshake update of each user. */
    public final Map<Long, HandshakeInfo> handshakes = new java.util.concurrent.ConcurrentHashMap<>();
    private long seq;

    private static class Call {
        final long caller;
        final long callee;
        final int mediaType;
        boolean answered;

        Call(long caller, long callee, int mediaType) {
            this.caller = caller;
            this.callee = callee;
            this.mediaType = mediaType;
        }
    }

    public ImServer(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Listens on address (port 0: a free one); returns "host:port", the value for the app's setting.
     */
    public String start(InetSocketAddress address) throws InterruptedException {
        serverChannel = new ServerBootstrap().group(group).channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(new ProtobufVarint32FrameDecoder(),
                                new ProtobufDecoder(Frame.getDefaultInstance()),
                                new ProtobufVarint32LengthFieldPrepender(), new ProtobufEncoder(), new Session());
                    }
                }).bind(address).sync().channel();
        InetSocketAddress bound = (InetSocketAddress) serverChannel.localAddress();
        return bound.getAddress().getHostAddress() + ":" + bound.getPort();
    }

    public void stop() {
        group.shutdownGracefully(0, 1, java.util.concurrent.TimeUnit.SECONDS).syncUninterruptibly();
    }

    public int loginCount(long uin) {
        return onLoop(() -> logins.getOrDefault(uin, 0));
    }

    public boolean isOnline(long uin) {
        return onLoop(() -> online.containsKey(uin));
    }

    /**
     * Messages kept for uin that it has not yet paged past.
     */
    public int offlineCount(long uin) {
        return onLoop(() -> offline.getOrDefault(uin, new ArrayList<>()).size());
    }

    /**
     * From now on the heartbeats of uin's present link get no answer, as on a link that died silently.
     */
    public void loseHeartbeats(long uin) {
        onLoop(() -> deaf.add(online.get(uin)));
    }

    /**
     * Sends uin a system notice of the given type (a SysNotifyType value) with these texts.
     */
    public void sysNotify(long uin, int type, String... contents) {
        onLoop(() -> send(online.get(uin), Cmd.kSysNotify,
                S2CSysNotify.newBuilder().setType(type).addAllContents(Arrays.asList(contents)).build()));
    }

    private <T> T onLoop(Callable<T> task) {
        try {
            return group.submit(task).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object send(Channel ch, Cmd cmd, MessageLite body) {
        if (ch != null) {
            Frame.Builder frame = Frame.newBuilder().setCmd(cmd.getNumber()).setVersion(1);
            if (body != null) {
                frame.setBody(body.toByteString());
            }
            ch.writeAndFlush(frame.build());
        }
        return null;
    }

    private static RspHead head(int code, String desc) {
        return RspHead.newBuilder().setCode(code).setDesc(desc).build();
    }

    private void presence(long uin, int type) {
        PbOnlineStatus.S2COnlineStatus status = PbOnlineStatus.S2COnlineStatus.newBuilder().setRspHead(head(0, ""))
                .addStatusList(PbOnlineStatus.OnlineStatus.newBuilder().setUin(uin).setType(type)).build();
        for (Map.Entry<Long, Set<Long>> entry : subscriptions.entrySet()) {
            if (entry.getValue().contains(uin)) {
                send(online.get(entry.getKey()), Cmd.kOnlineStatusNotify, status);
            }
        }
    }

    private boolean inCall(long uin) {
        for (Call call : calls.values()) {
            if (call.caller == uin || call.callee == uin) {
                return true;
            }
        }
        return false;
    }

    private class Session extends SimpleChannelInboundHandler<Frame> {
        @Override
        protected void channelRead0(ChannelHandlerContext ctx, Frame frame) throws Exception {
            Channel ch = ctx.channel();
            if (frame.getCmd() == Cmd.kHeartbeatReq_VALUE) {
                if (!deaf.contains(ch)) {
                    send(ch, Cmd.kHeartbeatRsp, null);
                }
                return;
            }
            if (frame.getCmd() == Cmd.kLoginReq_VALUE) {
                login(ch, C2SLoginReq.parseFrom(frame.getBody()));
                return;
            }
            Long uin = ch.attr(UIN).get();
            if (uin == null) {
                return;
            }
            switch (frame.getCmd()) {
                case Cmd.kSendMsgReq_VALUE:
                    relay(ch, uin, ChatMsg.parseFrom(frame.getBody()));
                    break;
                case Cmd.kTypingReq_VALUE:
                    MsgTypeTypingReq typing = MsgTypeTypingReq.parseFrom(frame.getBody());
                    send(online.get(typing.getToUin()), Cmd.kTypingReq, typing.toBuilder().setFromUin(uin).build());
                    break;
                case Cmd.kQueryConversationMsgReq_VALUE:
                    conversations(ch, uin, PbOffline.C2SConversationReq.parseFrom(frame.getBody()).getPage());
                    break;
                case Cmd.kQueryMyOfflineMsgReq_VALUE:
                    offlineMessages(ch, uin, PbOffline.C2SOfflineMsgReq.parseFrom(frame.getBody()));
                    break;
                case Cmd.kMediaCallReq_VALUE:
                    call(ch, uin, PbMediaCall.C2SMediaCallReq.parseFrom(frame.getBody()));
                    break;
                case Cmd.kMediaCallNtyAckReq_VALUE:
                    answer(ch, uin, PbMediaCall.C2SMediaCallReq.parseFrom(frame.getBody()));
                    break;
                case Cmd.kMediaCallPermissionReq_VALUE:
                    PbMediaCall.C2SMediaCallReq req = PbMediaCall.C2SMediaCallReq.parseFrom(frame.getBody());
                    Call call = calls.get(req.getRoomId());
                    boolean permitted = call != null && call.answered && (call.caller == uin || call.callee == uin);
                    send(ch, Cmd.kMediaCallPermissionRsp, PbMediaCall.S2CMediaCallPermissionRsp.newBuilder()
                            .setRspHead(permitted ? head(0, "") : head(1, "no such call")).setCommandId(req.getMsgId())
                            .setRoomId(req.getRoomId()).build());
                    break;
                case Cmd.kSubOnlineStatusReq_VALUE:
                    subscribe(ch, uin, PbOnlineStatus.C2SSubOnlineStatusReq.parseFrom(frame.getBody()));
                    break;
                case Cmd.kUpdateHandshakeInfoReq_VALUE:
                    handshakes.put(uin, HandshakeInfo.parseFrom(frame.getBody()));
                    break;
                case Cmd.kSubCancelOnlineStatusReq_VALUE:
                    subscriptions.getOrDefault(uin, new HashSet<>())
                            .removeAll(PbOnlineStatus.C2SSubOnlineStatusReq.parseFrom(frame.getBody()).getUinsList());
                    break;
                default:
                    break;
            }
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) throws Exception {
            Long uin = ctx.channel().attr(UIN).get();
            deaf.remove(ctx.channel());
            if (uin != null && online.get(uin) == ctx.channel()) {
                online.remove(uin);
                calls.values().removeIf(call -> call.caller == uin || call.callee == uin);
                presence(uin, 0);
            }
            super.channelInactive(ctx);
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            ctx.close();
        }

        private void login(Channel ch, C2SLoginReq req) {
            if (req.getToken().isEmpty()) {
                send(ch, Cmd.kLoginRsp, head(401, "no token"));
                return;
            }
            ch.attr(UIN).set(req.getUin());
            online.put(req.getUin(), ch);
            logins.merge(req.getUin(), 1, Integer::sum);
            send(ch, Cmd.kLoginRsp, head(0, ""));
            presence(req.getUin(), 1);
        }

        /**
         * Numbers the message, hands it to the receiver or keeps it for them, and acks the sender. A
         * message of a call (room_id) ends that call.
         */
        private void relay(Channel ch, long uin, ChatMsg msg) {
            ChatMsg numbered = msg.toBuilder().setFromUin(uin).setSeq(++seq).build();
            if (!numbered.getRoomId().isEmpty()) {
                calls.remove(numbered.getRoomId());
            }
            Channel to = online.get(numbered.getToUin());
            if (to != null) {
                send(to, Cmd.kNewMsgNotify, numbered);
            } else {
                offline.computeIfAbsent(numbered.getToUin(), k -> new ArrayList<>()).add(numbered);
            }
            send(ch, Cmd.kSendMsgRsp, S2CSendMsgRsp.newBuilder().setRspHead(head(0, ""))
                    .setMsgId(msg.getMsgId()).setSeq(numbered.getSeq()).build());
        }

        /**
         * Page `page` (from 1) of the senders of uin's kept messages, each from just before its first one.
         */
        private void conversations(Channel ch, long uin, int page) {
            Map<Long, PbOffline.Conversation> byPeer = new LinkedHashMap<>();
            for (ChatMsg msg : offline.getOrDefault(uin, new ArrayList<>())) {
                byPeer.putIfAbsent(msg.getFromUin(), PbOffline.Conversation.newBuilder().setChatUin(msg.getFromUin())
                        .setTalkType(msg.getTalkType()).setMinSeq(msg.getSeq() - 1).build());
            }
            List<PbOffline.Conversation> all = new ArrayList<>(byPeer.values());
            int from = Math.min(all.size(), (page - 1) * pageSize);
            send(ch, Cmd.kQueryConversationMsgRsp, PbOffline.S2CConversationRsp.newBuilder().setRspHead(head(0, ""))
                    .addAllConvList(all.subList(from, Math.min(all.size(), from + pageSize))).build());
        }

        /**
         * The client has the peer's messages up to req.seq: those go; the next page after it is sent.
         */
        private void offlineMessages(Channel ch, long uin, PbOffline.C2SOfflineMsgReq req) {
            List<ChatMsg> kept = offline.getOrDefault(uin, new ArrayList<>());
            kept.removeIf(msg -> msg.getFromUin() == req.getChatUin() && msg.getSeq() <= req.getSeq());
            PbOffline.S2COfflineMsgRsp.Builder rsp = PbOffline.S2COfflineMsgRsp.newBuilder().setRspHead(head(0, ""))
                    .setChatUin(req.getChatUin());
            for (ChatMsg msg : kept) {
                if (msg.getFromUin() == req.getChatUin() && rsp.getMsgListCount() < pageSize) {
                    rsp.addMsgList(msg);
                }
            }
            send(ch, Cmd.kQueryMyOfflineMsgRsp, rsp.build());
        }

        private void call(Channel ch, long uin, PbMediaCall.C2SMediaCallReq req) {
            Channel callee = online.get(req.getToUin());
            RspHead head = callee == null ? head(1, "offline")
                    : inCall(req.getToUin()) || inCall(uin) ? head(7, "busy") : head(0, "");
            if (head.getCode() == 0) {
                calls.put(req.getRoomId(), new Call(uin, req.getToUin(), req.getMediaType()));
                send(callee, Cmd.kMediaCallNotify, PbMediaCall.S2CMediaCallNotify.newBuilder()
                        .setCommandId(req.getMsgId()).setRoomId(req.getRoomId()).setFromUin(uin).setToUin(req.getToUin())
                        .setMediaType(req.getMediaType()).setSource(req.getSource()).setIsCaller(false)
                        .setNickname(req.getNickname()).setAvatar(req.getAvatar()).setUserType(req.getUserType()).build());
            }
            send(ch, Cmd.kMediaCallRsp, PbMediaCall.S2CMediaCallRsp.newBuilder().setRspHead(head)
                    .setCommandId(req.getMsgId()).setRoomId(req.getRoomId()).setFromUin(uin).setToUin(req.getToUin())
                    .setMediaType(req.getMediaType()).setSource(req.getSource()).build());
        }

        /**
         * The callee answers: it gets the ack, the caller a notify that the call is connected.
         */
        private void answer(Channel ch, long uin, PbMediaCall.C2SMediaCallReq req) {
            Call call = calls.get(req.getRoomId());
            boolean ok = call != null && call.callee == uin;
            PbMediaCall.S2CMediaCallNtyAckRsp.Builder ack = PbMediaCall.S2CMediaCallNtyAckRsp.newBuilder()
                    .setRspHead(ok ? head(0, "") : head(1, "no such call")).setCommandId(req.getMsgId())
                    .setRoomId(req.getRoomId());
            if (ok) {
                call.answered = true;
                ack.setFromUin(call.caller).setToUin(call.callee).setMediaType(call.mediaType);
                send(online.get(call.caller), Cmd.kMediaCallNotify, PbMediaCall.S2CMediaCallNotify.newBuilder()
                        .setCommandId(req.getMsgId()).setRoomId(req.getRoomId()).setFromUin(call.caller)
                        .setToUin(call.callee).setMediaType(call.mediaType).setIsCaller(true).build());
            }
            send(ch, Cmd.kMediaCallNtyAckRsp, ack.build());
        }

        /**
         * RESTART replaces what uin watches, RENEW adds; the answer gives each one's presence now.
         */
        private void subscribe(Channel ch, long uin, PbOnlineStatus.C2SSubOnlineStatusReq req) {
            Set<Long> watched = subscriptions.computeIfAbsent(uin, k -> new HashSet<>());
            if (req.getType() == PbOnlineStatus.SubOnlineStatusType.RESTART) {
                watched.clear();
            }
            watched.addAll(req.getUinsList());
            PbOnlineStatus.S2COnlineStatus.Builder rsp = PbOnlineStatus.S2COnlineStatus.newBuilder()
                    .setRspHead(head(0, ""));
            for (long watchedUin : req.getUinsList()) {
                rsp.addStatusList(PbOnlineStatus.OnlineStatus.newBuilder().setUin(watchedUin)
                        .setType(online.containsKey(watchedUin) ? 1 : 0));
            }
            send(ch, Cmd.kSubOnlineStatusRsp, rsp.build());
        }
    }

    /**
     * Starts the stand-in on this machine's loopback address, port -Dim.port (default 9200).
     */
    public static void main(String[] args) throws InterruptedException {
        int port = Integer.getInteger("im.port", 9200);
        String address = new ImServer(20).start(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        System.out.println("IM stand-in listening on " + address);
        Thread.currentThread().join();
    }
}
