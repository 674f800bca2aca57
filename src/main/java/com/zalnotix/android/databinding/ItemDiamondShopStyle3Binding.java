/*
 * Abstract holder for two ImageViews, a LinearLayout and three TextViews, with no variable slot.
 * The subclass looks the views up and passes them in, and the final fields keep them for the
 * binding's life.
 */
package com.zalnotix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public abstract class ItemDiamondShopStyle3Binding extends ViewsOnlyBinding {
    public final ImageView ivHot;
    public final ImageView ivLoading;
    public final LinearLayout layoutItem;
    public final TextView tvDiscount;
    public final TextView tvGold;
    public final TextView tvPrice;

    protected ItemDiamondShopStyle3Binding(DataBindingComponent bindingComponent, View root,
            ImageView ivHot,
            ImageView ivLoading,
            LinearLayout layoutItem,
            TextView tvDiscount,
            TextView tvGold,
            TextView tvPrice) {
        // Fields get the parameters of the same name, in the declared order.
        super(bindingComponent, root);
        this.ivHot = ivHot;
        this.ivLoading = ivLoading;
        this.layoutItem = layoutItem;
        this.tvDiscount = tvDiscount;
        this.tvGold = tvGold;
        this.tvPrice = tvPrice;
    }
}
