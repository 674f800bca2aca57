/*
 * Typed handle for the profile video layout, which has one ImageView preview. inflate returns the
 * generated subclass from layout_profile_video through DataBindingUtil.
 */
package com.zalnotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.zalnotix.android.R;

public abstract class LayoutProfileVideoBinding extends ViewsOnlyBinding {
    public final ImageView ivPreview;

    protected LayoutProfileVideoBinding(DataBindingComponent bindingComponent, View root,
            ImageView ivPreview) {
        super(bindingComponent, root);
        this.ivPreview = ivPreview;
    }

    /**
     * The returned binding's root is the inflated view. With attachToRoot true it is already a
     * child of root, so adding it again throws IllegalStateException.
     */
    @NonNull
    public static LayoutProfileVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_profile_video, root, attachToRoot);
    }
}
