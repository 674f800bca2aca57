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
    public final ImageView c;
    public final ProgressBar e;
    public final ImageView f;
    public final ImageView g;
    public final LinearLayout h;
    public final ImageView k;
    public final ImageView l;
    public final ImageView m;
    public final LinearLayout n;
    public final ProgressBar o;
    public final ProgressBar p;
    public final TextureView q;
    public final TextView r;
    public final TextView s;
    public final TextView t;
    public final ImageView u;
    public final TextView v;
    public final ProgressBar w;
    public final FrameLayout y;

    protected LayoutHeartMatchingBinding(DataBindingComponent bindingComponent, View root,
            LottieAnimationView a,
            LottieAnimationView b,
            ImageView c,
            ProgressBar e,
            ImageView f,
            ImageView g,
            LinearLayout h,
            ImageView k,
            ImageView l,
            ImageView m,
            LinearLayout n,
            ProgressBar o,
            ProgressBar p,
            TextureView q,
            TextView r,
            TextView s,
            TextView t,
            ImageView u,
            TextView v,
            ProgressBar w,
            FrameLayout y) {
        super(bindingComponent, root);
        this.a = a;
        this.b = b;
        this.c = c;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.y = y;
    }
}
