package com.zalnotix.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public abstract class DialogFreeDiamondBinding extends ViewsOnlyBinding {
    public final ImageView ivBackground;
    public final TextView ivClose;
    public final ImageView ivRotateLight;
    public final FrameLayout layoutGet;
    public final FrameLayout layoutReceived;
    public final ProgressBar progressBar;
    public final TextView tvCancel;
    public final TextView tvDiamond;
    public final TextView tvDiamondDes;
    public final TextView tvGet;
    public final TextView tvReceived;

    protected Object mVm;

    protected DialogFreeDiamondBinding(DataBindingComponent bindingComponent, View root,
            ImageView ivBackground,
            TextView ivClose,
            ImageView ivRotateLight,
            FrameLayout layoutGet,
            FrameLayout layoutReceived,
            ProgressBar progressBar,
            TextView tvCancel,
            TextView tvDiamond,
            TextView tvDiamondDes,
            TextView tvGet,
            TextView tvReceived) {
        super(bindingComponent, root);
        this.ivBackground = ivBackground;
        this.ivClose = ivClose;
        this.ivRotateLight = ivRotateLight;
        this.layoutGet = layoutGet;
        this.layoutReceived = layoutReceived;
        this.progressBar = progressBar;
        this.tvCancel = tvCancel;
        this.tvDiamond = tvDiamond;
        this.tvDiamondDes = tvDiamondDes;
        this.tvGet = tvGet;
        this.tvReceived = tvReceived;
    }
}
