/*
 * Resolves the dialog's preview image by id into slot 1 of a two-entry array. It then passes that
 * view, cast to ImageView, to the parent.
 */
package com.zalnotix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.zalnotix.android.R;

public class LayoutDialogProfileVideoBindingImpl extends LayoutDialogProfileVideoBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_preview, 1);
    }

    public LayoutDialogProfileVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The public constructor must map before delegating, because the private one only casts
        // the finished array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private LayoutDialogProfileVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ImageView) bindings[1]);
    }
}
