/*
 * Makes message ids: a random UUID written as 32 hex characters without dashes.
 */
package unnamed;

import java.util.UUID;

public class MsgIdUtils {
    public static String createMsgId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
