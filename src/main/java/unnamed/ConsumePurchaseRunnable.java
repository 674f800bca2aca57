/*
 * Carries the result of a failed purchase consumption to a ConsumeResponseListener. The
 * constructor stores the response code, listener, result and token. run passes zza.zzk a message
 * built from the response code under the tag "BillingClient", then hands the stored result and
 * token to the listener.
 */
package unnamed;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.google.android.gms.internal.play_billing.zza;

/**
 * 消费商品
 */
public final class ConsumePurchaseRunnable implements Runnable {
    public final int responseCode;
    public final ConsumeResponseListener listener;
    public final BillingResult billingResult;
    public final String token;

    public ConsumePurchaseRunnable(BillingClient billingClient, int responseCode,
                            ConsumeResponseListener listener, BillingResult billingResult, String token) {
        this.responseCode = responseCode;
        this.listener = listener;
        this.billingResult = billingResult;
        this.token = token;
    }

    @Override
    public final void run() {
        zza.zzk("BillingClient", (new StringBuilder(63)).append("Error consuming purchase with token. Response code: ").append(responseCode).toString());
        // The listener gets the stored BillingResult as passed in, not one built from
        // responseCode, so the two values are never checked against each other.
        listener.onConsumeResponse(billingResult, token);
    }
}
