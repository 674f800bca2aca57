package unnamed;

/**
 * Stands in for the billing result that ConsumePurchaseRunnable (a piece of the Play Billing library)
 * hands to its listener, under the name the piece uses.
 */
public class Purchase {
}
