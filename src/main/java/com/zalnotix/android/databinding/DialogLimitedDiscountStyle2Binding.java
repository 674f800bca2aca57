/*
 * Base type for a dialog layout that exposes ten final view references, among them a FrameLayout
 * and a LinearLayout, plus an untyped vm slot. A subclass finds the views and passes them to the
 * protected constructor, which stores each one once.
 */
package com.zalnotix.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public abstract class DialogLimitedDiscountStyle2Binding extends ViewsOnlyBinding {
    public final ImageView ivImage;
    public final LinearLayout llCountdown;
    public final TextView tvClose;
    public final TextView tvCountdown;
    public final TextView tvDiscount;
    public final TextView tvGold;
    public final TextView tvOriginalPrice;
    public final TextView tvPay;
    public final TextView tvPrice;
    public final FrameLayout vVideo;

    /**
     * Holds whatever object setVariable last received for the vm id, uncast; it stays null until
     * then.
     */
    protected Object mVm;

    /**
     * Parameters come in alphabetical order of field name, and each value is stored as given.
     */
    protected DialogLimitedDiscountStyle2Binding(DataBindingComponent bindingComponent, View root,
            ImageView ivImage,
            LinearLayout llCountdown,
            TextView tvClose,
            TextView tvCountdown,
            TextView tvDiscount,
            TextView tvGold,
            TextView tvOriginalPrice,
            TextView tvPay,
            TextView tvPrice,
            FrameLayout vVideo) {
        super(bindingComponent, root);
        this.ivImage = ivImage;
        this.llCountdown = llCountdown;
        this.tvClose = tvClose;
        this.tvCountdown = tvCountdown;
        this.tvDiscount = tvDiscount;
        this.tvGold = tvGold;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvPay = tvPay;
        this.tvPrice = tvPrice;
        this.vVideo = vVideo;
    }
}
