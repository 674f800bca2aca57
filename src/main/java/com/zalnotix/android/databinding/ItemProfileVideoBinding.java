/*
 * Gives typed access to the two views of the profile video item, a cover image and a FrameLayout
 * video container. A static inflate returns the generated subclass through DataBindingUtil.
 */
package com.zalnotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.zalnotix.android.R;

public abstract class ItemProfileVideoBinding extends ViewsOnlyBinding {
    public final ImageView ivCover;
    public final FrameLayout videoView;

    protected ItemProfileVideoBinding(DataBindingComponent bindingComponent, View root,
            ImageView ivCover,
            FrameLayout videoView) {
        super(bindingComponent, root);
        this.ivCover = ivCover;
        this.videoView = videoView;
    }

    /**
     * DataBindingUtil builds the binding registered for item_profile_video. If that binding is not
     * this type, the implicit cast on return throws ClassCastException.
     */
    @NonNull
    public static ItemProfileVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_profile_video, root, attachToRoot);
    }
}
