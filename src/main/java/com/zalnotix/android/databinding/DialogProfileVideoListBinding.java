/*
 * Base type holding four final view references, an ImageView, a LinearLayout, a RecyclerView and a
 * TextView, filled once by a subclass; it has no variable slot.
 */
package com.zalnotix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogProfileVideoListBinding extends ViewsOnlyBinding {
    public final ImageView btnClose;
    public final LinearLayout contentLayout;
    public final RecyclerView recyclerView;
    public final TextView tvTitle;

    /**
     * Each argument is stored unchanged; the subclass decides which found view fills which field.
     */
    protected DialogProfileVideoListBinding(DataBindingComponent bindingComponent, View root,
            ImageView btnClose,
            LinearLayout contentLayout,
            RecyclerView recyclerView,
            TextView tvTitle) {
        super(bindingComponent, root);
        this.btnClose = btnClose;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }
}
