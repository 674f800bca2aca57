package unnamed;

import com.android.im.model.IMUser;
import com.android.im.model.message.ChatStatus;
import com.android.im.model.newmsg.IMMessage;
import com.cloud.im.proto.PbFrame.Cmd;
import com.cloud.im.proto.PbFrame.Frame;
import com.cloud.im.proto.PbOnlineStatus;

import java.util.ArrayList;
import java.util.Set;

/**
 * The IM façade: signs the user in to the IM server the settings name, keeps the link, sends what
 * ChatManager and the tasks send, and holds the dispatcher and the black set. The one instance is
 * IMManager's.
 */
public class ImService {
    private volatile IMUser user;
    private volatile ImConnection connection;
    private volatile Set<Long> blackSet;

    /**
     * Always the IMManager instance, so both names reach the same session.
     */
    public static ImService getInstance() {
        return IMManager.getInstance();
    }

    /**
     * Starts a session for user (who carries the token); it lasts, across reconnects, until close().
     */
    public synchronized void login(IMUser user) {
        // Ends any earlier session first and clears its stores, so a new user never sees the
        // previous user's data.
        close();
        this.user = user;
        connection = new ImConnection(user, ImSettings.instance.getServerAddress());
        // Asked for before connect(), ahead of any frame from this connection.
        IMDispatchManager.getInstance(connection);
        connection.connect();
    }

    /**
     * Ends the session: the link, the dispatcher and the user's stored data go.
     */
    public synchronized void close() {
        if (connection != null) {
            connection.close();
            connection = null;
        }
        if (IMDispatchManager.instance != null) {
            IMDispatchManager.instance.destroy();
        }
        user = null;
        MessageStore.getInstance().clear();
        ConversationManager.getInstance().clear();
        UserStore.getInstance().clear();
        // An empty list, not null, is what clears the stored black list.
        BlackListStore.getInstance().update(new ArrayList<>());
    }

    public IMUser getUser() {
        return user;
    }

    public long getUserId() {
        IMUser current = user;
        // 0 when nobody is signed in; FrameParser.parseMessage compares senders against this
        // value.
        return current == null ? 0 : current.getUid();
    }

    public boolean isActive() {
        ImConnection current = connection;
        return current != null && current.isActive();
    }

    public IMDispatcher getMessageDispatcher() {
        return IMDispatchManager.getInstance(connection);
    }

    /**
     * Kept as given, not copied, so addBlock and removeBlock change the caller's set. While it is
     * null, checkBlack is always false.
     */
    public void setBlackSet(Set<Long> blackSet) {
        this.blackSet = blackSet;
    }

    public boolean checkBlack(long uid) {
        Set<Long> set = blackSet;
        return set != null && set.contains(uid);
    }

    public void addBlock(long uid) {
        Set<Long> set = blackSet;
        if (set != null) {
            set.add(uid);
        }
    }

    public void removeBlock(long uid) {
        Set<Long> set = blackSet;
        if (set != null) {
            set.remove(uid);
        }
    }

    public boolean sendCommand(Frame frame, String key) {
        ImConnection current = connection;
        // False when there is no session or the link is not signed in.
        return current != null && current.sendMsg(frame, key);
    }

    public void sendMessage(IMMessage msg, IMUser toUser) {
        sendMessage(msg, toUser, false);
    }

    /**
     * Stores the message as sending, then sends it; the server's ack (or the failure here) sets its
     * status.
     */
    public void sendMessage(IMMessage msg, IMUser toUser, boolean verify) {
        // The status is set and the message dispatched before the send, so it is stored even when
        // the send fails; handleSendingFailed then handles it.
        msg.status = ChatStatus.SENDING;
        getMessageDispatcher().dispatchSendingMessage(msg, toUser);
        if (!sendCommand(FrameFactory.createMessageFrame(msg, user, toUser, verify), null)) {
            ChatManager.getInstance().handleSendingFailed(msg);
        }
    }

    /**
     * The file is already uploaded (the message carries its url), so it goes as a message.
     */
    public void sendFileMessage(IMMessage msg, IMUser toUser, boolean verify) {
        sendMessage(msg, toUser, verify);
    }

    public void sendMediaMessage(IMMessage self, IMUser toUser, IMMessage peer) {
        sendMediaMessage(self, toUser, peer, false);
    }

    /**
     * A call record: self is kept as one's own record, peer goes to toUser.
     */
    public void sendMediaMessage(IMMessage self, IMUser toUser, IMMessage peer, boolean verify) {
        // One's own record counts as sent at once; the result of sending peer is not checked.
        self.status = ChatStatus.SEND_SUCC;
        getMessageDispatcher().dispatchSendingMessage(self, toUser);
        sendCommand(FrameFactory.createMessageFrame(peer, user, toUser, verify), null);
    }

    public void sendTyping(long uid) {
        sendCommand(FrameFactory.createTypingFrame(getUserId(), uid), null);
    }

    public void sendFaceDiscoverRequest(long callId, String msgId, boolean batch) {
        sendCommand(FrameFactory.createFaceDiscoverFrame(callId, msgId, batch), null);
    }

    public void sendAppForegroundChanged(boolean foreground) {
        sendCommand(FrameFactory.createAppStatusFrame(foreground), null);
    }

    public void subUserOnlineStatusRequest(Iterable<? extends Long> userIdList,
                                           PbOnlineStatus.SubOnlineStatusType type, int secondToRoom) {
        sendCommand(FrameFactory.createSubOnlineStatusFrame(Cmd.kSubOnlineStatusReq, userIdList, type, secondToRoom),
                null);
    }

    public void subCancelUserOnlineStatusRequest(Iterable<? extends Long> userIdList) {
        sendCommand(FrameFactory.createSubOnlineStatusFrame(Cmd.kSubCancelOnlineStatusReq, userIdList,
                PbOnlineStatus.SubOnlineStatusType.RESTART, 0), null);
    }
}
