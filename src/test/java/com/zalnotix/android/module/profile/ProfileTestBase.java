/*
 * Test base for profile pages. It launches the online profile page in the container activity with
 * the same extras a history row uses. It also makes small video files that the shadow player and
 * the preload code can both read. The temp folder rule owns every file made here, so each test's
 * files are removed after it.
 */
package com.zalnotix.android.module.profile;


import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.android.im.model.IMUser;
import com.common.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.zalnotix.android.data.ApiTestBase;
import com.zalnotix.android.data.source.http.ServerProtocol;
import com.zalnotix.android.data.source.http.response.UserInfoEntity;
import com.zalnotix.android.module.common.CommonContainerActivity;
import com.zalnotix.android.module.profile.detail.OnlineProfileFragment;
import com.zalnotix.android.module.profile.detail.ProfileFragment;

import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;

/**
 * Opens pages as the app does, and makes video files the player and the preload can read.
 */
public abstract class ProfileTestBase extends ApiTestBase {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * A video file of 2 KiB, known to the shadow player as 5 s long.
     */
    protected String video(String name) throws Exception {
        // The 2048 zero bytes give the preload a real file whose full size tests can check; the
        // shadow player gets it as 5000 ms with no preparation delay.
        File file = tmp.newFile(name + ".mp4");
        Files.write(file.toPath(), new byte[2048]);
        String url = file.toURI().toString();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(5000, 0));
        return url;
    }

    /**
     * Opens a user's profile as a history row does.
     */
    public static CommonContainerActivity openProfile(UserInfoEntity user) {
        // The intent carries the fragment class name, a bundle built from the user's uid, name and
        // avatar for the heart beat call type, and "history" as page node.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonContainerActivity.class)
                .putExtra(CommonContainerActivity.FRAGMENT, OnlineProfileFragment.class.getCanonicalName())
                .putExtra(CommonContainerActivity.BUNDLE, ProfileFragment.createBundle(new IMUser(user.getUid(), user.getName(), user.getAvatar(), 0),
                        4, "history", ServerProtocol.LiveVideoType.MEDIA_CALL_HEART_BEAT))
                .putExtra(BaseViewModel.ParameterField.PAGE_NODE, "history");
        return Robolectric.buildActivity(CommonContainerActivity.class, intent).setup().get();
    }

    /**
     * The cast is unchecked: F is taken from the caller, so a wrong type shows up only where the
     * result is used, as a ClassCastException.
     */
    protected static <F extends Fragment> F fragment(CommonContainerActivity activity) {
        return (F) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }
}
