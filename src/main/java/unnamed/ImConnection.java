/*
 * Keeps one TCP link to the IM server on a single-thread Netty event loop. connect builds the
 * pipeline, and FrameHandler sends the login frame as soon as the socket opens. A login response
 * with code 0 sets active; after that, sendMsg writes frames and onFrame routes received ones by
 * command. Failed connects and dropped links go through reConnect, which clears the channel and
 * schedules connect again unless close has set closed. A refused login calls close instead.
 */
package unnamed;

import com.android.im.model.IMUser;
import com.cloud.im.proto.PbCommon.RspHead;
import com.cloud.im.proto.PbFrame.Cmd;
import com.cloud.im.proto.PbFrame.Frame;
import com.cloud.im.proto.PbMessage;
import com.android.im.model.message.ChatStatus;

import java.util.concurrent.TimeUnit;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.protobuf.ProtobufDecoder;
import io.netty.handler.codec.protobuf.ProtobufEncoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32FrameDecoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32LengthFieldPrepender;
import io.netty.handler.timeout.IdleStateHandler;

/**
 * One user's link to the IM server ("host:port"): Frames prefixed with their varint32 length, sign-in
 * on connect, heartbeats, and a new connection whenever the link goes reader-idle or drops, until
 * close(). Frames received once signed in go to onFrame.
 */
public class ImConnection {
    private static final String TAG = "im connection";

    private final IMUser user;
    private final String host;
    private final int port;
    /**
     * One thread runs all I/O, the scheduled reconnects and the handler callbacks.
     */
    private final EventLoopGroup group = new NioEventLoopGroup(1);
    /**
     * Set by FrameHandler.channelActive and cleared by reConnect; events from any other channel
     * are ignored.
     */
    private volatile Channel channel;
    private volatile HeartbeatHandler heartbeatHandler;
    /**
     * True only from a successful login response until the next reConnect; it gates sendMsg and
     * the routing of received frames.
     */
    private volatile boolean active;
    private volatile boolean closed;

    public ImConnection(IMUser user, String address) {
        this.user = user;
        // Splits at the last colon, so "host:5000" gives host "host" and port 5000. Without a
        // colon, substring throws; a non-numeric port throws NumberFormatException.
        int colon = address.lastIndexOf(':');
        host = address.substring(0, colon);
        port = Integer.parseInt(address.substring(colon + 1));
    }

    public IMUser getUser() {
        return user;
    }

    /**
     * Signed in on an open link.
     */
    public boolean isActive() {
        return active;
    }

    public void connect() {
        Bootstrap bootstrap = new Bootstrap().group(group).channel(NioSocketChannel.class)
                .handler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        // A fresh HeartbeatHandler for each channel, kept in the field so that
                        // reConnect can cancel the current one.
                        heartbeatHandler = new HeartbeatHandler(ImConnection.this);
                        // Inbound bytes pass the idle detector and HeartbeatHandler, are split by
                        // their length prefix and parsed as Frames, and then reach FrameHandler.
                        // Outbound Frames are serialised, then length-prefixed.
                        ch.pipeline().addLast(
                                new IdleStateHandler(ImConfig.readerIdleMs, 0, 0, TimeUnit.MILLISECONDS),
                                heartbeatHandler,
                                new ProtobufVarint32FrameDecoder(),
                                new ProtobufDecoder(Frame.getDefaultInstance()),
                                new ProtobufVarint32LengthFieldPrepender(),
                                new ProtobufEncoder(),
                                new FrameHandler());
                    }
                });
        bootstrap.connect(host, port).addListener(new ChannelFutureListener() {
            @Override
            public void operationComplete(ChannelFuture future) {
                if (!future.isSuccess()) {
                    ImLog.w(TAG, "connect failed: " + future.cause());
                    reConnect();
                }
            }
        });
    }

    /**
     * Drops the link and connects again after ImConfig.reconnectDelayMs.
     */
    public void reConnect() {
        active = false;
        // The field is cleared before closing, so the channelInactive that follows sees a
        // different channel and does not start a second reconnect.
        Channel old = channel;
        channel = null;
        if (heartbeatHandler != null) {
            heartbeatHandler.cancel();
        }
        if (old != null) {
            old.close();
        }
        // close runs this with closed already true, so the link is torn down without another
        // connect being scheduled.
        if (!closed) {
            group.schedule(this::connect, ImConfig.reconnectDelayMs, TimeUnit.MILLISECONDS);
        }
    }

    public void close() {
        // closed is set before reConnect so no new connect is scheduled; the group then shuts down
        // with no quiet period and at most one second to finish.
        closed = true;
        reConnect();
        group.shutdownGracefully(0, 1, TimeUnit.SECONDS);
    }

    /**
     * Sends a frame once signed in; key names the request in the log. False when not signed in.
     */
    public boolean sendMsg(Frame frame, String key) {
        // Read once into a local, so a concurrent reConnect that clears the field cannot intervene
        // between the check and the write.
        Channel ch = channel;
        if (!active || ch == null) {
            ImLog.w(TAG, "not signed in, not sent: " + (key != null ? key : frame.getCmd()));
            return false;
        }
        ch.writeAndFlush(frame);
        return true;
    }

    public void sendHeartbeat() {
        Channel ch = channel;
        // Needs only an open channel, not sign-in, so heartbeats flow even before the login
        // response arrives.
        if (ch != null && ch.isActive()) {
            ch.writeAndFlush(FrameFactory.createHeartbeatFrame());
        }
    }

    /**
     * Hands a received frame to the dispatcher by its command.
     */
    protected void onFrame(Frame frame) {
        IMDispatcher dispatcher = IMDispatchManager.getInstance(this);
        switch (frame.getCmd()) {
            case Cmd.kNewMsgNotify_VALUE:
            case Cmd.kQueryMyOfflineMsgRsp_VALUE:
                dispatcher.dispatchMessage(frame);
                break;
            case Cmd.kSendMsgRsp_VALUE:
                PbMessage.S2CSendMsgRsp rsp = FrameParser.parseSendMsgRsp(frame);
                if (rsp != null) {
                    // A null parse result dispatches nothing.
                    dispatcher.dispatchMessageStatus(rsp.getMsgId(), rsp.getSeq(),
                            rsp.getRspHead().getCode() == 0 ? ChatStatus.SEND_SUCC : ChatStatus.SEND_FAIL);
                }
                break;
            case Cmd.kTypingReq_VALUE:
                dispatcher.dispatchTypingMessage(frame);
                break;
            case Cmd.kQueryConversationMsgRsp_VALUE:
                dispatcher.dispatchOfflineConversation(frame);
                break;
            case Cmd.kSysNotify_VALUE:
                dispatcher.dispatchSysNotify(frame);
                break;
            case Cmd.kMediaCallRsp_VALUE:
            case Cmd.kMediaCallNotify_VALUE:
            case Cmd.kMediaCallNtyAckRsp_VALUE:
            case Cmd.kMediaCallPermissionRsp_VALUE:
                dispatcher.dispatchMediaCall(frame);
                break;
            case Cmd.kSubOnlineStatusRsp_VALUE:
            case Cmd.kOnlineStatusNotify_VALUE:
                dispatcher.dispatchOnlineStatusChanged(frame);
                break;
            case Cmd.kFaceDiscoverNotify_VALUE:
                dispatcher.dispatchFaceDiscover(frame);
                break;
            default:
                break;
        }
    }

    /**
     * Signed in: sends the handshake update (the push tokens had so far) and asks for the first page of
     * conversations with messages kept while offline. A refused sign-in ends the link.
     */
    private void onLogin(RspHead head) {
        // A missing head counts as a refusal.
        if (head != null && head.getCode() == 0) {
            active = true;
            ImLog.i(TAG, "signed in as " + user.getUid());
            ChatManager.getInstance().sendHandshakeUpdate();
            // The response returns through onFrame as kQueryConversationMsgRsp.
            sendMsg(FrameFactory.createOfflineConversationReq(user, 1), "kQueryConversationMsgReq");
        } else {
            ImLog.w(TAG, "sign-in refused: " + (head == null ? "" : head.getDesc()));
            // close rather than reConnect, so a refused login is not retried.
            close();
        }
    }

    private class FrameHandler extends SimpleChannelInboundHandler<Frame> {
        @Override
        public void channelActive(ChannelHandlerContext ctx) throws Exception {
            // Recording the channel here makes it the current one that channelRead0 and
            // channelInactive check for.
            channel = ctx.channel();
            ctx.writeAndFlush(FrameFactory.createLoginFrame(user));
            super.channelActive(ctx);
        }

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, Frame frame) {
            // Stale-channel frames are dropped, and heartbeat responses end here unrouted; their
            // arrival still counts as a read for the idle detector.
            if (ctx.channel() != channel || frame.getCmd() == Cmd.kHeartbeatRsp_VALUE) {
                return;
            }
            if (frame.getCmd() == Cmd.kLoginRsp_VALUE) {
                onLogin(FrameParser.parseRspHead(frame));
            } else if (active) {
                onFrame(frame);
            }
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) throws Exception {
            // Only the current link triggers a reconnect; a channel that reConnect has already
            // cleared or replaced closes without one.
            if (ctx.channel() == channel) {
                ImLog.w(TAG, "link dropped");
                reConnect();
            }
            super.channelInactive(ctx);
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            ImLog.w(TAG, "link error: " + cause);
            // Closing fires channelInactive, which reconnects if this was the current channel.
            ctx.close();
        }
    }
}
