/*
 * Typed handle for a quick match history row: a flag image, a video call container, dislike, like
 * and popup images, and country and name labels, plus a view model slot. The generated subclass
 * fills the fields in its constructor and stores the model through setVariable. inflate builds
 * that subclass from item_quick_match_history.
 */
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
    public final ImageView civFlag;
    public final LinearLayout clVideoCall;
    public final ImageView ivDislike;
    public final ImageView ivLike;
    public final ImageView ivPopup;
    public final TextView tvCountry;
    public final TextView tvName;

    /**
     * Holds whatever was last passed for BR.vm. It is typed as Object, so no type check happens
     * when it is set, and it stays null until setVariable is called.
     */
    protected Object mVm;

    protected ItemQuickMatchHistoryBinding(DataBindingComponent bindingComponent, View root,
            ImageView civFlag,
            LinearLayout clVideoCall,
            ImageView ivDislike,
            ImageView ivLike,
            ImageView ivPopup,
            TextView tvCountry,
            TextView tvName) {
        super(bindingComponent, root);
        this.civFlag = civFlag;
        this.clVideoCall = clVideoCall;
        this.ivDislike = ivDislike;
        this.ivLike = ivLike;
        this.ivPopup = ivPopup;
        this.tvCountry = tvCountry;
        this.tvName = tvName;
    }

    @NonNull
    public static ItemQuickMatchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_quick_match_history, root, attachToRoot);
    }
}
