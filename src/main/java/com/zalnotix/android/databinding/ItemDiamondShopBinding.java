/*
 * Abstract holder for seven views: a ShimmerView, two ImageViews, a LottieAnimationView and three
 * TextViews. It declares no variable slot, and its subclass overrides no setVariable; each field
 * is final and filled once from the constructor.
 */
package com.zalnotix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.zalnotix.android.ui.widget.ShimmerView;

public abstract class ItemDiamondShopBinding extends ViewsOnlyBinding {
    public final ShimmerView hotAnimView;
    public final ImageView ivHot;
    public final ImageView ivIcon;
    public final LottieAnimationView lottieView;
    public final TextView tvDiscount;
    public final TextView tvGold;
    public final TextView tvPrice;

    protected ItemDiamondShopBinding(DataBindingComponent bindingComponent, View root,
            ShimmerView hotAnimView,
            ImageView ivHot,
            ImageView ivIcon,
            LottieAnimationView lottieView,
            TextView tvDiscount,
            TextView tvGold,
            TextView tvPrice) {
        // Parameters are assigned to fields of the same name, so the subclass must pass them in
        // this alphabetical order.
        super(bindingComponent, root);
        this.hotAnimView = hotAnimView;
        this.ivHot = ivHot;
        this.ivIcon = ivIcon;
        this.lottieView = lottieView;
        this.tvDiscount = tvDiscount;
        this.tvGold = tvGold;
        this.tvPrice = tvPrice;
    }
}
