/*
 * Maps each LocalDataSource getter and setter onto one key in one of three preference files.
 * Primitives go through typed puts, and objects are stored as Gson JSON strings through read and
 * write. Four LiveData fields mirror the stored user info, diamond balance, VIP status and app
 * config; the constructor seeds them from disk, and only the methods that call post change them,
 * with post choosing setValue or postValue by thread. userInfo is filled lazily from disk and then
 * served from memory. Every edit uses apply, so the in-memory preferences change at once, and the
 * single instance comes from getInstance.
 */
package com.zalnotix.android.data.source.local;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.zalnotix.android.data.Injection;
import com.zalnotix.android.data.source.LocalDataSource;
import com.zalnotix.android.data.source.http.response.AdConfigSceneResponse;
import com.zalnotix.android.data.source.http.response.AppConfigResponse;
import com.zalnotix.android.data.source.http.response.BannerResponse;
import com.zalnotix.android.data.source.http.response.MatchStrategyResponse;
import com.zalnotix.android.data.source.http.response.PushSettingResponse;
import com.zalnotix.android.data.source.http.response.ShopProductInfo;
import com.zalnotix.android.data.source.http.response.UserConfigResponse;
import com.zalnotix.android.data.source.http.response.UserInfoEntity;
import com.zalnotix.android.data.source.http.response.VipStatusResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The local store on SharedPreferences, objects as JSON. Three stores: the user's (cleared by
 * clearAllUser), the app's and the chat's; removeUserData/removeAppData/removeChatData take a key
 * out of one.
 */
public class LocalDataSourceImpl implements LocalDataSource {

    /**
     * removeUserData compares its key with this one; only for this key does a removal also drop
     * the cached userInfo and notify observers.
     */
    public static final String KEY_USER_INFO = "mmkv_key_user_info";
    /**
     * Held as a long in the user store, so clearAllUser resets the last random match time to 0.
     */
    public static final String KEY_RANDOM_MATCH_TIME = "pref_key_random_match_time";

    /**
     * The double-checked lock in getInstance relies on volatile: without it, another thread could
     * see the reference before the constructor's field writes are visible.
     */
    public static volatile LocalDataSourceImpl INSTANCE;

    /**
     * One Gson instance serves every read and write; Gson instances can be shared across threads.
     */
    public final Gson gson = new Gson();
    /**
     * Each store is its own preferences file, so clearing user_data leaves the app and chat keys
     * untouched.
     */
    public final SharedPreferences user;
    public final SharedPreferences app;
    public final SharedPreferences chat;
    /**
     * A MutableLiveData built with a value holds that value from the start, so an observer that
     * attaches gets the stored state at once.
     */
    public final MutableLiveData<UserInfoEntity> liveUserInfo;
    public final MutableLiveData<Integer> liveUserAsset;
    public final MutableLiveData<VipStatusResponse> liveVipResult;
    public final MutableLiveData<AppConfigResponse> liveAppConfig;
    /** The user as last read or saved: changes made to it are kept by the next saveUserInfo. */
    public UserInfoEntity userInfo;

    public LocalDataSourceImpl(Context context) {
        user = context.getSharedPreferences("user_data", Context.MODE_PRIVATE);
        app = context.getSharedPreferences("app_data", Context.MODE_PRIVATE);
        chat = context.getSharedPreferences("chat_data", Context.MODE_PRIVATE);
        // The three stores are opened first because these seeds read them; getUserInfo here also
        // fills the userInfo cache, so later calls skip the disk when a user was stored.
        liveUserInfo = new MutableLiveData<>(getUserInfo());
        // getUserAsset defaults to 0, so liveUserAsset never starts null; the other three start
        // null when nothing is stored.
        liveUserAsset = new MutableLiveData<>(getUserAsset());
        liveVipResult = new MutableLiveData<>(getVipResult());
        liveAppConfig = new MutableLiveData<>(getAppConfig());
    }

    /**
     * The first check skips the lock once the instance exists; the second check, made under the
     * lock, stops two threads that both saw null from each building an instance.
     */
    public static LocalDataSourceImpl getInstance() {
        if (INSTANCE == null) {
            synchronized (LocalDataSourceImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new LocalDataSourceImpl(Injection.getApplication());
                }
            }
        }
        return INSTANCE;
    }

    /**
     * A missing key gives null without calling Gson, while a stored string that is not valid JSON
     * for the type makes fromJson throw. The result becomes whatever T the caller expects; for
     * example, read(app, "banner", BannerResponse.class) gives null before setBannerData has ever
     * run.
     */
    private <T> T read(SharedPreferences store, String key, Type type) {
        String json = store.getString(key, null);
        return json == null ? null : gson.fromJson(json, type);
    }

    private void write(SharedPreferences store, String key, Object value) {
        // Saving null removes the key instead of storing the text null, so a later read returns
        // null, just as for a key never written.
        if (value == null) {
            store.edit().remove(key).apply();
        } else {
            store.edit().putString(key, gson.toJson(value)).apply();
        }
    }

    private static <T> void post(MutableLiveData<T> data, T value) {
        // setValue is only allowed on the main thread and delivers at once. postValue hands the
        // value to the main thread later, and if several values are posted before it runs, only
        // the last is delivered. So after a call from a worker thread, getValue can show the old
        // value for a moment.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            data.setValue(value);
        } else {
            data.postValue(value);
        }
    }

    private void add(SharedPreferences store, String key) {
        // A missing key counts as 0, so the first call stores 1; past Integer.MAX_VALUE the int
        // wraps to a negative number.
        store.edit().putInt(key, store.getInt(key, 0) + 1).apply();
    }

    private void flag(SharedPreferences store, String key, boolean value) {
        // Each helper opens its own editor and applies it, one write per call; the in-memory map
        // is updated before apply returns, so a get right after the call sees the new value.
        store.edit().putBoolean(key, value).apply();
    }

    private void number(SharedPreferences store, String key, long value) {
        store.edit().putLong(key, value).apply();
    }

    private void count(SharedPreferences store, String key, int value) {
        store.edit().putInt(key, value).apply();
    }

    private void text(SharedPreferences store, String key, String value) {
        // SharedPreferences treats putString with null as remove, so setting a text to null makes
        // its getter return the null default again.
        store.edit().putString(key, value).apply();
    }

    @Override
    public void clearAllUser() {
        // Wiping the whole user store also resets logged_in, the history guide mask, the stored
        // prices and counters, and the cached product lists; app and chat data stay as they are.
        user.edit().clear().apply();
        // The cache is dropped as well, or getUserInfo would keep serving the signed-out user from
        // memory.
        userInfo = null;
        post(liveUserInfo, null);
        // 0 matches what getUserAsset returns for the now-missing key, so observers and the store
        // agree; liveAppConfig is left as it is because its key lives in the app store.
        post(liveUserAsset, 0);
        post(liveVipResult, null);
    }

    @Override
    public void removeAppData(String key) {
        // This changes no LiveData, even for the app_config key, so liveAppConfig keeps its last
        // value.
        app.edit().remove(key).apply();
    }

    @Override
    public void removeUserData(String key) {
        // For any key other than KEY_USER_INFO only the store changes:
        // removeUserData("user_asset") makes getUserAsset return 0, while liveUserAsset still
        // holds the old balance.
        user.edit().remove(key).apply();
        if (KEY_USER_INFO.equals(key)) {
            // Without this step, getUserInfo would go on returning the removed user from the
            // cache.
            userInfo = null;
            post(liveUserInfo, null);
        }
    }

    @Override
    public void removeChatData(String key) {
        chat.edit().remove(key).apply();
    }

    /**
     * The flag lives in the user store, so clearAllUser turns it back to false.
     */
    @Override
    public void setLoggedIn(boolean loggedIn) { flag(user, "logged_in", loggedIn); }

    @Override
    public boolean isLoggedIn() { return user.getBoolean("logged_in", false); }

    /**
     * The cache, the disk and the observers all get the same object. Passing null removes the key,
     * empties the cache and posts null, which is the same end state as
     * removeUserData(KEY_USER_INFO).
     */
    @Override
    public void saveUserInfo(UserInfoEntity userInfo) {
        this.userInfo = userInfo;
        write(user, KEY_USER_INFO, userInfo);
        post(liveUserInfo, userInfo);
    }

    @Override
    public UserInfoEntity getUserInfo() {
        // Only a null cache goes to disk; when no user is stored the read gives null again, so
        // every call retries the disk until a user is saved.
        if (userInfo == null) {
            userInfo = read(user, KEY_USER_INFO, UserInfoEntity.class);
        }
        return userInfo;
    }

    @Override
    public LiveData<UserInfoEntity> getLiveUserInfo() { return liveUserInfo; }

    @Override
    public void setStatusValue(String statusValue) { text(user, "status_value", statusValue); }

    @Override
    public String getStatusValue() { return user.getString("status_value", null); }

    @Override
    public void setLanguageCode(String languageCode) { text(app, "language_code", languageCode); }

    @Override
    public String getLanguageCode() { return app.getString("language_code", null); }

    @Override
    public int getUploadAvatarCount() { return user.getInt("upload_avatar_count", 0); }

    @Override
    public void setUploadAvatarCount(int count) { count(user, "upload_avatar_count", count); }

    @Override
    public void saveUserAsset(int asset) {
        // The balance is stored before it is posted, so an observer that calls getUserAsset in its
        // callback gets the new value.
        count(user, "user_asset", asset);
        post(liveUserAsset, asset);
    }

    @Override
    public int getUserAsset() { return user.getInt("user_asset", 0); }

    @Override
    public LiveData<Integer> getLiveUserAsset() { return liveUserAsset; }

    /**
     * The cache_ prefix keeps these keys apart from the app store's own keys: saveCache("banner",
     * x) writes cache_banner and leaves setBannerData's banner key alone. A null value removes the
     * entry.
     */
    @Override
    public void saveCache(String key, Object value) { write(app, "cache_" + key, value); }

    /**
     * This works only for non-generic classes, because a Class cannot say what a list holds; lists
     * go through getCacheList.
     */
    @Override
    public <T> T getCache(String key, Class<T> clazz) { return read(app, "cache_" + key, clazz); }

    @Override
    public <T> List<T> getCacheList(String key, Class<T> clazz) {
        // A missing entry gives null, not an empty list.
        String json = app.getString("cache_" + key, null);
        if (json == null) {
            return null;
        }
        List<T> list = new ArrayList<>();
        // Each element is parsed on its own with clazz because erasure leaves a Class<T> unable to
        // describe List<T>; parsing the whole array as a List would give Gson's untyped values,
        // maps for objects, instead of T. The stored JSON must be an array, or getAsJsonArray
        // throws. For example, saveCache("tags", a list of "a" and "b") stores ["a","b"], and
        // getCacheList("tags", String.class) returns a two-item list.
        for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
            list.add(gson.fromJson(element, clazz));
        }
        return list;
    }

    /**
     * Saving null removes the entry, after which getUserConfig falls back to a blank config.
     */
    @Override
    public void setUserConfig(UserConfigResponse response) { write(user, "user_config", response); }

    @NonNull
    @Override
    public UserConfigResponse getUserConfig() {
        // A new object is parsed or built on each call, so changes made to the returned config are
        // not kept; only setUserConfig stores one.
        UserConfigResponse config = read(user, "user_config", UserConfigResponse.class);
        return config != null ? config : new UserConfigResponse();
    }

    @NonNull
    @Override
    public UserConfigResponse.FriendGuide getLiveFriendGuide() {
        // Like getUserConfig, this never returns null: a missing live_friend_guide entry gives a
        // new blank FriendGuide.
        UserConfigResponse.FriendGuide guide = read(user, "live_friend_guide", UserConfigResponse.FriendGuide.class);
        return guide != null ? guide : new UserConfigResponse.FriendGuide();
    }

    @Override
    public void setChatAttach(boolean isChatAttached) { flag(chat, "chat_attach", isChatAttached); }

    @Override
    public boolean isChatAttached() { return chat.getBoolean("chat_attach", false); }

    @Override
    public int getShowOptimizeCount() { return app.getInt("show_optimize_count", 0); }

    @Override
    public void setShowOptimizeCount(int count) { count(app, "show_optimize_count", count); }

    @Override
    public long getShowOptimizeTime() { return app.getLong("show_optimize_time", 0); }

    @Override
    public void setShowOptimizeTime(long time) { number(app, "show_optimize_time", time); }

    /**
     * The stored flag means done, so this returns true until completeGiftGuidePreview runs. The
     * rate, heart_warning, heart_like_guide and dream_lover_guide flags below work the same way,
     * and all five sit in the app store, so they stay done after sign-out.
     */
    @Override
    public boolean showGiftGuidePreview() { return !app.getBoolean("gift_guide_preview", false); }

    @Override
    public void completeGiftGuidePreview() { flag(app, "gift_guide_preview", true); }

    @Override
    public int getCurrentGuideAvatarCount() { return app.getInt("guide_avatar_count", 0); }

    @Override
    public void setCurrentGuideAvatarCount(int count) { count(app, "guide_avatar_count", count); }

    /**
     * Push tokens are kept in the app store and outlive clearAllUser.
     */
    @Override
    public void setXiaoMiPushToken(String token) { text(app, "xiaomi_push_token", token); }

    @Override
    public String getXiaoMiPushToken() { return app.getString("xiaomi_push_token", null); }

    @Override
    public void setHuaWeiPushToken(String token) { text(app, "huawei_push_token", token); }

    @Override
    public String getHuaWeiPushToken() { return app.getString("huawei_push_token", null); }

    @Override
    public void completeRate() { flag(app, "rate", true); }

    @Override
    public boolean isShowRate() { return !app.getBoolean("rate", false); }

    /**
     * The history guide is a mask of the HISTORY_GUIDE types still to show.
     */
    @Override
    public void addHistoryGuide(int type) { count(user, "history_guide", getHistoryGuide() | type); }

    /**
     * Worked example with a mask of 5 (bits 1 and 4): removeHistoryGuide(1) stores 5 & ~1 = 4,
     * then addHistoryGuide(2) stores 4 | 2 = 6; showHistoryGuide stays true until every bit is
     * gone.
     */
    @Override
    public void removeHistoryGuide(int type) { count(user, "history_guide", getHistoryGuide() & ~type); }

    /**
     * Writing 0 reads the same as a missing key, so showHistoryGuide turns false; clearAllUser
     * gives the same result.
     */
    @Override
    public void completeHistoryGuide() { count(user, "history_guide", 0); }

    @Override
    public boolean showHistoryGuide() { return getHistoryGuide() != 0; }

    @Override
    public int getHistoryGuide() { return user.getInt("history_guide", 0); }

    @Override
    public void setAppConfig(AppConfigResponse response) {
        // Unlike the user objects, this config survives clearAllUser; a null config removes the
        // key and posts null.
        write(app, "app_config", response);
        post(liveAppConfig, response);
    }

    @Override
    public AppConfigResponse getAppConfig() { return read(app, "app_config", AppConfigResponse.class); }

    @Override
    public LiveData<AppConfigResponse> getLiveAppConfig() { return liveAppConfig; }

    @Override
    public void setBannerData(BannerResponse response) { write(app, "banner", response); }

    @Override
    public BannerResponse getBannerData() { return read(app, "banner", BannerResponse.class); }

    /**
     * These guide counters and limits live in the app store and default to 0 when unset; they are
     * plain stores, and no method here compares a count with its maximum.
     */
    @Override
    public int getNotificationGuideShowCount() { return app.getInt("notification_guide_count", 0); }

    @Override
    public void setNotificationGuideShowCount(int count) { count(app, "notification_guide_count", count); }

    @Override
    public int getNotificationOpenGuideDays() { return app.getInt("notification_guide_days", 0); }

    @Override
    public void setNotificationOpenGuideDays(int days) { count(app, "notification_guide_days", days); }

    @Override
    public long getNotificationGuideShowTime() { return app.getLong("notification_guide_time", 0); }

    @Override
    public void setNotificationGuideShowTime(long ms) { number(app, "notification_guide_time", ms); }

    @Override
    public int getNotificationOpenGuideMaxCount() { return app.getInt("notification_guide_max", 0); }

    @Override
    public void setNotificationOpenGuideMaxCount(int count) { count(app, "notification_guide_max", count); }

    @Override
    public int getOnlineReminderGuideCount() { return app.getInt("online_reminder_count", 0); }

    @Override
    public void setOnlineReminderGuideCount(int count) { count(app, "online_reminder_count", count); }

    @Override
    public int getOnlineReminderGuideMaxCount() { return app.getInt("online_reminder_max", 0); }

    @Override
    public void setOnlineReminderGuideMaxCount(int count) { count(app, "online_reminder_max", count); }

    /**
     * The ad switches are read from the app store; ads stay off until something turns them on.
     */
    @Override
    public boolean isMessageAdEnable() { return app.getBoolean("message_ad", false); }

    @Override
    public boolean isMessageAdCacheEnable() { return app.getBoolean("message_ad_cache", false); }

    @Override
    public boolean isRandomMatchAdEnable() { return app.getBoolean("random_match_ad", false); }

    @Override
    public boolean isRandomMatchAdCacheEnable() { return app.getBoolean("random_match_ad_cache", false); }

    @Override
    public boolean isVipInterstitialAdEnable() { return app.getBoolean("vip_interstitial_ad", false); }

    @Override
    public boolean isVipInterstitialAdCacheEnable() { return app.getBoolean("vip_interstitial_ad_cache", false); }

    @Override
    public boolean isProfileInterstitialAdEnable() { return app.getBoolean("profile_interstitial_ad", false); }

    @Override
    public boolean isProfileInterstitialCacheAdEnable() { return app.getBoolean("profile_interstitial_ad_cache", false); }

    @Override
    public int getImAdRewardedClickLimit() { return app.getInt("im_ad_rewarded_limit", 0); }

    @Override
    public void setImAdRewardedClickLimit(int limit) { count(app, "im_ad_rewarded_limit", limit); }

    @Override
    public int getImAdBannerClickShowRate() { return app.getInt("im_ad_banner_rate", 0); }

    @Override
    public void setImAdBannerClickShowRate(int rate) { count(app, "im_ad_banner_rate", rate); }

    @Override
    public int getImAdBannerClickLimit() { return app.getInt("im_ad_banner_limit", 0); }

    @Override
    public void setImAdBannerClickLimit(int limit) { count(app, "im_ad_banner_limit", limit); }

    /**
     * Times here are longs kept exactly as given; nothing in this class reads a clock.
     */
    @Override
    public long getFirebaseUpdateTime() { return app.getLong("firebase_update_time", 0); }

    @Override
    public void setFirebaseUpdateTime(long time) { number(app, "firebase_update_time", time); }

    @Override
    public int getMatchTimesRefreshAds() { return app.getInt("match_times_refresh_ads", 0); }

    /**
     * The quick match count is kept per account, and clearAllUser sets it back to 0.
     */
    @Override
    public int getQuickMatchCount() { return user.getInt("quick_match_count", 0); }

    @Override
    public void setQuickMatchCount(int count) { count(user, "quick_match_count", count); }

    /**
     * The limit flag and its open time are separate keys in the user store; neither setter changes
     * the other.
     */
    @Override
    public boolean isHeartDailyLimit() { return user.getBoolean("heart_daily_limit", false); }

    @Override
    public void setHeartDailyLimit(boolean isHeartDailyLimit) { flag(user, "heart_daily_limit", isHeartDailyLimit); }

    @Override
    public long getHeartDailyOpenTime() { return user.getLong("heart_daily_open_time", 0); }

    @Override
    public void setHeartDailyOpenTime(long time) { number(user, "heart_daily_open_time", time); }

    /**
     * Counts up from 0 by one per call through add, and the user store resets it at sign-out.
     */
    @Override
    public void addHeartMatchIndex() { add(user, "heart_match_index"); }

    @Override
    public int getHeartMatchIndex() { return user.getInt("heart_match_index", 0); }

    @Override
    public void completeHeartWarning() { flag(app, "heart_warning", true); }

    @Override
    public boolean isHeartWarning() { return !app.getBoolean("heart_warning", false); }

    /**
     * The anonymous TypeToken subclass keeps List<String> at runtime, so Gson builds a list of
     * strings; a missing entry gives null, and setMessageTemplate(null) removes the entry.
     */
    @Override
    public List<String> getMessageTemplate() { return read(chat, "message_template", new TypeToken<List<String>>() {}.getType()); }

    @Override
    public void setMessageTemplate(List<String> list) { write(chat, "message_template", list); }

    @Override
    public int getGiftPreloadDiamond() { return app.getInt("gift_preload_diamond", 0); }

    @Override
    public void setGiftPreloadDiamond(int count) { count(app, "gift_preload_diamond", count); }

    /**
     * The version code sits in the app store, so it survives sign-out.
     */
    @Override
    public void setVersionCode(int code) { count(app, "version_code", code); }

    @Override
    public int getVersionCode() { return app.getInt("version_code", 0); }

    @Override
    public long getDiamondShowTime() { return user.getLong("diamond_show_time", 0); }

    @Override
    public void setDiamondShowTime(long time) { number(user, "diamond_show_time", time); }

    @Override
    public long getDiamondExpireTime() { return user.getLong("diamond_expire_time", 0); }

    @Override
    public void setDiamondExpireTime(long expireTime) { number(user, "diamond_expire_time", expireTime); }

    /**
     * Stored as a JSON array in the user store. Gson writes every non-transient field, so the
     * client-side payFrom, anim and select go with each product, and the nested ProductChannels
     * are kept too.
     */
    @Override
    public void saveGoldHttpResponse(List<ShopProductInfo> infoList) { write(user, "gold_products", infoList); }

    /**
     * The TypeToken carries the element type, so the list comes back as ShopProductInfo objects
     * rather than maps; the result is null when nothing was saved or after sign-out.
     */
    @Override
    public List<ShopProductInfo> getGoldHttpResponse() { return read(user, "gold_products", new TypeToken<List<ShopProductInfo>>() {}.getType()); }

    @Override
    public void saveVipHttpResponse(List<ShopProductInfo> infoList) { write(user, "vip_products", infoList); }

    @Override
    public List<ShopProductInfo> getVipHttpResponse() { return read(user, "vip_products", new TypeToken<List<ShopProductInfo>>() {}.getType()); }

    @Override
    public void saveDiscountHttpResponse(List<ShopProductInfo> infoList) { write(user, "discount_products", infoList); }

    @Override
    public List<ShopProductInfo> getDiscountHttpResponse() { return read(user, "discount_products", new TypeToken<List<ShopProductInfo>>() {}.getType()); }

    /**
     * Held as given: nothing here subtracts the time passed since it was saved.
     */
    @Override
    public long getDiscountLeftTime() { return user.getLong("discount_left_time", 0); }

    @Override
    public void setDiscountLeftTime(long time) { number(user, "discount_left_time", time); }

    /**
     * A null result removes the entry and posts null; the stored times are not compared with the
     * clock here, and isVipUser does not look at them.
     */
    @Override
    public void setVipResult(VipStatusResponse result) {
        write(user, "vip_result", result);
        post(liveVipResult, result);
    }

    @Override
    public VipStatusResponse getVipResult() { return read(user, "vip_result", VipStatusResponse.class); }

    @Override
    public LiveData<VipStatusResponse> getVipLiveResult() { return liveVipResult; }

    @Override
    public void setAdConfigScene(AdConfigSceneResponse adConfigScene) { write(app, "ad_config_scene", adConfigScene); }

    @Override
    public AdConfigSceneResponse getAdConfigScene() { return read(app, "ad_config_scene", AdConfigSceneResponse.class); }

    @Override
    public int getHeartLikeGuideDuration() { return app.getInt("heart_like_guide_duration", 0); }

    /**
     * Each price is an int in the user store; it reads 0 until its setter runs, and again after
     * sign-out.
     */
    @Override
    public int getGenderPrice() { return user.getInt("gender_price", 0); }

    @Override
    public void setGenderPrice(int price) { count(user, "gender_price", price); }

    @Override
    public int getNormalGenderPrice() { return user.getInt("normal_gender_price", 0); }

    @Override
    public void setNormalGenderPrice(int price) { count(user, "normal_gender_price", price); }

    @Override
    public int getVipGenderPrice() { return user.getInt("vip_gender_price", 0); }

    @Override
    public void setVipGenderPrice(int price) { count(user, "vip_gender_price", price); }

    @Override
    public int getVideoCallPrice() { return user.getInt("video_call_price", 0); }

    @Override
    public void setVideoCallPrice(int price) { count(user, "video_call_price", price); }

    @Override
    public int getDreamLoverPrice() { return user.getInt("dream_lover_price", 0); }

    @Override
    public void setDreamLoverPrice(int price) { count(user, "dream_lover_price", price); }

    @Override
    public int getHeartUserUnlockPrice() { return user.getInt("heart_unlock_price", 0); }

    @Override
    public void setHeartUserUnlockPrice(int price) { count(user, "heart_unlock_price", price); }

    @Override
    public void setChargeChatPrice(int price) { count(user, "charge_chat_price", price); }

    @Override
    public int getChargeChatPrice() { return user.getInt("charge_chat_price", 0); }

    @Override
    public int getChargeActiveType() { return user.getInt("charge_active_type", 0); }

    /**
     * Video call confirmation can be set either way, while dream lover has only a complete method,
     * which sets true; sign-out clears both flags.
     */
    @Override
    public boolean isVideoCallConfirmPrice() { return user.getBoolean("video_call_confirm_price", false); }

    @Override
    public void setVideoCallConfirmPrice(boolean isConfirmPrice) { flag(user, "video_call_confirm_price", isConfirmPrice); }

    @Override
    public boolean isDreamLoverCallConfirmPrice() { return user.getBoolean("dream_lover_confirm_price", false); }

    @Override
    public void completeDreamLoverCallConfirmPrice() { flag(user, "dream_lover_confirm_price", true); }

    @Override
    public boolean isShowHeartLikeGuide() { return !app.getBoolean("heart_like_guide", false); }

    @Override
    public void completeHeartLikeGuide() { flag(app, "heart_like_guide", true); }

    @Override
    public long getLastRandomMatchTime() { return user.getLong(KEY_RANDOM_MATCH_TIME, 0); }

    @Override
    public void setLastRandomMatchTime(long time) { number(user, KEY_RANDOM_MATCH_TIME, time); }

    @Override
    public void addRandomMatchCount() { add(user, "random_match_count"); }

    @Override
    public int getRandomMatchCount() { return user.getInt("random_match_count", 0); }

    @Override
    public boolean hasGuideSimulationCall() { return app.getBoolean("guide_simulation_call", false); }

    @Override
    public void setGuideSimulationCall(boolean guide) { flag(app, "guide_simulation_call", guide); }

    @Override
    public boolean hasRandomMatch() { return user.getBoolean("has_random_match", false); }

    @Override
    public void setHasRandomMatch(boolean hasRandomMatch) { flag(user, "has_random_match", hasRandomMatch); }

    @Override
    public boolean isRandomKeepGuideShow() { return app.getBoolean("random_keep_guide", false); }

    @Override
    public void setRandomKeepGuideShow(boolean show) { flag(app, "random_keep_guide", show); }

    @Override
    public void setSelectPosition(int position) { count(app, "select_position", position); }

    @Override
    public int getSelectPosition() { return app.getInt("select_position", 0); }

    /**
     * Auto-translate lives in the chat store, so clearAllUser leaves it as it was.
     */
    @Override
    public boolean isAutoTranslate() { return chat.getBoolean("auto_translate", false); }

    @Override
    public void setAutoTranslate(boolean autoTranslate) { flag(chat, "auto_translate", autoTranslate); }

    /**
     * Parses the whole user_config JSON on each call and gives 0 when none is stored, since
     * getUserConfig then returns a blank config.
     */
    @Override
    public int getTranslateMaxCount() { return getUserConfig().getTranslateMaxCount(); }

    @Override
    public int getVideoCallPurchaseGuideTime() { return user.getInt("video_call_purchase_guide_time", 0); }

    @Override
    public void setVideoCallPurchaseGuideTime(int time) { count(user, "video_call_purchase_guide_time", time); }

    @Override
    public void completeShowDreamLoverGuide() { flag(app, "dream_lover_guide", true); }

    @Override
    public boolean isShowDreamLoverGuide() { return !app.getBoolean("dream_lover_guide", false); }

    @Override
    public boolean isAutoUnlockHeartbeatUser() { return user.getBoolean("auto_unlock_heartbeat", false); }

    @Override
    public void setAutoUnlockHeartbeatUser(boolean isAutoUnlockHeartbeatUser) { flag(user, "auto_unlock_heartbeat", isAutoUnlockHeartbeatUser); }

    @Override
    public void addRandomMatchIndex() { add(user, "random_match_index"); }

    @Override
    public int getRandomMatchIndex() { return user.getInt("random_match_index", 0); }

    @Override
    public long getExitAppTime() { return app.getLong("exit_app_time", 0); }

    @Override
    public void setExitAppTime(long time) { number(app, "exit_app_time", time); }

    @Override
    public void setMediaSource(String mediaSource) { text(app, "media_source", mediaSource); }

    @Override
    public String getMediaSource() { return app.getString("media_source", null); }

    @Override
    public void setCampaign(String campaign) { text(app, "campaign", campaign); }

    @Override
    public String getCampaign() { return app.getString("campaign", null); }

    /**
     * Kept as the map's JSON, which getAfAttribute gives back.
     */
    @Override
    public void setAfAttribute(Map<String, Object> result) { write(app, "af_attribute", result); }

    /**
     * Returns the raw JSON text that write stored, not a map; getAfConversionData, by contrast,
     * parses its entry back into a map.
     */
    @Override
    public String getAfAttribute() { return app.getString("af_attribute", null); }

    @Override
    public void setAfConversionData(Map<String, Object> result) { write(app, "af_conversion_data", result); }

    /**
     * Because the value type is Object, Gson gives numbers back as Double, so a stored {"n":3}
     * returns 3.0.
     */
    @Override
    public Map<String, Object> getAfConversionData() { return read(app, "af_conversion_data", new TypeToken<Map<String, Object>>() {}.getType()); }

    @Override
    public void setDownloadUrl(String downloadUrl) { text(app, "download_url", downloadUrl); }

    @Override
    public String getDownloadUrl() { return app.getString("download_url", null); }

    /**
     * VIP here follows isVip on the stored user, not the period in getVipResult; with no stored
     * user the answer is false.
     */
    @Override
    public boolean isVipUser() {
        UserInfoEntity info = getUserInfo();
        return info != null && info.getIsVip() == 1;
    }

    @Override
    public boolean isTestUser() { return user.getBoolean("test_user", false); }

    @Override
    public void setBlurEffect(boolean enable) { flag(app, "blur_effect", enable); }

    @Override
    public boolean isBlurEffect() { return app.getBoolean("blur_effect", false); }

    @Override
    public long getAppStartTime() { return app.getLong("app_start_time", 0); }

    @Override
    public void setAppStartTime(long time) { number(app, "app_start_time", time); }

    @Override
    public void setMatchStrategyCache(MatchStrategyResponse data) { write(user, "match_strategy", data); }

    @Override
    public MatchStrategyResponse getMatchStrategyCache() { return read(user, "match_strategy", MatchStrategyResponse.class); }

    @Override
    public String getAdvertisingId() { return app.getString("advertising_id", null); }

    @Override
    public void setAdvertisingId(String advertisingId) { text(app, "advertising_id", advertisingId); }

    @Override
    public void setPermissionGuide(boolean isPermissionGuide) { flag(app, "permission_guide", isPermissionGuide); }

    @Override
    public boolean isPermissionGuide() { return app.getBoolean("permission_guide", false); }

    /**
     * VIP functions and VIP-only screens are closed to a user who is not a VIP.
     */
    @Override
    public boolean isVipFunctionIntercept() { return !isVipUser(); }

    /**
     * Both intercepts are the same test, so they are true whenever no user is stored.
     */
    @Override
    public boolean isVipIntercept() { return !isVipUser(); }

    /**
     * Unlike getUserConfig, this gives null when no setting was saved, so the result can be null.
     */
    @Override
    public PushSettingResponse getPushSetting() { return read(user, "push_setting", PushSettingResponse.class); }

    /**
     * null removes the entry, and because this is the user store, sign-out clears it.
     */
    @Override
    public void savePushSetting(PushSettingResponse data) { write(user, "push_setting", data); }
}
