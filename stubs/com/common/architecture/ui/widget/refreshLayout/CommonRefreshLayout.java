/*
 * Stand-in for the refresh layout of the maker's architecture module, which no registry serves.
 * Nothing calls a member of it yet; it is the container of the black list's RecyclerView.
 */
package com.common.architecture.ui.widget.refreshLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CommonRefreshLayout extends FrameLayout {

    public CommonRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
