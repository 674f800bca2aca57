/*
 * Holds the shop state that screens share: LiveData for the diamond and VIP lists and the limited
 * offer, a map of store products keyed by SKU id, and a Play billing client connected in the
 * constructor. getShopList fetches a product list, saves it through the repository and asks the
 * store for the list's Google Play SKUs, which are kept in the map and written to the billing
 * database. pay and payForDiamond start a billing flow. onPurchasesUpdated sends each bought item
 * to verify, which records it and posts it to the server. Only after server approval does a
 * one-time purchase get consumed, followed by a balance refresh and pay events.
 */
package com.zalnotix.android.data;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.module.common.analytics.constant.TGAConstant;
import com.zalnotix.android.R;
import com.zalnotix.android.data.source.http.response.GooglePurchaseResponse;
import com.zalnotix.android.data.source.http.response.GoogleSubscriptionResponse;
import com.zalnotix.android.data.source.http.response.ProductChannels;
import com.zalnotix.android.data.source.http.response.ShopProductInfo;
import com.zalnotix.android.data.source.http.response.ShopProductResponse;
import com.zalnotix.android.data.source.http.response.UserGoldResponse;
import com.zalnotix.android.data.source.http.response.VipStatusResponse;
import com.zalnotix.android.module.common.mvvm.CommonViewModel;
import com.zalnotix.android.module.pay.event.PayResultEvent;
import com.zalnotix.android.module.pay.event.ShopPayEvent;
import com.zalnotix.android.module.pay.google.room.database.AppDatabase;

import org.json.JSONException;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import standin.PlayBillingService;
import unnamed.BillingDao;
import unnamed.DiscountTimerManager;
import unnamed.EventBus;
import unnamed.GsonHelper;
import unnamed.HttpCall;
import unnamed.HttpCallback;
import unnamed.LogUtils;
import unnamed.ProductSku;
import unnamed.PurchaseDetails;
import unnamed.SkuDetails;
import unnamed.SkuRelatedPurchase;
import unnamed.Task;
import unnamed.ThreadUtils;
import unnamed.ToastUtils;

/**
 * The app-wide purchase engine: the shop's product lists, the store products (SKUs) of their Google
 * Play channels, and the purchase flows. Diamonds and VIP come only from the server, after it has
 * verified a paid purchase; an unpaid flow changes nothing and says so.
 */
public class ShopPayViewModel extends CommonViewModel<DataRepository> implements PurchasesUpdatedListener {
    /**
     * The channel code that marks Google Play in a product's channel list. Only such channels are
     * queried as SKUs and can launch a flow.
     */
    public static final int CHANNEL_GOOGLE_PLAY = 0;
    /**
     * Content type of the order bodies built in verify.
     */
    private static final MediaType JSON = MediaType.parse("application/json");

    /**
     * Set on each diamond load to the current offer, or to null when none is valid.
     */
    public MutableLiveData<ShopProductInfo> mDiscountProductData = new MutableLiveData<>();
    private final MutableLiveData<List<ShopProductInfo>> diamondProductList = new MutableLiveData<>();
    private final MutableLiveData<List<ShopProductInfo>> vipProductList = new MutableLiveData<>();
    /**
     * Maps a SKU id to its parsed store product. querySkus fills it from the store callback and
     * getItemProductSku reads it. Nothing here removes entries, so the map also lets querySkus
     * skip unchanged store data.
     */
    private final Map<String, ProductSku> skus = new HashMap<>();
    private final BillingDao billingDao;
    private final BillingClient billingClient;
    private ShopProductInfo discountProduct;
    /** Whether the flow under way buys VIP. */
    private boolean payingVip;

    public ShopPayViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
        billingDao = AppDatabase.getAppDatabase(application).getBillingDao();
        // This view model is the purchases listener, so every flow's outcome arrives in
        // onPurchasesUpdated.
        billingClient = new PlayBillingService(this);
        // Setup and disconnect results are only logged. querySkus, isGooglePlayAvailable and the
        // flow launch check or rely on the client's ready state rather than waiting for this
        // callback.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult result) {
                LogUtils.i("billing setup", result.getResponseCode());
            }

            @Override
            public void onBillingServiceDisconnected() {
                LogUtils.w("billing disconnected");
            }
        });
        // The same "token_get_user_info" event that makes the app reload the user also makes this
        // view model reload the balance.
        EventBus.getDefault().register(this, "token_get_user_info", this::refreshGold);
    }

    public LiveData<List<SkuRelatedPurchase>> getSkuProductsAndPurchasesList() {
        return billingDao.getSkuRelatedPurchases();
    }

    public LiveData<List<ShopProductInfo>> getDiamondProductList() {
        return diamondProductList;
    }

    public LiveData<List<ShopProductInfo>> getVipProductList() {
        return vipProductList;
    }

    /**
     * The current limited offer, or null when there is none.
     */
    public ShopProductInfo getShopProductInfo() {
        return discountProduct;
    }

    /**
     * Loads the shop's products: type 0 diamonds (with the limited offer), 1 VIP.
     */
    public void getShopList(int type) {
        Map<String, Object> params = new HashMap<>();
        // The list type is the only parameter sent.
        params.put("type", type);
        mModel.getShopList("V1", params).enqueue(new HttpCallback<BaseResponse<ShopProductResponse>>() {
            @Override
            public void onStart(HttpCall<BaseResponse<ShopProductResponse>> call) {
                postShowLoadingViewEvent(true);
            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<ShopProductResponse>> call, BaseResponse<ShopProductResponse> response) {
                postShowLoadingViewEvent(false);
                ShopProductResponse data = response.getData();
                // A not-ok response or missing data shows the network-error view and leaves the
                // lists, the offer and the map as they were.
                if (!response.isOk() || data == null) {
                    postShowNetWorkErrViewEvent(true);
                    return;
                }
                // A null list is treated like an empty one. An empty list is still saved,
                // published and queried below; only the empty view is turned on as well.
                List<ShopProductInfo> list = data.getList() == null ? new ArrayList<>() : data.getList();
                if (list.isEmpty()) {
                    postShowNoDataViewEvent(true);
                }
                // VIP products are queried as subscriptions, diamonds and the offer as one-time
                // (INAPP) products. Any type other than 1 takes the diamond path.
                if (type == 1) {
                    mModel.saveVipHttpResponse(list);
                    vipProductList.setValue(list);
                    querySkus(list, BillingClient.SkuType.SUBS);
                    return;
                }
                mModel.saveGoldHttpResponse(list);
                diamondProductList.setValue(list);
                // A copy, so the offer joins the SKU query without entering the published diamond
                // list.
                List<ShopProductInfo> all = new ArrayList<>(list);
                ShopProductInfo discount = data.getDiscount();
                // An offer counts only while time is left. For example, a left time of 0 clears
                // discountProduct and publishes null even if the server sent an offer.
                if (discount != null && data.getDiscountLeftTime() > 0) {
                    // Tags the offer with source code 11, so a purchase of it is attributed to the
                    // discount.
                    discount.setPayFrom(TGAConstant.PayDiamondFrom.START_DISCOUNT.from);
                    all.add(discount);
                    mModel.saveDiscountHttpResponse(Collections.singletonList(discount));
                    mModel.setDiscountLeftTime(data.getDiscountLeftTime());
                    DiscountTimerManager.get().startTimer(data.getDiscountLeftTime());
                    discountProduct = discount;
                } else {
                    discountProduct = null;
                }
                mDiscountProductData.setValue(discountProduct);
                // The whole list is queried even when there is no offer.
                querySkus(all, BillingClient.SkuType.INAPP);
            }

            @Override
            public void onError(HttpCall<BaseResponse<ShopProductResponse>> call, HttpError error) {
                // Hides the spinner and shows the network-error view; the lists keep their
                // previous values.
                super.onError(call, error);
                postShowLoadingViewEvent(false);
                postShowNetWorkErrViewEvent(true);
            }
        });
    }

    /**
     * Asks the store for the Google Play products of these items and keeps them; only products whose
     * store data changed are written, so the database's observers hear of real changes only.
     */
    private void querySkus(List<ShopProductInfo> list, String skuType) {
        // Only Google Play channels that have a product id contribute an id; items without
        // channels are skipped.
        List<String> ids = new ArrayList<>();
        for (ShopProductInfo info : list) {
            if (info.getProductChannels() == null) {
                continue;
            }
            for (ProductChannels channel : info.getProductChannels()) {
                if (channel.getChannel() == CHANNEL_GOOGLE_PLAY && channel.getPlatformProductId() != null) {
                    ids.add(channel.getPlatformProductId());
                }
            }
        }
        // Nothing is queried when no id was found or the client is not connected. The caller is
        // not told, and the map keeps its older entries.
        if (ids.isEmpty() || !billingClient.isReady()) {
            return;
        }
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(ids).setType(skuType).build();
        billingClient.querySkuDetailsAsync(params, (result, details) -> {
            // A failed query or a null list changes nothing.
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || details == null) {
                return;
            }
            List<SkuDetails> changed = new ArrayList<>();
            for (com.android.billingclient.api.SkuDetails detail : details) {
                ProductSku known = skus.get(detail.getSku());
                // The raw JSON is compared. A price change gives new JSON, so the SKU is parsed
                // again, stored and written, while identical JSON is skipped.
                if (known != null && known.getOriginalJson().equals(detail.getOriginalJson())) {
                    continue;
                }
                // JSON that ProductSku cannot parse is logged and left out of both the map and the
                // database write.
                try {
                    skus.put(detail.getSku(), new ProductSku(detail.getOriginalJson()));
                } catch (JSONException e) {
                    LogUtils.e(e);
                    continue;
                }
                SkuDetails entity = new SkuDetails();
                entity.skuId = detail.getSku();
                entity.skuType = detail.getType();
                entity.skuPrice = detail.getPrice();
                entity.originalJson = detail.getOriginalJson();
                changed.add(entity);
            }
            if (!changed.isEmpty()) {
                // The write runs as a background task after the map was updated, so
                // getItemProductSku can see a new SKU before the database observers do.
                ThreadUtils.execute(new Task<Void>() {
                    @Override
                    public Void doInBackground() {
                        billingDao.insertSkuDetails(changed);
                        return null;
                    }
                });
            }
        });
    }

    /**
     * A product sold only through Google Play shows the store's price.
     */
    public boolean isItemShowGpOnly(ShopProductInfo info) {
        List<ProductChannels> channels = info.getProductChannels();
        // True only for exactly one channel that is Google Play. Channels [Google Play, other]
        // give false, and null channels give false.
        return channels != null && channels.size() == 1 && channels.get(0).getChannel() == CHANNEL_GOOGLE_PLAY;
    }

    public ProductSku getItemProductSku(ProductChannels channel) {
        return skus.get(channel.getPlatformProductId());
    }

    /**
     * A product with a Google Play channel can only be bought while the billing service is
     * connected; otherwise the user is told and nothing starts.
     */
    public boolean isGooglePlayAvailable(Context context, ShopProductInfo info) {
        // Products without channels, or with no Google Play channel, always pass. The toast shows
        // at most once, because the first failing channel returns.
        if (info.getProductChannels() != null) {
            for (ProductChannels channel : info.getProductChannels()) {
                if (channel.getChannel() == CHANNEL_GOOGLE_PLAY && !billingClient.isReady()) {
                    ToastUtils.showShort(context, R.string.google_play_unavailable);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The offer's original price in the store's currency: the store price scaled by original/price.
     */
    public String getDiscountPrice(ProductSku sku, ShopProductInfo info) {
        // The price in micros is turned into units, multiplied by the original price and divided
        // by the price, rounded half-up to two decimals. For example, 4,990,000 micros with
        // original 200 and price 100 gives 4.99 × 200 / 100 = 9.98. The price must be nonzero, or
        // divide throws.
        BigDecimal amount = BigDecimal.valueOf(sku.getPriceAmountMicros()).movePointLeft(6)
                .multiply(BigDecimal.valueOf(info.getOriginalPrice()))
                .divide(BigDecimal.valueOf(info.getPrice()), 2, BigDecimal.ROUND_HALF_UP);
        // The currency style comes from the device locale, but the currency is the SKU's own code.
        NumberFormat format = NumberFormat.getCurrencyInstance();
        format.setCurrency(Currency.getInstance(sku.getPriceCurrencyCode()));
        return format.format(amount);
    }

    public void payForDiamond(Activity activity, ProductChannels channel, boolean isDiscount, TGAConstant.PayDiamondFrom from, int pageFrom, String profileFrom, String pageNode) {
        // Starts a one-time, non-subscription purchase flow for the channel.
        launch(activity, channel, false);
    }

    /**
     * Buys VIP through a subscription.
     */
    public void pay(Activity activity, ProductChannels channel, boolean isDiscount, int payFrom, int pageFrom, String profileFrom, String pageNode) {
        launch(activity, channel, true);
    }

    private void launch(Activity activity, ProductChannels channel, boolean vip) {
        // Only a Google Play channel whose SKU the store query has already put in the map can
        // launch. Any other channel, or a SKU not yet returned, shows the unavailable toast and
        // starts nothing.
        ProductSku sku = channel.getChannel() == CHANNEL_GOOGLE_PLAY ? getItemProductSku(channel) : null;
        if (sku == null) {
            ToastUtils.showShort(activity, R.string.google_play_unavailable);
            return;
        }
        // Set only once a SKU is found. onPurchasesUpdated reads it to decide whether verify posts
        // a subscription or a one-time order.
        payingVip = vip;
        BillingFlowParams.Builder params = BillingFlowParams.newBuilder().setSkuDetails(sku);
        if (getUserInfo() != null) {
            params.setObfuscatedAccountId(String.valueOf(getUserInfo().getUid()));
        }
        BillingResult result = billingClient.launchBillingFlow(activity, params.build());
        // A flow that fails to open is reported as not completed at once; one that opens reports
        // later through onPurchasesUpdated.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            unpaid();
        }
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult result, List<Purchase> purchases) {
        // Cancellation, an error code or a null list all end in unpaid, which only shows a toast.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            unpaid();
            return;
        }
        // Each purchase is handled on its own: a PURCHASED one is verified, and one in any other
        // state, such as pending, shows the not-completed toast.
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                verify(purchase, payingVip);
            } else {
                unpaid();
            }
        }
    }

    private void unpaid() {
        // Only a toast is shown; no state changes.
        ToastUtils.showShort(getApplication(), R.string.pay_not_completed);
    }

    /**
     * The server checks the purchase and credits it; only then is it consumed and reported paid.
     */
    private void verify(Purchase purchase, boolean vip) {
        // Only the first SKU of the purchase is recorded and sent to the server.
        String sku = purchase.getSkus().get(0);
        PurchaseDetails details = new PurchaseDetails();
        details.purchaseToken = purchase.getPurchaseToken();
        details.orderId = purchase.getOrderId();
        details.skuId = sku;
        details.purchaseTime = purchase.getPurchaseTime();
        // The local record is written in the background, before the server reply and whatever it
        // turns out to be.
        ThreadUtils.execute(new Task<Void>() {
            @Override
            public Void doInBackground() {
                billingDao.insertPurchaseDetails(Collections.singletonList(details));
                return null;
            }
        });
        // The body is a JSON object with productId, purchaseToken and orderId.
        Map<String, String> request = new HashMap<>();
        request.put("productId", sku);
        request.put("purchaseToken", purchase.getPurchaseToken());
        request.put("orderId", purchase.getOrderId());
        RequestBody body = RequestBody.create(new GsonHelper().toJson(request), JSON);
        // Subscriptions are not consumed here. On approval the VIP status is reloaded and the
        // user-info event is sent, which also reloads the balance through the registration in the
        // constructor.
        if (vip) {
            mModel.postGoogleSubscriptionOrder("V1", body).enqueue(new HttpCallback<BaseResponse<GoogleSubscriptionResponse>>() {
                @Override
                public void onStart(HttpCall<BaseResponse<GoogleSubscriptionResponse>> call) {
                }

                @Override
                public void onSuccess(HttpCall<BaseResponse<GoogleSubscriptionResponse>> call, BaseResponse<GoogleSubscriptionResponse> response) {
                    if (!response.isOk()) {
                        unpaid();
                        return;
                    }
                    refreshVip();
                    EventBus.getDefault().sendNoMsg("token_get_user_info");
                }

                @Override
                public void onError(HttpCall<BaseResponse<GoogleSubscriptionResponse>> call, HttpError error) {
                    super.onError(call, error);
                    unpaid();
                }
            });
            return;
        }
        mModel.postGoogleProductOrder("V1", body).enqueue(new HttpCallback<BaseResponse<GooglePurchaseResponse>>() {
            @Override
            public void onStart(HttpCall<BaseResponse<GooglePurchaseResponse>> call) {
            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<GooglePurchaseResponse>> call, BaseResponse<GooglePurchaseResponse> response) {
                if (!response.isOk()) {
                    unpaid();
                    return;
                }
                // Consumed only after server approval, so an item the server rejects stays
                // unconsumed. The consume outcome is only logged.
                billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                        (consumed, token) -> LogUtils.i("consumed", consumed.getResponseCode(), token));
                refreshGold();
                // The products are read again, so a bought offer is offered no more.
                getShopList(0);
                // Screens listening for the shop event, the pay result and the "token_pay_success"
                // event hear of the success only after approval.
                EventBus.getDefault().send(new ShopPayEvent(), ShopPayEvent.class);
                EventBus.getDefault().send(new PayResultEvent(true), PayResultEvent.class);
                EventBus.getDefault().sendNoMsg("token_pay_success");
            }

            @Override
            public void onError(HttpCall<BaseResponse<GooglePurchaseResponse>> call, HttpError error) {
                super.onError(call, error);
                unpaid();
            }
        });
    }

    /**
     * The balance is read back from the server.
     */
    public void refreshGold() {
        // Saves only the gold value, and only for an ok response with data; failures are silent.
        mModel.getUserGold("V1").enqueue(new HttpCallback<BaseResponse<UserGoldResponse>>() {
            @Override
            public void onStart(HttpCall<BaseResponse<UserGoldResponse>> call) {
            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<UserGoldResponse>> call, BaseResponse<UserGoldResponse> response) {
                if (response.isOk() && response.getData() != null) {
                    mModel.saveUserAsset(response.getData().getGold());
                }
            }
        });
    }

    private void refreshVip() {
        mModel.getVipStatus("V1").enqueue(new HttpCallback<BaseResponse<VipStatusResponse>>() {
            @Override
            public void onStart(HttpCall<BaseResponse<VipStatusResponse>> call) {
            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<VipStatusResponse>> call, BaseResponse<VipStatusResponse> response) {
                // The saved VIP status is followed by PayResultEvent(true), so the subscription
                // path reports success only after this reload succeeds.
                if (response.isOk() && response.getData() != null) {
                    mModel.setVipResult(response.getData());
                    EventBus.getDefault().send(new PayResultEvent(true), PayResultEvent.class);
                }
            }
        });
    }
}
