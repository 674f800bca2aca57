/*
 * Measures every child with an unbounded height and takes the tallest. It caps that at maxHeight
 * when maxHeight is positive, then hands the result to ViewPager as an exact height.
 */
package com.zalnotix.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager as tall as its tallest page, but no taller than the height given to setMaxHeight
 * (0 = no limit).
 */
public class MaxHeightViewPager extends ViewPager {
    private int maxHeight;

    public MaxHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // UNSPECIFIED lets each page report its natural height instead of filling the pager.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        if (maxHeight > 0) {
            // For example, pages of 200 and 350 px with maxHeight 300 give 300; with maxHeight 0
            // they give 350.
            height = Math.min(height, maxHeight);
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
