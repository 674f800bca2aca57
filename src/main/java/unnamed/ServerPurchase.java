package unnamed;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A purchase the app's server has taken, by its store token.
 */
@Entity(tableName = "billing_server_purchase")
public class ServerPurchase {
    /**
     * Keyed by token, so there is one row per purchase token.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "purchase_token")
    public String purchaseToken = "";
}
