/*
 * A Room row for a heartbeat match: the profile fields it inherits from RandomMatchEntity plus a
 * generated id, the owning user, the like state and a time. createHeartMatch fills one from a
 * server HeartMatchEntity, stamping the signed-in uid and the current time from ServerTimeManager.
 * The getters and setters then read the row or change its id and like state.
 */
package com.zalnotix.android.data.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.zalnotix.android.data.source.http.response.HeartMatchEntity;
import com.zalnotix.android.data.source.http.response.RandomMatchEntity;
import com.zalnotix.android.data.source.local.LocalDataSourceImpl;

import unnamed.ServerTimeManager;

/**
 * A heartbeat match the signed-in user (appUserId) has seen: like 0 they liked me, 1 I liked
 * them, 2 both; matchTime in epoch milliseconds.
 */
@Entity(tableName = "heart_match_table")
public class HeartMatch extends RandomMatchEntity {
    /**
     * createHeartMatch leaves this at 0, so Room assigns the next id when the row is inserted.
     */
    @PrimaryKey(autoGenerate = true)
    public long matchId;
    public long appUserId;
    public int like;
    public long matchTime;

    /**
     * A row for the signed-in user, seen now.
     */
    public static HeartMatch createHeartMatch(HeartMatchEntity entity) {
        HeartMatch match = new HeartMatch();
        match.appUserId = LocalDataSourceImpl.getInstance().getUserInfo().getUid();
        match.matchTime = ServerTimeManager.get().getRealTime();
        // Only profile fields are copied from the entity; like is not taken from it and stays 0
        // until setLike changes it.
        match.matchedUid = entity.getMatchedUid();
        match.userType = entity.getUserType();
        match.name = entity.getName();
        match.country = entity.getCountry();
        match.avatar = entity.getAvatar();
        match.video = entity.getVideo();
        match.birthday = entity.getBirthday();
        match.gender = entity.getGender();
        return match;
    }

    public long getMatchId() {
        return matchId;
    }

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public long getMatchTime() {
        return matchTime;
    }
}
