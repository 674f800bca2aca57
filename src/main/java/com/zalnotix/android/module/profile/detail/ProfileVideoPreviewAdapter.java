/*
 * A ViewPager2 adapter that creates one ProfileVideoPreviewFragment per video. Every page shares
 * the user, page node and source type stored on the adapter. setUserInfoEntity must be called
 * before pages are created, because createFragment reads those fields at that moment. addAll
 * appends to the adapter's own list and refreshes the whole pager.
 */
package com.zalnotix.android.module.profile.detail;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zalnotix.android.data.source.http.ServerProtocol;
import com.zalnotix.android.data.source.http.response.UserInfoEntity;

import java.util.ArrayList;
import java.util.Collection;

public class ProfileVideoPreviewAdapter extends FragmentStateAdapter {

    /**
     * The adapter's own list; addAll copies items into it, so later changes to the caller's
     * collection do not affect it.
     */
    public ArrayList<UserInfoEntity.Video> videos = new ArrayList<>();

    public String pageNode;

    public UserInfoEntity userInfo;

    public ServerProtocol.LiveVideoType liveVideoType;

    public ProfileVideoPreviewAdapter(@NonNull Fragment fragment, String pageNode) {
        super(fragment);

        this.pageNode = pageNode;
    }

    public void setUserInfoEntity(UserInfoEntity userInfo, ServerProtocol.LiveVideoType liveVideoType) {
        this.userInfo = userInfo;
        this.liveVideoType = liveVideoType;
    }

    public void addAll(Collection<UserInfoEntity.Video> datas) {
        videos.addAll(datas);
        // A full refresh is needed because items can be appended at any index.
        notifyDataSetChanged();
    }

    @NonNull
    public ArrayList<UserInfoEntity.Video> getData() {
        return videos;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Each position gets a new fragment built from that video plus the shared fields, so a
        // null userInfo here means setUserInfoEntity was not called first.
        return ProfileVideoPreviewFragment.create(userInfo, videos.get(position), pageNode, liveVideoType);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }
}
