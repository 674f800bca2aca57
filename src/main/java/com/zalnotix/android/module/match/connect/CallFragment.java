package com.zalnotix.android.module.match.connect;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.module.common.analytics.tga.VideoCallTrackerInfo;
import com.zalnotix.android.data.im.IMLiveUserWrapper;

/**
 * The call screen.
 */
public class CallFragment extends Fragment {

    public static Bundle createBundle(IMLiveUserWrapper user, VideoCallTrackerInfo trackerInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_data", user);
        bundle.putSerializable("data", trackerInfo);
        return bundle;
    }
}
