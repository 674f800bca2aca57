package com.zalnotix.android.manager;

import com.android.im.model.imstatus.SubOnlineStatusInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.OnlineStatusHandler;

/**
 * Online states of the users a screen follows; handlers hear of each change of a user they
 * subscribed to.
 */
public class UserOnlineStatusManager {
    private static final UserOnlineStatusManager INSTANCE = new UserOnlineStatusManager();
    private final Map<Long, Integer> statuses = new HashMap<>();
    private final Map<OnlineStatusHandler, Long> handlers = new HashMap<>();

    public static UserOnlineStatusManager get() {
        return INSTANCE;
    }

    public void subscribe(long uid, OnlineStatusHandler handler) {
        handlers.put(handler, uid);
    }

    public void unSubscribeByScene(OnlineStatusHandler handler) {
        handlers.remove(handler);
    }

    /**
     * 1 online, 0 not known to be online.
     */
    public int getUserStatus(long uid) {
        Integer status = statuses.get(uid);
        return status == null ? 0 : status;
    }

    public void onStatusChanged(ArrayList<SubOnlineStatusInfo> data) {
        for (SubOnlineStatusInfo info : data) {
            statuses.put(info.uid, info.getType());
        }
        for (OnlineStatusHandler handler : new ArrayList<>(handlers.keySet())) {
            handler.onlineStatusChanged(data);
        }
    }
}
