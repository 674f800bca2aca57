/*
 * Checks that signing in returns a token and marks the app logged in, and that the server then
 * returns the same user by uid.
 */
package com.zalnotix.android.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.zalnotix.android.data.source.http.response.UserInfoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInTest extends ApiTestBase {

    @Test
    public void signsInAndFetchesTheUser() throws Exception {
        UserInfoEntity user = signIn("ann");
        assertNotNull(user.getToken());
        assertTrue(repository.isUserLogin());

        UserInfoEntity fetched = repository.getUserInfo("V1", user.getUid()).execute().getData();
        assertEquals(user.getUid(), fetched.getUid());
        // The name equals the device id because register uses the device id for both.
        assertEquals("ann", fetched.getName());
    }
}
