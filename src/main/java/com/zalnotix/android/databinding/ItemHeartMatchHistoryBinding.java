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
    public final ImageView a;
    public final ImageView b;
    public final ImageView c;
    public final ImageView d;
    public final TextView e;
    public final TextView f;
    public final TextView g;
    public final ImageView ivAvatar;

    protected Object mVm;

    protected ItemHeartMatchHistoryBinding(DataBindingComponent bindingComponent, View root,
            ImageView a,
            ImageView b,
            ImageView c,
            ImageView d,
            TextView e,
            TextView f,
            TextView g,
            ImageView ivAvatar) {
        super(bindingComponent, root);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.ivAvatar = ivAvatar;
    }

    @NonNull
    public static ItemHeartMatchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_heart_match_history, root, attachToRoot);
    }
}
