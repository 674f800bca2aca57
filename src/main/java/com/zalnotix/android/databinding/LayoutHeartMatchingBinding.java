/*
 * Collects the twenty-one views of the heart matching screen as public final fields. They are a
 * TextureView preview, a FrameLayout video container, a blurred avatar, progress bars, lock and
 * unlock controls, like, skip and heart images, two Lottie animations, and name, country and guide
 * labels. The generated subclass looks each one up by id and calls this constructor once, so the
 * fields never change after construction.
 */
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
    /**
     * Both Lottie views share a type, so swapping their slots compiles and runs without error. The
     * subclass uses slot 19 for the guide and slot 20 for the like animation.
     */
    public final LottieAnimationView lottieLikeGuide;
    public final LottieAnimationView lottieLike;
    public final ImageView ivAvatarBlur;
    public final ProgressBar loadingView;
    public final ImageView ivFlag;
    public final ImageView ivHeart;
    public final LinearLayout layoutAction;
    public final ImageView btnLike;
    public final ImageView ivLikeArea;
    public final ImageView btnUnlock;
    public final LinearLayout layoutLock;
    public final ProgressBar progressLeft;
    public final ProgressBar progressRight;
    public final TextureView previewView;
    public final TextView tvCountry;
    public final TextView tvLikeGuide;
    public final TextView tvName;
    public final ImageView btnSkip;
    public final TextView tvUnlock;
    /**
     * unlockLoading and loadingView are distinct ProgressBars filled from slots 10 and 11. Mixing
     * them up compiles but wires the wrong view.
     */
    public final ProgressBar unlockLoading;
    public final FrameLayout videoView;

    /**
     * This parameter order is the contract the subclass's casts must follow, and it differs from
     * the slot numbering. A new view needs a field, a parameter here and a matching cast in the
     * subclass.
     */
    protected LayoutHeartMatchingBinding(DataBindingComponent bindingComponent, View root,
            LottieAnimationView lottieLikeGuide,
            LottieAnimationView lottieLike,
            ImageView ivAvatarBlur,
            ProgressBar loadingView,
            ImageView ivFlag,
            ImageView ivHeart,
            LinearLayout layoutAction,
            ImageView btnLike,
            ImageView ivLikeArea,
            ImageView btnUnlock,
            LinearLayout layoutLock,
            ProgressBar progressLeft,
            ProgressBar progressRight,
            TextureView previewView,
            TextView tvCountry,
            TextView tvLikeGuide,
            TextView tvName,
            ImageView btnSkip,
            TextView tvUnlock,
            ProgressBar unlockLoading,
            FrameLayout videoView) {
        super(bindingComponent, root);
        this.lottieLikeGuide = lottieLikeGuide;
        this.lottieLike = lottieLike;
        this.ivAvatarBlur = ivAvatarBlur;
        this.loadingView = loadingView;
        this.ivFlag = ivFlag;
        this.ivHeart = ivHeart;
        this.layoutAction = layoutAction;
        this.btnLike = btnLike;
        this.ivLikeArea = ivLikeArea;
        this.btnUnlock = btnUnlock;
        this.layoutLock = layoutLock;
        this.progressLeft = progressLeft;
        this.progressRight = progressRight;
        this.previewView = previewView;
        this.tvCountry = tvCountry;
        this.tvLikeGuide = tvLikeGuide;
        this.tvName = tvName;
        this.btnSkip = btnSkip;
        this.tvUnlock = tvUnlock;
        this.unlockLoading = unlockLoading;
        this.videoView = videoView;
    }
}
