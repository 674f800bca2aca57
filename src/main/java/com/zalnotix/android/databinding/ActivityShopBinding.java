/*
 * Holds final references to fifteen views of one layout. These include seven TextViews, AndroidX
 * containers such as Toolbar, NestedScrollView and RecyclerView, a LottieAnimationView, and the
 * app's own ShimmerView and StateLayout. A subclass supplies every view once through the protected
 * constructor after ViewsOnlyBinding initialises, plus an untyped mVm slot it may fill. The fields
 * cannot be reassigned afterwards.
 */
package com.zalnotix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.zalnotix.android.ui.widget.ShimmerView;
import com.zalnotix.android.ui.widget.StateLayout;

public abstract class ActivityShopBinding extends ViewsOnlyBinding {
    public final ShimmerView animView;
    public final LinearLayout discountLayout;
    public final ImageView ivDiscount;
    public final LottieAnimationView lottieDiscount;
    public final RecyclerView recyclerView;
    public final NestedScrollView scrollView;
    public final StateLayout stateLayout;
    public final Toolbar toolbar;
    public final TextView tvBalance;
    public final TextView tvBalanceStyle3;
    public final TextView tvCountdown;
    public final TextView tvDiscount;
    public final TextView tvGold;
    public final TextView tvOriginalPrice;
    public final TextView tvPrice;

    /**
     * Null until a subclass stores a value; no code in this class reads it.
     */
    protected Object mVm;

    /**
     * Parameters are ordered alphabetically by name and assigned one-to-one to the same-named
     * field, so two TextView arguments swapped by position would still compile.
     */
    protected ActivityShopBinding(DataBindingComponent bindingComponent, View root,
            ShimmerView animView,
            LinearLayout discountLayout,
            ImageView ivDiscount,
            LottieAnimationView lottieDiscount,
            RecyclerView recyclerView,
            NestedScrollView scrollView,
            StateLayout stateLayout,
            Toolbar toolbar,
            TextView tvBalance,
            TextView tvBalanceStyle3,
            TextView tvCountdown,
            TextView tvDiscount,
            TextView tvGold,
            TextView tvOriginalPrice,
            TextView tvPrice) {
        super(bindingComponent, root);
        this.animView = animView;
        this.discountLayout = discountLayout;
        this.ivDiscount = ivDiscount;
        this.lottieDiscount = lottieDiscount;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.stateLayout = stateLayout;
        this.toolbar = toolbar;
        this.tvBalance = tvBalance;
        this.tvBalanceStyle3 = tvBalanceStyle3;
        this.tvCountdown = tvCountdown;
        this.tvDiscount = tvDiscount;
        this.tvGold = tvGold;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvPrice = tvPrice;
    }
}
