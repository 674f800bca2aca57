/*
 * Signs in through the login screen, then logs that session out on the server behind the app's
 * back. The next request made by the Settings screen therefore comes back marked as an expired
 * token. The test waits for the stored user to clear and a toast to appear, then scans the started
 * activities for the login screen and checks the toast text and the login flag.
 */
package com.zalnotix.android.module.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import com.zalnotix.android.R;
import com.zalnotix.android.module.AppStartTest;
import com.zalnotix.android.module.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A reply saying the token has expired signs the user out and opens sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TokenExpiredTest extends SettingsTestBase {

    @Test
    public void aTokenSignedOutElsewhereSignsTheUserOutAndOpensLogin() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "ann");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_login).performClick();
        AppStartTest.await(login);
        // Logging out on the server leaves the token the app still holds invalid.
        repository.userLogOut("V1").execute();

        // Opening Settings makes the app send requests with the invalid token.
        openSettings();
        until(() -> repository.getUserInfo() == null && ShadowToast.getLatestToast() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Other screens, such as home and Settings, may have been started first, so started
        // intents are removed until the login screen is found. If none is, next ends as null.
        while (next != null && !next.getComponent().getClassName().equals(LoginActivity.class.getName())) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Your session has expired, please sign in again", ShadowToast.getTextOfLatestToast());
        assertFalse(repository.isUserLogin());
    }
}
