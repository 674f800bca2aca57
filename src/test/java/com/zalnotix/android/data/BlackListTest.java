/*
 * Checks the block list against the test API server: ann blocks bob, sees him as the single entry
 * on the first page, and after unblocking gets an empty list.
 */
package com.zalnotix.android.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalnotix.android.data.source.http.request.BlackFriendRequest;
import com.zalnotix.android.data.source.http.response.BaseUserInfoEntity;
import com.zalnotix.android.data.source.http.response.UserInfoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BlackListTest extends ApiTestBase {

    @Test
    public void blockListUnblock() throws Exception {
        // bob is only registered, not kept as the app's user, so the calls below run under ann's
        // session.
        UserInfoEntity bob = register("bob", "");
        signIn("ann");

        // The test treats response code 0 as success.
        assertEquals(0, repository.postBlackUser("V1", new BlackFriendRequest(bob.getUid())).execute().getCode());
        List<BaseUserInfoEntity> list = repository.getBlackListUser("V1", 10, 1).execute().getData().getList();
        assertEquals(1, list.size());
        assertEquals("bob", list.get(0).getName());

        repository.removeBlackUser("V1", bob.getUid()).execute();
        assertTrue(repository.getBlackListUser("V1", 10, 1).execute().getData().getList().isEmpty());
    }
}
