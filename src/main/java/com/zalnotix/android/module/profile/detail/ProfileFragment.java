package com.zalnotix.android.module.profile.detail;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.android.im.model.IMUser;
import com.zalnotix.android.data.source.http.ServerProtocol;

/**
 * A user's profile page.
 */
public class ProfileFragment extends Fragment {

    public static Bundle createBundle(IMUser imUser, int from, String pageNode, ServerProtocol.LiveVideoType type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_data", imUser);
        bundle.putInt("bundle_from", from);
        bundle.putString("page_node", pageNode);
        bundle.putSerializable("type", type);
        return bundle;
    }
}
