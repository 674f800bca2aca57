package unnamed;

import com.android.billingclient.api.SkuDetails;

import org.json.JSONException;

/**
 * A store product with its store-formatted price, read from the store's own JSON. ProductSku is
 * this class under another name.
 */
public class SkuProduct extends SkuDetails {

    /**
     * originalJson that is not valid JSON throws JSONException.
     */
    public SkuProduct(String originalJson) throws JSONException {
        super(originalJson);
    }
}
