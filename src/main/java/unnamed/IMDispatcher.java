/*
 * Contract between the IM link and the app. ImConnection.onFrame routes each received frame to a
 * dispatch method chosen by its command, and ImService reports outgoing messages through
 * dispatchSendingMessage. Screens register paired add and remove handlers for each kind of event.
 * Implementations also track whose chat is open through get/setCurrentChattingId.
 */
package unnamed;

import com.android.im.model.IMUser;
import com.android.im.model.mediacall.IMMediaCallErrorInfo;
import com.android.im.model.mediacall.IMMediaCallMsgType;
import com.android.im.model.message.ChatStatus;
import com.android.im.model.message.CmdType;
import com.android.im.model.newmsg.IMMessage;
import com.cloud.im.proto.PbFrame.Frame;

/**
 * Where the IM link hands what it receives, and where the UI registers for it.
 */
public interface IMDispatcher {
    /**
     * ImService.close calls this on the current instance when a session ends.
     */
    void destroy();

    void dispatchTypingMessage(Frame frame);

    /**
     * Receives both new-message notifications and offline-message query responses.
     */
    void dispatchMessage(Frame frame);

    void dispatchMediaCall(Frame frame);

    void dispatchMediaCallError(IMMediaCallErrorInfo info);

    void dispatchMediaCallTimeout(IMMessage message, IMMediaCallMsgType mediaCallMsgType);

    /**
     * Fed by both online-status subscription responses and online-status notifications.
     */
    void dispatchOnlineStatusChanged(Frame frame);

    void dispatchConversationRefresh();

    void dispatchConversationChanged(ConversationInfo info);

    void dispatchTotalUnreadCount(int totalCount, int reduceSize);

    void dispatchLiveMessage(IMMessage message);

    void dispatchSysNotify(Frame frame);

    void dispatchSysNotify(String orig);

    void dispatchVipFetched(long uid, boolean isVip);

    void dispatchFaceDiscover(Frame frame);

    /**
     * ImService calls this before the frame is sent, with the status already SENDING, or SEND_SUCC
     * for one's own call record.
     */
    void dispatchSendingMessage(IMMessage sendingMessage, IMUser sender);

    void dispatchTipsMessage(IMMessage tipsMessage, IMUser user);

    /**
     * ImConnection passes SEND_SUCC when the send response's head code is 0 and SEND_FAIL
     * otherwise, keyed by the response's message id and sequence.
     */
    void dispatchMessageStatus(String msgId, long seq, ChatStatus status);

    void dispatchCommand(CmdType cmdType, Object content);

    void dispatchOfflineConversation(Frame frame);

    void addMessageHandler(MessageHandler handler);

    void removeMessageHandler(MessageHandler handler);

    void addOnlineStatusHandler(OnlineStatusHandler handler);

    void removeOnlineStatusHandler(OnlineStatusHandler handler);

    void addConversationHandler(ConversationHandler handler);

    void removeConversationHandler(ConversationHandler handler);

    void addTotalUnreadHandler(TotalUnreadHandler handler);

    void removeTotalUnreadHandler(TotalUnreadHandler handler);

    void addLiveVideoMsgHandler(LiveVideoHandler handler);

    void removeLiveVideoMsgHandler(LiveVideoHandler handler);

    void addIMDiamondMsgHandler(ImDiamondHandler handler);

    void removeIMDiamondMsgHandler(ImDiamondHandler handler);

    void addVipInfoFetchListener(VipInfoListener listener);

    void removeVipInfoFetchListener(VipInfoListener listener);

    void addSysNotifyHandler(NotifyListener listener);

    void removeSysNotifyHandler(NotifyListener listener);

    void addTypingHandler(TypingHandler handler);

    void removeTypingHandler(TypingHandler handler);

    void addCommandHandler(CommandHandler handler);

    void removeCommandHandler(CommandHandler handler);

    void addMediaCallHandler(MediaCallHandler handler);

    void removeMediaCallHandler(MediaCallHandler handler);

    void addFaceDiscoverHandler(FaceDiscoverHandler handler);

    void removeFaceDiscoverHandler(FaceDiscoverHandler handler);

    long getCurrentChattingId();

    void setCurrentChattingId(long chattingId);
}
