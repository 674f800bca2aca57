/*
 * Holds one Room database for the whole process and hands out its three DAOs for heart matches,
 * quick-match history and push tokens. getDatabase builds it the first time it is called, from the
 * application that Injection supplies. Until then INSTANCE stays null, so callers should go
 * through getDatabase.
 */
package com.zalnotix.android.data.db.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.zalnotix.android.data.Injection;
import com.zalnotix.android.data.db.dao.HeartMatchDao;
import com.zalnotix.android.data.db.dao.PushTokenDao;
import com.zalnotix.android.data.db.dao.QuickMatchHistoryDao;
import com.zalnotix.android.data.db.entity.HeartMatch;
import com.zalnotix.android.data.db.entity.PushToken;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.MatchHistoryItem;

/**
 * The app's database: match histories and push tokens. Writes go through databaseWriteExecutor,
 * off the main thread.
 */
@Database(entities = {HeartMatch.class, MatchHistoryItem.class, PushToken.class}, version = 1, exportSchema = false)
public abstract class AppRoomDatabase extends RoomDatabase {

    public static volatile AppRoomDatabase INSTANCE;

    public static final ExecutorService databaseWriteExecutor = Executors.newFixedThreadPool(2);

    public abstract HeartMatchDao heartMatchDao();

    public abstract QuickMatchHistoryDao quickMatchHistoryDao();

    public abstract PushTokenDao pushTokenDao();

    public static AppRoomDatabase getDatabase() {
        // Double-checked locking: the outer test skips the lock once the database exists, and the
        // inner test stops two threads that both saw null from building two databases. Volatile
        // makes the finished instance visible to other threads.
        if (INSTANCE == null) {
            synchronized (AppRoomDatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(Injection.getApplication(), AppRoomDatabase.class, "app_room_database").build();
                }
            }
        }
        return INSTANCE;
    }
}
