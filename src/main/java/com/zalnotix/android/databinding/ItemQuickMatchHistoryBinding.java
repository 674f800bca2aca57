package com.zalnotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.zalnotix.android.R;

public abstract class ItemQuickMatchHistoryBinding extends ViewsOnlyBinding {
    public final ImageView b;
    public final LinearLayout c;
    public final ImageView d;
    public final ImageView e;
    public final ImageView f;
    public final TextView g;
    public final TextView h;

    protected Object mVm;

    protected ItemQuickMatchHistoryBinding(DataBindingComponent bindingComponent, View root,
            ImageView b,
            LinearLayout c,
            ImageView d,
            ImageView e,
            ImageView f,
            TextView g,
            TextView h) {
        super(bindingComponent, root);
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }

    @NonNull
    public static ItemQuickMatchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_quick_match_history, root, attachToRoot);
    }
}
