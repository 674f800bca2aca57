/*
 * Null and emptiness checks, plus a test that a received frame carries a given command id.
 */
package unnamed;

import com.cloud.im.proto.PbFrame.Frame;

import java.util.Collection;

public class CheckUtils {
    public static boolean isNull(Object object) {
        return object == null;
    }

    public static boolean notNull(Object object) {
        return object != null;
    }

    public static boolean notEmptyCollection(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    public static boolean notEmptyString(String text) {
        return text != null && !text.isEmpty();
    }

    /**
     * A null frame never matches, so a frame that may be null can be passed in directly.
     */
    public static boolean checkCmd(Frame frame, int cmd) {
        return frame != null && frame.getCmd() == cmd;
    }
}
