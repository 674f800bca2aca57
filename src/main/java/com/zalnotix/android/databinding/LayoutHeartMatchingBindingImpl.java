/*
 * Resolves the heart matching layout's twenty-one views by id into slots 1 to 21 of a
 * twenty-two-entry array, numbered in the order the ids are registered below. It then casts each
 * view into the parent's parameter order. No id maps to slot 0 and no cast reads it, and all
 * lookup state lives in the static sViewsWithIds shared by every instance.
 */
package com.zalnotix.android.databinding;

import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.zalnotix.android.R;

public class LayoutHeartMatchingBindingImpl extends LayoutHeartMatchingBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.video_view, 1);
        sViewsWithIds.put(R.id.iv_avatar_blur, 2);
        sViewsWithIds.put(R.id.preview_view, 3);
        sViewsWithIds.put(R.id.iv_heart, 4);
        sViewsWithIds.put(R.id.progress_left, 5);
        sViewsWithIds.put(R.id.progress_right, 6);
        sViewsWithIds.put(R.id.layout_lock, 7);
        sViewsWithIds.put(R.id.btn_unlock, 8);
        sViewsWithIds.put(R.id.tv_unlock, 9);
        sViewsWithIds.put(R.id.unlock_loading, 10);
        sViewsWithIds.put(R.id.loading_view, 11);
        sViewsWithIds.put(R.id.layout_action, 12);
        sViewsWithIds.put(R.id.tv_name, 13);
        sViewsWithIds.put(R.id.tv_country, 14);
        sViewsWithIds.put(R.id.iv_flag, 15);
        sViewsWithIds.put(R.id.btn_like, 16);
        sViewsWithIds.put(R.id.iv_like_area, 17);
        sViewsWithIds.put(R.id.btn_skip, 18);
        sViewsWithIds.put(R.id.lottie_like_guide, 19);
        sViewsWithIds.put(R.id.lottie_like, 20);
        sViewsWithIds.put(R.id.tv_like_guide, 21);
    }

    public LayoutHeartMatchingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 22 is one more than the highest index, 21 for tv_like_guide. A new id at 22 needs this
        // raised to 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }

    private LayoutHeartMatchingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a slot by the parent's parameter order; for example, lottieLikeGuide
        // comes first and takes slot 19. Several slots share a type (ImageView, TextView,
        // ProgressBar), so a wrong index among them gives no ClassCastException, only the wrong
        // view.
        super(bindingComponent, root,
                (LottieAnimationView) bindings[19],
                (LottieAnimationView) bindings[20],
                (ImageView) bindings[2],
                (ProgressBar) bindings[11],
                (ImageView) bindings[15],
                (ImageView) bindings[4],
                (LinearLayout) bindings[12],
                (ImageView) bindings[16],
                (ImageView) bindings[17],
                (ImageView) bindings[8],
                (LinearLayout) bindings[7],
                (ProgressBar) bindings[5],
                (ProgressBar) bindings[6],
                (TextureView) bindings[3],
                (TextView) bindings[14],
                (TextView) bindings[21],
                (TextView) bindings[13],
                (ImageView) bindings[18],
                (TextView) bindings[9],
                (ProgressBar) bindings[10],
                (FrameLayout) bindings[1]);
    }
}
