/*
 * Abstract base that holds three text views, for the price, confirm and cancel, as public final
 * fields that the constructor sets once.
 */
package com.zalnotix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public abstract class DialogVideoCallConfirmBinding extends ViewsOnlyBinding {
    public final TextView tvPrice;
    public final TextView tvConfirm;
    public final TextView tvCancel;

    /**
     * The subclass resolves these views from the layout; the constructor stores them unchanged,
     * including any null.
     */
    protected DialogVideoCallConfirmBinding(DataBindingComponent bindingComponent, View root,
            TextView tvPrice,
            TextView tvConfirm,
            TextView tvCancel) {
        super(bindingComponent, root);
        this.tvPrice = tvPrice;
        this.tvConfirm = tvConfirm;
        this.tvCancel = tvCancel;
    }
}
