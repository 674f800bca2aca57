package com.zalnotix.android.module.shop;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.zalnotix.android.R;
import com.zalnotix.android.data.ApiTestBase;
import com.zalnotix.android.data.source.http.response.UserInfoEntity;
import com.zalnotix.android.module.main.MainActivity;
import com.zalnotix.android.module.pay.google.room.database.AppDatabase;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;


import unnamed.ClickUtils;

/**
 * A signed-in user on the home screen, against the API stand-in.
 */
public abstract class ShopTestBase extends ApiTestBase {
    protected UserInfoEntity user;
    protected MainActivity home;
    private ActivityController<ShopActivity> shop;

    @Before
    public void signInHome() throws Exception {
        // Clears the Room singleton so each test opens its database afresh rather than reusing one
        // from an earlier test.
        AppDatabase.INSTANCE = null;
        user = signIn("device-shop");
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The pay sheet's tap throttle keeps its last tap in a static; later tests start their clock
     * afresh, so it is cleared.
     */
    @After
    public void clearTapThrottle() throws Exception {
        Field lastClickTime = ClickUtils.class.getDeclaredField("lastClickTime");
        lastClickTime.setAccessible(true);
        // Zero puts the last tap in the distant past, so the first tap in the next test is not
        // throttled.
        lastClickTime.set(null, 0L);
    }

    /**
     * Sets a user config field on the API stand-in and opens home again, which loads it.
     */
    protected void config(String name, String value) throws InterruptedException {
        server.setUserConfig(name, value);
        // Only a newly built home loads the changed config. The wait ends once the repository
        // holds the value.
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> {
            // Reads the field by name from the config serialized to JSON, so any config field can
            // be checked as a string.
            JsonElement loaded = new Gson().toJsonTree(repository.getUserConfig()).getAsJsonObject().get(name);
            return loaded != null && loaded.getAsString().equals(value);
        });
    }

    /**
     * Opens the shop from home; a shop opened before is closed first.
     */
    protected ShopActivity openShop() {
        if (shop != null) {
            // Destroys the previous shop before the next is opened, so only one shop is live.
            shop.pause().stop().destroy();
        }
        home.findViewById(R.id.btn_shop).performClick();
        // The click only records the intent, and the shop is built from it.
        Intent intent = shadowOf(home).getNextStartedActivity();
        shop = Robolectric.buildActivity(ShopActivity.class, intent).setup();
        return shop.get();
    }

    protected static Fragment shown(FragmentActivity activity, String tag) {
        // Idles first so pending fragment transactions have committed before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        // A fragment that is found but not added counts as not shown.
        return fragment != null && fragment.isAdded() ? fragment : null;
    }

    protected int serverGold() throws Exception {
        // Reads gold from the server, not from the local cache.
        return repository.getUserGold("V1").execute().getData().getGold();
    }
}
