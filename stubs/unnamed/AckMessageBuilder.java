package unnamed;

import android.content.Context;

import com.xiaomi.push.ik;

/**
 * Stands in for the Xiaomi push SDK's (not served) ack builder: an ack carrying the meta info of the
 * message it answers.
 */
public class AckMessageBuilder {
    public static ik build(Context context, ik message) {
        ik ack = new ik();
        ack.meta.putAll(message.meta);
        return ack;
    }
}
