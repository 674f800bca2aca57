/*
 * Holds the app-wide view model that AppViewModelFactory builds with the application and the
 * shared DataRepository. Each user or friend action wraps its arguments in a new task object and
 * passes the repository to the task's execute, so the task does the work. refreshUserInfo starts
 * two independent requests, one for the profile and one for the gold balance, and saves each on
 * success. logout closes the IM connection.
 */
package com.zalnotix.android.data;

import android.app.Application;

import androidx.annotation.NonNull;

import com.android.im.model.IMUser;
import com.common.architecture.http.base.BaseResponse;
import com.zalnotix.android.data.im.task.AddFriendTask;
import com.zalnotix.android.data.im.task.BlockUserTask;
import com.zalnotix.android.data.im.task.CollectFriendTask;
import com.zalnotix.android.data.im.task.DeleteFriendTask;
import com.zalnotix.android.data.im.task.HeartMatchLikeTask;
import com.zalnotix.android.data.im.task.PushSettingTask;
import com.zalnotix.android.data.im.task.ReminderFriendTask;
import com.zalnotix.android.data.im.task.ReportUserTask;
import com.zalnotix.android.data.im.task.UpdateLanguageTask;
import com.zalnotix.android.data.source.http.request.PushSettingRequest;
import com.zalnotix.android.data.source.http.request.ReportRequest;
import com.zalnotix.android.data.source.http.request.UpdateUserInfoRequest;
import com.zalnotix.android.data.source.http.response.UserGoldResponse;
import com.zalnotix.android.data.source.http.response.UserInfoEntity;
import com.zalnotix.android.module.common.mvvm.CommonViewModel;

import java.io.File;

import unnamed.HttpCall;
import unnamed.HttpCallback;
import unnamed.IMManager;

/**
 * The app-wide view model that runs the user and friend tasks on the app's repository.
 */
public class IMViewModel extends CommonViewModel<DataRepository> {

    /**
     * The factory picks this constructor because it takes the application and the repository.
     */
    public IMViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    /**
     * Each action method makes a fresh task per call and runs it at once on mModel; none returns a
     * result to the caller.
     */
    public void updateUserInfo(UpdateUserInfoRequest request) {
        new UpdateLanguageTask(request).execute(mModel);
    }

    public void savePushSetting(PushSettingRequest request) {
        new PushSettingTask(request).execute(mModel);
    }

    public void reportUser(ReportRequest request, File pic) {
        new ReportUserTask(request, pic).execute(mModel);
    }

    public void deleteFriend(long uid) {
        new DeleteFriendTask(uid).execute(mModel);
    }

    public void blockUser(IMUser user) {
        new BlockUserTask(user).execute(mModel);
    }

    public void reminderFriend(long uid, int reminder) {
        new ReminderFriendTask(uid, reminder).execute(mModel);
    }

    public void collectFriend(long uid, int collect) {
        new CollectFriendTask(uid, collect).execute(mModel);
    }

    public void sendHeartMatchLike(IMUser user, int likeType) {
        new HeartMatchLikeTask(user, likeType).execute(mModel);
    }

    public void addFriend(IMUser user, int source, int action) {
        new AddFriendTask(user, source, action).execute(mModel);
    }

    /**
     * Signs the user out of IM (on logout and on an expired token).
     */
    public void logout() {
        // Only the IM side is closed here; stored user data is left as it is.
        IMManager.getInstance().close();
    }

    /**
     * Reloads the signed-in user and their diamond balance from the server into the stored
     * (live) values.
     */
    public void refreshUserInfo() {
        // The stored user supplies the uid. With no stored user, as when nobody is signed in,
        // nothing is requested at all, not even the balance.
        UserInfoEntity user = mModel.getUserInfo();
        if (user == null) return;
        // The two requests are enqueued independently: neither waits for the other, and either may
        // finish first.
        mModel.getUserInfo("V1", user.getUid()).enqueue(new HttpCallback<BaseResponse<UserInfoEntity>>() {
            @Override
            public void onStart(HttpCall<BaseResponse<UserInfoEntity>> call) {
            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<UserInfoEntity>> call, BaseResponse<UserInfoEntity> response) {
                // A failed or empty response leaves the stored user as it was. onError is not
                // overridden here, so a transport error changes nothing either.
                if (response.isSuccess() && response.getData() != null) mModel.saveUserInfo(response.getData());
            }
        });
        // The balance is requested even if the profile request later fails.
        mModel.getUserGold("V1").enqueue(new HttpCallback<BaseResponse<UserGoldResponse>>() {
            @Override
            public void onStart(HttpCall<BaseResponse<UserGoldResponse>> call) {
            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<UserGoldResponse>> call, BaseResponse<UserGoldResponse> response) {
                // Only the gold value of the response is saved, as the user's asset.
                if (response.isSuccess() && response.getData() != null) mModel.saveUserAsset(response.getData().getGold());
            }
        });
    }
}
