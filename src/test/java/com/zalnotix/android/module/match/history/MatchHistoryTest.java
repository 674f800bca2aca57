/*
 * Covers the match history page as a whole. One test seeds two heart matches that liked ann and
 * two quick matches, one paired and one not, and sets two history guide marks. It then opens the
 * page from home and checks the starting tab, the order and split of each list, the empty views,
 * which guide marks are cleared as tabs are shown, and that tapping an empty view finishes the
 * history and leads home to the heart page. A second test checks that the page node comes back
 * after the activity is recreated.
 */
package com.zalnotix.android.module.match.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zalnotix.android.R;
import com.zalnotix.android.data.db.dao.HeartMatchDao;
import com.zalnotix.android.data.db.database.AppRoomDatabase;
import com.zalnotix.android.data.db.entity.HeartMatch;
import com.zalnotix.android.data.source.http.response.HeartMatchEntity;
import com.zalnotix.android.data.source.http.response.UserInfoEntity;
import com.zalnotix.android.module.AppStartTest;
import com.zalnotix.android.module.common.CommonContainerActivity;
import com.zalnotix.android.module.match.MatchTestBase;
import com.zalnotix.android.module.match.heart.HeartConnectFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;


@RunWith(RobolectricTestRunner.class)
public class MatchHistoryTest extends MatchTestBase {

    @Test
    public void historyOpensOnItsTabListsNewestFirstClearsTheDotsAndStartsAHeartMatch() throws Exception {
        UserInfoEntity bob = register("bob", "");
        UserInfoEntity cat = register("cat", "");
        UserInfoEntity ann = signIn("ann");
        // Two heart matches that liked ann, bob's first; one quick match paired, one missed.
        HeartMatchDao dao = AppRoomDatabase.getDatabase().heartMatchDao();
        // Both heart records are stored with like 0; the second server call gives cat, so cat's
        // record is the newer one.
        AppRoomDatabase.databaseWriteExecutor.submit(() -> {
            for (int i = 0; i < 2; i++) {
                HeartMatch match = HeartMatch.createHeartMatch(repository.heatMatch("V1", new HashMap<>()).execute().getData());
                match.setLike(0);
                dao.insert(match);
            }
            SupportSQLiteDatabase db = AppRoomDatabase.getDatabase().getOpenHelper().getWritableDatabase();
            db.execSQL("INSERT INTO quick_match_history_table (appUserId, matchedUid, name, paired) VALUES (?, ?, ?, 1)", new Object[]{ann.getUid(), bob.getUid(), "bob"});
            db.execSQL("INSERT INTO quick_match_history_table (appUserId, matchedUid, name, paired) VALUES (?, ?, ?, 0)", new Object[]{ann.getUid(), cat.getUid(), "cat"});
            return null;
        }).get();
        // Two guide marks are set before the page opens, so the test can watch them being cleared
        // one tab at a time.
        repository.addHistoryGuide(1);
        repository.addHistoryGuide(2);

        Intent intent = fromHome(R.id.btn_heartbeat_history);
        MatchHistoryActivity activity = Robolectric.buildActivity(MatchHistoryActivity.class, intent).setup().get();
        // Opening from the heartbeat history button has to select page 1, not the first tab.
        assertEquals(1, activity.mBinding.viewPager.getCurrentItem());

        HeartbeatLikeFragment likesMe = find(activity.getSupportFragmentManager(), HeartbeatLikeFragment.class, f -> f.type == 0);
        HeartbeatLikeFragment myLikes = find(activity.getSupportFragmentManager(), HeartbeatLikeFragment.class, f -> f.type == 1);
        QuickMatchHistoryLikeFragment liked = find(activity.getSupportFragmentManager(), QuickMatchHistoryLikeFragment.class, f -> f.type == 1);
        QuickMatchHistoryLikeFragment missed = find(activity.getSupportFragmentManager(), QuickMatchHistoryLikeFragment.class, f -> f.type == 0);
        // All four lists load on their own, so the wait covers the three lists the checks below
        // read.
        until(() -> likesMe.adapter.getItemCount() == 2 && liked.adapter.getItemCount() == 1 && missed.adapter.getItemCount() == 1);

        // Newest first: cat, stored second, comes before bob.
        assertEquals(cat.getUid(), likesMe.adapter.getItem(0).getMatchedUid());
        assertEquals(bob.getUid(), likesMe.adapter.getItem(1).getMatchedUid());
        // With every inserted heart record at like 0, the type 1 list stays empty and shows its
        // start prompt.
        assertEquals(View.VISIBLE, myLikes.mBinding.emptyView.getVisibility());
        assertEquals(activity.getString(R.string.history_start_heart_match), ((TextView) myLikes.mBinding.emptyView).getText().toString());
        assertEquals(activity.getString(R.string.history_start_match), liked.mBinding.startMatchButton.getText().toString());
        assertEquals(View.GONE, likesMe.mBinding.emptyView.getVisibility());
        assertEquals("bob", liked.adapter.getItem(0).getName());
        assertEquals("cat", missed.adapter.getItem(0).getName());
        assertNotNull(activity.mBinding.smartTabLayout.getTabAt(0));
        // Only the shown tab's history counts as seen.
        until(() -> repository.getHistoryGuide() == 1);
        activity.mBinding.viewPager.setCurrentItem(0);
        // Showing page 0 as well brings the guide count to 0.
        until(() -> repository.getHistoryGuide() == 0);

        // Tapping the likes tab's empty view closes the history, and home opens the heart page.
        myLikes.mBinding.emptyView.performClick();
        // The awaited intent is the one started after the history closes; its fragment extra names
        // the heart page.
        Intent heart = AppStartTest.await(activity);
        assertEquals(HeartConnectFragment.class.getCanonicalName(), heart.getStringExtra(CommonContainerActivity.FRAGMENT));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void historyComesBackWithItsPageNodeWhenRecreated() throws Exception {
        signIn("ann");
        ActivityController<MatchHistoryActivity> history = Robolectric.buildActivity(MatchHistoryActivity.class, fromHome(R.id.btn_heartbeat_history)).setup();
        // recreate destroys the activity and builds it again from its saved state, fragments
        // included.
        history.recreate();
        HeartbeatLikeFragment likesMe = find(history.get().getSupportFragmentManager(), HeartbeatLikeFragment.class, f -> f.type == 0);
        // The restored fragment must carry the same page node as its restored activity.
        assertEquals(history.get().pageNode, likesMe.pageNode);
    }
}
