package com.zalnotix.android.data.im;

import com.android.im.model.IMUser;
import com.zalnotix.android.data.source.http.ServerProtocol;
import com.zalnotix.android.data.source.http.response.RandomMatchEntity;

import unnamed.MatchHistoryItem;

/**
 * Makes IM users from the app's match records.
 */
public class IMUserFactory {

    public static IMUser createIMUser(MatchHistoryItem item) {
        return new IMUser(item.getMatchedUid(), item.getName(), null, 0);
    }

    public static IMUser createIMUser(RandomMatchEntity entity) {
        return new IMUser(entity.getMatchedUid(), entity.getName(), entity.getAvatar(), entity.getUserType());
    }

    public static IMLiveUserWrapper createLiveWrapperUser(IMUser imUser, ServerProtocol.LiveVideoType source) {
        return new IMLiveUserWrapper(imUser, source);
    }
}
