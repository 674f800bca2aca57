/*
 * Room row keyed by the purchase token. The token defaults to an empty string so the non-null
 * primary key always has a value.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A purchase of a product (skuId) made with the store.
 */
@Entity(tableName = "billing_purchase_details")
public class PurchaseDetails {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "purchase_token")
    public String purchaseToken = "";
    @ColumnInfo(name = "order_id")
    public String orderId;
    @ColumnInfo(name = "sku_id")
    public String skuId;
    @ColumnInfo(name = "purchase_time")
    public long purchaseTime;
}
