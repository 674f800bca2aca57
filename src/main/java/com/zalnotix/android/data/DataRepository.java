/*
 * Routes every data request the app makes through one object: it implements both the network and
 * the local source interfaces and hands each call to the matching field, returning that field's
 * result unchanged. A process-wide instance is built lazily by getInstance under double-checked
 * locking, and destroyInstance drops it so the next getInstance builds a fresh one. The only
 * method with logic of its own is isUserLogin, which combines two local reads. No method here
 * copies a network result into the local source, so fetched data reaches the local getters only
 * when a caller passes it to the matching setter.
 */
package com.zalnotix.android.data;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.lifecycle.LiveData;

import com.common.architecture.base.mvvm.model.BaseModel;
import com.common.architecture.http.base.BaseResponse;
import com.zalnotix.android.data.source.HttpDataSource;
import com.zalnotix.android.data.source.LocalDataSource;
import com.zalnotix.android.data.source.http.request.AdConfigRequest;
import com.zalnotix.android.data.source.http.request.BlackFriendRequest;
import com.zalnotix.android.data.source.http.request.EvaluationRequest;
import com.zalnotix.android.data.source.http.request.HeartMatchLikeRequest;
import com.zalnotix.android.data.source.http.request.HeartbeatUnlockRequest;
import com.zalnotix.android.data.source.http.request.LiveImageRequest;
import com.zalnotix.android.data.source.http.request.LiveRecordRequest;
import com.zalnotix.android.data.source.http.request.MatchAnswerReportRequest;
import com.zalnotix.android.data.source.http.request.MatchEndReportRequest;
import com.zalnotix.android.data.source.http.request.MatchRobotAnswerRequest;
import com.zalnotix.android.data.source.http.request.MatchRobotQuestionRequest;
import com.zalnotix.android.data.source.http.request.PostFriendRequest;
import com.zalnotix.android.data.source.http.request.PushSettingRequest;
import com.zalnotix.android.data.source.http.request.PushTokenRequest;
import com.zalnotix.android.data.source.http.request.ReportGuideRequest;
import com.zalnotix.android.data.source.http.request.UnlockDreamLoverRequest;
import com.zalnotix.android.data.source.http.response.AdConfigResponse;
import com.zalnotix.android.data.source.http.response.AdConfigSceneResponse;
import com.zalnotix.android.data.source.http.response.AdRewardResponse;
import com.zalnotix.android.data.source.http.response.AppConfigResponse;
import com.zalnotix.android.data.source.http.response.AppVersionResponse;
import com.zalnotix.android.data.source.http.response.AwardResponse;
import com.zalnotix.android.data.source.http.response.BannerResponse;
import com.zalnotix.android.data.source.http.response.BlackListResponse;
import com.zalnotix.android.data.source.http.response.BlackUserResponse;
import com.zalnotix.android.data.source.http.response.CollectFriendResponse;
import com.zalnotix.android.data.source.http.response.CommodityResponse;
import com.zalnotix.android.data.source.http.response.DreamLoverResponseData;
import com.zalnotix.android.data.source.http.response.EmptyResponse;
import com.zalnotix.android.data.source.http.response.FairyBoardResponseData;
import com.zalnotix.android.data.source.http.response.FriendCollectResponse;
import com.zalnotix.android.data.source.http.response.FriendListResponse;
import com.zalnotix.android.data.source.http.response.FriendRelationResponse;
import com.zalnotix.android.data.source.http.response.GetAwardResponse;
import com.zalnotix.android.data.source.http.response.GooglePurchaseResponse;
import com.zalnotix.android.data.source.http.response.GoogleSubscriptionResponse;
import com.zalnotix.android.data.source.http.response.HeartMatchCountResponse;
import com.zalnotix.android.data.source.http.response.HeartMatchEntity;
import com.zalnotix.android.data.source.http.response.HeartMatchLikeResponse;
import com.zalnotix.android.data.source.http.response.ImageOrderResponse;
import com.zalnotix.android.data.source.http.response.InterestResponse;
import com.zalnotix.android.data.source.http.response.LiveVideoConfigResponse;
import com.zalnotix.android.data.source.http.response.MatchStrategyResponse;
import com.zalnotix.android.data.source.http.response.MatchUserQuestionsResponse;
import com.zalnotix.android.data.source.http.response.MediaUploadResponse;
import com.zalnotix.android.data.source.http.response.OrderResponse;
import com.zalnotix.android.data.source.http.response.PostFriendResponse;
import com.zalnotix.android.data.source.http.response.PushSettingResponse;
import com.zalnotix.android.data.source.http.response.RandomMatchEntity;
import com.zalnotix.android.data.source.http.response.ShopProductInfo;
import com.zalnotix.android.data.source.http.response.ShopProductResponse;
import com.zalnotix.android.data.source.http.response.TemplateResponse;
import com.zalnotix.android.data.source.http.response.TranslateResponse;
import com.zalnotix.android.data.source.http.response.UploadImageResponse;
import com.zalnotix.android.data.source.http.response.UploadMediaResponse;
import com.zalnotix.android.data.source.http.response.UserConfigResponse;
import com.zalnotix.android.data.source.http.response.UserGoldResponse;
import com.zalnotix.android.data.source.http.response.UserInfoEntity;
import com.zalnotix.android.data.source.http.response.UserTotalPayResponse;
import com.zalnotix.android.data.source.http.response.VipStatusResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.ApiCallImpl;

/**
 * Single facade over the network source and the on-device source. Every method here forwards to
 * exactly one of the two fields with its arguments unchanged, so behavior on null, empty or
 * failing input is whatever that source does. Methods returning ApiCallImpl<BaseResponse<...>> go to
 * mHttpDataSource, and the plain getters and setters go to mLocalDataSource. Several names are
 * overloaded across the two, such as getUserInfo, getAppConfig, getUserConfig, getPushSetting,
 * getMessageTemplate and getAdConfigScene. The overload with a version argument reaches the
 * network, and the one without it reads the stored copy.
 */
public class DataRepository extends BaseModel implements HttpDataSource, LocalDataSource {
    /**
     * Assigned once in the constructor and never replaced; every override that returns an
     * ApiCallImpl reads it. It is public, so code holding the repository can also call the network
     * source directly.
     */
    public final HttpDataSource mHttpDataSource;
    /**
     * Assigned once in the constructor; every plain getter, setter, add and complete method reads
     * it, as does isUserLogin through getUserInfo() and isLoggedIn.
     */
    public final LocalDataSource mLocalDataSource;

    /**
     * Volatile is what makes the unlocked first null check in getInstance valid under the Java
     * memory model. Without it, another thread could see a non-null reference before construction
     * had finished. The field is public and non-final, so any code can read it directly or
     * overwrite it.
     */
    public volatile static DataRepository INSTANCE = null;

    public DataRepository(@NonNull HttpDataSource httpDataSource,
                          @NonNull LocalDataSource localDataSource) {
        mHttpDataSource = httpDataSource;
        mLocalDataSource = localDataSource;
    }

    /**
     * The arguments are used only by the call that creates the instance; every later call returns
     * the existing repository and ignores what it is given. For example, getInstance(h1, l1)
     * followed by getInstance(h2, l2) returns a repository still backed by h1 and l1, until
     * destroyInstance clears it.
     */
    public static DataRepository getInstance(HttpDataSource httpDataSource,                                                 LocalDataSource localDataSource) {
        // Once the instance exists, this unlocked check lets every call return at once without
        // taking the class lock.
        if (INSTANCE == null) {
            synchronized (DataRepository.class) {
                // Two threads can both pass the outer check while INSTANCE is null. The second one
                // to get the lock sees the instance the first created here, so only one is built.
                if (INSTANCE == null) {
                    INSTANCE = new DataRepository(httpDataSource, localDataSource);
                }
            }
        }
        // Returns the shared instance: the one created by this call or the one built by an earlier
        // call.
        return INSTANCE;
    }


    /**
     * Clears only the shared reference. Objects that already hold the old repository keep using
     * it, and the next getInstance builds a new one from its own arguments. The method is not
     * synchronized, so if it runs while another thread is inside getInstance, that thread may
     * still return the old instance.
     */
    @VisibleForTesting
    public static void destroyInstance() {
        INSTANCE = null;
    }


    /**
     * Passes the request body and the file part through unchanged and returns the network source's
     * ApiCallImpl as is. Saving the returned UserInfoEntity locally is left to the caller, through
     * saveUserInfo.
     */
    @Override
    public ApiCallImpl<BaseResponse<UserInfoEntity>> userLogin(String version, RequestBody requestBody, MultipartBody.Part part) {
        return mHttpDataSource.userLogin(version, requestBody, part);
    }

    /**
     * Takes only the version, unlike userLogin, so anything else the network source needs must
     * come from its own state.
     */
    @Override
    public ApiCallImpl<BaseResponse<UserInfoEntity>> userAutoSignIn(String version) {
        return mHttpDataSource.userAutoSignIn(version);
    }

    /**
     * This is a network call only. It does not clear the local logged-in flag or the local user; a
     * caller that wants them reset uses setLoggedIn and clearAllUser.
     */
    @Override
    public ApiCallImpl<BaseResponse<UserInfoEntity>> userLogOut(String version) {
        return mHttpDataSource.userLogOut(version);
    }

    /**
     * This overload has a userId and reaches the network. The no-argument getUserInfo() reads the
     * local source instead, and nothing here writes this result into it.
     */
    @Override
    public ApiCallImpl<BaseResponse<UserInfoEntity>> getUserInfo(String version, long userId) {
        return mHttpDataSource.getUserInfo(version, userId);
    }

    /**
     * Both upload calls take a single multipart part. They differ only in the response type the
     * network source declares: UploadMediaResponse here, UploadImageResponse below.
     */
    @Override
    public ApiCallImpl<BaseResponse<UploadMediaResponse>> uploadMedia(String version, MultipartBody.Part file) {
        return mHttpDataSource.uploadMedia(version, file);
    }
    @Override
    public ApiCallImpl<BaseResponse<UploadImageResponse>> uploadImage(String version, MultipartBody.Part file) {
        return mHttpDataSource.uploadImage(version, file);
    }

    /**
     * Has the same argument shape as userLogin, a body plus one part. The updated entity comes
     * back to the caller and is not saved locally by this method.
     */
    @Override
    public ApiCallImpl<BaseResponse<UserInfoEntity>> updateUserInfo(String version, RequestBody requestBody, MultipartBody.Part part) {
        return mHttpDataSource.updateUserInfo(version, requestBody, part);
    }

    /**
     * Passes the sort position along with the file, so placing the image at that position is left
     * to the network source.
     */
    @Override
    public ApiCallImpl<BaseResponse<UploadImageResponse>> updatePhotoImage(String version, MultipartBody.Part file, int sort) {
        return mHttpDataSource.updatePhotoImage(version, file, sort);
    }

    @Override
    public ApiCallImpl<BaseResponse<FriendListResponse>> getFriends(String version, int page, int size) {
        return mHttpDataSource.getFriends(version, size, page);
    }

    @Override
    public ApiCallImpl<BaseResponse<FriendRelationResponse>> getFriend(String version, long userId) {
        return mHttpDataSource.getFriend(version, userId);
    }

    /**
     * One of the few network calls with no version argument; getInterest, userEvaluation and
     * sendPushToken are the others.
     */
    @Override
    public ApiCallImpl<BaseResponse<Void>> updateInterest(RequestBody requestBody) {
        return mHttpDataSource.updateInterest(requestBody);
    }

    @Override
    public ApiCallImpl<BaseResponse<InterestResponse>> getInterest() {
        return mHttpDataSource.getInterest();
    }
    @Override
    public ApiCallImpl<BaseResponse<PostFriendResponse>> postFriend(String version, PostFriendRequest request) {
        return mHttpDataSource.postFriend(version, request);
    }

    /**
     * Fetches banners from the network. The local copy read by getBannerData changes only through
     * setBannerData.
     */
    @Override
    public ApiCallImpl<BaseResponse<BannerResponse>> getBanner(String version, long userId) {
        return mHttpDataSource.getBanner(version, userId);
    }

    /**
     * Reads whatever was last handed to setBannerData, or the local source's default if nothing
     * was set.
     */
    @Override
    public BannerResponse getBannerData() {
        return mLocalDataSource.getBannerData();
    }

    @Override
    public void setBannerData(BannerResponse response) {
        mLocalDataSource.setBannerData(response);
    }

    /**
     * Sends the new order as an opaque RequestBody, so the repository does not check its contents.
     */
    @Override
    public ApiCallImpl<BaseResponse<ImageOrderResponse>> updateImageOrder(String version, RequestBody requestBody) {
        return mHttpDataSource.updateImageOrder(version, requestBody);
    }

    /**
     * The image is identified by an int id, while users and friends elsewhere use long ids.
     */
    @Override
    public ApiCallImpl<BaseResponse<Void>> deleteImage(String version, int imageId) {
        return mHttpDataSource.deleteImage(version, imageId);
    }

    @Override
    public ApiCallImpl<BaseResponse<EmptyResponse>> unlockRandomMatch(String version) {
        return mHttpDataSource.unlockRandomMatch(version);
    }

    @Override
    public ApiCallImpl<BaseResponse<Void>> deleteFriend(String version, long friendId) {
        return mHttpDataSource.deleteFriend(version, friendId);
    }

    /**
     * Two reportUser overloads exist. This one sends only the body; the next one adds a multipart
     * part for an attachment.
     */
    @Override
    public ApiCallImpl<BaseResponse<Void>> reportUser(String version, RequestBody requestBody) {
        return mHttpDataSource.reportUser(version, requestBody);
    }

    @Override
    public ApiCallImpl<BaseResponse<Void>> reportUser(String version, RequestBody requestBody, MultipartBody.Part part) {
        return mHttpDataSource.reportUser(version, requestBody, part);
    }

    @Override
    public ApiCallImpl<BaseResponse<Void>> userEvaluation(EvaluationRequest request) {
        return mHttpDataSource.userEvaluation(request);
    }

    /**
     * Passes size before page, in the same order the network source receives it.
     */
    @Override
    public ApiCallImpl<BaseResponse<BlackListResponse>> getBlackListUser(String version, int size, int page) {
        return mHttpDataSource.getBlackListUser(version, size, page);
    }
    @Override
    public ApiCallImpl<BaseResponse<BlackUserResponse>> postBlackUser(String version, BlackFriendRequest request) {
        return mHttpDataSource.postBlackUser(version, request);
    }

    @Override
    public ApiCallImpl<BaseResponse<Void>> removeBlackUser(String version, long userId) {
        return mHttpDataSource.removeBlackUser(version, userId);
    }

    /**
     * Returns the local flag on its own. isUserLogin adds the requirement that a local user also
     * exists.
     */
    @Override
    public boolean isLoggedIn() {
        return mLocalDataSource.isLoggedIn();
    }

    /**
     * Only changes the flag. A later isUserLogin can still be false if no user was saved with
     * saveUserInfo.
     */
    @Override
    public void setLoggedIn(boolean loggedIn) {
        mLocalDataSource.setLoggedIn(loggedIn);
    }

    /**
     * App start time and exit time are two separate local values; each has its own getter and
     * setter, and nothing here relates one to the other.
     */
    @Override
    public long getAppStartTime() {
        return mLocalDataSource.getAppStartTime();
    }

    @Override
    public void setAppStartTime(long startTime) {
        mLocalDataSource.setAppStartTime(startTime);
    }

    @Override
    public long getExitAppTime() {
        return mLocalDataSource.getExitAppTime();
    }

    /**
     * Whatever long the caller passes is stored as is; the repository applies no unit or range
     * check.
     */
    @Override
    public void setExitAppTime(long exitTime) {
        mLocalDataSource.setExitAppTime(exitTime);
    }

    /**
     * A plain boolean flag in the local source; hasGuideSimulationCall reads it back.
     */
    @Override
    public void setGuideSimulationCall(boolean isGuideCall) {
        mLocalDataSource.setGuideSimulationCall(isGuideCall);
    }

    @Override
    public boolean hasGuideSimulationCall() {
        return mLocalDataSource.hasGuideSimulationCall();
    }

    /**
     * The network result is typed as a raw HashMap of String to Object, so callers cast each value
     * themselves.
     */
    @Override
    public ApiCallImpl<BaseResponse<HashMap<String, Object>>> getFirebaseEvent(String version) {
        return mHttpDataSource.getFirebaseEvent(version);
    }

    /**
     * The Firebase update time is kept only locally. It changes only through
     * setFirebaseUpdateTime, not as a result of getFirebaseEvent.
     */
    @Override
    public long getFirebaseUpdateTime() {
        return mLocalDataSource.getFirebaseUpdateTime();
    }

    @Override
    public void setFirebaseUpdateTime(long time) {
        mLocalDataSource.setFirebaseUpdateTime(time);
    }

    /**
     * Campaign, media source and language code are each a String kept by the local source, with a
     * setter and a getter.
     */
    @Override
    public void setCampaign(String campaign) {
        mLocalDataSource.setCampaign(campaign);
    }

    @Override
    public String getCampaign() {
        return mLocalDataSource.getCampaign();
    }

    @Override
    public void setMediaSource(String mediaSource) {
        mLocalDataSource.setMediaSource(mediaSource);
    }

    @Override
    public String getMediaSource() {
        return mLocalDataSource.getMediaSource();
    }

    @Override
    public void setLanguageCode(String code) {
        mLocalDataSource.setLanguageCode(code);
    }

    @Override
    public String getLanguageCode() {
        return mLocalDataSource.getLanguageCode();
    }

    /**
     * This is the value that the first check in isUserLogin reads back through getUserInfo().
     */
    @Override
    public void saveUserInfo(UserInfoEntity userInfo) {
        mLocalDataSource.saveUserInfo(userInfo);
    }

    /**
     * The no-argument overload, which resolves to the local source. isUserLogin calls this one, so
     * it never starts a network request.
     */
    @Override
    public UserInfoEntity getUserInfo() {
        return mLocalDataSource.getUserInfo();
    }

    /**
     * Returns the local source's observable user. Whether saveUserInfo updates it depends on the
     * local source.
     */
    @Override
    public LiveData<UserInfoEntity> getLiveUserInfo() {
        return mLocalDataSource.getLiveUserInfo();
    }

    /**
     * Delegates wholesale. Any effect on the separate logged-in flag is up to the local source,
     * since this method does not touch it itself.
     */
    @Override
    public void clearAllUser() {
        mLocalDataSource.clearAllUser();
    }

    /**
     * The asset is an int. It can be read back either as a LiveData through getLiveUserAsset or as
     * a plain value through getUserAsset.
     */
    @Override
    public void saveUserAsset(int asset) {
        mLocalDataSource.saveUserAsset(asset);
    }

    @Override
    public LiveData<Integer> getLiveUserAsset() {
        return mLocalDataSource.getLiveUserAsset();
    }

    /**
     * A local cache of the same type that getMatchStrategy returns from the network. It is filled
     * only through setMatchStrategyCache.
     */
    @Override
    public MatchStrategyResponse getMatchStrategyCache() {
        return mLocalDataSource.getMatchStrategyCache();
    }

    @Override
    public void setMatchStrategyCache(MatchStrategyResponse entity) {
        mLocalDataSource.setMatchStrategyCache(entity);
    }

    @Override
    public ApiCallImpl<BaseResponse<FriendCollectResponse>> getFriendCollectStatus(String version, long userId) {
        return mHttpDataSource.getFriendCollectStatus(version, userId);
    }

    /**
     * The collect change is sent as an opaque RequestBody; getFriendCollectStatus above reads the
     * status for one user id.
     */
    @Override
    public ApiCallImpl<BaseResponse<CollectFriendResponse>> putCollectFriend(String version, RequestBody requestBody) {
        return mHttpDataSource.putCollectFriend(version, requestBody);
    }

    @Override
    public ApiCallImpl<BaseResponse<UserGoldResponse>> getUserGold(String version) {
        return mHttpDataSource.getUserGold(version);
    }

    /**
     * postOrder and putOrder share the same argument and response types and differ only in which
     * network method receives them.
     */
    @Override
    public ApiCallImpl<BaseResponse<OrderResponse>> postOrder(String version, RequestBody requestBody) {
        return mHttpDataSource.postOrder(version, requestBody);
    }

    @Override
    public ApiCallImpl<BaseResponse<OrderResponse>> putOrder(String version, RequestBody requestBody) {
        return mHttpDataSource.putOrder(version, requestBody);
    }

    /**
     * getAward, putAward and postAward each return a different response type: GetAwardResponse,
     * AwardResponse and Void.
     */
    @Override
    public ApiCallImpl<BaseResponse<GetAwardResponse>> getAward(String version) {
        return mHttpDataSource.getAward(version);
    }
    @Override
    public ApiCallImpl<BaseResponse<AwardResponse>> putAward(String version, RequestBody requestBody) {
        return mHttpDataSource.putAward(version, requestBody);
    }

    @Override
    public ApiCallImpl<BaseResponse<Void>> postAward(String version, RequestBody requestBody) {
        return mHttpDataSource.postAward(version, requestBody);
    }

    /**
     * Sends the text and the target language to the network. The local auto-translate flag below
     * is not read here.
     */
    @Override
    public ApiCallImpl<BaseResponse<TranslateResponse>> translate(String version, String text, String targetLanguage) {
        return mHttpDataSource.translate(version, text, targetLanguage);
    }

    /**
     * Only records the preference. translate does not consult it, so callers decide whether to
     * call translate.
     */
    @Override
    public void setAutoTranslate(boolean isAutoTranslate) {
        mLocalDataSource.setAutoTranslate(isAutoTranslate);
    }

    @Override
    public boolean isAutoTranslate() {
        return mLocalDataSource.isAutoTranslate();
    }

    /**
     * The live image and live video reports each take their own request object and return Void.
     */
    @Override
    public ApiCallImpl<BaseResponse<Void>> sendLiveImage(String version, LiveImageRequest request) {
        return mHttpDataSource.sendLiveImage(version, request);
    }

    @Override
    public ApiCallImpl<BaseResponse<Void>> sendLiveVideo(String version, LiveRecordRequest request) {
        return mHttpDataSource.sendLiveVideo(version, request);
    }

    /**
     * Network overload. setUserConfig stores a result locally, and the no-argument getUserConfig()
     * reads it.
     */
    @Override
    public ApiCallImpl<BaseResponse<UserConfigResponse>> getUserConfig(String version) {
        return mHttpDataSource.getUserConfig(version);
    }

    @Override
    public void setUserConfig(UserConfigResponse response) {
        mLocalDataSource.setUserConfig(response);
    }

    @NonNull
    @Override
    public UserConfigResponse getUserConfig() {
        return mLocalDataSource.getUserConfig();
    }

    /**
     * The network returns a TemplateResponse, but the local store takes a List of String. The
     * caller therefore extracts the titles before calling setMessageTemplate.
     */
    @Override
    public ApiCallImpl<BaseResponse<TemplateResponse>> getMessageTemplate(String version, String language, int count, int type) {
        return mHttpDataSource.getMessageTemplate(version, language, count, type);
    }

    @Override
    public void setMessageTemplate(List<String> titleList) {
        mLocalDataSource.setMessageTemplate(titleList);
    }

    @Override
    public List<String> getMessageTemplate() {
        return mLocalDataSource.getMessageTemplate();
    }

    /**
     * Anchor ids travel as one String, so how many ids fit in it and how they are separated are
     * left to the caller and the network source.
     */
    @Override
    public ApiCallImpl<BaseResponse<Void>> sendAnchorExposure(String version, String anchorIds) {
        return mHttpDataSource.sendAnchorExposure(version, anchorIds);
    }

    @Override
    public ApiCallImpl<BaseResponse<MatchStrategyResponse>> getMatchStrategy(String version) {
        return mHttpDataSource.getMatchStrategy(version);
    }

    /**
     * True only when a local user exists and the local flag is set. For example, the flag set to
     * true with no saved user gives false. If getUserInfo() returns null, isLoggedIn is not called
     * at all. This is not part of either interface, so it is reachable only through the
     * DataRepository type.
     */
    public boolean isUserLogin() {
        return getUserInfo() != null && isLoggedIn();
    }

    /**
     * setStatusValue and getStatusValue are far apart in this class but work on the same local
     * value.
     */
    @Override
    public void setStatusValue(String statusValue) {
        mLocalDataSource.setStatusValue(statusValue);
    }

    /**
     * Network overload. savePushSetting and the no-argument getPushSetting handle the local copy.
     */
    @Override
    public ApiCallImpl<BaseResponse<PushSettingResponse>> getPushSetting(String version) {
        return mHttpDataSource.getPushSetting(version);
    }

    /**
     * Returns the setting the network source reports back. Storing it locally with savePushSetting
     * is left to the caller.
     */
    @Override
    public ApiCallImpl<BaseResponse<PushSettingResponse>> sendPushSetting(String version, PushSettingRequest request) {
        return mHttpDataSource.sendPushSetting(version, request);
    }

    @Override
    public void savePushSetting(PushSettingResponse response) {
        mLocalDataSource.savePushSetting(response);
    }

    @Override
    public PushSettingResponse getPushSetting() {
        return mLocalDataSource.getPushSetting();
    }

    /**
     * Takes no version, unlike the other push calls. The vendor tokens below are stored separately
     * and are not read here.
     */
    @Override
    public ApiCallImpl<BaseResponse<Void>> sendPushToken(PushTokenRequest request) {
        return mHttpDataSource.sendPushToken(request);
    }

    /**
     * The two vendor tokens are separate local Strings, each with its own setter and getter.
     */
    @Override
    public void setHuaWeiPushToken(String huaWeiPushToken) {
        mLocalDataSource.setHuaWeiPushToken(huaWeiPushToken);
    }

    @Override
    public String getHuaWeiPushToken() {
        return mLocalDataSource.getHuaWeiPushToken();
    }

    @Override
    public void setXiaoMiPushToken(String xiaoMiPushToken) {
        mLocalDataSource.setXiaoMiPushToken(xiaoMiPushToken);
    }

    @Override
    public String getXiaoMiPushToken() {
        return mLocalDataSource.getXiaoMiPushToken();
    }

    /**
     * The VIP, gold and discount product lists are three separate local lists of ShopProductInfo,
     * each with its own getter and saver. getShopList does not fill them.
     */
    @Override
    public List<ShopProductInfo> getVipHttpResponse() {
        return mLocalDataSource.getVipHttpResponse();
    }

    @Override
    public void saveVipHttpResponse(List<ShopProductInfo> info) {
        mLocalDataSource.saveVipHttpResponse(info);
    }

    @Override
    public List<ShopProductInfo> getGoldHttpResponse() {
        return mLocalDataSource.getGoldHttpResponse();
    }

    @Override
    public void saveGoldHttpResponse(List<ShopProductInfo> info) {
        mLocalDataSource.saveGoldHttpResponse(info);
    }

    @Override
    public List<ShopProductInfo> getDiscountHttpResponse() {
        return mLocalDataSource.getDiscountHttpResponse();
    }

    @Override
    public void saveDiscountHttpResponse(List<ShopProductInfo> info) {
        mLocalDataSource.saveDiscountHttpResponse(info);
    }

    /**
     * The discount time, the diamond show time and the diamond expiry time are independent local
     * longs; nothing here converts or compares them.
     */
    @Override
    public void setDiscountLeftTime(long time) {
        mLocalDataSource.setDiscountLeftTime(time);
    }

    @Override
    public long getDiscountLeftTime() {
        return mLocalDataSource.getDiscountLeftTime();
    }

    @Override
    public void setDiamondShowTime(long time) {
        mLocalDataSource.setDiamondShowTime(time);
    }

    @Override
    public long getDiamondShowTime() {
        return mLocalDataSource.getDiamondShowTime();
    }

    @Override
    public void setDiamondExpireTime(long time) {
        mLocalDataSource.setDiamondExpireTime(time);
    }

    @Override
    public long getDiamondExpireTime() {
        return mLocalDataSource.getDiamondExpireTime();
    }

    @Override
    public int getUserAsset() {
        return mLocalDataSource.getUserAsset();
    }

    /**
     * The setter takes a map of String to Object. The value is handed to the local source as is.
     */
    @Override
    public void setAfConversionData(Map<String, Object> conversionData) {
        mLocalDataSource.setAfConversionData(conversionData);
    }

    @Override
    public Map<String, Object> getAfConversionData() {
        return mLocalDataSource.getAfConversionData();
    }

    /**
     * The setter takes a map but the getter returns a String, so the local source decides the form
     * in which the attribute is kept.
     */
    @Override
    public void setAfAttribute(Map<String, Object> attribute) {
        mLocalDataSource.setAfAttribute(attribute);
    }

    @Override
    public String getAfAttribute() {
        return mLocalDataSource.getAfAttribute();
    }

    /**
     * Each price query returns a CommodityResponse. They differ in their arguments: this one adds
     * a target uid and a source code.
     */
    @Override
    public ApiCallImpl<BaseResponse<CommodityResponse>> getMediaCallPrice(String version, int types, long assignUid, int source) {
        return mHttpDataSource.getMediaCallPrice(version, types, assignUid, source);
    }

    @Override
    public ApiCallImpl<BaseResponse<CommodityResponse>> getCommodityPrice(String version, String types) {
        return mHttpDataSource.getCommodityPrice(version, types);
    }

    /**
     * Network overload with an int type. The no-argument getGenderPrice() returns a local int, and
     * the normal and VIP prices are separate local values.
     */
    @Override
    public ApiCallImpl<BaseResponse<CommodityResponse>> getGenderPrice(String version, int types) {
        return mHttpDataSource.getGenderPrice(version, types);
    }

    @Override
    public int getGenderPrice() {
        return mLocalDataSource.getGenderPrice();
    }

    @Override
    public void setGenderPrice(int price) {
        mLocalDataSource.setGenderPrice(price);
    }

    @Override
    public int getNormalGenderPrice() {
        return mLocalDataSource.getNormalGenderPrice();
    }

    @Override
    public void setNormalGenderPrice(int price) {
        mLocalDataSource.setNormalGenderPrice(price);
    }

    @Override
    public int getVipGenderPrice() {
        return mLocalDataSource.getVipGenderPrice();
    }

    @Override
    public void setVipGenderPrice(int price) {
        mLocalDataSource.setVipGenderPrice(price);
    }

    /**
     * The video call price and the charge chat price are local ints set only through their own
     * setters.
     */
    @Override
    public int getVideoCallPrice() {
        return mLocalDataSource.getVideoCallPrice();
    }

    @Override
    public void setVideoCallPrice(int price) {
        mLocalDataSource.setVideoCallPrice(price);
    }

    @Override
    public void setSelectPosition(int position) {
        mLocalDataSource.setSelectPosition(position);
    }

    @Override
    public int getSelectPosition() {
        return mLocalDataSource.getSelectPosition();
    }

    /**
     * The local copy is set only here; getAppConfig with version, country and campaign fetches
     * from the network but does not call this.
     */
    @Override
    public void setAppConfig(AppConfigResponse response) {
        mLocalDataSource.setAppConfig(response);
    }

    @Override
    public AppConfigResponse getAppConfig() {
        return mLocalDataSource.getAppConfig();
    }

    /**
     * isVipUser, isVipFunctionIntercept and isTestUser have no setters on this facade, so their
     * values come from inside the local source.
     */
    @Override
    public boolean isVipUser() {
        return mLocalDataSource.isVipUser();
    }

    @Override
    public int getChargeChatPrice() {
        return mLocalDataSource.getChargeChatPrice();
    }

    @Override
    public void setChargeChatPrice(int price) {
        mLocalDataSource.setChargeChatPrice(price);
    }

    /**
     * The method stores an int, even though its setter's parameter is named status.
     */
    @Override
    public int getVideoCallPurchaseGuideTime() {
        return mLocalDataSource.getVideoCallPurchaseGuideTime();
    }

    @Override
    public void setVideoCallPurchaseGuideTime(int status) {
        mLocalDataSource.setVideoCallPurchaseGuideTime(status);
    }

    @Override
    public boolean isVipFunctionIntercept() {
        return mLocalDataSource.isVipFunctionIntercept();
    }

    @Override
    public boolean isTestUser() {
        return mLocalDataSource.isTestUser();
    }

    /**
     * The query parameters go through as a map of String to Object, unchanged.
     */
    @Override
    public ApiCallImpl<BaseResponse<ShopProductResponse>> getShopList(String version, Map<String, Object> params) {
        return mHttpDataSource.getShopList(version, params);
    }

    /**
     * The product order and the subscription order use separate network methods and response
     * types, and both send an opaque RequestBody.
     */
    @Override
    public ApiCallImpl<BaseResponse<GooglePurchaseResponse>> postGoogleProductOrder(String version, RequestBody requestBody) {
        return mHttpDataSource.postGoogleProductOrder(version, requestBody);
    }

    @Override
    public ApiCallImpl<BaseResponse<GoogleSubscriptionResponse>> postGoogleSubscriptionOrder(String version, RequestBody requestBody) {
        return mHttpDataSource.postGoogleSubscriptionOrder(version, requestBody);
    }

    /**
     * Returns the same VipStatusResponse type that setVipResult stores locally, but this method
     * does not store it.
     */
    @Override
    public ApiCallImpl<BaseResponse<VipStatusResponse>> getVipStatus(String version) {
        return mHttpDataSource.getVipStatus(version);
    }

    @Override
    public ApiCallImpl<BaseResponse<DreamLoverResponseData>> getDreamLover(String version, Map<String, String> params) {
        return mHttpDataSource.getDreamLover(version, params);
    }

    /**
     * Takes the version name and an int platform. The download URL and version code below are
     * local values that are set separately.
     */
    @Override
    public ApiCallImpl<BaseResponse<AppVersionResponse>> getAppVersionInfo(String version, String versionName, int platform) {
        return mHttpDataSource.getAppVersionInfo(version, versionName, platform);
    }

    @Override
    public ApiCallImpl<BaseResponse<AppConfigResponse>> getAppConfig(String version, String country, String campaign) {
        return mHttpDataSource.getAppConfig(version, country, campaign);
    }

    /**
     * The unlock request is sent to the network. The local dream lover price is not read or
     * changed here.
     */
    @Override
    public ApiCallImpl<BaseResponse<Void>> unlockDreamLover(String version, UnlockDreamLoverRequest request) {
        return mHttpDataSource.unlockDreamLover(version, request);
    }

    @Override
    public ApiCallImpl<BaseResponse<UserTotalPayResponse>> getUserTotalPay(String version) {
        return mHttpDataSource.getUserTotalPay(version);
    }

    @Override
    public String getDownloadUrl() {
        return mLocalDataSource.getDownloadUrl();
    }

    @Override
    public void setDownloadUrl(String downloadUrl) {
        mLocalDataSource.setDownloadUrl(downloadUrl);
    }

    @Override
    public int getVersionCode() {
        return mLocalDataSource.getVersionCode();
    }

    @Override
    public void setVersionCode(int versionCode) {
        mLocalDataSource.setVersionCode(versionCode);
    }

    /**
     * Like the other prices, this is a local int that changes only through its own setter.
     */
    @Override
    public void setDreamLoverPrice(int price) {
        mLocalDataSource.setDreamLoverPrice(price);
    }

    @Override
    public int getDreamLoverPrice() {
        return mLocalDataSource.getDreamLoverPrice();
    }

    /**
     * The dream lover guide has a read method and a one-way complete method; this facade offers no
     * way to reset it.
     */
    @Override
    public boolean isShowDreamLoverGuide() {
        return mLocalDataSource.isShowDreamLoverGuide();
    }

    @Override
    public void completeShowDreamLoverGuide() {
        mLocalDataSource.completeShowDreamLoverGuide();
    }

    /**
     * The permission guide and the blur effect are plain local booleans with a getter and a setter
     * each.
     */
    @Override
    public boolean isPermissionGuide() {
        return mLocalDataSource.isPermissionGuide();
    }

    @Override
    public void setPermissionGuide(boolean isPermissionGuide) {
        mLocalDataSource.setPermissionGuide(isPermissionGuide);
    }

    @Override
    public boolean isBlurEffect() {
        return mLocalDataSource.isBlurEffect();
    }

    @Override
    public void setBlurEffect(boolean blurEffect) {
        mLocalDataSource.setBlurEffect(blurEffect);
    }

    /**
     * These six ad enable and ad cache flags are read-only through this facade. Whatever sets them
     * lives in the local source.
     */
    @Override
    public boolean isMessageAdEnable() {
        return mLocalDataSource.isMessageAdEnable();
    }

    @Override
    public boolean isMessageAdCacheEnable() {
        return mLocalDataSource.isMessageAdCacheEnable();
    }

    @Override
    public boolean isRandomMatchAdEnable() {
        return mLocalDataSource.isRandomMatchAdEnable();
    }

    @Override
    public boolean isRandomMatchAdCacheEnable() {
        return mLocalDataSource.isRandomMatchAdCacheEnable();
    }

    @Override
    public boolean isVipInterstitialAdEnable() {
        return mLocalDataSource.isVipInterstitialAdEnable();
    }

    @Override
    public boolean isVipInterstitialAdCacheEnable() {
        return mLocalDataSource.isVipInterstitialAdCacheEnable();
    }

    /**
     * Read-only here; no setter exists on this facade.
     */
    @Override
    public int getChargeActiveType() {
        return mLocalDataSource.getChargeActiveType();
    }

    /**
     * The notification guide uses four local values: maximum count, days, show count and show
     * time. Each is read and written separately, and nothing here checks one against another.
     */
    @Override
    public int getNotificationOpenGuideMaxCount() {
        return mLocalDataSource.getNotificationOpenGuideMaxCount();
    }

    @Override
    public int getNotificationOpenGuideDays() {
        return mLocalDataSource.getNotificationOpenGuideDays();
    }

    @Override
    public void setNotificationOpenGuideDays(int days) {
        mLocalDataSource.setNotificationOpenGuideDays(days);
    }

    @Override
    public int getNotificationGuideShowCount() {
        return mLocalDataSource.getNotificationGuideShowCount();
    }

    @Override
    public void setNotificationGuideShowCount(int showCount) {
        mLocalDataSource.setNotificationGuideShowCount(showCount);
    }

    @Override
    public long getNotificationGuideShowTime() {
        return mLocalDataSource.getNotificationGuideShowTime();
    }

    @Override
    public void setNotificationGuideShowTime(long showTime) {
        mLocalDataSource.setNotificationGuideShowTime(showTime);
    }

    @Override
    public void setNotificationOpenGuideMaxCount(int count) {
        mLocalDataSource.setNotificationOpenGuideMaxCount(count);
    }

    /**
     * A local boolean. Its setter is named setChatAttach, not setChatAttached.
     */
    @Override
    public boolean isChatAttached() {
        return mLocalDataSource.isChatAttached();
    }

    @Override
    public void setChatAttach(boolean isChatAttached) {
        mLocalDataSource.setChatAttach(isChatAttached);
    }

    /**
     * The online reminder maximum and the current count are separate ints; comparing them is left
     * to callers.
     */
    @Override
    public void setOnlineReminderGuideMaxCount(int maxCount) {
        mLocalDataSource.setOnlineReminderGuideMaxCount(maxCount);
    }

    @Override
    public int getOnlineReminderGuideMaxCount() {
        return mLocalDataSource.getOnlineReminderGuideMaxCount();
    }

    @Override
    public int getOnlineReminderGuideCount() {
        return mLocalDataSource.getOnlineReminderGuideCount();
    }

    @Override
    public void setOnlineReminderGuideCount(int count) {
        mLocalDataSource.setOnlineReminderGuideCount(count);
    }

    /**
     * getAdConfig and getAdConfigScene are separate network calls. Only the scene response has a
     * local store, through setAdConfigScene.
     */
    @Override
    public ApiCallImpl<BaseResponse<AdConfigResponse>> getAdConfig(String version) {
        return mHttpDataSource.getAdConfig(version);
    }

    @Override
    public ApiCallImpl<BaseResponse<AdConfigSceneResponse>> getAdConfigScene(String version) {
        return mHttpDataSource.getAdConfigScene(version);
    }

    /**
     * The reward request carries an AdConfigRequest, and the reward comes back as an
     * AdRewardResponse.
     */
    @Override
    public ApiCallImpl<BaseResponse<AdRewardResponse>> getAdReward(String version, AdConfigRequest request) {
        return mHttpDataSource.getAdReward(version, request);
    }

    @Override
    public void setAdConfigScene(AdConfigSceneResponse response) {
        mLocalDataSource.setAdConfigScene(response);
    }

    @Override
    public AdConfigSceneResponse getAdConfigScene() {
        return mLocalDataSource.getAdConfigScene();
    }

    /**
     * The heatMatch methods are named as they stand in the interface; the count method uses the
     * name getHeartMatchCount.
     */
    @Override
    public ApiCallImpl<BaseResponse<HeartMatchEntity>> heatMatch(String version, Map<String, String> params) {
        return mHttpDataSource.heatMatch(version, params);
    }

    @Override
    public ApiCallImpl<BaseResponse<Void>> heatMatchUnlock(String version, HeartbeatUnlockRequest request) {
        return mHttpDataSource.heatMatchUnlock(version, request);
    }

    @Override
    public ApiCallImpl<BaseResponse<HeartMatchCountResponse>> getHeartMatchCount(String version) {
        return mHttpDataSource.getHeartMatchCount(version);
    }

    /**
     * A local int changed only through setUploadAvatarCount.
     */
    @Override
    public int getUploadAvatarCount() {
        return mLocalDataSource.getUploadAvatarCount();
    }

    @Override
    public void setUploadAvatarCount(int count) {
        mLocalDataSource.setUploadAvatarCount(count);
    }

    @Override
    public int getHeartUserUnlockPrice() {
        return mLocalDataSource.getHeartUserUnlockPrice();
    }

    @Override
    public void setHeartUserUnlockPrice(int price) {
        mLocalDataSource.setHeartUserUnlockPrice(price);
    }

    /**
     * Like the other guides, this has a check and a one-way complete method and no reset here.
     */
    @Override
    public boolean isDreamLoverCallConfirmPrice() {
        return mLocalDataSource.isDreamLoverCallConfirmPrice();
    }

    @Override
    public void completeDreamLoverCallConfirmPrice() {
        mLocalDataSource.completeDreamLoverCallConfirmPrice();
    }

    @Override
    public int getCurrentGuideAvatarCount() {
        return mLocalDataSource.getCurrentGuideAvatarCount();
    }

    @Override
    public void setCurrentGuideAvatarCount(int count) {
        mLocalDataSource.setCurrentGuideAvatarCount(count);
    }

    /**
     * Unlike the dream lover confirmation, this one uses a boolean setter, so it can be turned
     * back off.
     */
    @Override
    public void setVideoCallConfirmPrice(boolean isConfirmPrice) {
        mLocalDataSource.setVideoCallConfirmPrice(isConfirmPrice);
    }

    @Override
    public boolean isVideoCallConfirmPrice() {
        return mLocalDataSource.isVideoCallConfirmPrice();
    }

    /**
     * The media type is passed as an int. The upload URL in the response is not kept locally.
     */
    @Override
    public ApiCallImpl<BaseResponse<MediaUploadResponse>> getMediaUploadUrl(String version, int type) {
        return mHttpDataSource.getMediaUploadUrl(version, type);
    }

    @Override
    public boolean isRandomKeepGuideShow() {
        return mLocalDataSource.isRandomKeepGuideShow();
    }

    @Override
    public void setRandomKeepGuideShow(boolean isRandomKeepGuideShow) {
        mLocalDataSource.setRandomKeepGuideShow(isRandomKeepGuideShow);
    }

    /**
     * Read-only ad flags, like the other ad enable checks.
     */
    @Override
    public boolean isProfileInterstitialAdEnable() {
        return mLocalDataSource.isProfileInterstitialAdEnable();
    }

    @Override
    public boolean isProfileInterstitialCacheAdEnable() {
        return mLocalDataSource.isProfileInterstitialCacheAdEnable();
    }

    @Override
    public ApiCallImpl<BaseResponse<CommodityResponse>> getGeneralCommodityPrice(String version, int types) {
        return mHttpDataSource.getGeneralCommodityPrice(version, types);
    }

    @Override
    public boolean isVipIntercept() {
        return mLocalDataSource.isVipIntercept();
    }

    /**
     * The banner click limit, the banner show rate and the rewarded click limit are three separate
     * local ints.
     */
    @Override
    public int getImAdBannerClickLimit() {
        return mLocalDataSource.getImAdBannerClickLimit();
    }

    @Override
    public void setImAdBannerClickLimit(int limit) {
        mLocalDataSource.setImAdBannerClickLimit(limit);
    }

    @Override
    public int getImAdBannerClickShowRate() {
        return mLocalDataSource.getImAdBannerClickShowRate();
    }

    @Override
    public void setImAdBannerClickShowRate(int rate) {
        mLocalDataSource.setImAdBannerClickShowRate(rate);
    }

    @Override
    public int getImAdRewardedClickLimit() {
        return mLocalDataSource.getImAdRewardedClickLimit();
    }

    @Override
    public void setImAdRewardedClickLimit(int limit) {
        mLocalDataSource.setImAdRewardedClickLimit(limit);
    }

    /**
     * Takes no argument, so the step size is set by the local source. The count has no setter on
     * this facade.
     */
    @Override
    public void addRandomMatchCount() {
        mLocalDataSource.addRandomMatchCount();
    }

    @Override
    public int getRandomMatchCount() {
        return mLocalDataSource.getRandomMatchCount();
    }

    /**
     * Unlike the random match count, the quick match count is written with an explicit value.
     */
    @Override
    public int getQuickMatchCount() {
        return mLocalDataSource.getQuickMatchCount();
    }

    @Override
    public void setQuickMatchCount(int count) {
        mLocalDataSource.setQuickMatchCount(count);
    }

    @Override
    public void setHasRandomMatch(boolean hasRandomMatch) {
        mLocalDataSource.setHasRandomMatch(hasRandomMatch);
    }

    @Override
    public boolean hasRandomMatch() {
        return mLocalDataSource.hasRandomMatch();
    }

    /**
     * A local String set only through setAdvertisingId.
     */
    @Override
    public String getAdvertisingId() {
        return mLocalDataSource.getAdvertisingId();
    }

    @Override
    public void setAdvertisingId(String advertisingId) {
        mLocalDataSource.setAdvertisingId(advertisingId);
    }

    @Override
    public boolean isAutoUnlockHeartbeatUser() {
        return mLocalDataSource.isAutoUnlockHeartbeatUser();
    }

    @Override
    public void setAutoUnlockHeartbeatUser(boolean isAutoUnlockHeartbeatUser) {
        mLocalDataSource.setAutoUnlockHeartbeatUser(isAutoUnlockHeartbeatUser);
    }

    /**
     * The optimize show count and the optimize show time are independent local values.
     */
    @Override
    public int getShowOptimizeCount() {
        return mLocalDataSource.getShowOptimizeCount();
    }

    @Override
    public void setShowOptimizeCount(int showOptimizeCount) {
        mLocalDataSource.setShowOptimizeCount(showOptimizeCount);
    }

    @Override
    public long getShowOptimizeTime() {
        return mLocalDataSource.getShowOptimizeTime();
    }

    @Override
    public void setShowOptimizeTime(long showOptimizeTime) {
        mLocalDataSource.setShowOptimizeTime(showOptimizeTime);
    }

    /**
     * A generic key-value store. getCache and getCacheList take a Class so the local source can
     * return a typed value for the same key.
     */
    @Override
    public void saveCache(String key, Object data) {
        mLocalDataSource.saveCache(key, data);
    }

    /**
     * The Class argument sets the return type, so the caller must ask for the type that was saved
     * under that key.
     */
    @Override
    public <T> T getCache(String key, Class<T> tClass) {
        return mLocalDataSource.getCache(key, tClass);
    }

    @Override
    public <T> List<T> getCacheList(String key, Class<T> tClass) {
        return mLocalDataSource.getCacheList(key, tClass);
    }

    @Override
    public String getStatusValue() {
        return mLocalDataSource.getStatusValue();
    }

    /**
     * The heart match index and the random match index each have an add method with no argument
     * and a getter, with no setter or reset here.
     */
    @Override
    public void addHeartMatchIndex() {
        mLocalDataSource.addHeartMatchIndex();
    }

    @Override
    public int getHeartMatchIndex() {
        return mLocalDataSource.getHeartMatchIndex();
    }

    /**
     * Three removal methods take a key and each forwards to its own local method; which store a
     * key lives in is decided by the local source.
     */
    @Override
    public void removeAppData(String key) {
        mLocalDataSource.removeAppData(key);
    }

    @Override
    public void removeChatData(String key) {
        mLocalDataSource.removeChatData(key);
    }

    @Override
    public void removeUserData(String key) {
        mLocalDataSource.removeUserData(key);
    }

    /**
     * The daily limit flag and the daily open time are set separately; nothing here connects one
     * to the other.
     */
    @Override
    public boolean isHeartDailyLimit() {
        return mLocalDataSource.isHeartDailyLimit();
    }

    @Override
    public void setHeartDailyLimit(boolean isHeartDailyLimit) {
        mLocalDataSource.setHeartDailyLimit(isHeartDailyLimit);
    }

    @Override
    public long getHeartDailyOpenTime() {
        return mLocalDataSource.getHeartDailyOpenTime();
    }

    @Override
    public void setHeartDailyOpenTime(long openTime) {
        mLocalDataSource.setHeartDailyOpenTime(openTime);
    }

    /**
     * Sends a HeartMatchLikeRequest and returns a HeartMatchLikeResponse; no local state is
     * updated here.
     */
    @Override
    public ApiCallImpl<BaseResponse<HeartMatchLikeResponse>> heatMatchLike(String version, HeartMatchLikeRequest request) {
        return mHttpDataSource.heatMatchLike(version, request);
    }

    /**
     * The heart warning is one-way: it has a check and a complete method with no reset.
     */
    @Override
    public boolean isHeartWarning() {
        return mLocalDataSource.isHeartWarning();
    }

    @Override
    public void completeHeartWarning() {
        mLocalDataSource.completeHeartWarning();
    }

    /**
     * The guide duration is read-only here; the show check and the complete method handle the
     * guide itself.
     */
    @Override
    public int getHeartLikeGuideDuration() {
        return mLocalDataSource.getHeartLikeGuideDuration();
    }

    @Override
    public boolean isShowHeartLikeGuide() {
        return mLocalDataSource.isShowHeartLikeGuide();
    }

    @Override
    public void completeHeartLikeGuide() {
        mLocalDataSource.completeHeartLikeGuide();
    }

    /**
     * A local int set only through setGiftPreloadDiamond.
     */
    @Override
    public int getGiftPreloadDiamond() {
        return mLocalDataSource.getGiftPreloadDiamond();
    }

    @Override
    public void setGiftPreloadDiamond(int diamond) {
        mLocalDataSource.setGiftPreloadDiamond(diamond);
    }

    /**
     * The gift list and the gift guide list take the same arguments and response type but go to
     * separate network methods.
     */
    @Override
    public ApiCallImpl<BaseResponse<CommodityResponse>> requestGiftList(String version, int type) {
        return mHttpDataSource.requestGiftList(version, type);
    }

    @Override
    public ApiCallImpl<BaseResponse<CommodityResponse>> requestGiftGuideList(String version, int type) {
        return mHttpDataSource.requestGiftGuideList(version, type);
    }

    /**
     * Both board queries page by an int. The list query also passes a tab language and an all-tab
     * language string.
     */
    @Override
    public ApiCallImpl<BaseResponse<FairyBoardResponseData>> getFairyBoardHot(String version, int page, String mediaType) {
        return mHttpDataSource.getFairyBoardHot(version, page, mediaType);
    }

    @Override
    public ApiCallImpl<BaseResponse<FairyBoardResponseData>> getFairyBoardList(String version, int page, String mediaType, String tabLanguage, String allTabLanguage) {
        return mHttpDataSource.getFairyBoardList(version, page, mediaType, tabLanguage, allTabLanguage);
    }

    /**
     * The trigger ids travel as one String, not a list.
     */
    @Override
    public ApiCallImpl<BaseResponse<MatchUserQuestionsResponse>> getMatchUserQuestions(String version, String triggerIdList) {
        return mHttpDataSource.getMatchUserQuestions(version, triggerIdList);
    }

    /**
     * Read-only here; no setter exists on this facade.
     */
    @Override
    public int getMatchTimesRefreshAds() {
        return mLocalDataSource.getMatchTimesRefreshAds();
    }

    /**
     * Returns an EmptyResponse body, while most report calls here return Void.
     */
    @Override
    public ApiCallImpl<BaseResponse<EmptyResponse>> reportGuide(String version,
                                                       ReportGuideRequest request) {
        return mHttpDataSource.reportGuide(version, request);
    }

    @Override
    public void addRandomMatchIndex() {
        mLocalDataSource.addRandomMatchIndex();
    }

    @Override
    public int getRandomMatchIndex() {
        return mLocalDataSource.getRandomMatchIndex();
    }

    /**
     * The last random match time is a local long, written only through its setter.
     */
    @Override
    public long getLastRandomMatchTime() {
        return mLocalDataSource.getLastRandomMatchTime();
    }

    @Override
    public void setLastRandomMatchTime(long time) {
        mLocalDataSource.setLastRandomMatchTime(time);
    }

    /**
     * Read-only here, like the other limits that come from the local source.
     */
    @Override
    public int getTranslateMaxCount() {
        return mLocalDataSource.getTranslateMaxCount();
    }

    /**
     * The history guide has a boolean show check plus an int value that is changed by add and
     * remove with an index, and a complete method.
     */
    @Override
    public boolean showHistoryGuide() {
        return mLocalDataSource.showHistoryGuide();
    }

    @Override
    public int getHistoryGuide() {
        return mLocalDataSource.getHistoryGuide();
    }

    @Override
    public void addHistoryGuide(int index) {
        mLocalDataSource.addHistoryGuide(index);
    }

    @Override
    public void removeHistoryGuide(int index) {
        mLocalDataSource.removeHistoryGuide(index);
    }

    @Override
    public void completeHistoryGuide() {
        mLocalDataSource.completeHistoryGuide();
    }

    /**
     * The gift guide preview is one-way: it has a check and a complete method with no reset.
     */
    @Override
    public void completeGiftGuidePreview() {
        mLocalDataSource.completeGiftGuidePreview();
    }

    @Override
    public boolean showGiftGuidePreview() {
        return mLocalDataSource.showGiftGuidePreview();
    }

    /**
     * The rate prompt is also one-way: it has a check and a complete method.
     */
    @Override
    public boolean isShowRate() {
        return mLocalDataSource.isShowRate();
    }

    @Override
    public void completeRate() {
        mLocalDataSource.completeRate();
    }

    /**
     * The live and plain VIP results come from the same local source, and setVipResult is the only
     * writer on this facade.
     */
    @Override
    public LiveData<VipStatusResponse> getVipLiveResult() {
        return mLocalDataSource.getVipLiveResult();
    }

    @Override
    public VipStatusResponse getVipResult() {
        return mLocalDataSource.getVipResult();
    }

    @Override
    public void setVipResult(VipStatusResponse value) {
        mLocalDataSource.setVipResult(value);
    }

    /**
     * Only reports the cancellation to the network. The local match counters and indexes are not
     * changed here.
     */
    @Override
    public ApiCallImpl<BaseResponse<Void>> cancelMatch(String version) {
        return mHttpDataSource.cancelMatch(version);
    }

    /**
     * The local source's observable app configuration; setAppConfig is its only writer on this
     * facade.
     */
    @Override
    public LiveData<AppConfigResponse> getLiveAppConfig() {
        return mLocalDataSource.getLiveAppConfig();
    }

    @NonNull
    @Override
    public UserConfigResponse.FriendGuide getLiveFriendGuide() {
        return mLocalDataSource.getLiveFriendGuide();
    }

    /**
     * Passes the room id and the other uid as Strings, although user ids elsewhere are longs.
     */
    @Override
    public ApiCallImpl<BaseResponse<LiveVideoConfigResponse>> getLiveVideoConfig(String version, String roomId, String otherUid) {
        return mHttpDataSource.getLiveVideoConfig(version, roomId, otherUid);
    }

    /**
     * The match parameters go through as a map of String to String, as in heatMatch and
     * getDreamLover.
     */
    @Override
    public ApiCallImpl<BaseResponse<RandomMatchEntity>> getMatch(String version, Map<String, String> params) {
        return mHttpDataSource.getMatch(version, params);
    }

    /**
     * Returns Void, so any questions produced by this call are not part of the typed result.
     */
    @Override
    public ApiCallImpl<BaseResponse<Void>> getMatchRobotQuestions(String version, MatchRobotQuestionRequest request) {
        return mHttpDataSource.getMatchRobotQuestions(version, request);
    }

    @Override
    public ApiCallImpl<BaseResponse<Void>> reportRobotAnswer(String version, MatchRobotAnswerRequest request) {
        return mHttpDataSource.reportRobotAnswer(version, request);
    }

    /**
     * The match end report and the match answer report each take their own request type and return
     * Void.
     */
    @Override
    public ApiCallImpl<BaseResponse<Void>> reportMatchEnd(String version, MatchEndReportRequest request) {
        return mHttpDataSource.reportMatchEnd(version, request);
    }

    @Override
    public ApiCallImpl<BaseResponse<Void>> reportMatchAnswer(String version, MatchAnswerReportRequest request) {
        return mHttpDataSource.reportMatchAnswer(version, request);
    }

}
