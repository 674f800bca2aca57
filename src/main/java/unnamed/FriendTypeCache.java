/*
 * Process-wide map from user id to the friend type last recorded for that user, held by the single
 * instance that get() returns; setFriendType overwrites an entry and remove drops it.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The friend type the server last gave for each user.
 */
public final class FriendTypeCache {
    private static final FriendTypeCache INSTANCE = new FriendTypeCache();

    private final Map<Long, Integer> types = new ConcurrentHashMap<>();

    public static FriendTypeCache get() {
        return INSTANCE;
    }

    public void setFriendType(long uid, int type) {
        types.put(uid, type);
    }

    public void remove(long uid) {
        types.remove(uid);
    }
}
