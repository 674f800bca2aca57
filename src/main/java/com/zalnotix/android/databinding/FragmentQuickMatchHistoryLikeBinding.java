/*
 * Abstract holder for a LinearLayout named emptyView, a RecyclerView and a TextView named
 * startMatchButton, plus an untyped vm slot; the three final view fields are set once from the
 * subclass constructor.
 */
package com.zalnotix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentQuickMatchHistoryLikeBinding extends ViewsOnlyBinding {
    public final LinearLayout emptyView;
    public final RecyclerView recyclerView;
    public final TextView startMatchButton;

    /**
     * Holds any object, written by the subclass's setVariable.
     */
    protected Object mVm;

    protected FragmentQuickMatchHistoryLikeBinding(DataBindingComponent bindingComponent, View root,
            LinearLayout emptyView,
            RecyclerView recyclerView,
            TextView startMatchButton) {
        super(bindingComponent, root);
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.startMatchButton = startMatchButton;
    }
}
