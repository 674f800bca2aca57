/*
 * Answers every BillingClient call at once from memory and posts each listener callback to the
 * main looper. The catalogue and the pending paid product are static and shared by all instances,
 * while the owned tokens belong to each instance.
 */
package standin;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PriceChangeConfirmationListener;
import com.android.billingclient.api.PriceChangeFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stands in for the Play Store billing service behind Play Billing's BillingClient (the store
 * can't be had). Its catalogue holds the store's products from the start, those the API stand-in
 * sells (the diamond packages and the offer in-app, the VIP month a subscription). A purchase
 * flow answers unpaid (USER_CANCELED) unless a test's own call to setPurchase named that
 * product: then it answers one purchase with a new token, which stays owned until it is consumed.
 */
public class PlayBillingService extends BillingClient {
    private static final Map<String, String> catalogue = new HashMap<>();
    private static String purchase;
    private final Map<String, String> owned = new HashMap<>();
    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private int state = ConnectionState.DISCONNECTED;

    static {
        for (String[] sku : new String[][]{{"diamond_100", "990000"}, {"diamond_550", "4990000"}, {"diamond_1200", "9990000"}, {"diamond_offer", "990000"}}) {
            addSku(sku[0], SkuType.INAPP, Long.parseLong(sku[1]), "USD");
        }
        addSku("vip_month", SkuType.SUBS, 9990000, "USD");
    }

    public PlayBillingService(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static synchronized void addSku(String sku, String type, long priceMicros, String currency) {
        try {
            JSONObject json = new JSONObject();
            json.put("productId", sku);
            json.put("type", type);
            json.put("price", currency + " " + String.format(java.util.Locale.US, "%.2f", priceMicros / 1e6));
            json.put("price_amount_micros", priceMicros);
            json.put("price_currency_code", currency);
            catalogue.put(sku, json.toString());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * The next purchase flow of this product is paid.
     */
    public static synchronized void setPurchase(String sku) {
        purchase = sku;
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    @Override
    public int getConnectionState() {
        return state;
    }

    @Override
    public boolean isReady() {
        return state == ConnectionState.CONNECTED;
    }

    @Override
    public void startConnection(BillingClientStateListener stateListener) {
        // Connects at once with no service to bind, so the state never passes through CONNECTING,
        // unlike Play Billing, whose client binds to the Play Store service first.
        state = ConnectionState.CONNECTED;
        main.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    @Override
    public void endConnection() {
        state = ConnectionState.CLOSED;
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> list = new ArrayList<>();
        synchronized (PlayBillingService.class) {
            for (String sku : params.getSkusList()) {
                String json = catalogue.get(sku);
                try {
                    if (json != null && new JSONObject(json).getString("type").equals(params.getSkuType())) {
                        list.add(new SkuDetails(json));
                    }
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        main.post(() -> responseListener.onSkuDetailsResponse(result(BillingResponseCode.OK), list));
    }

    /**
     * The product bought is the one the flow parameters carry (zzj is the library's own reader).
     */
    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isReady()) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED);
        }
        // No purchase screen is shown and the activity is ignored, unlike Play Billing; the
        // outcome is posted straight to the listener on the main looper.
        String sku = params.zzj().get(0).getSku();
        if (owned.containsValue(sku)) {
            return result(BillingResponseCode.ITEM_ALREADY_OWNED);
        }
        Purchase paid = null;
        synchronized (PlayBillingService.class) {
            if (sku.equals(purchase)) {
                purchase = null;
                try {
                    JSONObject json = new JSONObject();
                    String token = UUID.randomUUID().toString();
                    json.put("orderId", "GPA." + token.substring(0, 8));
                    json.put("productId", sku);
                    json.put("purchaseToken", token);
                    json.put("purchaseTime", System.currentTimeMillis());
                    json.put("purchaseState", 0);
                    paid = new Purchase(json.toString(), "");
                    owned.put(token, sku);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        List<Purchase> purchases = paid == null ? null : Collections.singletonList(paid);
        BillingResult answer = result(paid == null ? BillingResponseCode.USER_CANCELED : BillingResponseCode.OK);
        main.post(() -> listener.onPurchasesUpdated(answer, purchases));
        return result(BillingResponseCode.OK);
    }

    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        String token = params.getPurchaseToken();
        int code = owned.remove(token) != null ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
        main.post(() -> responseListener.onConsumeResponse(result(code), token));
    }

    @Override
    public BillingResult isFeatureSupported(String feature) {
        // Every feature is reported as unsupported, whereas Play Billing answers for each feature
        // from the Play Store.
        return result(BillingResponseCode.FEATURE_NOT_SUPPORTED);
    }

    @Override
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        // Querying purchases, acknowledging, price-change flows and purchase history all throw
        // here instead of answering as Play Billing does.
        throw new UnsupportedOperationException();
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void launchPriceChangeConfirmationFlow(Activity activity, PriceChangeFlowParams params, PriceChangeConfirmationListener confirmationListener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener historyListener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void queryPurchasesAsync(String skuType, PurchasesResponseListener purchasesListener) {
        throw new UnsupportedOperationException();
    }
}
