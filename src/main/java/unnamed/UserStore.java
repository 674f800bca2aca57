package unnamed;

import com.android.im.model.IMUser;

import java.util.HashMap;
import java.util.Map;

/**
 * The users the signed-in user has talked to, by uid. The one instance is FriendManager's.
 */
public class UserStore {
    /**
     * Guarded by this object's lock; every accessor is synchronized.
     */
    private final Map<Long, IMUser> users = new HashMap<>();

    public static UserStore getInstance() {
        // Returns FriendManager's instance, so both names reach one store.
        return FriendManager.getInstance();
    }

    public synchronized void insertOrUpdate(IMUser user) {
        users.put(user.getUid(), user);
    }

    /**
     * With keepKnown, a nickname or avatar the new copy lacks is kept from the stored one.
     */
    public synchronized void insertOrUpdate(IMUser user, boolean keepKnown) {
        // Only fills gaps: a new nickname or avatar that is not empty still replaces the stored
        // one.
        IMUser known = users.get(user.getUid());
        if (keepKnown && known != null) {
            if (CheckUtils.isNull(user.nickname) || user.nickname.isEmpty()) {
                // Changes the passed user object itself before it is stored.
                user.nickname = known.nickname;
            }
            if (CheckUtils.isNull(user.avatar) || user.avatar.isEmpty()) {
                user.avatar = known.avatar;
            }
        }
        users.put(user.getUid(), user);
    }

    public synchronized IMUser query(long uid) {
        return users.get(uid);
    }

    public synchronized void delete(long uid) {
        users.remove(uid);
    }

    public synchronized void clear() {
        users.clear();
    }
}
