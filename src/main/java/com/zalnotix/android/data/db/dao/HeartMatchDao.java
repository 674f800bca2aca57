/*
 * Room access to heart_match_table, scoped by appUserId: two paged queries split rows on the
 * `like` column, with value 2 in both; writes replace on key conflict.
 */
package com.zalnotix.android.data.db.dao;

import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.zalnotix.android.data.db.entity.HeartMatch;

import java.util.List;

@Dao
public interface HeartMatchDao {

    /**
     * Returns rows with like 0 or 2 for one user, highest matchId first.
     */
    @Query("SELECT * from heart_match_table WHERE (`like`= 0 OR `like`= 2) AND appUserId ==:appUserId ORDER BY matchId DESC")
    DataSource.Factory<Integer, HeartMatch> getAllLikeMe(long appUserId);

    /**
     * Uses like 1 or 2, so a row with like 2 appears here and in getAllLikeMe.
     */
    @Query("SELECT * from heart_match_table WHERE (`like`= 1 OR `like`= 2) AND appUserId ==:appUserId ORDER BY matchId DESC")
    DataSource.Factory<Integer, HeartMatch> getAllMyLike(long appUserId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<HeartMatch> matches);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(HeartMatch match);

    @Update(onConflict = OnConflictStrategy.IGNORE)
    void update(HeartMatch... matches);

    @Delete(entity = HeartMatch.class)
    void deleteMatch(HeartMatch... matches);

    /**
     * Has no appUserId filter, so it removes matching rows for every user.
     */
    @Query("DELETE FROM heart_match_table WHERE matchedUid = :matchedUid")
    void deleteByKey(long matchedUid);

    @Query("DELETE FROM heart_match_table")
    void deleteAll();
}
