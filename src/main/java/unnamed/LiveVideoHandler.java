/*
 * Callback that takes one IMMessage at a time through onMessageReceived.
 */
package unnamed;

import com.android.im.model.newmsg.IMMessage;

public interface LiveVideoHandler {
    void onMessageReceived(IMMessage message);
}
