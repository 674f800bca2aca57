package com.zalnotix.android.push.inapp;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import unnamed.DismissListener;
import unnamed.NotificationClickListener;

/**
 * Notification view that can be swiped away: vertical drags only move upward, and horizontal drags
 * work only when swipeEnabled is set.
 */
public class FloatNotificationView extends RelativeLayout {

    /**
     * -1 means no drag direction has been locked for the current gesture.
     */
    public int orientation = -1;
    public boolean touched = false;
    public float touchDownY = 0;
    public float touchDownX = 0;
    public boolean swipeEnabled = true;
    public DismissListener dismissListener;
    public VelocityTracker vt;
    public NotificationClickListener notificationClickListener;

    public FloatNotificationView(Context context) {
        super(context);
    }

    public FloatNotificationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatNotificationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private boolean isScrollVertical() {
        return orientation == Gravity.BOTTOM || orientation == Gravity.TOP;
    }

    public DismissListener getOnDismissListener() {
        return dismissListener;
    }

    public boolean isTouched() {
        return touched;
    }

    /**
     * Picks the dominant axis; a tie such as (3, -3) counts as vertical, giving TOP.
     */
    private int getOrientation(float xMovement, float yMovement) {

        if (xMovement == 0 && yMovement == 0) {
            return -1;
        }

        if (Math.abs(xMovement) > Math.abs(yMovement)) {
            return xMovement > 0 ? Gravity.END : Gravity.START;
        } else {
            return yMovement > 0 ? Gravity.BOTTOM : Gravity.TOP;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touched = true;
                touchDownY = event.getY();
                touchDownX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:

                // A tap with no movement is treated as vertical so it reaches the click check.
                if (orientation == -1) {
                    orientation = Gravity.TOP;
                }

                if (isScrollVertical()) {
                    handleUpVertical(event);
                } else if (swipeEnabled) {
                    handleUpHorizontal(event);
                }

                // Reset so the next gesture locks its own direction.
                touched = false;
                orientation = -1;

                break;
            case MotionEvent.ACTION_MOVE:

                if (touched) {

                    float yDisplacement, xDisplacement;

                    yDisplacement = event.getY() - touchDownY;
                    xDisplacement = event.getX() - touchDownX;

                    // The direction is locked on the first move and kept until release.
                    if (orientation == -1) {
                        orientation = getOrientation(xDisplacement, yDisplacement);
                    }

                    if (isScrollVertical()) {
                        // Clamped at 0 so the view can be dragged up but never below its rest
                        // position.
                        setY(yDisplacement > 0 ? 0 : yDisplacement);
                    } else if (swipeEnabled) {
                        setX(xDisplacement);
                    }
                }

                // The tracker is created lazily on the first move and reused, never recycled here.
                if (vt == null) {
                    vt = VelocityTracker.obtain();
                }

                vt.addMovement(event);
                // Velocity in pixels per second, used by the 5000 px/s fling threshold.
                vt.computeCurrentVelocity(1000);

                break;
            default:
                break;
        }

        return super.onTouchEvent(event);
    }

    private void handleUpHorizontal(MotionEvent event) {

        boolean dismissed = false;

        // Dismiss on a fast fling or a drag past half the width, e.g. width 600 needs x <= -300
        // when moving left.
        if (Math.abs(vt.getXVelocity()) > 5000 ||
                (orientation == Gravity.START && getX() <= -getWidth() * 0.5f) ||
                (orientation == Gravity.END && getX() >= getWidth() * 0.5f)) {
            dismissed = true;
        }

        if (dismissed) {
            animate().x(orientation == Gravity.START ? -getWidth() : getWidth()).alpha(0).setDuration(200)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            setVisibility(GONE);
                            if (dismissListener != null) {
                                dismissListener.onDismiss(true);
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    });
        } else {
            animate().x(0).setDuration(100).setListener(null);
        }
    }


    private void handleUpVertical(MotionEvent event) {
        boolean dismissed = false;

        // Within 5px of rest counts as a tap; the click fires only when the release (not a cancel)
        // lands inside the first child's height plus top padding.
        if (getY() > -5 ) {


            View view = getChildAt(0);

            if (event.getAction() == MotionEvent.ACTION_UP && event.getY() > 0 && event.getY() < view.getHeight() + getPaddingTop()) {

                if (notificationClickListener != null) {
                    notificationClickListener.onNotificationClick();
                }
            }
        }

        // Dismiss after dragging up 30% of the height, e.g. 200px tall needs y <= -60.
        if (getY() <= -getHeight() * 0.3f) {
            dismissed = true;
        }
        if (dismissed) {
            animate().y(-getHeight()).alpha(0).setDuration(200).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    setVisibility(GONE);
                    if (dismissListener != null) {
                        dismissListener.onDismiss(true);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        } else {
            animate().y(0).setDuration(100).setListener(null);
        }
    }

    public FloatNotificationView setOnDismissListener(DismissListener listener) {
        this.dismissListener = listener;
        return FloatNotificationView.this;
    }

    /**
     * Makes the view clickable so it keeps receiving the touch stream.
     */
    public void setOnNotificationClickListener(NotificationClickListener listener) {
        setFocusable(true);
        setEnabled(true);
        setClickable(true);

        this.notificationClickListener = listener;

    }
}
