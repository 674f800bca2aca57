/*
 * Abstract base that exposes one RecyclerView as a public final field and keeps an untyped
 * view-model slot for the subclass to fill.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentFairyBoardBinding extends ViewsOnlyBinding {
    public final RecyclerView recyclerView;

    /**
     * Written by the subclass's setVariable and not read by any code in this class.
     */
    protected Object mViewModel;

    protected FragmentFairyBoardBinding(DataBindingComponent bindingComponent, View root,
            RecyclerView recyclerView) {
        super(bindingComponent, root);
        this.recyclerView = recyclerView;
    }
}
