package unnamed;

/**
 * Stands in for the Play Billing client as ConsumePurchaseRunnable (a piece of the billing library)
 * names it; the runnable only takes it.
 */
public class BillingClient {
}
