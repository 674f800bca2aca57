package com.zalnotix.android.module.fairyboard;

import static com.zalnotix.android.data.ApiTestBase.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zalnotix.android.R;
import com.zalnotix.android.data.source.http.response.UserInfoEntity;
import com.zalnotix.android.module.common.CommonContainerActivity;
import com.zalnotix.android.module.main.MainActivity;
import com.zalnotix.android.module.profile.ProfileTestBase;
import com.zalnotix.android.player.PlayStateEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.PreloadManager;

/**
 * The fairy board from the home screen: the grid, then its videos full screen, then the whole grid.
 */
@RunWith(RobolectricTestRunner.class)
public class FairyBoardTest extends ProfileTestBase {

    @Test
    public void loadsPagesPreviewsAndReportsExposure() throws Exception {
        List<UserInfoEntity> anchors = new ArrayList<>();
        List<String> urls = new ArrayList<>();
        // There are 13 anchors, matching the 10 items of the first page and 13 in all asserted
        // below.
        for (int i = 0; i < 13; i++) {
            urls.add(video("v" + i));
            anchors.add(register("anchor" + i, ",\"video\":\"" + urls.get(i) + "\""));
        }
        signIn("ann");

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.btn_fairy_board).performClick();
        CommonContainerActivity board;
        RecyclerView grid;
        // The stand-in answers one request at a time, so holding it keeps the first page on its way.
        synchronized (server) {
            board = Robolectric.buildActivity(CommonContainerActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
            grid = board.findViewById(R.id.recycler_view);
            assertTrue(grid.getAdapter() instanceof FairyBoardLoadingAdapter);
            // 8 is the loading adapter's count, seen only while the first page is held back.
            assertEquals(8, grid.getAdapter().getItemCount());
        }
        // The real adapter replaces the loading one once the first page of 10 arrives.
        until(() -> grid.getAdapter().getItemCount() == 10 && grid.findViewHolderForAdapterPosition(1) != null);
        assertEquals("anchor1", ((TextView) grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_name)).getText().toString());

        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(board).getNextStartedActivity();
        CommonContainerActivity list = Robolectric.buildActivity(CommonContainerActivity.class, intent).setup().get();
        ViewPager2 pager = list.findViewById(R.id.view_pager);
        // Opening cell 1 must start the list at that same position and play it.
        until(() -> state(list, 1) == PlayStateEnum.STATE_PLAYING);
        assertEquals(1, pager.getCurrentItem());

        // Near the end of the first page the second one is loaded.
        pager.setCurrentItem(7);
        // Reaching 7, near the end of the first 10, must load the second page, for 13 in all.
        until(() -> pager.getAdapter().getItemCount() == 13 && state(list, 7) == PlayStateEnum.STATE_PLAYING);
        // The video after the playing one is preloaded into the cache.
        until(() -> PreloadManager.getInstance().getCacheFile(urls.get(8)).length() == 2048);
        until(() -> server.exposures.size() == 2);
        // Exposure is reported once per anchor played, in play order: 1, then 7.
        assertEquals(List.of(String.valueOf(anchors.get(1).getUid()), String.valueOf(anchors.get(7).getUid())), server.exposures);

        // Page 2 of 2 was the last: the end of the list asks for nothing more.
        FairyBoardListViewModel model = ((FairyBoardListFragment) list.getSupportFragmentManager().findFragmentById(android.R.id.content)).mViewModel;
        pager.setCurrentItem(12);
        until(() -> state(list, 12) == PlayStateEnum.STATE_PLAYING);
        // nextPage has moved past the second page. With 12 reached it still holds 3, so no third
        // page was requested.
        assertEquals(3, model.nextPage);
        assertEquals(Integer.valueOf(2), model.loadingState.getValue());

        // The grid loads the second page as it scrolls near the end and shows each user in a cell.
        for (int i = 0; i < 13; i++) {
            int position = i;
            // A scroll past the last item is dropped, so the second page must be in before it.
            until(() -> grid.getAdapter().getItemCount() > position);
            // Each position is scrolled into view so its holder is bound before the cell is
            // checked.
            grid.scrollToPosition(position);
            until(() -> grid.findViewHolderForAdapterPosition(position) != null);
            View cell = grid.findViewHolderForAdapterPosition(position).itemView;
            assertEquals("anchor" + position, ((TextView) cell.findViewById(R.id.tv_name)).getText().toString());
            // Each cell is narrower than half the grid, so the grid shows at least two columns.
            assertTrue(cell.getWidth() > 0 && cell.getWidth() < grid.getWidth() / 2);
        }
        assertEquals(13, grid.getAdapter().getItemCount());
    }

    private static PlayStateEnum state(CommonContainerActivity list, int position) {
        // ViewPager2's FragmentStateAdapter tags its fragments "f" plus the item id. Here the ids
        // are positions.
        Fragment fragment = list.getSupportFragmentManager().findFragmentById(android.R.id.content).getChildFragmentManager().findFragmentByTag("f" + position);
        // This is null until the page's fragment exists, so until keeps polling.
        return fragment == null ? null : ((FairyBoardVideoPreviewFragment) fragment).player.getState();
    }
}
