/*
 * Keeps one ConversationInfo per conversation id in an in-memory map, and every public method
 * locks on the single shared instance. Either insertOrUpdate goes through obtain, which creates an
 * empty entry on first sight, and then through setLastMessage, which stamps the entry's last
 * message and time. queryConversations sorts by that time. checkDeleteGreet asks MessageStore
 * which conversations still hold messages, so it calls out while this lock is held.
 */
package unnamed;

import com.android.im.model.IMUser;
import com.android.im.model.newmsg.IMMessage;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The signed-in user's conversations, one per peer uid.
 */
public class ConversationManager {
    private static final ConversationManager INSTANCE = new ConversationManager();

    /**
     * Keyed by convId; guarded by this object's lock, which every public method takes.
     */
    private final Map<Long, ConversationInfo> conversations = new LinkedHashMap<>();

    public static ConversationManager getInstance() {
        return INSTANCE;
    }

    /**
     * For a received message: the sender's profile names a new conversation; unreadChange is added.
     */
    public synchronized ConversationInfo insertOrUpdate(IMMessage message, int unreadChange) {
        ConversationInfo info = obtain(message.convId);
        // A null convName marks an entry that has never been named, usually one obtain has just
        // created; after that, later received messages leave the name and avatar alone.
        if (info.convName == null) {
            info.convName = message.nickname;
            info.avatar = message.avatar;
        }
        // No floor is applied, so the caller decides the change: 0 leaves the count as it is, and
        // a negative value can take it below 0.
        info.unreadCount += unreadChange;
        setLastMessage(info, message);
        return info;
    }

    /**
     * For a message of one's own to user.
     */
    public synchronized ConversationInfo insertOrUpdate(IMMessage message, IMUser user) {
        ConversationInfo info = obtain(message.convId);
        // Unlike the received-message path, the peer profile in user overwrites the name and
        // avatar every time.
        info.convName = user.getNickname();
        info.avatar = user.avatar;
        setLastMessage(info, message);
        return info;
    }

    public synchronized ConversationEntity queryConversationByConId(long convId) {
        // Null for an unknown id; the stored object itself is returned, so a caller's changes to
        // it show up here.
        return conversations.get(convId);
    }

    /**
     * The conversations, newest first.
     */
    public synchronized List<ConversationInfo> queryConversations() {
        // A copy, so the caller can keep and sort it outside the lock, though the entries in it
        // are the live objects.
        List<ConversationInfo> list = new ArrayList<>(conversations.values());
        // Newest first: update times 100, 300 and 200 come out as 300, 200, 100.
        list.sort(Comparator.comparingLong(ConversationEntity::getLastUpdateTime).reversed());
        return list;
    }

    /**
     * The conversation is read: its unread count goes to 0; returns what it was.
     */
    public synchronized int clearUnread(long convId) {
        ConversationInfo info = conversations.get(convId);
        // An unknown convId reports 0.
        int unread = info == null ? 0 : info.unreadCount;
        if (info != null) {
            info.unreadCount = 0;
        }
        return unread;
    }

    public synchronized void update(ConversationEntity entity) {
        // The entity must really be a ConversationInfo or the cast throws; an entry with the same
        // convId is replaced.
        conversations.put(entity.getConvId(), (ConversationInfo) entity);
    }

    public synchronized void delete(long convId) {
        conversations.remove(convId);
    }

    /**
     * Drops the conversations left without any message (a greeting that opened one and went away).
     */
    public synchronized void checkDeleteGreet() {
        // Walks a copy of the keys, because removing from the map while iterating its own key set
        // would throw ConcurrentModificationException.
        for (Long convId : new ArrayList<>(conversations.keySet())) {
            if (MessageStore.getInstance().queryMessages(convId).isEmpty()) {
                conversations.remove(convId);
            }
        }
    }

    public synchronized void clear() {
        conversations.clear();
    }

    private ConversationInfo obtain(long convId) {
        // Only convId is set on a new entry; the callers fill in the rest.
        ConversationInfo info = conversations.get(convId);
        if (info == null) {
            info = new ConversationInfo();
            info.convId = convId;
            conversations.put(convId, info);
        }
        return info;
    }

    private void setLastMessage(ConversationInfo info, IMMessage message) {
        info.lastMessageId = message.msgId;
        info.lastUpdateMessage = message.content;
        // This timestamp is what queryConversations sorts on.
        info.lastUpdateTime = message.timestamp;
    }
}
