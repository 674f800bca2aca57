/*
 * Holds the friend relation for the user the profile menu shows and forwards menu actions to the
 * app-wide IMViewModel. setImUser either publishes a relation it was given or fetches one with
 * getFriend and publishes it on success. onCreate obtains the IMViewModel and subscribes to
 * collect and reminder events, which patch the current relation in place when its friend uid
 * matches. Delete, block, collect and reminder calls need onCreate to have run, since imViewModel
 * is set only there.
 */
package com.zalnotix.android.module.profile;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.android.im.model.IMUser;
import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.zalnotix.android.app.VideoChatApp;
import com.zalnotix.android.data.DataRepository;
import com.zalnotix.android.data.IMViewModel;
import com.zalnotix.android.data.eventbus.CollectFriendEvent;
import com.zalnotix.android.data.eventbus.ReminderFriendEvent;
import com.zalnotix.android.data.source.http.response.FriendRelationResponse;
import com.zalnotix.android.module.common.mvvm.CommonViewModel;

import unnamed.EventBus;
import unnamed.HttpCall;
import unnamed.HttpCallback;

public class ProfileMenuViewModel extends CommonViewModel<DataRepository> {
    public IMUser imUser;
    /**
     * Mutated in place by the event handlers without setValue, so observers are not re-notified,
     * yet every holder of the same object sees the new collect and reminder values.
     */
    public MutableLiveData<FriendRelationResponse> friendRelationLiveData = new MutableLiveData<>();
    public IMViewModel imViewModel;

    public ProfileMenuViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        imViewModel = VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class);
        EventBus.getDefault().register(this, CollectFriendEvent.class, CollectFriendEvent.class, collectFriendEvent -> {
            // Events for other friends, or events arriving before any relation is published, are
            // dropped.
            if (friendRelationLiveData.getValue() != null && friendRelationLiveData.getValue().getFriendUid() == collectFriendEvent.getFriendUid()) {
                friendRelationLiveData.getValue().setCollect(collectFriendEvent.getCollect());
            }
        });
        EventBus.getDefault().register(this, ReminderFriendEvent.class, ReminderFriendEvent.class, reminderFriendEvent -> {
            if (friendRelationLiveData.getValue() != null && friendRelationLiveData.getValue().getFriendUid() == reminderFriendEvent.getFriendUid()) {
                friendRelationLiveData.getValue().setOnlineNotification(reminderFriendEvent.getReminder());
            }
        });
    }

    public void setImUser(IMUser imUser, FriendRelationResponse friendRelation) {
        this.imUser = imUser;
        if (friendRelation == null)
            requestCollectStatus();
        else
            friendRelationLiveData.setValue(friendRelation);

    }

    private void requestCollectStatus() {
        // Without a user there is no uid to query, so nothing is requested and the relation stays
        // unset.
        if (imUser == null) return;

        mModel.getFriend("V1", imUser.getUid()).bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<FriendRelationResponse>>() {
            @Override
            public void onStart(HttpCall<BaseResponse<FriendRelationResponse>> call) {

            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<FriendRelationResponse>> call, BaseResponse<FriendRelationResponse> response) {
                // Only a successful response with code 0 is published; other responses and errors
                // are ignored, so the friend rows stay hidden.
                if (response.isSuccess() && response.getCode() == 0) {
                    friendRelationLiveData.setValue(response.getData());
                }
            }

            @Override
            public void onError(HttpCall<BaseResponse<FriendRelationResponse>> call, HttpError error) {

            }
        });
    }

    /**
     * The auto-translate flag and the translation cap come straight from the repository.
     */
    public boolean isAutoTranslate() {
        return mModel.isAutoTranslate();
    }

    public int getTranslateMaxCount() {
        return mModel.getTranslateMaxCount();
    }

    public void setAutoTranslate(boolean isOpen) {
        mModel.setAutoTranslate(isOpen);
    }

    public void deleteFriend(long uid) {
        imViewModel.deleteFriend(uid);
    }

    public void blockUser(IMUser user) {
        imViewModel.blockUser(user);
    }

    public void reminderFriend(long uid, int reminder) {
        imViewModel.reminderFriend(uid, reminder);
    }

    public void collectFriend(long uid, int collect) {
        imViewModel.collectFriend(uid, collect);
    }
}
