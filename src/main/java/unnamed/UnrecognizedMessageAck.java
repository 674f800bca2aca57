/*
 * Runs as a push service task that replies to a message the client did not recognize, sending back
 * an acknowledgement built from that message.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;

public final class UnrecognizedMessageAck extends XMPushService.i {

    public final com.xiaomi.push.ik message;

    public final XMPushService service;

    public UnrecognizedMessageAck(int type, XMPushService service, com.xiaomi.push.ik message) {
        super(type);
        this.service = service;
        this.message = message;
    }

    @Override
    public String a_6() {
        return "send ack message for unrecognized new miui message.";
    }

    @Override 
    public void a() {
        // The ack is built from the stored service and message and then sent. If either step
        // throws gf, the error is logged and handed to the service with the value 10.
        try {
            com.xiaomi.push.ik unrecognizedAckMessage = AckMessageBuilder.build(this.service,
                    this.message);
            // flag the ack so the server knows the message was not understood
            unrecognizedAckMessage.a().a("miui_message_unrecognized",
                    "1");
            PushMessageSender.send(this.service, unrecognizedAckMessage);
        } catch (com.xiaomi.push.gf e) {
            PushLogger
                    .log(e);
            this.service.a(10, e);
        }
    }
}
