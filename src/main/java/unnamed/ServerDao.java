/*
 * Room access to billing_server_purchase; deleteAll empties the whole table.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Query;

@Dao
public interface ServerDao {

    @Query("DELETE FROM billing_server_purchase")
    void deleteAll();
}
