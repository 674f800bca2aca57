/*
 * Background task that sends a like of the given type for a user to the server, then reconciles
 * the local conversation with the friend type the server returns. After a two-second pause it
 * looks up the conversation. With no conversation, it may insert a VIP-only add-friend or
 * sent-request message. With one, it stores a changed friend type, updates the friend-type cache
 * and may insert an agree message. A true result makes onPostExecute ask IMManager's dispatcher to
 * refresh conversations. An unchanged type, a failed response, an unhandled combination or an
 * exception yields false.
 */
package com.zalnotix.android.data.im.task;

import android.os.AsyncTask;
import android.os.SystemClock;

import com.android.im.model.IMUser;
import com.common.architecture.http.base.BaseResponse;
import com.zalnotix.android.R;
import com.zalnotix.android.app.VideoChatApp;
import com.zalnotix.android.data.DataRepository;
import com.zalnotix.android.data.source.http.request.HeartMatchLikeRequest;
import com.zalnotix.android.data.source.http.response.HeartMatchLikeResponse;
import com.zalnotix.android.data.source.http.response.UserInfoEntity;

import unnamed.ChatManager;
import unnamed.ConversationEntity;
import unnamed.ConversationManager;
import unnamed.FriendTypeCache;
import unnamed.IMManager;
import unnamed.LogUtils;
import unnamed.ServerTimeManager;

public class HeartMatchLikeTask extends AsyncTask<DataRepository, UserInfoEntity, Boolean> {
    public final String TAG = HeartMatchLikeTask.class.getSimpleName();

    public IMUser imUser;
    public int likeType;

    public HeartMatchLikeTask(IMUser imUser, int likeType) {
        this.imUser = imUser;
        this.likeType = likeType;
    }

    @Override
    public Boolean doInBackground(DataRepository... dataRepositories) {
        DataRepository dataRepository = dataRepositories[0];
        try {
            BaseResponse<HeartMatchLikeResponse> baseResponse = dataRepository.heatMatchLike("V1", new HeartMatchLikeRequest(imUser.getUid(), likeType)).execute();
            if (baseResponse.isSuccess()) {
                //等待后再查询本地会话
                SystemClock.sleep(2000);
                ConversationEntity conversationEntity = ConversationManager.getInstance().queryConversationByConId(imUser.getUid());
                // The friend type comes from the response data. If that data is null, the
                // exception is caught and the task returns false.
                int friendType = baseResponse.getData().getFriendType();
                if (conversationEntity == null) {
                    // Type 2 with no conversation inserts an add-friend request message naming the
                    // user. The task succeeds whether or not the user is VIP.
                    if (friendType == 2) {
                        if (dataRepository.isVipUser()) {
                            ChatManager.getInstance().insertAddFriendRequest(imUser.getUid(), imUser, VideoChatApp.get().getString(R.string.greet_apply_msg, imUser.getNickname()));
                        }
                        return true;
                    } else if (friendType == 0 || likeType == 1) {
                        if (dataRepository.isVipUser()) {
                            ChatManager.getInstance().insertSendFriendRequest(imUser.getUid(), imUser, VideoChatApp.get().getString(R.string.send_friend_request, imUser.getNickname()), true);
                        }
                        return true;
                    }
                } else {
                    //根据类型更新会话item表
                    if (friendType != conversationEntity.getFriend()) {
                        conversationEntity.setFriend(friendType);
                        conversationEntity.setLastUpdateTime(ServerTimeManager.get().getRealTime());
                        ConversationManager.getInstance().update(conversationEntity);
                        ConversationManager.getInstance().checkDeleteGreet();
                        FriendTypeCache.get().setFriendType(imUser.getUid(), friendType);
                    } else {
                        //返回没处理就让返回失败状态
                        return false;
                    }
                    // After the type changes to 1, VIP users also get an agree message in the
                    // chat.
                    if (dataRepository.isVipUser()) {
                        if (friendType == 1) {
                            ChatManager.getInstance().insertAgreeFriendRequest(imUser.getUid(), imUser, VideoChatApp.get().getString(R.string.agreed_friend_request));
                        }
                    }
                    return true;
                }
            }
        } catch (Throwable e) {
            LogUtils.w(TAG, "heart match like error:" + e);
        }
        return false;
    }

    @Override
    public void onPostExecute(Boolean success) {
        super.onPostExecute(success);
        if (success) {
            // The refresh is dispatched on the main thread, and only after a true result.
            IMManager.getInstance().getMessageDispatcher().dispatchConversationRefresh();
        }
    }
}
