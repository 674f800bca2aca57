/*
 * Exercises the blocked-users screen reached from Settings against the test server. The first test
 * blocks twelve users through the repository. It then follows the view model's list through a
 * first page of ten, a load-more to twelve and a refresh back to ten, checks the first row's name
 * and country, and unblocks that row. The other tests check that an empty list shows the empty
 * view, and that the pull-to-refresh indicator is cleared both after a server-side logout and
 * after the server stops.
 */
package com.zalnotix.android.module.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.zalnotix.android.R;
import com.zalnotix.android.data.source.http.request.BlackFriendRequest;
import com.zalnotix.android.data.source.http.response.BaseUserInfoEntity;
import com.zalnotix.android.data.source.http.response.UserInfoEntity;
import com.zalnotix.android.module.settings.block.BlackListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BlackListScreenTest extends SettingsTestBase {

    @Test
    public void blockedUsersShowPageRefreshAndUnblock() throws Exception {
        for (int i = 0; i < 12; i++) {
            // The second argument is a JSON fragment. Only user0 gets a country code, which its
            // row must show as a full country name.
            UserInfoEntity other = register("user" + i, i == 0 ? ",\"country\":\"IT\"" : "");
            repository.postBlackUser("V1", new BlackFriendRequest(other.getUid())).execute();
        }
        BlackListActivity screen = openBlackList();
        // The list is read once and kept. The waits below only pass if the view model changes this
        // same list in place.
        List<BaseUserInfoEntity> list = screen.mViewModel.getList();
        // Ten rows after the first load means the first page holds ten users; the last two arrive
        // only with loadMore.
        until(() -> list.size() == 10);
        screen.mViewModel.loadMore();
        until(() -> list.size() == 12);
        // A refresh drops the second page and reloads page one, so the size falls back from twelve
        // to ten.
        screen.mViewModel.refreshData();
        until(() -> list.size() == 10);
        View row = screen.mBinding.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("user0", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Italy", ((TextView) row.findViewById(R.id.tv_country)).getText().toString());

        // Unblocking removes the row locally, taking the list from ten to nine. It also removes
        // the user on the server, where a page of up to 20 now finds 11 of the 12.
        row.findViewById(R.id.iv_unblock).performClick();
        until(() -> list.size() == 9);
        assertFalse(list.get(0).getName().equals("user0"));
        assertEquals(11, repository.getBlackListUser("V1", 20, 1).execute().getData().getList().size());
    }

    @Test
    public void anEmptyListShowsTheEmptyState() throws Exception {
        BlackListActivity screen = openBlackList();
        until(() -> screen.mBinding.emptyView.getVisibility() == View.VISIBLE);
        assertEquals("No one is blocked", ((TextView) screen.mBinding.emptyView).getText().toString());
        assertTrue(screen.mViewModel.getList().isEmpty());
        assertEquals(View.GONE, screen.mBinding.recyclerView.getVisibility());
    }

    @Test
    public void aPullThatGetsNoListOrNoAnswerStopsRefreshing() throws Exception {
        BlackListActivity screen = openBlackList();
        until(() -> screen.mBinding.emptyView.getVisibility() == View.VISIBLE);
        // Logging out on the server leaves the app's token invalid, so the next refresh gets no
        // list back, and the indicator must still stop.
        repository.userLogOut("V1").execute();
        screen.mBinding.refreshLayout.setRefreshing(true);
        screen.mViewModel.refreshData();
        until(() -> !screen.mBinding.refreshLayout.isRefreshing());

        // With the server stopped the request fails outright, which is a second path that must
        // clear the refreshing flag.
        server.stop();
        screen.mBinding.refreshLayout.setRefreshing(true);
        screen.mViewModel.refreshData();
        until(() -> !screen.mBinding.refreshLayout.isRefreshing());
    }

    /**
     * Opens Settings from home, taps its blacklist row, and builds the screen from the intent that
     * tap started. next fails if a different screen was started.
     */
    private BlackListActivity openBlackList() throws InterruptedException {
        SettingsActivity settings = openSettings().get();
        settings.mBinding.layoutBlacklist.layoutItem.performClick();
        return next(settings, BlackListActivity.class).get();
    }
}
