/*
 * Implements HttpDataSource as a process-wide singleton that hands every request to one service,
 * ServerApiService. The constructor registers that service's factory in a ServiceFactoryRegistry.
 * getService creates the service from the factory on first use and caches it by class name in
 * mService. Every interface method calls getService and returns the ApiCallImpl that the service
 * builds, and no method here sends a request, reads a response or alters an argument.
 * destroyInstance drops the singleton, so the next getInstance builds a fresh registry and an
 * empty cache.
 */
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
     * volatile, so the double-checked read in getInstance never sees a half-built instance from
     * another thread. destroyInstance sets it back to null.
     */
    public static volatile HttpDataSourceImpl INSTANCE;

    /*构造方法中注册使用的各个 Service*/
    public ServiceFactoryRegistry serviceFactoryRegistry;

    /**
     * Every service that getService can return must be registered here. A class with no factory
     * makes getService throw.
     */
    public HttpDataSourceImpl() {
        serviceFactoryRegistry = new ServiceFactoryRegistry();
        // Only ServerApiService is registered, and that one service backs every method in this
        // class.
        serviceFactoryRegistry.append(ServerApiService.class, new ServerApiServiceFactory());
    }

    /**
     * Clears only the static reference. The next getInstance builds a new instance whose cache
     * starts empty, so the service is created again on its first use.
     */
    public static void destroyInstance(){
        INSTANCE = null;
    }

    public static HttpDataSourceImpl getInstance() {
        // The first check skips the class lock once the instance exists. The second check, inside
        // the lock, stops two threads that both saw null from creating two instances.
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
     * Cache of created services keyed by Class.getName(). For example, ServerApiService.class is
     * stored under com.zalnotix.android.data.source.http.service.ServerApiService. Within this
     * class, only getService reads or writes it.
     */
    public Map<String, Object> mService = new HashMap<>();

    /**
     * Synchronized on this instance, so concurrent first calls create the service once. Every
     * forwarding method passes through this lock on each call.
     */
    @SuppressWarnings("unchecked")
    private synchronized <Service> Service getService(Class<Service> serviceClass) {
        Object service = mService.get(serviceClass.getName());
        // The assignability check treats a cached entry of the wrong type as a miss. Such an entry
        // is replaced rather than returned to a caller that expects this type.
        if (service != null && serviceClass.isAssignableFrom(service.getClass())) {
            return ((Service) service);
        }

        // On a miss, the factory is looked up by class. With the constructor's single
        // registration, this lookup fails only for classes other than ServerApiService.
        ServiceFactory factory = serviceFactoryRegistry.getFactory(serviceClass);
        if (factory == null) {
            // Unchecked, so it propagates straight out of whichever forwarding method asked for
            // the service, since none of them catches it.
            throw new RuntimeException(String.format("Need to registry service factory for %s in constructor", serviceClass.getName()));
        }

        // Trace: the first reportUser call finds no entry, creates the service here and stores it.
        // The second call returns it from the cache check at the top without touching the factory.
        service = factory.create();
        mService.put(serviceClass.getName(), service);
        return (Service) service;
    }

    /**
     * This method and every one below forward unchanged to ServerApiService. Arguments, including
     * a null version, pass through as given.
     */
    @Override
    public ApiCallImpl<BaseResponse<Void>> reportUser(String version, RequestBody requestBody) {
        // Two-argument overload. The three-argument reportUser further down adds a
        // MultipartBody.Part, and each overload reaches the service method with the matching
        // parameter list.
        return getService(ServerApiService.class).reportUser(version, requestBody);
    }

    @Override
    public ApiCallImpl<BaseResponse<UserInfoEntity>> updateUserInfo(String version, RequestBody requestBody, MultipartBody.Part file) {
        // updateUserInfo and userLogin share one parameter list (version, body, file part) and
        // both yield UserInfoEntity. They differ only in which service method they call.
        return getService(ServerApiService.class).updateUserInfo(version, requestBody, file);
    }

    @Override
    public ApiCallImpl<BaseResponse<UserInfoEntity>> userLogin(String version, RequestBody requestBody, MultipartBody.Part file) {
        return getService(ServerApiService.class).userLogin(version, requestBody, file);
    }

    @Override
    public ApiCallImpl<BaseResponse<UserInfoEntity>> userAutoSignIn(String version) {
        // userAutoSignIn and userLogOut both take only the version, and both are typed to return
        // UserInfoEntity.
        return getService(ServerApiService.class).userAutoSignIn(version);
    }

    @Override
    public ApiCallImpl<BaseResponse<UserInfoEntity>> userLogOut(String version) {
        return getService(ServerApiService.class).userLogOut(version);
    }

    @Override
    public ApiCallImpl<BaseResponse<UserConfigResponse>> getUserConfig(String version) {
        return getService(ServerApiService.class).getUserConfig(version);
    }

    /**
     * Sends no version argument. The request object is the only input.
     */
    @Override
    public ApiCallImpl<BaseResponse<Void>> sendPushToken(PushTokenRequest request) {
        return getService(ServerApiService.class).sendPushToken(request);
    }

    @Override
    public ApiCallImpl<BaseResponse<PushSettingResponse>> getPushSetting(String version) {
        // getPushSetting and sendPushSetting share the PushSettingResponse result type. The send
        // variant adds the request object after version.
        return getService(ServerApiService.class).getPushSetting(version);
    }

    @Override
    public ApiCallImpl<BaseResponse<PushSettingResponse>> sendPushSetting(String version, PushSettingRequest request) {
        return getService(ServerApiService.class).sendPushSetting(version, request);
    }

    @Override
    public ApiCallImpl<BaseResponse<MediaUploadResponse>> getMediaUploadUrl(String version, int type) {
        // type is an int passed through with no range check here.
        return getService(ServerApiService.class).getMediaUploadUrl(version, type);
    }

    @Override
    public ApiCallImpl<BaseResponse<UploadImageResponse>> uploadImage(String version, MultipartBody.Part image) {
        // The part is forwarded as the caller built it, so its name and media type are set before
        // this call. uploadMedia follows the same rule.
        return getService(ServerApiService.class).uploadImage(version, image);
    }

    @Override
    public ApiCallImpl<BaseResponse<UploadMediaResponse>> uploadMedia(String version, MultipartBody.Part media) {
        return getService(ServerApiService.class).uploadMedia(version, media);
    }

    @Override
    public ApiCallImpl<BaseResponse<DreamLoverResponseData>> getDreamLover(String version, Map<String, String> queryMap) {
        // The query map goes to the service as given, so its keys and values are whatever the
        // caller put in. getMatch and heatMatch take the same Map<String, String> shape.
        return getService(ServerApiService.class).getDreamLover(version, queryMap);
    }

    @Override
    public ApiCallImpl<BaseResponse<GetAwardResponse>> getAward(String version) {
        return getService(ServerApiService.class).getAward(version);
    }

    @Override
    public ApiCallImpl<BaseResponse<Void>> postAward(String version, RequestBody requestBody) {
        // postAward has no typed payload (Void), while putAward, with the same arguments, returns
        // AwardResponse. getAward takes only the version.
        return getService(ServerApiService.class).postAward(version, requestBody);
    }

    @Override
    public ApiCallImpl<BaseResponse<AwardResponse>> putAward(String version, RequestBody requestBody) {
        return getService(ServerApiService.class).putAward(version, requestBody);
    }

    /**
     * Like getInterest, this takes no version argument.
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
    public ApiCallImpl<BaseResponse<BannerResponse>> getBanner(String version, long uid) {
        // uid is a long passed straight through. Zero or negative values are not checked here.
        return getService(ServerApiService.class).getBanner(version, uid);
    }

    @Override
    public ApiCallImpl<BaseResponse<MatchUserQuestionsResponse>> getMatchUserQuestions(String version, String triggerIdList) {
        // triggerIdList is a single String, so the caller must join several ids into it before
        // this call.
        return getService(ServerApiService.class).getMatchUserQuestions(version, triggerIdList);
    }

    @Override
    public ApiCallImpl<BaseResponse<MatchStrategyResponse>> getMatchStrategy(String version) {
        return getService(ServerApiService.class).getMatchStrategy(version);
    }

    @Override
    public ApiCallImpl<BaseResponse<Void>> getMatchRobotQuestions(String version, MatchRobotQuestionRequest request) {
        // Typed as BaseResponse<Void>, so this call gives the caller the response envelope only,
        // with no question payload.
        return getService(ServerApiService.class).getMatchRobotQuestions(version, request);
    }

    @Override
    public ApiCallImpl<BaseResponse<RandomMatchEntity>> getMatch(String version, Map<String, String> queryMap) {
        return getService(ServerApiService.class).getMatch(version, queryMap);
    }

    @Override
    public ApiCallImpl<BaseResponse<EmptyResponse>> unlockRandomMatch(String version) {
        // unlockRandomMatch yields EmptyResponse while cancelMatch yields Void. Both take only the
        // version.
        return getService(ServerApiService.class).unlockRandomMatch(version);
    }

    @Override
    public ApiCallImpl<BaseResponse<Void>> cancelMatch(String version) {
        return getService(ServerApiService.class).cancelMatch(version);
    }

    @Override
    public ApiCallImpl<BaseResponse<HeartMatchEntity>> heatMatch(String version, Map<String, String> queryMap) {
        // heatMatch takes a query map, while heatMatchLike and heatMatchUnlock take request
        // objects. Of the three, only heatMatchUnlock has no typed payload.
        return getService(ServerApiService.class).heatMatch(version, queryMap);
    }

    @Override
    public ApiCallImpl<BaseResponse<HeartMatchLikeResponse>> heatMatchLike(String version, HeartMatchLikeRequest request) {
        return getService(ServerApiService.class).heatMatchLike(version, request);
    }

    @Override
    public ApiCallImpl<BaseResponse<Void>> heatMatchUnlock(String version, HeartbeatUnlockRequest request) {
        return getService(ServerApiService.class).heatMatchUnlock(version, request);
    }

    @Override
    public ApiCallImpl<BaseResponse<FriendListResponse>> getFriends(String version, int size, int page) {
        // Arguments go in the order size, then page, matching the service call. getBlackListUser
        // uses the same order, while getFairyBoardList passes page first and has no size.
        return getService(ServerApiService.class).getFriends(version, size, page);
    }

    @Override
    public ApiCallImpl<BaseResponse<Void>> deleteFriend(String version, long userId) {
        // userId is a long. deleteFriend, getFriend, getFriendCollectStatus and removeBlackUser
        // all forward a long user id unchanged.
        return getService(ServerApiService.class).deleteFriend(version, userId);
    }

    @Override
    public ApiCallImpl<BaseResponse<EmptyResponse>> reportGuide(String version, ReportGuideRequest request) {
        // reportGuide yields EmptyResponse, while the three report methods that follow yield Void.
        return getService(ServerApiService.class).reportGuide(version, request);
    }

    @Override
    public ApiCallImpl<BaseResponse<Void>> reportMatchAnswer(String version, MatchAnswerReportRequest request) {
        return getService(ServerApiService.class).reportMatchAnswer(version, request);
    }

    @Override
    public ApiCallImpl<BaseResponse<Void>> reportRobotAnswer(String version, MatchRobotAnswerRequest request) {
        return getService(ServerApiService.class).reportRobotAnswer(version, request);
    }

    @Override
    public ApiCallImpl<BaseResponse<Void>> reportMatchEnd(String version, MatchEndReportRequest request) {
        return getService(ServerApiService.class).reportMatchEnd(version, request);
    }

    @Override
    public ApiCallImpl<BaseResponse<Void>> sendAnchorExposure(String version, String anchorIds) {
        // anchorIds is one String, so the caller must join a list of ids into it first.
        return getService(ServerApiService.class).sendAnchorExposure(version, anchorIds);
    }

    @Override
    public ApiCallImpl<BaseResponse<BlackListResponse>> getBlackListUser(String version, int size, int page) {
        return getService(ServerApiService.class).getBlackListUser(version, size, page);
    }

    @Override
    public ApiCallImpl<BaseResponse<HeartMatchCountResponse>> getHeartMatchCount(String version) {
        return getService(ServerApiService.class).getHeartMatchCount(version);
    }

    @Override
    public ApiCallImpl<BaseResponse<Void>> unlockDreamLover(String version, UnlockDreamLoverRequest request) {
        return getService(ServerApiService.class).unlockDreamLover(version, request);
    }

    @Override
    public ApiCallImpl<BaseResponse<FriendRelationResponse>> getFriend(String version, long userId) {
        // getFriend reads by a long id, postFriend sends a PostFriendRequest, and putCollectFriend
        // takes a raw RequestBody instead of a request class.
        return getService(ServerApiService.class).getFriend(version, userId);
    }

    @Override
    public ApiCallImpl<BaseResponse<PostFriendResponse>> postFriend(String version, PostFriendRequest request) {
        return getService(ServerApiService.class).postFriend(version, request);
    }

    @Override
    public ApiCallImpl<BaseResponse<CollectFriendResponse>> putCollectFriend(String version, RequestBody requestBody) {
        return getService(ServerApiService.class).putCollectFriend(version, requestBody);
    }

    @Override
    public ApiCallImpl<BaseResponse<TranslateResponse>> translate(String version, String text, String target) {
        // text and target pass as two separate strings. Nothing here checks that either is
        // non-empty.
        return getService(ServerApiService.class).translate(version, text, target);
    }

    /**
     * No version argument. Everything goes in the evaluation request.
     */
    @Override
    public ApiCallImpl<BaseResponse<Void>> userEvaluation(EvaluationRequest evaluationRequest) {
        return getService(ServerApiService.class).userEvaluation(evaluationRequest);
    }

    @Override
    public ApiCallImpl<BaseResponse<FriendCollectResponse>> getFriendCollectStatus(String version, long userId) {
        return getService(ServerApiService.class).getFriendCollectStatus(version, userId);
    }

    @Override
    public ApiCallImpl<BaseResponse<Void>> deleteImage(String version, int id) {
        // id is an int here and in updatePhotoImage, unlike the long user ids elsewhere.
        // updatePhotoImage passes the file part before the id.
        return getService(ServerApiService.class).deleteImage(version, id);
    }

    @Override
    public ApiCallImpl<BaseResponse<UploadImageResponse>> updatePhotoImage(String version, MultipartBody.Part file, int id) {
        return getService(ServerApiService.class).updatePhotoImage(version, file, id);
    }

    @Override
    public ApiCallImpl<BaseResponse<ImageOrderResponse>> updateImageOrder(String version, RequestBody requestBody) {
        // The order data travels in a raw RequestBody, so the caller sets its encoding.
        return getService(ServerApiService.class).updateImageOrder(version, requestBody);
    }

    @Override
    public ApiCallImpl<BaseResponse<AdConfigResponse>> getAdConfig(String version) {
        // getAdConfig and getAdConfigScene take only the version and differ in response type.
        // getAdReward adds an AdConfigRequest.
        return getService(ServerApiService.class).getAdConfig(version);
    }

    @Override
    public ApiCallImpl<BaseResponse<AdConfigSceneResponse>> getAdConfigScene(String version) {
        return getService(ServerApiService.class).getAdConfigScene(version);
    }

    @Override
    public ApiCallImpl<BaseResponse<AdRewardResponse>> getAdReward(String version, AdConfigRequest adConfigRequest) {
        return getService(ServerApiService.class).getAdReward(version, adConfigRequest);
    }

    @Override
    public ApiCallImpl<BaseResponse<Void>> sendLiveImage(String version, LiveImageRequest liveImageRequest) {
        // sendLiveImage and sendLiveVideo both yield Void. They take LiveImageRequest and
        // LiveRecordRequest respectively.
        return getService(ServerApiService.class).sendLiveImage(version, liveImageRequest);
    }

    @Override
    public ApiCallImpl<BaseResponse<Void>> sendLiveVideo(String version, LiveRecordRequest liveRecordRequest) {
        return getService(ServerApiService.class).sendLiveVideo(version, liveRecordRequest);
    }

    @Override
    public ApiCallImpl<BaseResponse<LiveVideoConfigResponse>> getLiveVideoConfig(String version, String roomId, String otherUid) {
        // roomId and otherUid are both Strings here, whereas most user ids in this class are
        // longs.
        return getService(ServerApiService.class).getLiveVideoConfig(version, roomId, otherUid);
    }

    @Override
    public ApiCallImpl<BaseResponse<CommodityResponse>> requestGiftList(String version, int types) {
        // requestGiftList and requestGiftGuideList share the signature (version, int types) and
        // the CommodityResponse type. getCommodityPrice differs by taking types as a String.
        return getService(ServerApiService.class).requestGiftList(version, types);
    }

    @Override
    public ApiCallImpl<BaseResponse<CommodityResponse>> requestGiftGuideList(String version, int types) {
        return getService(ServerApiService.class).requestGiftGuideList(version, types);
    }

    @Override
    public ApiCallImpl<BaseResponse<BlackUserResponse>> postBlackUser(String version, BlackFriendRequest blackFriendRequest) {
        // postBlackUser sends a request object and returns BlackUserResponse. removeBlackUser
        // takes a long id and returns Void.
        return getService(ServerApiService.class).postBlackUser(version, blackFriendRequest);
    }

    @Override
    public ApiCallImpl<BaseResponse<Void>> removeBlackUser(String version, long userId) {
        return getService(ServerApiService.class).removeBlackUser(version, userId);
    }

    @Override
    public ApiCallImpl<BaseResponse<AppVersionResponse>> getAppVersionInfo(String version, String versionName, int platform) {
        // versionName and platform are separate from the leading version argument, which every
        // versioned method here takes first.
        return getService(ServerApiService.class).getAppVersionInfo(version, versionName, platform);
    }

    @Override
    public ApiCallImpl<BaseResponse<FairyBoardResponseData>> getFairyBoardList(String version, int page, String mediaType, String tabLanguage, String allTabLanguage) {
        // The five arguments pass in order: version, page, mediaType, tabLanguage, allTabLanguage.
        // getFairyBoardHot takes only the first three.
        return getService(ServerApiService.class).getFairyBoardList(version, page, mediaType, tabLanguage, allTabLanguage);
    }

    @Override
    public ApiCallImpl<BaseResponse<FairyBoardResponseData>> getFairyBoardHot(String version, int page, String mediaType) {
        return getService(ServerApiService.class).getFairyBoardHot(version, page, mediaType);
    }

    @Override
    public ApiCallImpl<BaseResponse<OrderResponse>> postOrder(String version, RequestBody requestBody) {
        // postOrder and putOrder share their arguments and the OrderResponse type. Only the
        // service method they call differs.
        return getService(ServerApiService.class).postOrder(version, requestBody);
    }

    @Override
    public ApiCallImpl<BaseResponse<OrderResponse>> putOrder(String version, RequestBody requestBody) {
        return getService(ServerApiService.class).putOrder(version, requestBody);
    }

    @Override
    public ApiCallImpl<BaseResponse<VipStatusResponse>> getVipStatus(String version) {
        return getService(ServerApiService.class).getVipStatus(version);
    }

    @Override
    public ApiCallImpl<BaseResponse<UserGoldResponse>> getUserGold(String version) {
        return getService(ServerApiService.class).getUserGold(version);
    }

    @Override
    public ApiCallImpl<BaseResponse<Void>> reportUser(String version, RequestBody requestBody, MultipartBody.Part part) {
        // Three-argument overload of reportUser, adding a MultipartBody.Part after the body. Java
        // picks between the two overloads by argument count.
        return getService(ServerApiService.class).reportUser(version, requestBody, part);
    }

    @Override
    public ApiCallImpl<BaseResponse<UserInfoEntity>> getUserInfo(String version, long userId) {
        return getService(ServerApiService.class).getUserInfo(version, userId);
    }

    @Override
    public ApiCallImpl<BaseResponse<ShopProductResponse>> getShopList(String version, Map<String, Object> map) {
        // The only map parameter typed Map<String, Object>. The query maps elsewhere in this class
        // are Map<String, String>.
        return getService(ServerApiService.class).getShopList(version, map);
    }

    @Override
    public ApiCallImpl<BaseResponse<CommodityResponse>> getMediaCallPrice(String version, int types, long assignUid, int source) {
        // types and source are ints and assignUid is a long, forwarded in that order after
        // version.
        return getService(ServerApiService.class).getMediaCallPrice(version, types, assignUid, source);
    }

    @Override
    public ApiCallImpl<BaseResponse<CommodityResponse>> getCommodityPrice(String version, String types) {
        return getService(ServerApiService.class).getCommodityPrice(version, types);
    }

    @Override
    public ApiCallImpl<BaseResponse<GooglePurchaseResponse>> postGoogleProductOrder(String version, RequestBody requestBody) {
        // postGoogleProductOrder and postGoogleSubscriptionOrder both take a raw RequestBody. They
        // differ in response type: GooglePurchaseResponse versus GoogleSubscriptionResponse.
        return getService(ServerApiService.class).postGoogleProductOrder(version, requestBody);
    }

    @Override
    public ApiCallImpl<BaseResponse<UserTotalPayResponse>> getUserTotalPay(String version) {
        return getService(ServerApiService.class).getUserTotalPay(version);
    }

    @Override
    public ApiCallImpl<BaseResponse<GoogleSubscriptionResponse>> postGoogleSubscriptionOrder(String version, RequestBody requestBody) {
        return getService(ServerApiService.class).postGoogleSubscriptionOrder(version, requestBody);
    }

    @Override
    public ApiCallImpl<BaseResponse<AppConfigResponse>> getAppConfig(String version, String country, String campaign) {
        // country and campaign follow version in that order and reach the service as given.
        return getService(ServerApiService.class).getAppConfig(version, country, campaign);
    }

    @Override
    public ApiCallImpl<BaseResponse<TemplateResponse>> getMessageTemplate(String version, String language, int count, int type) {
        // language, count and type follow version in that order. count and type are ints with no
        // bounds checked here.
        return getService(ServerApiService.class).getMessageTemplate(version, language, count, type);
    }

    @Override
    public ApiCallImpl<BaseResponse<HashMap<String, Object>>> getFirebaseEvent(String version) {
        // The payload is an untyped HashMap<String, Object>, so callers must cast each value
        // themselves.
        return getService(ServerApiService.class).getFirebaseEvent(version);
    }

    /**
     * Same signature as getGeneralCommodityPrice. Each forwards to its own ServerApiService method.
     */
    @Override
    public ApiCallImpl<BaseResponse<CommodityResponse>> getGenderPrice(String version, int types) {
        return getService(ServerApiService.class).getGenderPrice(version, types);
    }

    @Override
    public ApiCallImpl<BaseResponse<CommodityResponse>> getGeneralCommodityPrice(String version, int types) {
        // Like every forwarder, this method goes through the synchronized getService before each
        // call, so it gets the same cached service instance.
        return getService(ServerApiService.class).getGeneralCommodityPrice(version, types);
    }

}
