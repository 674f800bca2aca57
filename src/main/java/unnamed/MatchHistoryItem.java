package unnamed;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A quick match of the user appUserId: paired when it became a call, missed when not.
 */
@Entity(tableName = "quick_match_history_table")
public class MatchHistoryItem {
    /**
     * Room assigns matchId on insert when it is 0.
     */
    @PrimaryKey(autoGenerate = true)
    public long matchId;
    public long appUserId;
    public long matchedUid;
    public String name;
    public String country;
    /**
     * True when the match became a call, false when it was missed.
     */
    public boolean paired;

    public long getMatchId() {
        return matchId;
    }

    public long getMatchedUid() {
        return matchedUid;
    }

    public String getName() {
        return name;
    }

    public String getCountry() {
        return country;
    }
}
