package com.zalnotix.android.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.provider.Settings;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.common.architecture.utils.Utils;
import com.zalnotix.android.data.DataRepository;
import com.zalnotix.android.data.IMViewModel;
import com.zalnotix.android.data.Injection;

import unnamed.DynamicDomainManager;
import unnamed.EventBus;
import unnamed.ImAppContext;
import unnamed.ImConfig;
import unnamed.ImSettings;

/**
 * The application: holds the app-wide view models, points the HTTP and IM layers at their servers
 * (the settings "api.url" and "im.address") and keeps screenshots forbidden until the hidden switch
 * in settings allows them.
 */
public class VideoChatApp extends Application implements ViewModelStoreOwner {

    public static final String IM_ADDRESS = "im.address";

    private static VideoChatApp instance;

    private final ViewModelStore viewModelStore = new ViewModelStore();
    private ViewModelProvider appViewModelProvider;
    private boolean forbiddenScreen = true;
    private boolean showShopDialog;
    private Activity resumedActivity;

    public static VideoChatApp get() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        DataRepository repository = Injection.provideDataRepository(this);
        ImAppContext.getInstance().init(this);
        ImSettings.instance.setServerAddress(System.getProperty(IM_ADDRESS));
        ImConfig.deviceInfoProvider = new ImConfig.DeviceInfoProvider() {
            @Override
            public String getPackageId() {
                return getPackageName();
            }

            @Override
            public String getDeviceId() {
                return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            }

            @Override
            public String getFcmDeviceToken() {
                return "";
            }

            @Override
            public String getXiaomiToken() {
                return repository.getXiaoMiPushToken();
            }

            @Override
            public String getHuaweiToken() {
                return repository.getHuaWeiPushToken();
            }
        };
        appViewModelProvider = new ViewModelProvider(this, AppViewModelFactory.getInstance(this));
        EventBus.getDefault().register(this, "token_get_user_info", () -> get().getAppViewModelProvider().get(IMViewModel.class).refreshUserInfo());
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                resumedActivity = activity;
                applyForbiddenScreen(activity);
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                if (resumedActivity == activity) {
                    resumedActivity = null;
                }
            }

            @Override
            public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    public ViewModelProvider getAppViewModelProvider() {
        return appViewModelProvider;
    }

    /**
     * After a sign-out the HTTP client reads its server settings again.
     */
    public void initRetrofit() {
        DynamicDomainManager.getInstance().clearCache();
    }

    public boolean isForbiddenScreen() {
        return forbiddenScreen;
    }

    public void setForbiddenScreen(boolean forbiddenScreen) {
        this.forbiddenScreen = forbiddenScreen;
        if (resumedActivity != null) {
            applyForbiddenScreen(resumedActivity);
        }
    }

    private void applyForbiddenScreen(Activity activity) {
        if (forbiddenScreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    public boolean isShowShopDialog() {
        return showShopDialog;
    }

    public void setShowShopDialog(boolean showShopDialog) {
        this.showShopDialog = showShopDialog;
    }
}
