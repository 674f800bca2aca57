/*
 * Fetches one user's profile from the server into the userInfo LiveData and forwards friend
 * requests to the app-wide IMViewModel.
 */
package com.zalnotix.android.module.profile.detail;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.android.im.model.IMUser;
import com.common.architecture.http.base.BaseResponse;
import com.zalnotix.android.app.VideoChatApp;
import com.zalnotix.android.data.DataRepository;
import com.zalnotix.android.data.IMViewModel;
import com.zalnotix.android.data.source.http.response.UserInfoEntity;
import com.zalnotix.android.module.common.mvvm.CommonViewModel;

import unnamed.HttpCall;
import unnamed.HttpCallback;

/**
 * Backs a user's profile page: the user as the server has them, and the friend request.
 */
public class OnlineProfileViewModel extends CommonViewModel<DataRepository> {
    public MutableLiveData<UserInfoEntity> userInfo = new MutableLiveData<>();

    public OnlineProfileViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    public void loadUserInfo(long uid) {
        // The request is bound with bindUntilDestroy(this) before it is queued.
        mModel.getUserInfo("V1", uid).bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<UserInfoEntity>>() {
            @Override
            public void onStart(HttpCall<BaseResponse<UserInfoEntity>> call) {
            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<UserInfoEntity>> call, BaseResponse<UserInfoEntity> response) {
                // A failed response or an empty payload leaves userInfo unchanged, so observers
                // see no update and no error state. setValue must run on the main thread, so this
                // relies on the callback arriving there.
                if (response.isSuccess() && response.getData() != null) {
                    userInfo.setValue(response.getData());
                }
            }
        });
    }

    public void addFriend(IMUser imUser, int source) {
        // The IMViewModel comes from the app-level provider, so the request is not tied to this
        // page; the last argument is passed as 0.
        VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class).addFriend(imUser, source, 0);
    }
}
