/*
 * Declares the local store the data layer uses for login state, the user profile and balance,
 * cached server configs and responses, prices, and many one-off guide and counter flags. It holds
 * no logic itself, so persistence and defaults belong to the implementation. Several values come
 * in two forms: a direct getter for reads on the current thread and a LiveData for observers.
 * Writers and readers must use the matching setter/getter pair for each key.
 */
package com.zalnotix.android.data.source;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.zalnotix.android.data.source.http.response.AdConfigSceneResponse;
import com.zalnotix.android.data.source.http.response.AppConfigResponse;
import com.zalnotix.android.data.source.http.response.BannerResponse;
import com.zalnotix.android.data.source.http.response.MatchStrategyResponse;
import com.zalnotix.android.data.source.http.response.PushSettingResponse;
import com.zalnotix.android.data.source.http.response.ShopProductInfo;
import com.zalnotix.android.data.source.http.response.UserConfigResponse;
import com.zalnotix.android.data.source.http.response.UserInfoEntity;
import com.zalnotix.android.data.source.http.response.VipStatusResponse;

import java.util.List;
import java.util.Map;

public interface LocalDataSource {

    /**
     * Declared apart from the three keyed removals below, which each take a single key within one
     * scope (app, user or chat).
     */
    void clearAllUser();

    void removeAppData(String key);

    void removeUserData(String key);

    void removeChatData(String key);

    /**
     * 登录信息
     */
    void setLoggedIn(boolean loggedIn);

    void saveUserInfo(UserInfoEntity userInfo);

    /**
     * getUserInfo returns the current value directly. getLiveUserInfo lets UI code observe later
     * saveUserInfo calls instead of polling.
     */
    UserInfoEntity getUserInfo();

    LiveData<UserInfoEntity> getLiveUserInfo();

    /**
     * 其他信息
     */
    void setStatusValue(String statusValue);

    String getStatusValue();

    void setLanguageCode(String languageCode);

    String getLanguageCode();

    int getUploadAvatarCount();

    void setUploadAvatarCount(int count);

    /**
     * The asset balance is a plain int here and a LiveData<Integer> below.
     * UpdateCommodityPriceTask reads it through DataRepository to decide which gifts to download.
     */
    void saveUserAsset(int asset);

    int getUserAsset();

    boolean isLoggedIn();

    /**
     * 公共缓存数据
     */
    void saveCache(String key, Object value);

    <T> T getCache(String key, Class<T> clazz);

    <T> List<T> getCacheList(String key, Class<T> clazz);

    /**
     * 用户配置
     */
    void setUserConfig(UserConfigResponse response);

    @NonNull
    UserConfigResponse getUserConfig();

    LiveData<Integer> getLiveUserAsset();

    /**
     * 是否接入对话框
     */
    void setChatAttach(boolean isChatAttached);

    boolean isChatAttached();

    int getShowOptimizeCount();

    void setShowOptimizeCount(int count);

    long getShowOptimizeTime();

    void setShowOptimizeTime(long time);

    /**
     * The gift-guide preview has only a check and a no-argument completion. This interface
     * declares no way to reset it.
     */
    boolean showGiftGuidePreview();

    void completeGiftGuidePreview();

    int getCurrentGuideAvatarCount();

    void setCurrentGuideAvatarCount(int count);

    void setXiaoMiPushToken(String token);

    String getXiaoMiPushToken();

    void setHuaWeiPushToken(String token);

    String getHuaWeiPushToken();

    void completeRate();

    boolean isShowRate();

    void removeHistoryGuide(int type);

    void completeHistoryGuide();

    boolean showHistoryGuide();

    /**
     * Interface fields are implicitly public static final. These two named ints are the values the
     * history-guide methods below take as their int type.
     */
    int HISTORY_GUIDE_RANDOM = 1;
    int HISTORY_GUIDE_HEART = 2;
    void addHistoryGuide(int type);

    int getHistoryGuide();

    /**
     * Main页面 缓存数据
     */
    void setAppConfig(AppConfigResponse response);

    /**
     * Like the user info, the app config has both a direct getter and a LiveData for observers.
     */
    AppConfigResponse getAppConfig();

    LiveData<AppConfigResponse> getLiveAppConfig();

    void setBannerData(BannerResponse response);

    BannerResponse getBannerData();

    /**
     * The notification guide is tracked by a shown count, a max count, a day count and a
     * last-shown time. The setter names that time in milliseconds.
     */
    int getNotificationGuideShowCount();

    void setNotificationGuideShowCount(int count);

    int getNotificationOpenGuideDays();

    void setNotificationOpenGuideDays(int days);

    long getNotificationGuideShowTime();

    void setNotificationGuideShowTime(long ms);

    int getNotificationOpenGuideMaxCount();

    void setNotificationOpenGuideMaxCount(int count);

    int getOnlineReminderGuideCount();

    void setOnlineReminderGuideCount(int count);

    int getOnlineReminderGuideMaxCount();

    void setOnlineReminderGuideMaxCount(int count);

    boolean isMessageAdEnable();

    boolean isMessageAdCacheEnable();

    boolean isRandomMatchAdEnable();

    boolean isRandomMatchAdCacheEnable();

    boolean isVipInterstitialAdEnable();

    boolean isVipInterstitialAdCacheEnable();

    boolean isProfileInterstitialAdEnable();

    boolean isProfileInterstitialCacheAdEnable();

    /**
     * Each ad limit and rate here is a plain int with a matching setter. The ad enable flags above
     * have getters only.
     */
    int getImAdRewardedClickLimit();

    void setImAdRewardedClickLimit(int limit);

    int getImAdBannerClickShowRate();

    void setImAdBannerClickShowRate(int rate);

    int getImAdBannerClickLimit();

    void setImAdBannerClickLimit(int limit);

    long getFirebaseUpdateTime();

    void setFirebaseUpdateTime(long time);

    int getMatchTimesRefreshAds();

    int getQuickMatchCount();

    void setQuickMatchCount(int count);

    boolean isHeartDailyLimit();

    void setHeartDailyLimit(boolean isHeartDailyLimit);

    long getHeartDailyOpenTime();

    void setHeartDailyOpenTime(long time);

    void addHeartMatchIndex();

    int getHeartMatchIndex();

    void completeHeartWarning();

    boolean isHeartWarning();

    List<String> getMessageTemplate();

    void setMessageTemplate(List<String> list);

    int getGiftPreloadDiamond();

    void setGiftPreloadDiamond(int count);

    void setVersionCode(int code);

    int getVersionCode();

    long getDiamondShowTime();

    void setDiamondShowTime(long time);

    long getDiamondExpireTime();

    void setDiamondExpireTime(long expireTime);

    /**
     * store page
     */
    void saveGoldHttpResponse(List<ShopProductInfo> infoList);

    /**
     * The gold, VIP and discount product lists are cached separately, each with its own save/get
     * pair. They are all lists of ShopProductInfo.
     */
    List<ShopProductInfo> getGoldHttpResponse();

    void saveVipHttpResponse(List<ShopProductInfo> infoList);

    List<ShopProductInfo> getVipHttpResponse();

    void saveDiscountHttpResponse(List<ShopProductInfo> infoList);

    List<ShopProductInfo> getDiscountHttpResponse();

    long getDiscountLeftTime();

    void setDiscountLeftTime(long time);

    void setVipResult(VipStatusResponse result);

    VipStatusResponse getVipResult();

    /**
     * VIP status is another value with both a direct and a LiveData getter.
     */
    LiveData<VipStatusResponse> getVipLiveResult();

    void setAdConfigScene(AdConfigSceneResponse adConfigScene);

    AdConfigSceneResponse getAdConfigScene();

    /**
     * Despite its name, this returns a plain non-null FriendGuide, not a LiveData.
     */
    @NonNull UserConfigResponse.FriendGuide getLiveFriendGuide();

    int getHeartLikeGuideDuration();

    /**
     * The gender, video call, dream lover and heart-user unlock prices are fed from commodity
     * types 0, 1, 3 and 4 through setters of the same name on DataRepository. The normal and VIP
     * gender prices have separate setters.
     */
    int getGenderPrice();

    void setGenderPrice(int price);

    int getNormalGenderPrice();

    void setNormalGenderPrice(int price);

    int getVipGenderPrice();

    void setVipGenderPrice(int price);

    int getVideoCallPrice();

    void setVideoCallPrice(int price);

    int getDreamLoverPrice();

    void setDreamLoverPrice(int price);

    int getHeartUserUnlockPrice();

    void setHeartUserUnlockPrice(int price);

    boolean isVideoCallConfirmPrice();

    void setVideoCallConfirmPrice(boolean isConfirmPrice);

    boolean isDreamLoverCallConfirmPrice();

    void completeDreamLoverCallConfirmPrice();

    boolean isShowHeartLikeGuide();

    void completeHeartLikeGuide();

    long getLastRandomMatchTime();

    void setLastRandomMatchTime(long time);

    void addRandomMatchCount();

    int getRandomMatchCount();

    boolean hasGuideSimulationCall();

    void setGuideSimulationCall(boolean guide);

    boolean hasRandomMatch();

    void setHasRandomMatch(boolean hasRandomMatch);

    boolean isRandomKeepGuideShow();

    void setRandomKeepGuideShow(boolean show);

    void setSelectPosition(int position);

    int getSelectPosition();

    boolean isAutoTranslate();

    void setAutoTranslate(boolean autoTranslate);

    int getTranslateMaxCount();

    int getVideoCallPurchaseGuideTime();

    void setVideoCallPurchaseGuideTime(int time);

    void completeShowDreamLoverGuide();

    boolean isShowDreamLoverGuide();

    boolean isAutoUnlockHeartbeatUser();

    void setAutoUnlockHeartbeatUser(boolean isAutoUnlockHeartbeatUser);

    void addRandomMatchIndex();

    int getRandomMatchIndex();

    long getExitAppTime();

    void setExitAppTime(long time);

    void setMediaSource(String mediaSource);

    String getMediaSource();

    void setCampaign(String campaign);

    String getCampaign();

    /**
     * The setter takes a map but the getter returns a String, so the stored form differs from the
     * input. Conversion data, in contrast, comes back as the map type.
     */
    void setAfAttribute(Map<String, Object> result);

    String getAfAttribute();

    void setAfConversionData(Map<String, Object> result);

    Map<String, Object> getAfConversionData();

    void setDownloadUrl(String downloadUrl);

    String getDownloadUrl();

    boolean isVipUser();

    /**
     * Fed from commodity type 5 by UpdateCommodityPriceTask through DataRepository.
     */
    void setChargeChatPrice(int price);

    int getChargeChatPrice();

    int getChargeActiveType();

    boolean isTestUser();

    void setBlurEffect(boolean enable);

    boolean isBlurEffect();

    long getAppStartTime();

    void setAppStartTime(long time);

    void setMatchStrategyCache(MatchStrategyResponse data);

    MatchStrategyResponse getMatchStrategyCache();

    String getAdvertisingId();

    void setAdvertisingId(String advertisingId);

    void setPermissionGuide(boolean isPermissionGuide);

    boolean isPermissionGuide();

    boolean isVipFunctionIntercept();

    boolean isVipIntercept();

    /**
     * The push settings are a whole PushSettingResponse, saved and read as one object.
     */
    PushSettingResponse getPushSetting();

    void savePushSetting(PushSettingResponse data);
}
