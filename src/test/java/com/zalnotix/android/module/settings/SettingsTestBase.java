package com.zalnotix.android.module.settings;


import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalnotix.android.R;
import com.zalnotix.android.data.ApiTestBase;
import com.zalnotix.android.data.source.http.response.UserInfoEntity;
import com.zalnotix.android.module.AppStartTest;
import com.zalnotix.android.module.main.MainActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A signed-in user on the home screen, against the API stand-in.
 */
public abstract class SettingsTestBase extends ApiTestBase {
    /**
     * Set before each test by signInAnn.
     */
    protected UserInfoEntity ann;
    /**
     * Null until openSettings runs; tests read it to see home finish or be replaced.
     */
    protected ActivityController<MainActivity> home;

    @Before
    public void signInAnn() throws Exception {
        ann = signIn("ann");
    }

    /**
     * Taps Settings on the home screen and opens what it starts.
     */
    protected ActivityController<SettingsActivity> openSettings() throws InterruptedException {
        // Each call builds a new home; an earlier one is not torn down.
        home = Robolectric.buildActivity(MainActivity.class).setup();
        home.get().findViewById(R.id.btn_settings).performClick();
        return Robolectric.buildActivity(SettingsActivity.class, AppStartTest.await(home.get())).setup();
    }

    /**
     * Opens the screen the activity starts next.
     */
    protected static <T extends Activity> ActivityController<T> next(Activity from, Class<T> screen) throws InterruptedException {
        // Throws naming the screen that was started, rather than building the wrong class.
        Intent intent = AppStartTest.await(from);
        if (!intent.getComponent().getClassName().equals(screen.getName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /**
     * Asks the API stand-in for the user with ann's token, past the app's own client.
     */
    protected JsonObject serverUser() throws IOException {
        // A separate client reads the server's raw reply, including error codes, without the app's
        // own reply handling; server.url() must end with "/".
        Request request = new Request.Builder().url(server.url() + "api/user/app/V1/users?uid=" + ann.getUid())
                .header("token", ann.getToken()).build();
        // try-with-resources closes the response body.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
