/*
 * Holds the signed-in user's messages in memory, keyed by msgId in a LinkedHashMap so that
 * iteration follows first insertion. Every method is synchronized on the single instance, so
 * callers on any thread see whole updates. Queries return new lists, but those lists hold the same
 * IMMessage objects.
 */
package unnamed;

import com.android.im.model.message.ChatStatus;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgMediaCallEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The signed-in user's messages, by msg id in the order they came.
 */
public class MessageStore {
    private static final MessageStore INSTANCE = new MessageStore();
    private static final int NEARLY_MEDIA_CALL_COUNT = 5;

    private final Map<String, IMMessage> messages = new LinkedHashMap<>();

    public static MessageStore getInstance() {
        return INSTANCE;
    }

    public synchronized IMMessage insertOrUpdate(IMMessage message) {
        // Putting an existing msgId replaces the message but keeps its original place in the
        // order.
        messages.put(message.msgId, message);
        return message;
    }

    public synchronized void insertOrReplace(List<IMMessage> list) {
        for (IMMessage message : list) {
            messages.put(message.msgId, message);
        }
    }

    public synchronized boolean checkRepeated(IMMessage message) {
        return messages.containsKey(message.msgId);
    }

    /**
     * The messages of the list that are neither stored nor earlier in the list.
     */
    public synchronized List<IMMessage> filterRepeated(List<IMMessage> list) {
        List<IMMessage> result = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (IMMessage message : list) {
            // The stored check runs first, so a stored id is never added to seen; of repeats
            // within the list, only the first is kept. For example, ids a, b, a with b stored give
            // just a.
            if (!messages.containsKey(message.msgId) && seen.add(message.msgId)) {
                result.add(message);
            }
        }
        return result;
    }

    public synchronized void updateStatus(String msgId, long seq, ChatStatus status) {
        IMMessage message = messages.get(msgId);
        // Unknown ids are ignored.
        if (message != null) {
            message.seq = seq;
            message.status = status;
        }
    }

    /**
     * The last few call records of the conversation, newest first.
     */
    public synchronized List<IMMessage> getNearlyMediaCallMessages(long convId) {
        List<IMMessage> all = new ArrayList<>(messages.values());
        List<IMMessage> result = new ArrayList<>();
        // Walks back from the last inserted message and stops once NEARLY_MEDIA_CALL_COUNT (5) are
        // found; a call record is any message whose extensionData is a MsgMediaCallEntity.
        for (int i = all.size() - 1; i >= 0 && result.size() < NEARLY_MEDIA_CALL_COUNT; i--) {
            IMMessage message = all.get(i);
            if (message.convId == convId && message.extensionData instanceof MsgMediaCallEntity) {
                result.add(message);
            }
        }
        return result;
    }

    public synchronized List<IMMessage> queryMessages(long convId) {
        List<IMMessage> result = new ArrayList<>();
        for (IMMessage message : messages.values()) {
            if (message.convId == convId) {
                result.add(message);
            }
        }
        return result;
    }

    public synchronized void clear() {
        messages.clear();
    }
}
