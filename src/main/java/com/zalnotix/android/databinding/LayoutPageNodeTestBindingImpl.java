/*
 * Maps page_node_text by id to slot 1 of a two-entry array and passes it, cast to TextView, to the
 * parent constructor.
 */
package com.zalnotix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.zalnotix.android.R;

public class LayoutPageNodeTestBindingImpl extends LayoutPageNodeTestBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.page_node_text, 1);
    }

    public LayoutPageNodeTestBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private LayoutPageNodeTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If the view with that id is not a TextView, this cast throws ClassCastException while
        // the binding is being created.
        super(bindingComponent, root,
                (TextView) bindings[1]);
    }
}
