/*
 * Receives decoded notices by kind: messages and call records as IMMessage lists, and every other
 * kind as a list of raw content strings.
 */
package unnamed;

import com.android.im.model.newmsg.IMMessage;

import java.util.List;

public interface NotifyListener {
    void onMessagesNotified(List<IMMessage> messages);

    void onMediaCallNotified(List<IMMessage> messages);

    void onSysMessagesNotified(List<String> contents);

    void onLiveReport(List<String> contents);

    void onInstructionNotified(List<String> contents);

    void onPayNotified(List<String> contents);

    void onAdultPicNotified(List<String> contents);

    void onSimulationNotified(List<String> contents);
}
