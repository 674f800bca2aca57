/*
 * Receives command messages: a plain command with its content, a video preload entity, and a gift
 * that arrives during a video call, together with the message that carried it.
 */
package unnamed;

import com.android.im.model.message.CmdType;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgGiftEntity;
import com.android.im.model.newmsg.MsgVideoPreloadEntity;

public interface CommandHandler {
    void onSimpleCommand(CmdType cmdType, Object content);

    void onVideoPreload(MsgVideoPreloadEntity entity);

    void onVideoCallGiftReceived(IMMessage message, MsgGiftEntity gift);
}
