/*
 * Checks the media on a profile. bob is registered with two photo files and two videos, so the
 * banner has four pages in all. The test moves from the second photo to its full-screen pager and
 * back, then goes on to the first video and waits for the profile's player to play it.
 */
package com.zalnotix.android.module.profile;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.Banner;
import com.zalnotix.android.R;
import com.zalnotix.android.data.source.http.response.UserInfoEntity;
import com.zalnotix.android.module.common.CommonContainerActivity;
import com.zalnotix.android.module.profile.detail.ProfileFragment;
import com.zalnotix.android.player.PlayStateEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A user's profile opened from a history row.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends ProfileTestBase {

    @Test
    public void showsPhotosAndVideosAndMovesBetweenThem() throws Exception {
        String clip = video("clip");
        // Both photos are empty temp files given as file URIs; the videos come from video(), so
        // the shadow player knows them.
        UserInfoEntity bob = register("bob", ",\"images\":[\"" + tmp.newFile("a.jpg").toURI() + "\",\"" + tmp.newFile("b.jpg").toURI()
                + "\"],\"videos\":[{\"videoUrl\":\"" + clip + "\"},{\"videoUrl\":\"" + video("clip2") + "\"}]");
        signIn("ann");

        CommonContainerActivity page = openProfile(bob);
        ProfileFragment profile = fragment(page);
        Banner banner = page.findViewById(R.id.banner);
        // 4 is the two photos plus the two videos.
        until(() -> banner.getRealCount() == 4);
        assertEquals("bob", ((TextView) page.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        // The second photo, tapped, shows full screen in the pager; a tap there closes it.
        banner.setCurrentItem(banner.getCurrentItem() + 1, false);
        until(() -> shown(banner) != null);
        shown(banner).itemView.performClick();
        ViewPager pager = page.findViewById(R.id.view_pager);
        assertEquals(View.VISIBLE, pager.getVisibility());
        // The full-screen pager opens at index 1, the same photo that was tapped.
        assertEquals(1, pager.getCurrentItem());
        until(() -> pager.getChildCount() > 0);
        pager.getChildAt(0).performClick();
        assertEquals(View.GONE, pager.getVisibility());

        // The next page is the first video, which plays while shown.
        banner.setCurrentItem(banner.getCurrentItem() + 1, false);
        // The player state proves the banner started playback when the video page was shown, and
        // the data source shows it is the first clip.
        until(() -> profile.player.getState() == PlayStateEnum.STATE_PLAYING);
        assertEquals(clip, profile.player.getDataSource());
    }

    /**
     * ViewPager2 keeps its pages in a RecyclerView as its first child; the holder at the banner's
     * current index is the page on screen, or null until it is laid out.
     */
    private static RecyclerView.ViewHolder shown(Banner banner) {
        return ((RecyclerView) banner.getViewPager2().getChildAt(0)).findViewHolderForAdapterPosition(banner.getCurrentItem());
    }
}
