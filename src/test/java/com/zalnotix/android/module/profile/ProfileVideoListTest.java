/*
 * Follows a profile's videos from the video sheet into the full-screen list. bob is registered
 * with four videos; the test taps the second in the sheet and starts the list from the intent that
 * tap made. It checks that the tapped video plays, that swiping forward pauses it and plays the
 * next one, and that the preload fills the cache file of the next video in the direction of each
 * swipe. state reads a page's player by the tag the pager's fragment adapter gives it.
 */
package com.zalnotix.android.module.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zalnotix.android.R;
import com.zalnotix.android.data.source.http.response.UserInfoEntity;
import com.zalnotix.android.module.common.CommonContainerActivity;
import com.zalnotix.android.module.profile.detail.ProfileFragment;
import com.zalnotix.android.module.profile.detail.ProfileVideoListDialog;
import com.zalnotix.android.module.profile.detail.ProfileVideoListFragment;
import com.zalnotix.android.module.profile.detail.ProfileVideoPreviewFragment;
import com.zalnotix.android.player.PlayStateEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.VideoPreloadManager;

/**
 * A profile's videos, full screen from the video sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileVideoListTest extends ProfileTestBase {

    @Test
    public void opensAtTheTappedVideoPlaysItAndPreloadsTheNextInTheSwipeDirection() throws Exception {
        String[] urls = {video("v0"), video("v1"), video("v2"), video("v3")};
        StringBuilder videos = new StringBuilder();
        // Joins the four objects with commas into a JSON array body, with no comma before the
        // first.
        for (String url : urls) {
            videos.append(videos.length() == 0 ? "" : ",").append("{\"videoUrl\":\"").append(url).append("\"}");
        }
        UserInfoEntity bob = register("bob", ",\"videos\":[" + videos + "]");
        signIn("ann");
        CommonContainerActivity page = openProfile(bob);
        ProfileFragment profile = fragment(page);
        until(() -> profile.videos.size() == 4);

        page.findViewById(R.id.btn_more_videos).performClick();
        until(() -> sheet(profile) != null && sheet(profile).mBinding.recyclerView.findViewHolderForAdapterPosition(1) != null);
        // The sheet title carries the count of videos.
        assertEquals("Videos (4)", sheet(profile).mBinding.tvTitle.getText().toString());
        sheet(profile).mBinding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(ProfileVideoListFragment.class.getCanonicalName(), intent.getStringExtra(CommonContainerActivity.FRAGMENT));

        // The list is started by hand from the captured intent, since the shadow activity only
        // records it.
        CommonContainerActivity list = Robolectric.buildActivity(CommonContainerActivity.class, intent).setup().get();
        ViewPager2 pager = list.findViewById(R.id.view_pager);
        // Tapping index 1 opens the list at page 1 and starts playing it.
        until(() -> state(list, 1) == PlayStateEnum.STATE_PLAYING);
        assertEquals(1, pager.getCurrentItem());

        pager.setCurrentItem(2);
        until(() -> state(list, 2) == PlayStateEnum.STATE_PLAYING);
        // The page left behind pauses rather than stopping.
        assertEquals(PlayStateEnum.STATE_PAUSE, state(list, 1));
        // Moving forward to 2 preloads index 3; a length of 2048 means the whole file was cached.
        until(() -> VideoPreloadManager.getInstance().getCacheFile(urls[3]).length() == 2048);

        pager.setCurrentItem(1);
        // Moving back to 1 preloads the page before it, index 0.
        until(() -> VideoPreloadManager.getInstance().getCacheFile(urls[0]).length() == 2048);
    }

    private static ProfileVideoListDialog sheet(ProfileFragment profile) {
        return (ProfileVideoListDialog) profile.getChildFragmentManager().findFragmentByTag(ProfileVideoListDialog.class.getName());
    }

    private static PlayStateEnum state(CommonContainerActivity list, int position) {
        // The pager's fragment adapter tags each page fragment "f" followed by its item id, which
        // is the position here; null means the page was never made.
        Fragment fragment = ProfileTestBase.<Fragment>fragment(list).getChildFragmentManager().findFragmentByTag("f" + position);
        return fragment == null ? null : ((ProfileVideoPreviewFragment) fragment).player.getState();
    }
}
