/*
 * Netty inbound handler that reconnects the IM connection when an idle event reports no reads
 * within the configured window. It also owns a HeartbeatReporter built for the same connection,
 * which cancel stops.
 */
package unnamed;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.handler.timeout.IdleState;
import io.netty.handler.timeout.IdleStateEvent;

public class HeartbeatHandler extends ChannelInboundHandlerAdapter {
    public ImConnection connection;

    public HeartbeatReporter heartbeatReporter;

    public HeartbeatHandler(ImConnection connection) {
        this.connection = connection;
        heartbeatReporter = new HeartbeatReporter(connection);
    }

    public void cancel(){
        if (heartbeatReporter != null) {
            heartbeatReporter.cancel();
        }
    }

    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
        // The event is passed down the pipeline before it is handled here.
        super.userEventTriggered(ctx, evt);
        if (evt instanceof IdleStateEvent) {
            IdleState state = ((IdleStateEvent) evt).state();
            // Only reader idleness triggers a reconnect; writer and all-idle events are ignored.
            if (state == IdleState.READER_IDLE) {
                ImLog.i("heartbeat report", "im 重连, 因为规定时间内没收到服务端心跳包响应");
                connection.reConnect();
            }
        }
    }
}
