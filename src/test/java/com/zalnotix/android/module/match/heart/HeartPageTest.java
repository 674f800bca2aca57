/*
 * Drives the heart matching page end to end through the home screen's heart button, with players
 * registered as other users on the test server. The open helper launches the page and waits until
 * it has its models and a match count, and each test then works the page through its buttons. The
 * tests cover the first card and its warning dialog, a mutual like that makes a friendship and a
 * history record, and unlocking a locked card with diamonds. The After hook tears down whichever
 * page a test opened.
 */
package com.zalnotix.android.module.match.heart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;

import com.zalnotix.android.R;
import com.zalnotix.android.constants.LoadStatus;
import com.zalnotix.android.data.db.database.AppRoomDatabase;
import com.zalnotix.android.data.source.http.response.UserInfoEntity;
import com.zalnotix.android.module.common.CommonContainerActivity;
import com.zalnotix.android.module.match.MatchTestBase;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The heart page from the home screen, against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HeartPageTest extends MatchTestBase {
    /**
     * A JSON member with a leading comma, passed to register so the new user gets a video whose
     * URL knownVideo has given the shadow player.
     */
    private static final String VIDEO = ",\"video\":\"http://127.0.0.1/v.mp4\"";

    /**
     * Set by open and read by closePage; it stays null when a test fails before the page is built.
     */
    private ActivityController<CommonContainerActivity> controller;

    /**
     * Runs the activity through pause, stop and destroy so one test's page and player do not
     * outlive it; the null check covers tests that never reached open.
     */
    @After
    public void closePage() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Waits for both the page view model and the first match count, because the assertions that
     * follow read fragment fields that exist only after the first load.
     */
    private HeartConnectFragment open() throws Exception {
        Intent intent = fromHome(R.id.btn_heart_match);
        controller = Robolectric.buildActivity(CommonContainerActivity.class, intent).setup();
        CommonContainerActivity activity = controller.get();
        HeartConnectFragment fragment = find(activity.getSupportFragmentManager(), HeartConnectFragment.class, f -> true);
        until(() -> fragment.pageViewModel != null && fragment.mViewModel.matchCount.getValue() != null);
        return fragment;
    }

    /**
     * Gives the shadow player this URL's media info, 5000 ms long with no preparation delay, so a
     * card's video reaches the prepared state.
     */
    @Before
    public void knownVideo() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1/v.mp4"), new ShadowMediaPlayer.MediaInfo(5000, 0));
    }

    @Test
    public void heartPageShowsTheCardAndTheWarning() throws Exception {
        UserInfoEntity bob = register("bob", VIDEO);
        signIn("ann");
        HeartConnectFragment fragment = open();

        assertNotNull(find(fragment.getChildFragmentManager(), HeartWarningDialog.class, d -> true));
        assertEquals(bob.getUid(), fragment.mViewModel.heartMatchEntity.getValue().getMatchedUid());
        assertEquals("bob", fragment.mBinding.tvName.getText().toString());
        // The name sits over the video, like and skip below it, none piled in the corner.
        int[] name = new int[2];
        int[] like = new int[2];
        int[] skip = new int[2];
        fragment.mBinding.tvName.getLocationInWindow(name);
        fragment.mBinding.btnLike.getLocationInWindow(like);
        fragment.mBinding.btnSkip.getLocationInWindow(skip);
        // getLocationInWindow fills x then y, so the check is: the name is below the top edge,
        // like sits lower than the name, like is to the right of skip, and like has a real height,
        // which means layout has run.
        assertTrue(name[1] > 0 && like[1] > name[1] && like[0] > skip[0] && fragment.mBinding.btnLike.getHeight() > 0);
        // The first card is not locked: its video plays and the countdown runs.
        until(() -> fragment.heartMatchView.prepared);
        assertEquals(View.GONE, fragment.mBinding.layoutLock.getVisibility());
    }

    @Test
    public void likedBothWaysIsSavedAndAsksFriendship() throws Exception {
        UserInfoEntity bob = register("bob", VIDEO);
        UserInfoEntity ann = signIn("ann");
        HeartConnectFragment fragment = open();
        until(() -> fragment.heartMatchView.prepared);

        fragment.mBinding.btnLike.performClick();
        // Bob likes back.
        fragment.pageViewModel.heartbeatLikedTask.run();
        assertEquals(3, (int) fragment.pageViewModel.likeCount.getValue());
        // Moves the main looper's clock 2 s ahead so delayed main-thread posts that follow the
        // mutual like get to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        until(() -> {
            try {
                // A relation type of 0 is what the test expects once the friendship request has
                // gone out; any error counts as not yet.
                return repository.getFriend("V1", bob.getUid()).execute().getData().getType() == 0;
            } catch (Exception e) {
                return false;
            }
        });
        // Saved to the heart history as liked both ways.
        until(() -> {
            try {
                // The raw query runs on the database executor and get() blocks for its answer,
                // which keeps the read off the main thread; any exception returns false so the
                // wait goes on.
                return AppRoomDatabase.databaseWriteExecutor.submit(() -> {
                    // like is back-quoted because LIKE is an SQL keyword; a value of 2 in the
                    // first row is what a both-ways like is expected to store.
                    try (Cursor cursor = AppRoomDatabase.getDatabase().getOpenHelper().getReadableDatabase().query("SELECT `like` FROM heart_match_table")) {
                        return cursor.moveToFirst() && cursor.getInt(0) == 2;
                    }
                }).get();
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void unlockingALockedCardSpendsDiamonds() throws Exception {
        register("bob", VIDEO);
        register("cat", VIDEO);
        UserInfoEntity ann = signIn("ann");
        HeartConnectFragment fragment = open();
        // The second card is locked.
        fragment.mBinding.btnSkip.performClick();
        // Skipping loads the next card; the test only goes on once that card's entity reports a
        // lock.
        until(() -> fragment.mViewModel.heartMatchEntity.getValue().isLock());
        assertEquals(View.VISIBLE, fragment.mBinding.layoutLock.getVisibility());

        // No diamonds: refused, the card stays locked.
        fragment.mBinding.btnUnlock.performClick();
        // The unlock is refused because ann has no diamonds yet, so the status settles on FAILURE
        // and the lock layout stays.
        until(() -> fragment.pageViewModel.unlockStatus.getValue() == LoadStatus.FAILURE);
        assertEquals(View.VISIBLE, fragment.mBinding.layoutLock.getVisibility());

        // With the free award's 20 diamonds, the price of one unlock, the card opens and plays.
        repository.getAward("V1").execute();
        // Fetching the award list first, then claiming the free_diamond code for ann's uid, funds
        // her account before the second unlock attempt.
        repository.putAward("V1", RequestBody.create("{\"code\":\"free_diamond\",\"id\":" + ann.getUid() + "}", MediaType.parse("application/json"))).execute();
        fragment.mBinding.btnUnlock.performClick();
        until(() -> fragment.pageViewModel.unlockStatus.getValue() == LoadStatus.SUCCESS);
        assertEquals(View.GONE, fragment.mBinding.layoutLock.getVisibility());
        // After a successful unlock the card's video has to prepare again, as on an unlocked first
        // card.
        until(() -> fragment.heartMatchView.prepared);
    }


}
