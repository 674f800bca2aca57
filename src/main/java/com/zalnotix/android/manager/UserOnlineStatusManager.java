/*
 * Keeps one process-wide cache of user status, fed by IM pushes, together with a map from each
 * subscribing handler to the uids it watches. subscribe records the pair, and only while IM is
 * active does it register this manager with the dispatcher and request that one user's status.
 * unSubscribeByScene cancels ids that no remaining handler holds. Each push updates the cache
 * under the lock and then calls the matching handlers outside it.
 */
package com.zalnotix.android.manager;

import com.android.im.model.imstatus.SubOnlineStatusInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import unnamed.ChatManager;
import unnamed.IMManager;
import unnamed.OnlineStatusHandler;

/**
 * Keeps the online status (1 online, 0 not) of the users that screens ("scenes") subscribe to
 * through IM, and passes each change on to the scenes watching that user.
 */
public class UserOnlineStatusManager implements OnlineStatusHandler {
    private static final UserOnlineStatusManager INSTANCE = new UserOnlineStatusManager();

    /**
     * Holds the last status type per uid, so a user who was never reported reads as 0 through
     * getUserStatus.
     */
    private final Map<Long, Integer> statuses = new HashMap<>();
    private final Map<OnlineStatusHandler, Set<Long>> scenes = new HashMap<>();

    public static UserOnlineStatusManager get() {
        return INSTANCE;
    }

    public synchronized void subscribe(long uid, OnlineStatusHandler scene) {
        scenes.computeIfAbsent(scene, k -> new HashSet<>()).add(uid);
        // While IM is inactive, only the scene map changes and no request goes out.
        if (IMManager.getInstance().isActive()) {
            IMManager.getInstance().getMessageDispatcher().addOnlineStatusHandler(this);
            ChatManager.getInstance().subUserOnlineStatusNewRequest(Collections.singletonList(uid), 0);
        }
    }

    /**
     * Drops the scene; users no other scene watches are unsubscribed.
     */
    public synchronized void unSubscribeByScene(OnlineStatusHandler scene) {
        Set<Long> uids = scenes.remove(scene);
        if (uids == null) {
            return;
        }
        // Strips ids that another scene still watches. For example, if scene A leaves with {1,2}
        // while scene B holds {2}, only 1 is cancelled.
        for (Set<Long> other : scenes.values()) {
            uids.removeAll(other);
        }
        if (!uids.isEmpty()) {
            ChatManager.getInstance().subCancelUserOnlineStatusRequest(uids);
        }
    }

    public synchronized int getUserStatus(long uid) {
        Integer status = statuses.get(uid);
        return status == null ? 0 : status;
    }

    @Override
    public void onlineStatusChanged(ArrayList<SubOnlineStatusInfo> data) {
        ArrayList<OnlineStatusHandler> watching = new ArrayList<>();
        synchronized (this) {
            for (SubOnlineStatusInfo info : data) {
                statuses.put(info.uid, info.getType());
                for (Map.Entry<OnlineStatusHandler, Set<Long>> scene : scenes.entrySet()) {
                    if (scene.getValue().contains(info.uid) && !watching.contains(scene.getKey())) {
                        watching.add(scene.getKey());
                    }
                }
            }
        }
        // Runs outside the lock and calls each handler once per push with the whole batch, not
        // only its own users.
        for (OnlineStatusHandler scene : watching) {
            scene.onlineStatusChanged(data);
        }
    }
}
