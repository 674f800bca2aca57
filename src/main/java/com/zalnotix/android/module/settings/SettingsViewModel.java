/*
 * Backs the settings screen: it shows the stored push settings and then replaces them with the
 * server's copy, reads and writes the blur-effect flag, sets up Facebook and Google sign-in
 * through a helper that reports back to this object, and runs logout. Logout first asks the server
 * to log out, and only if that succeeds does it tear down local state in a background task. The
 * outcome is published through events.logoutResult. The screen reads results from the two
 * SingleLiveEvent fields in events.
 */
package com.zalnotix.android.module.settings;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleLiveEvent;
import com.facebook.login.widget.LoginButton;
import com.zalnotix.android.app.VideoChatApp;
import com.zalnotix.android.data.DataRepository;
import com.zalnotix.android.data.source.http.response.PushSettingResponse;
import com.zalnotix.android.data.source.http.response.UserInfoEntity;
import com.zalnotix.android.module.common.mvvm.CommonViewModel;
import com.zalnotix.android.module.login.sdk.SocialResponse;
import com.zalnotix.android.module.pay.google.room.database.AppDatabase;
import com.zego.helper.ZGBaseHelper;

import unnamed.Call;
import unnamed.ResponseCallback;
import unnamed.IMManager;
import unnamed.BackgroundTask;
import unnamed.ThreadUtils;
import unnamed.Action;
import unnamed.ActionHolder;
import unnamed.DynamicDomainManager;
import unnamed.AnalyticsManager;
import unnamed.SocialLoginHelper;

public class SettingsViewModel extends CommonViewModel<DataRepository> implements SocialLoginHelper.SocialLoginListener {
    /**
     * Created by initSdkLogin and null until that is called.
     */
    public SocialLoginHelper sdkLogin;
    /**
     * Set while a logout request is in flight so that repeated taps do not start a second request.
     * It is cleared when the server answers or the call fails.
     */
    public boolean loggingOut;
    public SettingsEvents events = new SettingsEvents();

    public SettingsViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
        new ActionHolder<>(new Action() {
            @Override
            public void call() {

            }
        });
    }

    /**
     * Publishes the locally held push setting at once so the screen has something to show, then
     * requests the V1 setting from the server, with the call bound to the ON_PAUSE lifecycle
     * event. A response replaces the value only if it succeeded and carries data, so on an error
     * or empty data the local value stays on screen.
     */
    private void fetchSetting() {
        events.pushSetting.setValue(mModel.getPushSetting());
        mModel.getPushSetting("V1").bindToLifecycle(this, Lifecycle.Event.ON_PAUSE).enqueue(new ResponseCallback<BaseResponse<PushSettingResponse>>() {
            @Override
            public void onStart(Call<BaseResponse<PushSettingResponse>> call) {

            }

            @Override
            public void onSuccess(Call<BaseResponse<PushSettingResponse>> call, BaseResponse<PushSettingResponse> response) {
                if (response.isSuccess() && response.getData() != null) {
                    events.pushSetting.setValue(response.getData());
                }
            }

            @Override
            public void onError(Call<BaseResponse<PushSettingResponse>> call, HttpError error) {

            }
        });
    }

    @Override
    public UserInfoEntity getUserInfo() {
        return mModel.getUserInfo();
    }

    /**
     * Hands this view model to the helper as its listener, then sets up Facebook on the given
     * button before setting up Google.
     */
    public void initSdkLogin(Activity activity, LoginButton mFbButton) {
        sdkLogin = new SocialLoginHelper(activity, this);
        sdkLogin.facebookInit(mFbButton);
        sdkLogin.googleInit();
    }

    public boolean isBlurEffect() {
        return mModel.isBlurEffect();
    }

    /**
     * The server logout comes first: if it fails or returns an unsuccessful response, nothing
     * local is cleared and logoutResult receives false.
     */
    public void logout() {
        if (loggingOut) {
            return;
        }
        loggingOut = true;

        mModel.userLogOut("V1").bindUntilDestroy(this).enqueue(new ResponseCallback<BaseResponse<UserInfoEntity>>() {
            @Override
            public void onStart(Call<BaseResponse<UserInfoEntity>> call) {

            }

            @Override
            public void onError(Call<BaseResponse<UserInfoEntity>> call, HttpError error) {
                loggingOut = false;
                events.logoutResult.setValue(false);
            }

            @Override
            public void onSuccess(Call<BaseResponse<UserInfoEntity>> call, BaseResponse<UserInfoEntity> response) {
                loggingOut = false;
                if (!response.isSuccess()) {
                    events.logoutResult.setValue(false);
                    return;
                }
                // Local teardown runs as a BackgroundTask. It closes IM, uninitialises the Zego
                // SDK, marks the user logged out, deletes stored users, purchases, SKUs and server
                // rows, drops the cached discount, VIP and gold responses, clears the domain
                // cache, logs analytics out and rebuilds Retrofit. Any exception stops the
                // sequence at that step and yields false, so the later steps are skipped.
                ThreadUtils.execute(new BackgroundTask<Boolean>() {
                    @Override
                    public Boolean doInBackground() {
                        try {
                            IMManager.getInstance().close();
                            ZGBaseHelper.sharedInstance().unInitZegoSDK();
                            ((DataRepository) mModel).setLoggedIn(false);
                            ((DataRepository) mModel).clearAllUser();
                            AppDatabase.getAppDatabase(VideoChatApp.get()).getBillingDao().deleteAllPurchase();
                            AppDatabase.getAppDatabase(VideoChatApp.get()).getBillingDao().deleteAllSku();
                            AppDatabase.getAppDatabase(VideoChatApp.get()).getServerDao().deleteAll();
                            ((DataRepository) mModel).saveDiscountHttpResponse(null);
                            ((DataRepository) mModel).saveVipHttpResponse(null);
                            ((DataRepository) mModel).saveGoldHttpResponse(null);
                            DynamicDomainManager.getInstance().clearCache();
                            AnalyticsManager.getInstance().logout();
                            VideoChatApp.get().initRetrofit();
                            return true;
                        } catch (Exception e) {
                            return false;
                        }
                    }

                    @Override
                    public void onSuccess(Boolean result) {
                        // Receives true only when every teardown step above completed.
                        events.logoutResult.setValue(result);
                    }
                });


            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Loads the push settings once, when the view model is created.
        fetchSetting();
    }

    public void setBlurEffect(boolean isBlurEffect) {
        mModel.setBlurEffect(isBlurEffect);
    }

    @Override
    public void socialLoginCancel(int type) {

    }

    @Override
    public void socialLoginFail() {

    }

    @Override
    public void socialLoginResponse(SocialResponse<?> response) {

    }

    /**
     * An inner class, so each instance is tied to its SettingsViewModel. logoutResult carries the
     * logout outcome, and pushSetting carries the cached push settings and then the server's copy.
     */
    public class SettingsEvents {
        public SingleLiveEvent<Boolean> logoutResult = new SingleLiveEvent<>();
        public SingleLiveEvent<PushSettingResponse> pushSetting = new SingleLiveEvent<>();
    }
}
