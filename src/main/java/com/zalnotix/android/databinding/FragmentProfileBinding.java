/*
 * Abstract base that exposes nine profile-screen views as public final fields: a Banner, five
 * plain Views used as buttons or back, a RecyclerView, a name TextView and a ViewPager. Each field
 * is set once by the constructor, and an untyped slot holds the view model that the subclass
 * receives.
 */
package com.zalnotix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.Banner;

public abstract class FragmentProfileBinding extends ViewsOnlyBinding {
    public final Banner banner;
    public final View btnAddFriend;
    public final View btnMenu;
    public final View btnMoreVideos;
    public final View btnVideoCall;
    public final View ivBack;
    public final RecyclerView recyclerView;
    public final TextView tvName;
    public final ViewPager viewPager;

    /**
     * Written by the subclass's setVariable without a cast; no code in this class reads it.
     */
    protected Object mVm;

    /**
     * The buttons are typed as plain View, so callers get no widget-specific API on them without
     * casting.
     */
    protected FragmentProfileBinding(DataBindingComponent bindingComponent, View root,
            Banner banner, View btnAddFriend, View btnMenu, View btnMoreVideos, View btnVideoCall,
            View ivBack, RecyclerView recyclerView, TextView tvName, ViewPager viewPager) {
        super(bindingComponent, root);
        this.banner = banner;
        this.btnAddFriend = btnAddFriend;
        this.btnMenu = btnMenu;
        this.btnMoreVideos = btnMoreVideos;
        this.btnVideoCall = btnVideoCall;
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
        this.tvName = tvName;
        this.viewPager = viewPager;
    }
}
