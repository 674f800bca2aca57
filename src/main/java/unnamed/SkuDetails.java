package unnamed;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A product (SKU) of the store as it was last fetched; originalJson is the store's own text.
 */
@Entity(tableName = "billing_sku_details")
public class SkuDetails {
    /**
     * Keyed by sku id, one row per product. Not the billing library's SkuDetails, which SkuProduct
     * extends.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "sku_id")
    public String skuId = "";
    @ColumnInfo(name = "sku_type")
    public String skuType;
    @ColumnInfo(name = "sku_price")
    public String skuPrice;
    @ColumnInfo(name = "original_json")
    public String originalJson;
}
