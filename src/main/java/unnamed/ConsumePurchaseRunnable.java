package unnamed;

import com.google.android.gms.internal.play_billing.zza;

/**
 * 消费商品
 */
public final class ConsumePurchaseRunnable implements Runnable {
    public final int responseCode;
    public final ConsumeResponseListener listener;
    public final Purchase purchase;
    public final String token;

    public ConsumePurchaseRunnable(BillingClient billingClient, int responseCode,
                            ConsumeResponseListener listener, Purchase purchase, String token) {
        this.responseCode = responseCode;
        this.listener = listener;
        this.purchase = purchase;
        this.token = token;
    }

    @Override
    public final void run() {
        int resCode = this.responseCode;
        zza.zzb("BillingClient", (new StringBuilder(63)).append("Error consuming purchase with token. Response code: ").append(resCode).toString());
        listener.onConsumeResponse(purchase, token);
    }
}
