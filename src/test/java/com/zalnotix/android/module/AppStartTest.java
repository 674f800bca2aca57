package com.zalnotix.android.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;

import com.google.gson.Gson;
import com.zalnotix.android.R;
import com.zalnotix.android.data.ApiTestBase;
import com.zalnotix.android.data.source.http.response.UserInfoEntity;
import com.zalnotix.android.module.login.LoginActivity;
import com.zalnotix.android.module.main.MainActivity;
import com.zalnotix.android.module.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The program's start from the launcher, against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends ApiTestBase {

    @Before
    public void setDevice() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
    }

    @Test
    public void newUserSignsInAndLandsHome() throws Exception {
        Intent next = await(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        ((EditText) login.findViewById(R.id.et_name)).setText("ann");
        login.findViewById(R.id.btn_login).performClick();

        Intent home = await(login);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("ann", repository.getUserInfo().getName());
        assertTrue(repository.isUserLogin());

        // The home screen refreshes the commodity prices (the stand-in's heart unlock price is 20).
        Robolectric.buildActivity(MainActivity.class, home).setup();
        for (int i = 0; i < 250 && repository.getHeartUserUnlockPrice() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(20, repository.getHeartUserUnlockPrice());
    }

    @Test
    public void returningUserIsSignedInAgain() throws Exception {
        UserInfoEntity user = signIn("device-1");
        repository.saveUserInfo(new Gson().fromJson("{\"uid\":" + user.getUid() + ",\"token\":\"" + user.getToken() + "\",\"name\":\"stale\"}", UserInfoEntity.class));

        Intent next = await(Robolectric.buildActivity(SplashActivity.class).setup().get());

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("device-1", repository.getUserInfo().getName());
    }

    @Test
    public void refusedSignInStaysAndSaysWhy() throws Exception {
        server.ban("device-1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_login).performClick();

        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Sign-in failed: device not allowed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
    }

    /**
     * Waits (bounded) for the activity to start another one, running the main looper meanwhile.
     */
    public static Intent await(Activity activity) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("nothing was started");
    }
}
