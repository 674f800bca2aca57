/*
 * Base type holding six final view references and one untyped variable for a dialog layout; a
 * subclass finds the views and passes them in.
 */
package com.zalnotix.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public abstract class DialogFreeDiamondBinding extends ViewsOnlyBinding {
    public final ImageView ivBackground;
    public final FrameLayout layoutReceived;
    public final ProgressBar progressBar;
    public final TextView tvCancel;
    public final TextView tvDiamond;
    public final TextView tvReceived;

    /**
     * Untyped variable slot, written by the subclass's setVariable when the vm id is set, and null
     * until then.
     */
    protected Object mVm;

    /**
     * Each field is set once here from the arguments as given; the caller picks which found view
     * fills each one.
     */
    protected DialogFreeDiamondBinding(DataBindingComponent bindingComponent, View root,
            ImageView ivBackground,
            FrameLayout layoutReceived,
            ProgressBar progressBar,
            TextView tvCancel,
            TextView tvDiamond,
            TextView tvReceived) {
        super(bindingComponent, root);
        this.ivBackground = ivBackground;
        this.layoutReceived = layoutReceived;
        this.progressBar = progressBar;
        this.tvCancel = tvCancel;
        this.tvDiamond = tvDiamond;
        this.tvReceived = tvReceived;
    }
}
