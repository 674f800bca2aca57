package com.zalnotix.android.data.source.http;

import com.common.architecture.http.base.BaseResponse;
import com.zalnotix.android.data.source.HttpDataSource;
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
import com.zalnotix.android.data.source.http.service.ServerApiService;
import com.zalnotix.android.data.source.http.service.ServerApiServiceFactory;
import com.zalnotix.android.data.source.http.service.ServiceFactory;
import com.zalnotix.android.data.source.http.service.ServiceFactoryRegistry;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.ApiCallImpl;

/**
 * 网络请求数据源实现类
 */
public class HttpDataSourceImpl implements HttpDataSource {

    /**
     * volatile lets the double-checked locking in getInstance() publish a fully built instance.
     */
    public static volatile HttpDataSourceImpl INSTANCE;

    /*构造方法中注册使用的各个 Service*/
    public ServiceFactoryRegistry serviceFactoryRegistry;

    /**
     * Every service used through getService() must be registered here. An unregistered class makes
     * getService() throw.
     */
    public HttpDataSourceImpl() {
        serviceFactoryRegistry = new ServiceFactoryRegistry();
        serviceFactoryRegistry.append(ServerApiService.class, new ServerApiServiceFactory());
    }

    /**
     * Drops the singleton. The next getInstance() call builds a new one with an empty service
     * cache, so services are created again.
     */
    public static void destroyInstance(){
        INSTANCE = null;
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * building an instance.
     */
    public static HttpDataSourceImpl getInstance() {
        if (INSTANCE == null) {
            synchronized (HttpDataSourceImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HttpDataSourceImpl();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Cache keyed by the service class's full name. Each HttpDataSourceImpl holds at most one
     * service object per class.
     */
    public Map<String, Object> mService = new HashMap<>();

    /**
     * Returns the cached object only if it is an instance of the requested class. Otherwise it
     * asks the registered factory for a new one and caches it. For example, the first
     * ServerApiService call creates one through ServerApiServiceFactory, and later calls reuse
     * that same object.
     */
    @SuppressWarnings("unchecked")
    private synchronized <Service> Service getService(Class<Service> serviceClass) {
        Object service = mService.get(serviceClass.getName());
        // A cached value of another type under the same name is not returned. It is replaced by a
        // fresh one from the factory.
        if (service != null && serviceClass.isAssignableFrom(service.getClass())) {
            return ((Service) service);
        }

        ServiceFactory factory = serviceFactoryRegistry.getFactory(serviceClass);
        if (factory == null) {
            // Thrown when the class has no factory, pointing to the constructor as the place to
            // register it.
            throw new RuntimeException(String.format("Need to registry service factory for %s in constructor", serviceClass.getName()));
        }

        service = factory.create();
        mService.put(serviceClass.getName(), service);
        return (Service) service;
    }

    /**
     * This method and every one below forward unchanged to ServerApiService. Arguments, including
     * a null token, pass through as given.
     */
    @Override
    public ApiCallImpl<BaseResponse<Void>> reportUser(String token, RequestBody requestBody) {
        return getService(ServerApiService.class).reportUser(token, requestBody);
    }

    @Override
    public ApiCallImpl<BaseResponse<UserInfoEntity>> updateUserInfo(String token, RequestBody requestBody, MultipartBody.Part file) {
        return getService(ServerApiService.class).updateUserInfo(token, requestBody, file);
    }

    @Override
    public ApiCallImpl<BaseResponse<UserInfoEntity>> userLogin(String accept, RequestBody requestBody, MultipartBody.Part file) {
        // Takes an accept value instead of a token, since no session exists yet at login.
        return getService(ServerApiService.class).userLogin(accept, requestBody, file);
    }

    @Override
    public ApiCallImpl<BaseResponse<UserInfoEntity>> userAutoSignIn(String token) {
        return getService(ServerApiService.class).userAutoSignIn(token);
    }

    @Override
    public ApiCallImpl<BaseResponse<UserInfoEntity>> userLogOut(String token) {
        return getService(ServerApiService.class).userLogOut(token);
    }

    @Override
    public ApiCallImpl<BaseResponse<UserConfigResponse>> getUserConfig(String token) {
        return getService(ServerApiService.class).getUserConfig(token);
    }

    /**
     * Sends no token argument. The request object is the only input.
     */
    @Override
    public ApiCallImpl<BaseResponse<Void>> sendPushToken(PushTokenRequest request) {
        return getService(ServerApiService.class).sendPushToken(request);
    }

    @Override
    public ApiCallImpl<BaseResponse<PushSettingResponse>> getPushSetting(String token) {
        return getService(ServerApiService.class).getPushSetting(token);
    }

    @Override
    public ApiCallImpl<BaseResponse<PushSettingResponse>> sendPushSetting(String token, PushSettingRequest request) {
        return getService(ServerApiService.class).sendPushSetting(token, request);
    }

    @Override
    public ApiCallImpl<BaseResponse<MediaUploadResponse>> getMediaUploadUrl(String token, int type) {
        return getService(ServerApiService.class).getMediaUploadUrl(token, type);
    }

    @Override
    public ApiCallImpl<BaseResponse<UploadImageResponse>> uploadImage(String token, MultipartBody.Part image) {
        return getService(ServerApiService.class).uploadImage(token, image);
    }

    @Override
    public ApiCallImpl<BaseResponse<UploadMediaResponse>> uploadMedia(String token, MultipartBody.Part media) {
        return getService(ServerApiService.class).uploadMedia(token, media);
    }

    @Override
    public ApiCallImpl<BaseResponse<DreamLoverResponseData>> getDreamLover(String token, Map<String, String> queryMap) {
        return getService(ServerApiService.class).getDreamLover(token, queryMap);
    }

    @Override
    public ApiCallImpl<BaseResponse<GetAwardResponse>> getAward(String token) {
        return getService(ServerApiService.class).getAward(token);
    }

    @Override
    public ApiCallImpl<BaseResponse<Void>> postAward(String token, RequestBody requestBody) {
        return getService(ServerApiService.class).postAward(token, requestBody);
    }

    @Override
    public ApiCallImpl<BaseResponse<AwardResponse>> putAward(String token, RequestBody requestBody) {
        return getService(ServerApiService.class).putAward(token, requestBody);
    }

    /**
     * Like getInterest, this takes no token argument.
     */
    @Override
    public ApiCallImpl<BaseResponse<Void>> updateInterest(RequestBody requestBody) {
        return getService(ServerApiService.class).updateInterest(requestBody);
    }

    @Override
    public ApiCallImpl<BaseResponse<InterestResponse>> getInterest() {
        return getService(ServerApiService.class).getInterest();
    }

    @Override
    public ApiCallImpl<BaseResponse<BannerResponse>> getBanner(String token, long uid) {
        return getService(ServerApiService.class).getBanner(token, uid);
    }

    @Override
    public ApiCallImpl<BaseResponse<MatchUserQuestionsResponse>> getMatchUserQuestions(String token, String triggerIdList) {
        return getService(ServerApiService.class).getMatchUserQuestions(token, triggerIdList);
    }

    @Override
    public ApiCallImpl<BaseResponse<MatchStrategyResponse>> getMatchStrategy(String token) {
        return getService(ServerApiService.class).getMatchStrategy(token);
    }

    @Override
    public ApiCallImpl<BaseResponse<Void>> getMatchRobotQuestions(String token, MatchRobotQuestionRequest request) {
        return getService(ServerApiService.class).getMatchRobotQuestions(token, request);
    }

    @Override
    public ApiCallImpl<BaseResponse<RandomMatchEntity>> getMatch(String token, Map<String, String> queryMap) {
        return getService(ServerApiService.class).getMatch(token, queryMap);
    }

    @Override
    public ApiCallImpl<BaseResponse<EmptyResponse>> unlockRandomMatch(String token) {
        return getService(ServerApiService.class).unlockRandomMatch(token);
    }

    @Override
    public ApiCallImpl<BaseResponse<Void>> cancelMatch(String token) {
        return getService(ServerApiService.class).cancelMatch(token);
    }

    @Override
    public ApiCallImpl<BaseResponse<HeartMatchEntity>> heatMatch(String token, Map<String, String> queryMap) {
        return getService(ServerApiService.class).heatMatch(token, queryMap);
    }

    @Override
    public ApiCallImpl<BaseResponse<HeartMatchLikeResponse>> heatMatchLike(String token, HeartMatchLikeRequest request) {
        return getService(ServerApiService.class).heatMatchLike(token, request);
    }

    @Override
    public ApiCallImpl<BaseResponse<Void>> heatMatchUnlock(String token, HeartbeatUnlockRequest request) {
        return getService(ServerApiService.class).heatMatchUnlock(token, request);
    }

    @Override
    public ApiCallImpl<BaseResponse<FriendListResponse>> getFriends(String token, int size, int page) {
        return getService(ServerApiService.class).getFriends(token, size, page);
    }

    @Override
    public ApiCallImpl<BaseResponse<Void>> deleteFriend(String token, long userId) {
        return getService(ServerApiService.class).deleteFriend(token, userId);
    }

    @Override
    public ApiCallImpl<BaseResponse<EmptyResponse>> reportGuide(String token, ReportGuideRequest request) {
        return getService(ServerApiService.class).reportGuide(token, request);
    }

    @Override
    public ApiCallImpl<BaseResponse<Void>> reportMatchAnswer(String token, MatchAnswerReportRequest request) {
        return getService(ServerApiService.class).reportMatchAnswer(token, request);
    }

    @Override
    public ApiCallImpl<BaseResponse<Void>> reportRobotAnswer(String token, MatchRobotAnswerRequest request) {
        return getService(ServerApiService.class).reportRobotAnswer(token, request);
    }

    @Override
    public ApiCallImpl<BaseResponse<Void>> reportMatchEnd(String token, MatchEndReportRequest request) {
        return getService(ServerApiService.class).reportMatchEnd(token, request);
    }

    @Override
    public ApiCallImpl<BaseResponse<Void>> sendAnchorExposure(String token, String anchorIds) {
        return getService(ServerApiService.class).sendAnchorExposure(token, anchorIds);
    }

    @Override
    public ApiCallImpl<BaseResponse<BlackListResponse>> getBlackListUser(String token, int size, int page) {
        return getService(ServerApiService.class).getBlackListUser(token, size, page);
    }

    @Override
    public ApiCallImpl<BaseResponse<HeartMatchCountResponse>> getHeartMatchCount(String token) {
        return getService(ServerApiService.class).getHeartMatchCount(token);
    }

    @Override
    public ApiCallImpl<BaseResponse<Void>> unlockDreamLover(String token, UnlockDreamLoverRequest request) {
        return getService(ServerApiService.class).unlockDreamLover(token, request);
    }

    @Override
    public ApiCallImpl<BaseResponse<FriendRelationResponse>> getFriend(String token, long userId) {
        return getService(ServerApiService.class).getFriend(token, userId);
    }

    @Override
    public ApiCallImpl<BaseResponse<PostFriendResponse>> postFriend(String token, PostFriendRequest request) {
        return getService(ServerApiService.class).postFriend(token, request);
    }

    @Override
    public ApiCallImpl<BaseResponse<CollectFriendResponse>> putCollectFriend(String token, RequestBody requestBody) {
        return getService(ServerApiService.class).putCollectFriend(token, requestBody);
    }

    @Override
    public ApiCallImpl<BaseResponse<TranslateResponse>> translate(String token, String text, String target) {
        return getService(ServerApiService.class).translate(token, text, target);
    }

    /**
     * No token argument. Everything goes in the evaluation request.
     */
    @Override
    public ApiCallImpl<BaseResponse<Void>> userEvaluation(EvaluationRequest evaluationRequest) {
        return getService(ServerApiService.class).userEvaluation(evaluationRequest);
    }

    @Override
    public ApiCallImpl<BaseResponse<FriendCollectResponse>> getFriendCollectStatus(String token, long userId) {
        return getService(ServerApiService.class).getFriendCollectStatus(token, userId);
    }

    @Override
    public ApiCallImpl<BaseResponse<Void>> deleteImage(String token, int id) {
        return getService(ServerApiService.class).deleteImage(token, id);
    }

    @Override
    public ApiCallImpl<BaseResponse<UploadImageResponse>> updatePhotoImage(String token, MultipartBody.Part file, int id) {
        return getService(ServerApiService.class).updatePhotoImage(token, file, id);
    }

    @Override
    public ApiCallImpl<BaseResponse<ImageOrderResponse>> updateImageOrder(String token, RequestBody requestBody) {
        return getService(ServerApiService.class).updateImageOrder(token, requestBody);
    }

    @Override
    public ApiCallImpl<BaseResponse<AdConfigResponse>> getAdConfig(String token) {
        return getService(ServerApiService.class).getAdConfig(token);
    }

    @Override
    public ApiCallImpl<BaseResponse<AdConfigSceneResponse>> getAdConfigScene(String token) {
        return getService(ServerApiService.class).getAdConfigScene(token);
    }

    @Override
    public ApiCallImpl<BaseResponse<AdRewardResponse>> getAdReward(String token, AdConfigRequest adConfigRequest) {
        return getService(ServerApiService.class).getAdReward(token, adConfigRequest);
    }

    @Override
    public ApiCallImpl<BaseResponse<Void>> sendLiveImage(String token, LiveImageRequest liveImageRequest) {
        return getService(ServerApiService.class).sendLiveImage(token, liveImageRequest);
    }

    @Override
    public ApiCallImpl<BaseResponse<Void>> sendLiveVideo(String token, LiveRecordRequest liveRecordRequest) {
        return getService(ServerApiService.class).sendLiveVideo(token, liveRecordRequest);
    }

    @Override
    public ApiCallImpl<BaseResponse<LiveVideoConfigResponse>> getLiveVideoConfig(String token, String roomId, String otherUid) {
        return getService(ServerApiService.class).getLiveVideoConfig(token, roomId, otherUid);
    }

    @Override
    public ApiCallImpl<BaseResponse<CommodityResponse>> requestGiftList(String token, int types) {
        return getService(ServerApiService.class).requestGiftList(token, types);
    }

    @Override
    public ApiCallImpl<BaseResponse<CommodityResponse>> requestGiftGuideList(String token, int types) {
        return getService(ServerApiService.class).requestGiftGuideList(token, types);
    }

    @Override
    public ApiCallImpl<BaseResponse<BlackUserResponse>> postBlackUser(String token, BlackFriendRequest blackFriendRequest) {
        return getService(ServerApiService.class).postBlackUser(token, blackFriendRequest);
    }

    @Override
    public ApiCallImpl<BaseResponse<Void>> removeBlackUser(String token, long userId) {
        return getService(ServerApiService.class).removeBlackUser(token, userId);
    }

    @Override
    public ApiCallImpl<BaseResponse<AppVersionResponse>> getAppVersionInfo(String token, String versionName, int platform) {
        return getService(ServerApiService.class).getAppVersionInfo(token, versionName, platform);
    }

    @Override
    public ApiCallImpl<BaseResponse<FairyBoardResponseData>> getFairyBoardList(String token, int page, String mediaType, String tabLanguage, String allTabLanguage) {
        return getService(ServerApiService.class).getFairyBoardList(token, page, mediaType, tabLanguage, allTabLanguage);
    }

    @Override
    public ApiCallImpl<BaseResponse<FairyBoardResponseData>> getFairyBoardHot(String token, int page, String mediaType) {
        return getService(ServerApiService.class).getFairyBoardHot(token, page, mediaType);
    }

    @Override
    public ApiCallImpl<BaseResponse<OrderResponse>> postOrder(String token, RequestBody requestBody) {
        return getService(ServerApiService.class).postOrder(token, requestBody);
    }

    @Override
    public ApiCallImpl<BaseResponse<OrderResponse>> putOrder(String token, RequestBody requestBody) {
        return getService(ServerApiService.class).putOrder(token, requestBody);
    }

    @Override
    public ApiCallImpl<BaseResponse<VipStatusResponse>> getVipStatus(String token) {
        return getService(ServerApiService.class).getVipStatus(token);
    }

    @Override
    public ApiCallImpl<BaseResponse<UserGoldResponse>> getUserGold(String token) {
        return getService(ServerApiService.class).getUserGold(token);
    }

    /**
     * This overload adds a multipart part, unlike the body-only reportUser above.
     */
    @Override
    public ApiCallImpl<BaseResponse<Void>> reportUser(String token, RequestBody requestBody, MultipartBody.Part part) {
        return getService(ServerApiService.class).reportUser(token, requestBody, part);
    }

    @Override
    public ApiCallImpl<BaseResponse<UserInfoEntity>> getUserInfo(String token, long userId) {
        return getService(ServerApiService.class).getUserInfo(token, userId);
    }

    @Override
    public ApiCallImpl<BaseResponse<ShopProductResponse>> getShopList(String token, Map<String, Object> map) {
        return getService(ServerApiService.class).getShopList(token, map);
    }

    @Override
    public ApiCallImpl<BaseResponse<CommodityResponse>> getMediaCallPrice(String token, int types, long assignUid, int source) {
        return getService(ServerApiService.class).getMediaCallPrice(token, types, assignUid, source);
    }

    @Override
    public ApiCallImpl<BaseResponse<CommodityResponse>> getCommodityPrice(String token, String types) {
        return getService(ServerApiService.class).getCommodityPrice(token, types);
    }

    @Override
    public ApiCallImpl<BaseResponse<GooglePurchaseResponse>> postGoogleProductOrder(String token, RequestBody requestBody) {
        return getService(ServerApiService.class).postGoogleProductOrder(token, requestBody);
    }

    @Override
    public ApiCallImpl<BaseResponse<UserTotalPayResponse>> getUserTotalPay(String token) {
        return getService(ServerApiService.class).getUserTotalPay(token);
    }

    @Override
    public ApiCallImpl<BaseResponse<GoogleSubscriptionResponse>> postGoogleSubscriptionOrder(String token, RequestBody requestBody) {
        return getService(ServerApiService.class).postGoogleSubscriptionOrder(token, requestBody);
    }

    @Override
    public ApiCallImpl<BaseResponse<AppConfigResponse>> getAppConfig(String token, String country, String campaign) {
        return getService(ServerApiService.class).getAppConfig(token, country, campaign);
    }

    @Override
    public ApiCallImpl<BaseResponse<TemplateResponse>> getMessageTemplate(String token, String language, int count, int type) {
        return getService(ServerApiService.class).getMessageTemplate(token, language, count, type);
    }

    /**
     * The body is an untyped map. Callers must read and cast its values themselves.
     */
    @Override
    public ApiCallImpl<BaseResponse<HashMap<String, Object>>> getFirebaseEvent(String token) {
        return getService(ServerApiService.class).getFirebaseEvent(token);
    }

    /**
     * Same signature as getGeneralCommodityPrice. Each forwards to its own ServerApiService method.
     */
    @Override
    public ApiCallImpl<BaseResponse<CommodityResponse>> getGenderPrice(String token, int types) {
        return getService(ServerApiService.class).getGenderPrice(token, types);
    }

    @Override
    public ApiCallImpl<BaseResponse<CommodityResponse>> getGeneralCommodityPrice(String token, int types) {
        return getService(ServerApiService.class).getGeneralCommodityPrice(token, types);
    }

}
