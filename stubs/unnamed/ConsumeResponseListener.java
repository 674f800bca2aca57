package unnamed;

/**
 * Stands in for Play Billing's ConsumeResponseListener in the form ConsumePurchaseRunnable calls it.
 */
public interface ConsumeResponseListener {
    void onConsumeResponse(Purchase purchase, String purchaseToken);
}
