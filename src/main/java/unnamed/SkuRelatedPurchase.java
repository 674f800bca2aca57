package unnamed;

/**
 * A product with its purchases.
 */
public class SkuRelatedPurchase {
    /**
     * The Room entity of this package, not the billing library's class.
     */
    public SkuDetails skuDetails;
}
