/*
 * Abstract holder for three ImageViews and three TextViews plus an untyped entity slot, with an
 * abstract setter that the subclass implements; the views are final and set once in the
 * constructor.
 */
package com.zalnotix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public abstract class ItemBlackUserBinding extends ViewsOnlyBinding {
    public final ImageView ivAvatar;
    public final ImageView ivFlag;
    public final ImageView ivUnblock;
    public final TextView tvAge;
    public final TextView tvCountry;
    public final TextView tvName;

    /**
     * Set by the subclass's setBlockUserEntity.
     */
    protected Object mBlockUserEntity;

    protected ItemBlackUserBinding(DataBindingComponent bindingComponent, View root,
            ImageView ivAvatar,
            ImageView ivFlag,
            ImageView ivUnblock,
            TextView tvAge,
            TextView tvCountry,
            TextView tvName) {
        super(bindingComponent, root);
        this.ivAvatar = ivAvatar;
        this.ivFlag = ivFlag;
        this.ivUnblock = ivUnblock;
        this.tvAge = tvAge;
        this.tvCountry = tvCountry;
        this.tvName = tvName;
    }

    /**
     * Accepts any object or null; the subclass stores it without checking its type.
     */
    public abstract void setBlockUserEntity(@Nullable Object blockUserEntity);
}
