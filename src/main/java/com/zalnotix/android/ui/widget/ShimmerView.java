/*
 * startAnim runs an endless 1.5-second animator whose value becomes progress and triggers a
 * redraw. onDraw paints a gradient band at that progress. stopAnim cancels the animator and sets
 * progress back to -1, so nothing is drawn.
 */
package com.zalnotix.android.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * A light band that sweeps across the view, again and again, between startAnim and stopAnim
 * (the shine on the shop's hot tiles and discount banner).
 */
public class ShimmerView extends View {
    private final Paint paint = new Paint();
    private ValueAnimator animator;
    private float progress = -1;

    public ShimmerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnim() {
        // Stopping first means a second call never leaves two animators running.
        stopAnim();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopAnim() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        progress = -1;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (progress < 0) {
            return;
        }
        float band = getWidth() / 3f;
        // The band is a third of the width and moves from just off the left edge to just off the
        // right. A width of 300 gives a band of 100, with x at -100 when progress is 0 and at 300
        // when it is 1.
        float x = -band + (getWidth() + band) * progress;
        // The gradient fades from transparent at both edges to translucent white in the middle of
        // the band.
        paint.setShader(new LinearGradient(x, 0, x + band, 0,
                new int[] {0x00FFFFFF, 0x80FFFFFF, 0x00FFFFFF}, null, Shader.TileMode.CLAMP));
        canvas.drawRect(x, 0, x + band, getHeight(), paint);
    }
}
