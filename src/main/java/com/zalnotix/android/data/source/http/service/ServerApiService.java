/*
 * Declares the Retrofit endpoints the app calls on its backend, grouped by path prefix into user,
 * payment, asset, match, message, friend, video, push, feed and ad calls. Most paths carry a
 * {version} segment that is filled from each method's first String argument. Every method returns
 * an ApiCallImpl that wraps a BaseResponse envelope, and the envelope's generic type is the parsed
 * payload. Several paths are shared by more than one method and told apart only by the HTTP verb
 * annotation, so changing a verb changes which server action runs. Instances come from
 * ServerApiServiceFactory, which passes this interface to DynamicDomainManager.
 */
package com.zalnotix.android.data.source.http.service;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.mock.anno.Mock;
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

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import unnamed.ApiCallImpl;

public interface ServerApiService {

    /**
     * Country and campaign are plain query parameters, and Retrofit leaves a query parameter out
     * when its value is null, so callers can pass null for either one to omit it.
     */
    @GET("api/user/app/{version}/config")
    ApiCallImpl<BaseResponse<AppConfigResponse>> getAppConfig(@Path("version") String version, @Query("country") String country, @Query("campaign") String campaign);

    /**
     * The path parameter and the query parameter are both named version but are independent. For
     * example, getAppVersionInfo("v1", "2.3.0", 1) requests
     * api/user/app/v1/version?version=2.3.0&platform=1.
     */
    @GET("api/user/app/{version}/version")
    ApiCallImpl<BaseResponse<AppVersionResponse>> getAppVersionInfo(@Path("version") String version, @Query("version") String versionName, @Query("platform") int platform);

    /**
     * Neither interest path has a version segment. The list is read with GET, and updateInterest
     * posts a raw RequestBody built by the caller to a sibling path, so the caller also chooses
     * its content type.
     */
    @GET("api/portrayal/app/tag/interest")
    ApiCallImpl<BaseResponse<InterestResponse>> getInterest();

    @POST("api/portrayal/app/tag/user/interest")
    ApiCallImpl<BaseResponse<Void>> updateInterest(@Body RequestBody requestBody);

    /**
     * The users path serves five methods, told apart only by verb: getUserInfo uses GET,
     * updateUserInfo PUT, userAutoSignIn PATCH, userLogin POST and userLogOut DELETE.
     * Cache-Control: no-cache makes any HTTP cache revalidate with the server before a stored
     * profile is reused.
     */
    @GET("api/user/app/{version}/users")
    @Headers("Cache-Control: no-cache")
    ApiCallImpl<BaseResponse<UserInfoEntity>> getUserInfo(@Path("version") String version, @Query("uid") long uid);

    /**
     * The data part is sent under the form name data. The file part has no name in its annotation,
     * so Retrofit requires it to be a MultipartBody.Part that already carries its own form-data
     * name and filename.
     */
    @Multipart
    @PUT("api/user/app/{version}/users")
    ApiCallImpl<BaseResponse<UserInfoEntity>> updateUserInfo(@Path("version") String version, @Part("data") RequestBody body, @Part MultipartBody.Part file);

    /**
     * PATCH with no body, so the request carries only the version path segment and the headers the
     * client adds.
     */
    @PATCH("api/user/app/{version}/users")
    ApiCallImpl<BaseResponse<UserInfoEntity>> userAutoSignIn(@Path("version") String version);

    @POST("api/user/app/evaluation")
    ApiCallImpl<BaseResponse<Void>> userEvaluation(@Body EvaluationRequest request);

    @Mock(assets = "userLogin.json")
    @Multipart
    @POST("api/user/app/{version}/users")
    ApiCallImpl<BaseResponse<UserInfoEntity>> userLogin(@Path("version") String version, @Part("data") RequestBody data, @Part MultipartBody.Part avatar);

    /**
     * DELETE with no body, yet the envelope is still parsed as a UserInfoEntity payload.
     */
    @DELETE("api/user/app/{version}/users")
    ApiCallImpl<BaseResponse<UserInfoEntity>> userLogOut(@Path("version") String version);

    @GET("api/user/app/{version}/user/config")
    ApiCallImpl<BaseResponse<UserConfigResponse>> getUserConfig(@Path("version") String version);

    /**
     * This path starts with a slash, so Retrofit resolves it against the host root of the base URL
     * instead of appending it to the base URL's own path. updatePhotoImage and uploadMedia work
     * the same way.
     */
    @GET("/api/user/app/{version}/banner/config")
    ApiCallImpl<BaseResponse<BannerResponse>> getBanner(@Path("version") String version, @Query("uid") long uid);

    @Mock(assets = "vip.json")
    @GET("api/asset/app/{version}/user/vip")
    ApiCallImpl<BaseResponse<VipStatusResponse>> getVipStatus(@Path("version") String version);

    /**
     * Each option entry becomes a query parameter. Retrofit throws IllegalArgumentException for a
     * null key or value in a QueryMap, so an empty option must be left out of the map rather than
     * set to null.
     */
    @Mock(assets = "product.json")
    @GET("api/payment/app/{version}/product")
    ApiCallImpl<BaseResponse<ShopProductResponse>> getShopList(@Path("version") String version, @QueryMap Map<String, Object> option);

    /**
     * Four methods share the bare commodity path. This one sends types as a String, getGenderPrice
     * and requestGiftList send it as an int, and getMediaCallPrice adds assignUid and source.
     * max-stale=600 lets an HTTP cache serve a stored response up to 600 seconds after it has
     * expired.
     */
    @GET("api/asset/app/{version}/commodity")
    @Headers("Cache-Control: public, max-stale=600")
    ApiCallImpl<BaseResponse<CommodityResponse>> getCommodityPrice(@Path("version") String version, @Query("types") String types);

    /**
     * PUT and POST on the order path both take a body built by the caller and both return
     * OrderResponse, so only the verb tells the server which action is meant.
     */
    @PUT("api/payment/app/{version}/order")
    ApiCallImpl<BaseResponse<OrderResponse>> putOrder(@Path("version") String version, @Body RequestBody body);

    @POST("api/payment/app/{version}/order")
    ApiCallImpl<BaseResponse<OrderResponse>> postOrder(@Path("version") String version, @Body RequestBody body);

    /**
     * Google subscription orders and one-time product orders go to separate paths and are parsed
     * into different response types.
     */
    @POST("api/payment/app/{version}/google/order/subscription")
    ApiCallImpl<BaseResponse<GoogleSubscriptionResponse>> postGoogleSubscriptionOrder(@Path("version") String version, @Body RequestBody body);

    @POST("api/payment/app/{version}/google/order/product")
    ApiCallImpl<BaseResponse<GooglePurchaseResponse>> postGoogleProductOrder(@Path("version") String version, @Body RequestBody body);

    @GET("api/payment/app/{version}/user/payment/data")
    ApiCallImpl<BaseResponse<UserTotalPayResponse>> getUserTotalPay(@Path("version") String version);

    /**
     * The payload is an untyped HashMap, so each value arrives as whatever the JSON converter
     * produces for that field, and the caller must cast it.
     */
    @GET("api/data/app/{version}/firebase")
    ApiCallImpl<BaseResponse<HashMap<String, Object>>> getFirebaseEvent(@Path("version") String version);

    @GET("api/match/app/{version}/matchStrategy/get")
    ApiCallImpl<BaseResponse<MatchStrategyResponse>> getMatchStrategy(@Path("version") String version);

    /**
     * triggerIdList is a single query value. A list of ids has to be joined into one String before
     * the call, and Retrofit URL-encodes it as it stands.
     */
    @GET("api/message/app/{version}/strategy/user/question")
    ApiCallImpl<BaseResponse<MatchUserQuestionsResponse>> getMatchUserQuestions(
            @Path("version") String version, @Query("triggerIdList") String triggerIdList);

    /**
     * The request body is posted and Void leaves no payload to read, so the caller sees only the
     * envelope. reportMatchAnswer and reportRobotAnswer have the same shape.
     */
    @POST("api/message/app/{version}/strategy/robot/question")
    ApiCallImpl<BaseResponse<Void>> getMatchRobotQuestions(
            @Path("version") String version, @Body MatchRobotQuestionRequest matchRobotQuestionRequest);

    @POST("api/message/app/{version}/strategy/qa/report")
    ApiCallImpl<BaseResponse<Void>> reportMatchAnswer(
            @Path("version") String version, @Body MatchAnswerReportRequest matchAnswerReportRequest);

    @POST("api/message/app/{version}/strategy/robot/answer")
    ApiCallImpl<BaseResponse<Void>> reportRobotAnswer(
            @Path("version") String version, @Body MatchRobotAnswerRequest request);

    @GET("api/asset/app/{version}/user/gold")
    ApiCallImpl<BaseResponse<UserGoldResponse>> getUserGold(@Path("version") String version);

    @Mock(assets = "putAward.json")
    @PUT("api/asset/app/{version}/user/award")
    ApiCallImpl<BaseResponse<AwardResponse>> putAward(@Path("version") String version, @Body RequestBody body);

    @Mock(assets = "postAward.json")
    @POST("api/asset/app/{version}/user/award")
    ApiCallImpl<BaseResponse<Void>> postAward(@Path("version") String version, @Body RequestBody body);

    @Mock(assets = "getAward.json")
    @GET("api/asset/app/{version}/user/award")
    ApiCallImpl<BaseResponse<GetAwardResponse>> getAward(@Path("version") String version);

    /**
     * roomId and otherUid are both sent as strings, and a null value drops that parameter from the
     * URL.
     */
    @GET("api/video/app/{version}/video/config")
    ApiCallImpl<BaseResponse<LiveVideoConfigResponse>> getLiveVideoConfig(@Path("version") String version,
                                                                         @Query("roomId") String roomId,
                                                                         @Query("otherUid") String otherUid);

    /**
     * GET on random/match builds its query from the caller's map and revalidates with no-cache.
     * DELETE on the same path backs cancelMatch, and PUT on the unblock subpath backs
     * unlockRandomMatch.
     */
    @GET("api/match/app/{version}/random/match")
    @Headers("Cache-Control: no-cache")
    ApiCallImpl<BaseResponse<RandomMatchEntity>> getMatch(@Path("version") String version, @QueryMap Map<String, String> queryMap);

    @DELETE("api/match/app/{version}/random/match")
    ApiCallImpl<BaseResponse<Void>> cancelMatch(@Path("version") String version);

    @PUT("api/match/app/{version}/random/match/unblock")
    ApiCallImpl<BaseResponse<EmptyResponse>> unlockRandomMatch(@Path("version") String version);

    /**
     * Paging parameters come as size and then page, both int, so the compiler cannot catch a
     * swapped pair. getFriends has the same order.
     */
    @GET("api/friend/app/{version}/blacklist")
    ApiCallImpl<BaseResponse<BlackListResponse>> getBlackListUser(@Path("version") String version, @Query("size") int size, @Query("page") int page);

    @POST("api/friend/app/{version}/blacklist")
    ApiCallImpl<BaseResponse<BlackUserResponse>> postBlackUser(@Path("version") String version, @Body BlackFriendRequest blackFriendRequest);

    /**
     * blockUid is a long that is written into the path as its decimal string, so 42 produces
     * .../blacklist/42.
     */
    @DELETE("api/friend/app/{version}/blacklist/{blockUid}")
    ApiCallImpl<BaseResponse<Void>> removeBlackUser(@Path("version") String version, @Path("blockUid") long blockUid);

    /**
     * friend/{friendUid} is read by getFriend and removed by deleteFriend. The bare friend path is
     * listed by GET, added to by POST and collected by PUT.
     */
    @GET("api/friend/app/{version}/friend/{friendUid}")
    ApiCallImpl<BaseResponse<FriendRelationResponse>> getFriend(@Path("version") String version, @Path("friendUid") long friendUid);

    @POST("api/friend/app/{version}/friend")
    ApiCallImpl<BaseResponse<PostFriendResponse>> postFriend(@Path("version") String version, @Body PostFriendRequest postFriendRequest);

    /**
     * The friend list uses no-cache, so a stored page is always revalidated with the server before
     * it is reused.
     */
    @GET("api/friend/app/{version}/friend")
    @Headers("Cache-Control: no-cache")
    ApiCallImpl<BaseResponse<FriendListResponse>> getFriends(@Path("version") String version, @Query("size") int size, @Query("page") int page);

    @GET("api/friend/app/{version}/friend/collect/{friendUid}")
    ApiCallImpl<BaseResponse<FriendCollectResponse>> getFriendCollectStatus(@Path("version") String version, @Path("friendUid") long friendUid);

    @PUT("api/friend/app/{version}/friend")
    ApiCallImpl<BaseResponse<CollectFriendResponse>> putCollectFriend(@Path("version") String version, @Body RequestBody body);

    @DELETE("api/friend/app/{version}/friend/{friendUid}")
    ApiCallImpl<BaseResponse<Void>> deleteFriend(@Path("version") String version, @Path("friendUid") long friendUid);

    /**
     * The images path takes several verbs: POST uploads one image, PUT with an id replaces that
     * image, DELETE with an id removes it, and PUT without an id sends a reorder body.
     */
    @Multipart
    @POST("api/user/app/{version}/users/image")
    ApiCallImpl<BaseResponse<UploadImageResponse>> uploadImage(@Path("version") String version, @Part MultipartBody.Part file);

    @DELETE("api/user/app/{version}/users/image/{id}")
    ApiCallImpl<BaseResponse<Void>> deleteImage(@Path("version") String version, @Path("id") int id);

    /**
     * The file part comes before id in the signature even though id fills the path, because
     * Retrofit matches arguments by annotation and not by position.
     */
    @Multipart
    @PUT("/api/user/app/{version}/users/image/{id}")
    ApiCallImpl<BaseResponse<UploadImageResponse>> updatePhotoImage(@Path("version") String version, @Part MultipartBody.Part file, @Path("id") int id);

    @PUT("api/user/app/{version}/users/image")
    ApiCallImpl<BaseResponse<ImageOrderResponse>> updateImageOrder(@Path("version") String version, @Body RequestBody body);

    @Multipart
    @POST("/api/message/app/{version}/media")
    ApiCallImpl<BaseResponse<UploadMediaResponse>> uploadMedia(@Path("version") String version, @Part MultipartBody.Part file);

    /**
     * text travels in the query string, so a longer text makes a longer URL, and Retrofit
     * URL-encodes it.
     */
    @GET("api/message/app/{version}/translate")
    ApiCallImpl<BaseResponse<TranslateResponse>> translate(@Path("version") String version, @Query("text") String text, @Query("target") String target);

    /**
     * language, count and type all become query parameters. A null language is omitted, while the
     * int values are always sent.
     */
    @GET("api/message/app/{version}/message/template")
    ApiCallImpl<BaseResponse<TemplateResponse>> getMessageTemplate(@Path("version") String version, @Query("language") String language, @Query("count") int count, @Query("type") int type);

    @GET("api/asset/app/{version}/commodity")
    @Headers("Cache-Control: public, max-stale=600")
    ApiCallImpl<BaseResponse<CommodityResponse>> getGenderPrice(@Path("version") String version, @Query("types") int types);

    @GET("api/asset/app/{version}/commodity/general")
    ApiCallImpl<BaseResponse<CommodityResponse>> getGeneralCommodityPrice(@Path("version") String version, @Query("types") int types);

    /**
     * no-cache here, instead of max-stale, means the call price is always revalidated with the
     * server. assignUid and source also give the URL a distinct form for each pair of values.
     */
    @GET("api/asset/app/{version}/commodity")
    @Headers("Cache-Control: no-cache")
    ApiCallImpl<BaseResponse<CommodityResponse>> getMediaCallPrice(@Path("version") String version, @Query("types") int types,
                                                          @Query("assignUid") long assignUid, @Query("source") int source);

    /**
     * commodity/chat is a different path from the bare commodity path that requestGiftList uses,
     * although both accept stale cached answers for up to 600 seconds.
     */
    @GET("api/asset/app/{version}/commodity/chat")
    @Headers("Cache-Control: public, max-stale=600")
    ApiCallImpl<BaseResponse<CommodityResponse>> requestGiftGuideList(@Path("version") String version, @Query("types") int types);

    @GET("api/asset/app/{version}/commodity")
    @Headers("Cache-Control: public, max-stale=600")
    ApiCallImpl<BaseResponse<CommodityResponse>> requestGiftList(@Path("version") String version, @Query("types") int types);

    /**
     * type is an int query value that selects which upload URL the server returns in
     * MediaUploadResponse.
     */
    @GET("api/video/app/{version}/media/url")
    ApiCallImpl<BaseResponse<MediaUploadResponse>> getMediaUploadUrl(@Path("version") String version, @Query("type") int type);

    @POST("api/video/app/{version}/image")
    ApiCallImpl<BaseResponse<Void>> sendLiveImage(@Path("version") String version, @Body LiveImageRequest liveImageRequest);

    @POST("api/video/app/{version}/record")
    ApiCallImpl<BaseResponse<Void>> sendLiveVideo(@Path("version") String version, @Body LiveRecordRequest liveRecordRequest);

    @POST("api/video/app/{version}/report/guide")
    ApiCallImpl<BaseResponse<EmptyResponse>> reportGuide(@Path("version") String version, @Body ReportGuideRequest reportGuideRequest);

    /**
     * Two reportUser overloads share this path. This one adds an unnamed file part, and the next
     * sends only the data part, so a report without a file needs no placeholder part.
     */
    @Multipart
    @POST("api/video/app/{version}/report")
    ApiCallImpl<BaseResponse<Void>> reportUser(@Path("version") String version, @Part("data") RequestBody data, @Part MultipartBody.Part file);

    @Multipart
    @POST("api/video/app/{version}/report")
    ApiCallImpl<BaseResponse<Void>> reportUser(@Path("version") String version, @Part("data") RequestBody data);

    /**
     * The push token path has no version segment, unlike the push setting calls that follow.
     */
    @POST("api/push/app/token")
    ApiCallImpl<BaseResponse<Void>> sendPushToken(@Body PushTokenRequest pushTokenRequest);

    /**
     * The push setting path is read with GET and written with POST, and both return the
     * PushSettingResponse payload.
     */
    @GET("api/push/app/{version}/setting")
    ApiCallImpl<BaseResponse<PushSettingResponse>> getPushSetting(@Path("version") String version);

    @POST("api/push/app/{version}/setting")
    ApiCallImpl<BaseResponse<PushSettingResponse>> sendPushSetting(@Path("version") String version, @Body PushSettingRequest settingRequest);

    /**
     * The heat/beat calls sit under the match prefix: GET match with query entries and no-cache,
     * POST like, POST unlock, GET count with no-cache and POST report.
     */
    @GET("api/match/app/{version}/heat/beat/match")
    @Headers("Cache-Control: no-cache")
    ApiCallImpl<BaseResponse<HeartMatchEntity>> heatMatch(@Path("version") String version, @QueryMap Map<String, String> queryMap);

    @POST("api/match/app/{version}/heat/beat/like")
    ApiCallImpl<BaseResponse<HeartMatchLikeResponse>> heatMatchLike(@Path("version") String version, @Body HeartMatchLikeRequest request);

    @POST("api/match/app/{version}/heat/beat/unlock")
    ApiCallImpl<BaseResponse<Void>> heatMatchUnlock(@Path("version") String version, @Body HeartbeatUnlockRequest request);

    @GET("api/match/app/{version}/heat/beat/count")
    @Headers("Cache-Control: no-cache")
    ApiCallImpl<BaseResponse<HeartMatchCountResponse>> getHeartMatchCount(@Path("version") String version);

    @POST("api/match/app/{version}/heat/beat/report")
    ApiCallImpl<BaseResponse<Void>> reportMatchEnd(@Path("version") String version, @Body MatchEndReportRequest request);

    /**
     * Anchor ids are sent as one query string on a POST with no body, so the caller joins them
     * beforehand.
     */
    @POST("api/feed/app/{version}/recommend/fb/exposure")
    ApiCallImpl<BaseResponse<Void>> sendAnchorExposure(@Path("version") String version, @Query("anchorIds") String anchorIds);

    /**
     * page is always sent, and mediaType is dropped from the URL when it is null.
     */
    @GET("api/feed/app/{version}/recommend/fb/hot")
    ApiCallImpl<BaseResponse<FairyBoardResponseData>> getFairyBoardHot(
            @Path("version") String version,
            @Query("page") int page,
            @Query("mediaType") String mediaType);

    /**
     * The dream/lover path is read by GET with query entries from the caller's map and written by
     * POST with an UnlockDreamLoverRequest body.
     */
    @GET("api/feed/app/{version}/dream/lover")
    ApiCallImpl<BaseResponse<DreamLoverResponseData>> getDreamLover(
            @Path("version") String version,
            @QueryMap Map<String, String> queryMap);

    @POST("api/feed/app/{version}/dream/lover")
    ApiCallImpl<BaseResponse<Void>> unlockDreamLover(@Path("version") String version, @Body UnlockDreamLoverRequest request);

    /**
     * tabLanguage and allTabLanguage are separate String values, and either one is left out of the
     * URL when it is null.
     */
    @GET("api/feed/app/{version}/recommend/fb/language")
    ApiCallImpl<BaseResponse<FairyBoardResponseData>> getFairyBoardList(@Path("version") String version,
                                                                       @Query("page") int page,
                                                                       @Query("mediaType") String mediaType,
                                                                       @Query("tabLanguage") String tabLanguage,
                                                                       @Query("allTabLanguage") String allTabLanguage);

    /**
     * The ad config path answers GET with the config and POST with an AdRewardResponse, and the
     * scene subpath is read on its own.
     */
    @GET("api/user/app/{version}/ad/config")
    ApiCallImpl<BaseResponse<AdConfigResponse>> getAdConfig(@Path("version") String version);

    @POST("api/user/app/{version}/ad/config")
    ApiCallImpl<BaseResponse<AdRewardResponse>> getAdReward(@Path("version") String version, @Body AdConfigRequest adConfigRequest);

    @GET("api/user/app/{version}/ad/config/scene")
    ApiCallImpl<BaseResponse<AdConfigSceneResponse>> getAdConfigScene(@Path("version") String version);

}
