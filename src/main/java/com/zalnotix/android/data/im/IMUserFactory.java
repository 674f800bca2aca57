package com.zalnotix.android.data.im;

import com.android.im.model.IMUser;
import com.zalnotix.android.data.source.http.ServerProtocol;
import com.zalnotix.android.data.source.http.response.RandomMatchEntity;
import com.zalnotix.android.data.source.http.response.UserInfoEntity;

import unnamed.MatchHistoryItem;

/**
 * Makes the IM layer's users from the app's users and matches.
 */
public class IMUserFactory {

    /**
     * The signed-in user, with the token the IM server signs in with.
     */
    public static IMUser createIMUser(UserInfoEntity userInfo) {
        IMUser user = new IMUser(userInfo.getUid(), userInfo.getName(), userInfo.getAvatar(), userInfo.getUserType());
        // Only the signed-in user gets a token. Users built from matches or history have none set.
        user.token = userInfo.getToken();
        return user;
    }

    public static IMUser createIMUser(RandomMatchEntity match) {
        return new IMUser(match.getMatchedUid(), match.getName(), match.getAvatar(), match.getUserType());
    }

    public static IMUser createIMUser(MatchHistoryItem item) {
        // A history item gives no avatar or user type here, so these are passed as null and 0.
        return new IMUser(item.getMatchedUid(), item.getName(), null, 0);
    }

    public static IMLiveUserWrapper createLiveWrapperUser(IMUser user, ServerProtocol.LiveVideoType source) {
        return new IMLiveUserWrapper(user, source);
    }
}
