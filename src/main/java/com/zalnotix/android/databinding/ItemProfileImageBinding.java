/*
 * Gives typed access to the profile image item layout, which has a single ImageView. A static
 * inflate lets DataBindingUtil build the concrete subclass from the layout resource.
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

public abstract class ItemProfileImageBinding extends ViewsOnlyBinding {
    /**
     * Set once by the constructor, where the subclass passes slot 1 of its mapped views; it is
     * null if the inflated tree has no iv_image.
     */
    public final ImageView ivImage;

    protected ItemProfileImageBinding(DataBindingComponent bindingComponent, View root,
            ImageView ivImage) {
        super(bindingComponent, root);
        this.ivImage = ivImage;
    }

    @NonNull
    public static ItemProfileImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_profile_image, root, attachToRoot);
    }
}
