/*
 * Abstract base that exposes an empty-state view and a RecyclerView as public final fields and
 * keeps an untyped slot for the view model.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentHeartBeatLikeBinding extends ViewsOnlyBinding {
    public final View emptyView;
    public final RecyclerView recyclerView;

    /**
     * Stored by the subclass's setVariable, which also wires the empty view's click listener from
     * the same object.
     */
    protected Object mVm;

    protected FragmentHeartBeatLikeBinding(DataBindingComponent bindingComponent, View root,
            View emptyView,
            RecyclerView recyclerView) {
        super(bindingComponent, root);
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }
}
