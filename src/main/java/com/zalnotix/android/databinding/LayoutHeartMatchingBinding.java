package com.zalnotix.android.databinding;

import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LayoutHeartMatchingBinding extends ViewsOnlyBinding {
    public final LottieAnimationView a;
    public final LottieAnimationView b;
    public final ImageView ivAvatarBlur;
    public final ProgressBar e;
    public final ImageView ivFlag;
    public final ImageView g;
    public final LinearLayout h;
    public final ImageView btnLike;
    public final ImageView ivLikeArea;
    public final ImageView m;
    public final LinearLayout n;
    public final ProgressBar o;
    public final ProgressBar p;
    public final TextureView previewView;
    public final TextView tvCountry;
    public final TextView s;
    public final TextView tvName;
    public final ImageView btnSkip;
    public final TextView v;
    public final ProgressBar unlockLoading;
    public final FrameLayout videoView;

    protected LayoutHeartMatchingBinding(DataBindingComponent bindingComponent, View root,
            LottieAnimationView a,
            LottieAnimationView b,
            ImageView ivAvatarBlur,
            ProgressBar e,
            ImageView ivFlag,
            ImageView g,
            LinearLayout h,
            ImageView btnLike,
            ImageView ivLikeArea,
            ImageView m,
            LinearLayout n,
            ProgressBar o,
            ProgressBar p,
            TextureView previewView,
            TextView tvCountry,
            TextView s,
            TextView tvName,
            ImageView btnSkip,
            TextView v,
            ProgressBar unlockLoading,
            FrameLayout videoView) {
        super(bindingComponent, root);
        this.a = a;
        this.b = b;
        this.ivAvatarBlur = ivAvatarBlur;
        this.e = e;
        this.ivFlag = ivFlag;
        this.g = g;
        this.h = h;
        this.btnLike = btnLike;
        this.ivLikeArea = ivLikeArea;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.previewView = previewView;
        this.tvCountry = tvCountry;
        this.s = s;
        this.tvName = tvName;
        this.btnSkip = btnSkip;
        this.v = v;
        this.unlockLoading = unlockLoading;
        this.videoView = videoView;
    }
}
