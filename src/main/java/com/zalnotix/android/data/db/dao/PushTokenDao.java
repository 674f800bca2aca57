/*
 * Room access to the push-token table: insert stores a token under its service type and replaces
 * any row of that type, getToken reads one token back, and getAll lists every row.
 */
package com.zalnotix.android.data.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zalnotix.android.data.db.entity.PushToken;

import java.util.List;

@Dao
public interface PushTokenDao {

    /**
     * A new token of the same type replaces the old one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(PushToken token);

    /**
     * The type is the table's primary key, so this matches at most one row.
     */
    @Query("SELECT token FROM push_token_table WHERE type = :type")
    String getToken(int type);

    @Query("SELECT * FROM push_token_table")
    List<PushToken> getAll();
}
