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
import com.zalnotix.android.data.db.database.AppRoomDatabase;
import com.zalnotix.android.data.db.entity.PushToken;
import com.zalnotix.android.data.im.IMUserFactory;
import com.zalnotix.android.data.im.IncomingImHandler;
import com.zalnotix.android.data.source.http.request.PushTokenRequest;
import com.zalnotix.android.data.source.http.response.UserInfoEntity;
import com.zalnotix.android.push.notification.BadgeIntentService;

import java.io.IOException;
import java.util.Objects;

import unnamed.AdSdk;
import unnamed.AdsManager;
import unnamed.DynamicDomainManager;
import unnamed.EventBus;
import unnamed.IMManager;
import unnamed.ImAppContext;
import unnamed.ImConfig;
import unnamed.ImSettings;
import unnamed.LogUtils;

/**
 * The application: holds the app-wide view models, points the HTTP and IM layers at their servers
 * (the settings "api.url" and "im.address") and keeps screenshots forbidden until the hidden switch
 * in settings allows them.
 */
public class VideoChatApp extends Application implements ViewModelStoreOwner {

    public static final String IM_ADDRESS = "im.address";
    public static final String AD_URL = "ad.url";
    public static final String AD_BANNER_UNIT = "ad.banner.unit";

    private static VideoChatApp instance;

    private final ViewModelStore viewModelStore = new ViewModelStore();
    private ViewModelProvider appViewModelProvider;
    /**
     * Starts true, so every screen is secure until setForbiddenScreen(false) is called.
     */
    private boolean forbiddenScreen = true;
    private boolean showShopDialog;
    /**
     * volatile because it is set by lifecycle callbacks on the main thread and read from any
     * thread through getResumedActivity.
     */
    private volatile Activity resumedActivity;

    public static VideoChatApp get() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, because the event handlers registered below reach the app through get().
        instance = this;
        // This must come before anything that calls Utils.getContext(), such as NetworkUtils.
        Utils.init(this);
        // This also stores the application in Injection, which the local store and databases read
        // later.
        DataRepository repository = Injection.provideDataRepository(this);
        ImAppContext.getInstance().init(this);
        // Without an "im.address" property the address is null, and onSignedIn then skips the IM
        // sign-in.
        ImSettings.instance.setServerAddress(System.getProperty(IM_ADDRESS));
        // The handshake message takes no null: a push token or device id not had yet goes as "".
        ImConfig.deviceInfoProvider = new ImConfig.DeviceInfoProvider() {
            @Override
            public String getPackageId() {
                return getPackageName();
            }

            @Override
            public String getDeviceId() {
                // ANDROID_ID can be null, and it then goes as "".
                return Objects.toString(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID), "");
            }

            @Override
            public String getFcmDeviceToken() {
                return Objects.toString(AppRoomDatabase.getDatabase().pushTokenDao().getToken(0), "");
            }

            @Override
            public String getXiaomiToken() {
                return Objects.toString(repository.getXiaoMiPushToken(), "");
            }

            @Override
            public String getHuaweiToken() {
                return Objects.toString(repository.getHuaWeiPushToken(), "");
            }
        };
        // A new push token goes to the server on the database thread that stored and posted it.
        EventBus.getDefault().register(this, PushToken.class, PushToken.class, this::sendPushToken);
        // App-wide view models live in this application's store for the whole process.
        appViewModelProvider = new ViewModelProvider(this, AppViewModelFactory.getInstance(this));
        AdsManager.getInstance().registerActivityLifecycle(this);
        // Ads run when a setting names the home screen's native-banner ad unit ("ad.url" is the ad server).
        if (System.getProperty(AD_BANNER_UNIT) != null) {
            AdSdk.serverUrl = System.getProperty(AD_URL);
            AdSdk.init(this, System.getProperty(AD_BANNER_UNIT), null);
        }
        // Both handlers fetch the view model only when they fire, through get(), so they rely on
        // instance already being set.
        EventBus.getDefault().register(this, "token_get_user_info", () -> get().getAppViewModelProvider().get(IMViewModel.class).refreshUserInfo());
        EventBus.getDefault().register(this, "token_login_out", () -> get().getAppViewModelProvider().get(IMViewModel.class).logout());
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                resumedActivity = activity;
                // Reapplied on every resume, so each screen, new or returning, carries the current
                // flag.
                applyForbiddenScreen(activity);
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                // Cleared only when the paused screen is still the one recorded, so a later resume
                // is never undone.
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

    /**
     * An ended app (in an emulated process, where each run makes a new one) leaves the messenger,
     * so its receivers don't answer again for the next app.
     */
    @Override
    public void onTerminate() {
        EventBus.getDefault().unregister(this);
        super.onTerminate();
    }

    /**
     * After sign-in (the sign-in screen's, and the returning user's at start): IM signs in when a
     * server is set, with what it brings to the user (calls, notices, the badge); the push tokens
     * stored before it (as on a fresh install) go to the server too; the token check is armed.
     */
    public void onSignedIn(UserInfoEntity user) {
        // The address is null when no "im.address" was set at start, and IM is then left alone.
        if (ImSettings.instance.getServerAddress() != null) {
            IMManager.getInstance().login(IMUserFactory.createIMUser(user));
            IncomingImHandler.register(this);
            BadgeIntentService.follow(this, IMManager.getInstance().getMessageDispatcher());
        }
        // The stored tokens are read and uploaded on the database writer thread, because
        // sendPushToken blocks in execute().
        AppRoomDatabase.databaseWriteExecutor.execute(() -> AppRoomDatabase.getDatabase().pushTokenDao().getAll().forEach(this::sendPushToken));
        DynamicDomainManager.getInstance().appBodyCheckStrategy.alreadyLogin();
    }

    private void sendPushToken(PushToken pushToken) {
        try {
            // execute() is synchronous, so callers run this off the main thread: the event bus
            // posts from the database thread, and onSignedIn uses the writer executor.
            Injection.provideDataRepository(this).sendPushToken(new PushTokenRequest(pushToken.type, pushToken.token)).execute();
        } catch (IOException e) {
            // A failed upload is only logged and not retried here.
            LogUtils.w("notify", "send push token error:" + e);
        }
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    /**
     * The screen in front, or null while the app is in the background.
     */
    public Activity getResumedActivity() {
        return resumedActivity;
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
        // The screen in front takes the new flag at once. Others take it when they next resume.
        this.forbiddenScreen = forbiddenScreen;
        if (resumedActivity != null) {
            applyForbiddenScreen(resumedActivity);
        }
    }

    private void applyForbiddenScreen(Activity activity) {
        if (forbiddenScreen) {
            // FLAG_SECURE blocks screenshots and screen recording, and blanks the window in the
            // recents view.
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
