package unnamed;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * The billing cache's products and purchases; BillingDaoImpl runs it on AppDatabase.
 */
public interface BillingDao {

    void insertSkuDetails(List<SkuDetails> skuDetails);

    void insertPurchaseDetails(List<PurchaseDetails> purchaseDetails);

    void deleteAllSku();

    void deleteAllPurchase();

    /**
     * Each product with its purchases, as LiveData delivered to observers.
     */
    LiveData<List<SkuRelatedPurchase>> getSkuRelatedPurchases();
}
