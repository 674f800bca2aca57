/*
 * Checks that a heart match fetched from the server and saved as "they like me" appears in the
 * signed-in user's like-me history and not in the my-like history. The insert and both paged
 * queries run on the database's write executor. Each data source is drained into a list by a paged
 * list that does its work on the calling thread.
 */
package com.zalnotix.android.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.paging.PagedList;

import com.zalnotix.android.data.db.dao.HeartMatchDao;
import com.zalnotix.android.data.db.database.AppRoomDatabase;
import com.zalnotix.android.data.db.entity.HeartMatch;
import com.zalnotix.android.data.source.http.response.HeartMatchEntity;
import com.zalnotix.android.data.source.http.response.UserInfoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HeartMatchHistoryTest extends ApiTestBase {

    @Test
    public void savedHeartMatchShowsInHistory() throws Exception {
        UserInfoEntity bob = register("bob", "");
        UserInfoEntity ann = signIn("ann");
        // With bob registered, the match returned for ann is expected to be bob, as checked below.
        HeartMatchEntity entity = repository.heatMatch("V1", new HashMap<>()).execute().getData();

        // As the heart page saves a match: "they like me" is stored as 0.
        HeartMatch match = HeartMatch.createHeartMatch(entity);
        match.setLike(0);
        HeartMatchDao dao = AppRoomDatabase.getDatabase().heartMatchDao();
        List<List<HeartMatch>> lists = AppRoomDatabase.databaseWriteExecutor.submit(() -> {
            // The insert returns the new row id, which is kept as the match id.
            match.setMatchId(dao.insert(match));
            return List.of(page(dao.getAllLikeMe(ann.getUid()).create()), page(dao.getAllMyLike(ann.getUid()).create()));
        }).get();

        assertEquals(1, lists.get(0).size());
        assertEquals(bob.getUid(), lists.get(0).get(0).getMatchedUid());
        assertTrue(lists.get(0).get(0).getMatchTime() > 0);
        assertTrue(lists.get(1).isEmpty());
    }

    /**
     * Executors that run tasks in place make the first page of up to ten rows load inside build,
     * so copying the list at once gets its rows.
     */
    private static List<HeartMatch> page(androidx.paging.DataSource<Integer, HeartMatch> source) {
        return new ArrayList<>(new PagedList.Builder<>(source, 10)
                .setNotifyExecutor(Runnable::run).setFetchExecutor(Runnable::run).build());
    }
}
