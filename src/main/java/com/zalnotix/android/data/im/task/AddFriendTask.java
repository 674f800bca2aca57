/*
 * Background task that either sends a friend request (action 0) or accepts one (action 1) for a
 * given user, then brings local conversation state in line with the server's reply. doInBackground
 * posts to the server and, for VIP users, inserts local system chat messages chosen by the action
 * and the returned type. It then stores the returned friend type on the conversation, refreshes
 * conversations, fetches the user's profile and caches the friend type. Its Pair result (success
 * flag, friend type or -2) reaches onPostExecute on the main thread, which broadcasts an
 * AddFriendResultEvent and shows a toast on success. The task expects a DataRepository as its
 * first execute argument.
 */
package com.zalnotix.android.data.im.task;

import android.os.AsyncTask;
import android.util.Pair;

import com.android.im.model.IMUser;
import com.common.architecture.http.base.BaseResponse;
import com.zalnotix.android.R;
import com.zalnotix.android.app.VideoChatApp;
import com.zalnotix.android.data.DataRepository;
import com.zalnotix.android.data.eventbus.AddFriendResultEvent;
import com.zalnotix.android.data.source.http.request.PostFriendRequest;
import com.zalnotix.android.data.source.http.response.PostFriendResponse;
import com.zalnotix.android.data.source.http.response.UserInfoEntity;

import unnamed.AppEventBus;
import unnamed.ChatManager;
import unnamed.ConversationEntity;
import unnamed.ConversationManager;
import unnamed.FriendTypeCache;
import unnamed.IMManager;
import unnamed.ImSettings;
import unnamed.LogUtils;
import unnamed.ServerTimeManager;
import unnamed.ToastUtils;

/**
 * Description: 加好友
 */
public class AddFriendTask extends AsyncTask<DataRepository, UserInfoEntity, Pair<Boolean, Integer>> {
    public final String TAG = AddFriendTask.class.getSimpleName();
    public IMUser imUser;
    public int source;
    public int action;//默认为0：加好友，1为同意

    public AddFriendTask(IMUser imUser, int source, int action) {
        this.imUser = imUser;
        this.source = source;
        this.action = action;
    }

    @Override
    public Pair<Boolean, Integer> doInBackground(DataRepository... dataRepositories) {
        DataRepository dataRepository = dataRepositories[0];
        // Default result for every failure path: not successful, with type -2. onPostExecute
        // forwards it unchanged in the event.
        Pair<Boolean, Integer> result = new Pair<>(false, -2);
        try {
            BaseResponse<PostFriendResponse> baseResponse = dataRepository.postFriend("V1", new PostFriendRequest(imUser.getUid(), source, action)).execute();
            // The conversation is looked up before the success check because both the
            // system-message decision and the later friend-state update use it. It is null when no
            // local conversation exists for this uid.
            ConversationEntity conversationEntity = ConversationManager.getInstance().queryConversationByConId(imUser.getUid());
            if (baseResponse.isSuccess()) {
                if (action == 0) {
                    // Local system messages are inserted only for VIP users, and not again where the
                    // conversation's friend state is already 0 or 1. Server type 1 means the request
                    // became an agreement, and type 0 means it was only sent.
                    if (dataRepository.isVipUser() && (conversationEntity == null || (conversationEntity.getFriend() != 0 && conversationEntity.getFriend() != 1))) {
                        if (baseResponse.getData().getType() == 1) {
                            ChatManager.getInstance().insertAgreeFriendRequest(imUser.getUid(), imUser, VideoChatApp.get().getString(R.string.agreed_friend_request));
                        } else if (baseResponse.getData().getType() == 0) {
                            ChatManager.getInstance().insertSendFriendRequest(imUser.getUid(), imUser, VideoChatApp.get().getString(R.string.send_friend_request, imUser.getNickname()), ImSettings.instance.isInsertConversation(imUser.getUid()));
                        }
                    }
                } else if (action == 1) {
                    // Accepting inserts the agree message for VIP users whatever the
                    // conversation's current friend state is.
                    if (dataRepository.isVipUser()) {
                        // The user stored as the random live uid gets the plain agreed text.
                        // Anyone else gets the agreed_talk text with their nickname.
                        if (ImSettings.instance.getRandomLiveUid() == imUser.getUid()) {
                            ChatManager.getInstance().insertAgreeFriendRequest(imUser.getUid(), imUser, VideoChatApp.get().getString(R.string.agreed_friend_request));
                        } else {
                            ChatManager.getInstance().insertAgreeFriendRequest(imUser.getUid(), imUser, VideoChatApp.get().getString(R.string.agreed_talk, imUser.getNickname()));
                        }
                    }
                }
            }
            // This block runs even when isSuccess() is false, as long as the response carries
            // data. Friend state is applied only when the server returns a friend uid above 0.
            if (baseResponse.getData() != null) {
                if (baseResponse.getData().getFriendUid() > 0) {
                    if (conversationEntity != null) {
                        // The server's type becomes the conversation's friend state, and the
                        // update time comes from ServerTimeManager rather than the device clock.
                        conversationEntity.setFriend(baseResponse.getData().getType());
                        conversationEntity.setLastUpdateTime(ServerTimeManager.get().getRealTime());
                        ConversationManager.getInstance().update(conversationEntity);
                        ConversationManager.getInstance().checkDeleteGreet();
                    }
                    // Conversations are refreshed even when there was no local conversation to
                    // update.
                    IMManager.getInstance().getMessageDispatcher().dispatchConversationRefresh();
                    // A second blocking request fetches the user's profile. Here its data only
                    // decides whether the success Pair is returned.
                    BaseResponse<UserInfoEntity> userInfo = dataRepository.getUserInfo("V1", imUser.getUid()).execute();
                    UserInfoEntity userInfoEntity = userInfo.getData();
                    // The friend type is cached before the profile check. A missing profile
                    // therefore still updates the cache but yields the default failure Pair.
                    FriendTypeCache.get().setFriendType(imUser.getUid(), baseResponse.getData().getType());
                    if (userInfoEntity != null) {
                        return new Pair<>(true, baseResponse.getData().getType());
                    }
                }
            }
        } catch (Throwable e) {
            // Any exception from either request or local storage is logged, and the method falls
            // through to the default result.
            LogUtils.w(TAG, "fetch friends gold error:" + e);
        }
        return result;
    }

    @Override
    public void onPostExecute(Pair<Boolean, Integer> result) {
        super.onPostExecute(result);
        // The event is sent on both outcomes, carrying the uid, the flag and the type (or -2).
        AppEventBus.getDefault().send(new AddFriendResultEvent(imUser.getUid(), result.first, result.second), AddFriendResultEvent.class);
        if (result.first) {
            // On success, an accept shows the nickname-based agreed tip, and a request shows the
            // generic apply-success toast.
            if (action == 1) {
                ToastUtils.showShort(VideoChatApp.get(), VideoChatApp.get().getString(R.string.agreed_friend_request_tips, imUser.getNickname()));
            } else {
                ToastUtils.showShort(VideoChatApp.get(), R.string.apply_friend_success);
            }
        }
    }
}
