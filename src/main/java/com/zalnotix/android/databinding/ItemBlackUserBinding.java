package com.zalnotix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public abstract class ItemBlackUserBinding extends ViewsOnlyBinding {
    public final ImageView a;
    public final ImageView b;
    public final ImageView c;
    public final TextView d;
    public final TextView e;
    public final TextView f;

    protected Object mBlockUserEntity;

    protected ItemBlackUserBinding(DataBindingComponent bindingComponent, View root,
            ImageView a,
            ImageView b,
            ImageView c,
            TextView d,
            TextView e,
            TextView f) {
        super(bindingComponent, root);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    public abstract void setBlockUserEntity(@Nullable Object blockUserEntity);
}
