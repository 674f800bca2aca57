/*
 * Adds load-more to the swipe-to-refresh container. After inflation it searches its descendants
 * for a RecyclerView and attaches a scroll listener. The listener calls onLoadMore when the user
 * scrolls down and the list cannot scroll any further. A flag blocks further calls until
 * finishLoadMore clears it, while finishRefresh ends the pull spinner on its own.
 */
package com.common.architecture.ui.widget.refreshLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull to refresh, plus load more when the list inside is scrolled to its end. It holds one child
 * (the list, or a layout that contains it).
 */
public class CommonRefreshLayout extends SwipeRefreshLayout {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Set just before onLoadMore is called and cleared only by finishLoadMore. The caller must
     * call finishLoadMore after every load, failed ones included, or no later load is asked.
     */
    private boolean loadingMore;

    public CommonRefreshLayout(@NonNull Context context) {
        super(context);
    }

    public CommonRefreshLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    public void setEnableRefresh(boolean enable) {
        setEnabled(enable);
    }

    public void finishRefresh() {
        setRefreshing(false);
    }

    public void finishLoadMore() {
        loadingMore = false;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        RecyclerView list = findList(this);
        // With no RecyclerView among the descendants, no listener is added and load-more never
        // fires. The search runs once, so a list added later is not found.
        if (list != null) {
            list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    // One request at a time: the next waits for finishLoadMore.
                    if (dy > 0 && !loadingMore && onLoadMoreListener != null && !recyclerView.canScrollVertically(1)) {
                        loadingMore = true;
                        onLoadMoreListener.onLoadMore();
                    }
                }
            });
        }
    }

    /**
     * The search is depth-first in child order, so a list nested in an earlier child wins over a
     * direct list in a later child.
     */
    private static RecyclerView findList(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) {
                return (RecyclerView) child;
            }
            if (child instanceof ViewGroup) {
                RecyclerView list = findList((ViewGroup) child);
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }
}
