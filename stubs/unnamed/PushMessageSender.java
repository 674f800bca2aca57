package unnamed;

import com.xiaomi.push.gf;
import com.xiaomi.push.ik;
import com.xiaomi.push.service.XMPushService;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the Xiaomi push SDK's (not served) message sender; with no push server here, what is
 * sent is kept in sent.
 */
public class PushMessageSender {
    public static final List<ik> sent = new ArrayList<>();

    public static void send(XMPushService service, ik message) throws gf {
        sent.add(message);
    }
}
