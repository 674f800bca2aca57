/*
 * Callback for batches of received messages and for status changes of one message by id.
 */
package unnamed;

import com.android.im.model.message.ChatStatus;
import com.android.im.model.newmsg.IMMessage;

import java.util.List;

public interface MessageHandler {
    void onMessagesReceived(List<IMMessage> messages);

    void onMessageStatusChanged(String msgId, ChatStatus status, boolean notify);
}
