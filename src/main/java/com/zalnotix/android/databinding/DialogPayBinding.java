/*
 * Base type for a dialog layout that exposes nine final references: views, a StateLayout, a
 * RecyclerView and the binding of an included layout. The protected constructor stores each one as
 * given, and an untyped vm slot is left for a subclass to set.
 */
package com.zalnotix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotix.android.ui.widget.StateLayout;

public abstract class DialogPayBinding extends ViewsOnlyBinding {
    public final RecyclerView channelList;
    public final ImageView closeButton;
    /**
     * A nested binding rather than a view; the included layout's own views are reached through
     * this object.
     */
    public final LayoutPageNodeTestBinding debugLayout;
    public final ProgressBar listLoading;
    public final TextView payButton;
    /**
     * Typed only as View, so callers get no widget-specific methods without a cast.
     */
    public final View payButtonAnimView;
    public final ProgressBar payButtonLoading;
    public final StateLayout stateLayout;
    public final TextView titleText;

    protected Object mVm;

    protected DialogPayBinding(DataBindingComponent bindingComponent, View root,
            RecyclerView channelList,
            ImageView closeButton,
            LayoutPageNodeTestBinding debugLayout,
            ProgressBar listLoading,
            TextView payButton,
            View payButtonAnimView,
            ProgressBar payButtonLoading,
            StateLayout stateLayout,
            TextView titleText) {
        super(bindingComponent, root);
        this.channelList = channelList;
        this.closeButton = closeButton;
        this.debugLayout = debugLayout;
        this.listLoading = listLoading;
        this.payButton = payButton;
        this.payButtonAnimView = payButtonAnimView;
        this.payButtonLoading = payButtonLoading;
        this.stateLayout = stateLayout;
        this.titleText = titleText;
    }
}
