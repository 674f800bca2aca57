package com.zalnotix.android.data.db.dao;

import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Query;

import unnamed.MatchHistoryItem;

@Dao
public interface QuickMatchHistoryDao {

    /**
     * The quick matches of the user that became a call (paired) or did not (missed), newest first.
     */
    @Query("SELECT * FROM quick_match_history_table WHERE appUserId = :appUserId AND paired = 1 ORDER BY matchId DESC")
    DataSource.Factory<Integer, MatchHistoryItem> getPaired(long appUserId);

    /**
     * Paged lists built from these factories reload when the table changes.
     */
    @Query("SELECT * FROM quick_match_history_table WHERE appUserId = :appUserId AND paired = 0 ORDER BY matchId DESC")
    DataSource.Factory<Integer, MatchHistoryItem> getMissed(long appUserId);

    /**
     * Rows are matched by primary key. Items not in the table are skipped.
     */
    @Delete
    void deleteMatch(MatchHistoryItem... items);
}
