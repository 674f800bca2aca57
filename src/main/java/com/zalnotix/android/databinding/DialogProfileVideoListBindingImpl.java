/*
 * Finds four id-bearing views through an id-to-slot table and passes them, cast, to the parent; it
 * does not override setVariable.
 */
package com.zalnotix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotix.android.R;

public class DialogProfileVideoListBindingImpl extends DialogProfileVideoListBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.btn_close, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    public DialogProfileVideoListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the ids use 1 to 4 and none takes slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogProfileVideoListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // btn_close from slot 2 goes first and content_layout from slot 1 second, following the
        // parent's parameter order.
        super(bindingComponent, root,
                (ImageView) bindings[2],
                (LinearLayout) bindings[1],
                (RecyclerView) bindings[4],
                (TextView) bindings[3]);
    }
}
