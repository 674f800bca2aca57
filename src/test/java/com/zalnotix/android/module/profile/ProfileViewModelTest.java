/*
 * Drives the own-profile screen through Robolectric the way a user would. The test signs in, has
 * the server grant an award, taps the profile button on home, builds the profile activity from the
 * intent home started, and then polls until the screen shows the server's numbers. It then swaps
 * in a VIP status and a user record flagged as VIP, and waits for the VIP label and its expiry
 * countdown. The second test checks that the video cut page resolves through the package manager
 * and reaches the resumed state.
 */
package com.zalnotix.android.module.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.google.gson.Gson;
import com.zalnotix.android.R;
import com.zalnotix.android.data.source.http.response.UserInfoEntity;
import com.zalnotix.android.data.source.http.response.VipStatusResponse;
import com.zalnotix.android.module.AppStartTest;
import com.zalnotix.android.module.main.MainActivity;
import com.zalnotix.android.module.profile.video.VideoCutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The own profile screen from home, and the video cut page.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileViewModelTest extends ProfileTestBase {

    @Test
    public void ownProfileFromHomeShowsTheServersNumbersAndTheExpiryOnlyForAVip() throws Exception {
        // signIn comes from the base class and returns the stored user entity. Its uid goes into
        // the award request, and the object itself is later compared by reference to see that the
        // screen replaced the stored user.
        UserInfoEntity ann = signIn("ann");
        // The free award puts 20 diamonds on the server's account.
        repository.putAward("V1", RequestBody.create("{\"code\":\"free_diamond\",\"id\":" + ann.getUid() + "}", MediaType.parse("application/json"))).execute();

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.btn_mine_profile).performClick();
        // AppStartTest.await(home) yields the intent that the profile tap started, so the screen
        // is built with whatever extras home put on it.
        MineProfileActivity profile = Robolectric.buildActivity(MineProfileActivity.class, AppStartTest.await(home)).setup().get();
        // Both conditions are needed. The diamond text shows the server's count reached the view,
        // and a stored user that is no longer the object signIn returned shows the user was
        // fetched and saved again.
        until(() -> text(profile, R.id.tv_diamonds).equals("Diamonds: 20") && repository.getUserInfo() != ann);
        assertEquals("ann", text(profile, R.id.tv_name));
        assertEquals("Not VIP", text(profile, R.id.tv_vip));
        // A non-VIP user gets no expiry line at all, rather than an empty one.
        assertEquals(View.GONE, profile.findViewById(R.id.tv_vip_expire).getVisibility());

        long now = System.currentTimeMillis();
        // expireTime is now plus 259,260,000 ms, which is three days and one minute, so a few
        // seconds of test time still leave more than three whole days.
        repository.setVipResult(new Gson().fromJson("{\"startTime\":" + now + ",\"expireTime\":" + (now + 3 * 86400_000L + 60_000) + "}", VipStatusResponse.class));
        // Gson output for the entity ends in a closing brace, so replacing that final brace
        // appends an isVip field set to 1 while keeping every other serialized field.
        String vip = new Gson().toJson(ann).replaceFirst("}$", ",\"isVip\":1}");
        // No new activity is built after this save, so the wait below depends on the already-open
        // screen reacting to it.
        repository.saveUserInfo(new Gson().fromJson(vip, UserInfoEntity.class));
        until(() -> text(profile, R.id.tv_vip).equals("VIP"));
        assertEquals("Expires in 3 days", text(profile, R.id.tv_vip_expire));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.tv_vip_expire).getVisibility());
    }

    /**
     * Reads a view's current text. The cast assumes the id belongs to a TextView.
     */
    private static String text(MineProfileActivity profile, int id) {
        return ((TextView) profile.findViewById(id)).getText().toString();
    }

    @Test
    public void videoCutOpens() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoCutActivity.class);
        // The manifest declares the page, so an intent for it resolves, and it opens to the front.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        // setup runs create, start, post-create and resume, so a page that finished or failed
        // during startup would not end in RESUMED.
        VideoCutActivity page = Robolectric.buildActivity(VideoCutActivity.class, intent).setup().get();
        assertEquals(Lifecycle.State.RESUMED, page.getLifecycle().getCurrentState());
    }
}
