/*
 * Abstract holder for eight views (five ImageViews and three TextViews) plus an untyped vm slot,
 * with a static inflate that creates the binding from its layout. Fields are final and set once
 * from the subclass constructor; ivAvatar is the last parameter, after the TextViews.
 */
package com.zalnotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.zalnotix.android.R;

public abstract class ItemHeartMatchHistoryBinding extends ViewsOnlyBinding {
    public final ImageView iconReport;
    public final ImageView ignore;
    public final ImageView ivLikeLevel;
    public final ImageView like;
    public final TextView tvAge;
    public final TextView tvName;
    public final TextView tvTime;
    public final ImageView ivAvatar;

    /**
     * Written by the subclass's setVm and compared there so the same object is not registered
     * twice.
     */
    protected Object mVm;

    protected ItemHeartMatchHistoryBinding(DataBindingComponent bindingComponent, View root,
            ImageView iconReport,
            ImageView ignore,
            ImageView ivLikeLevel,
            ImageView like,
            TextView tvAge,
            TextView tvName,
            TextView tvTime,
            ImageView ivAvatar) {
        super(bindingComponent, root);
        this.iconReport = iconReport;
        this.ignore = ignore;
        this.ivLikeLevel = ivLikeLevel;
        this.like = like;
        this.tvAge = tvAge;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.ivAvatar = ivAvatar;
    }

    @NonNull
    public static ItemHeartMatchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_heart_match_history, root, attachToRoot);
    }
}
