/*
 * Two-event listener registered through IMDispatcher.addIMDiamondMsgHandler.
 */
package unnamed;

import com.android.im.model.newmsg.IMMessage;

public interface ImDiamondHandler {
    void onMessageCountDown(IMMessage message);

    void onMessageReceived(IMMessage message);
}
