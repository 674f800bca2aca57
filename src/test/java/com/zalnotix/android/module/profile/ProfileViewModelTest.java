package com.zalnotix.android.module.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;

import com.zalnotix.android.app.AppViewModelFactory;
import com.zalnotix.android.data.source.http.response.UserInfoEntity;
import com.zalnotix.android.module.profile.video.VideoCutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The own profile's numbers, and the video cut page.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileViewModelTest extends ProfileTestBase {

    @Test
    public void ownNumbersLoadFromTheServer() throws Exception {
        UserInfoEntity ann = signIn("ann");
        // The free award puts 20 diamonds on the server's account.
        repository.putAward("V1", RequestBody.create("{\"code\":\"free_diamond\",\"id\":" + ann.getUid() + "}", MediaType.parse("application/json"))).execute();

        ProfileViewModel profile = AppViewModelFactory.getInstance(RuntimeEnvironment.getApplication()).create(ProfileViewModel.class);
        profile.getUserAsset().observeForever(asset -> { });
        profile.onCreate();
        until(() -> Integer.valueOf(20).equals(profile.getUserAsset().getValue()));
        assertEquals("ann", profile.getUserInfoEntity().getValue().getName());
    }

    @Test
    public void videoCutOpens() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoCutActivity.class);
        // The manifest declares the page, so an intent for it resolves, and it opens to the front.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        VideoCutActivity page = Robolectric.buildActivity(VideoCutActivity.class, intent).setup().get();
        assertEquals(Lifecycle.State.RESUMED, page.getLifecycle().getCurrentState());
    }
}
