/*
 * Subclass of SkuProduct that only passes the store JSON through.
 */
package unnamed;

import org.json.JSONException;

/**
 * SkuProduct under another name.
 */
public class ProductSku extends SkuProduct {

    public ProductSku(String originalJson) throws JSONException {
        super(originalJson);
    }
}
