package com.zalnotix.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalnotix.android.R;

/**
 * Shows either its content (its children from the layout) or one state in their place: empty,
 * or retry after a failed load. The state views are texts made on first use.
 */
public class StateLayout extends FrameLayout {
    private TextView emptyView;
    private TextView retryView;

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showContent() {
        show(null);
    }

    public void showEmpty() {
        if (emptyView == null) {
            emptyView = addState(R.string.state_empty);
        }
        show(emptyView);
    }

    public void showRetry() {
        if (retryView == null) {
            retryView = addState(R.string.state_retry);
        }
        show(retryView);
    }

    private TextView addState(int text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        // Added last, over the content; show hides whatever else should not be seen.
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    private void show(View state) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A state view shows only when it is the one asked for. Every other child counts as
            // content and shows only when no state is.
            boolean shown = child == emptyView || child == retryView ? child == state : state == null;
            child.setVisibility(shown ? VISIBLE : GONE);
        }
    }
}
