/*
 * Resolves the price, confirm and cancel text views from an inflated root by id and passes them,
 * cast to TextView, to DialogVideoCallConfirmBinding.
 */
package com.zalnotix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.zalnotix.android.R;

public class DialogVideoCallConfirmBindingImpl extends DialogVideoCallConfirmBinding {
    /**
     * Id-to-slot table; slots 1 to 3 match the constructor's parameter order, and mapBindings is
     * asked for an array of length 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_price, 1);
        sViewsWithIds.put(R.id.tv_confirm, 2);
        sViewsWithIds.put(R.id.tv_cancel, 3);
    }

    public DialogVideoCallConfirmBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DialogVideoCallConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast assumes the view at that slot is a TextView; a different widget type in the
        // layout would fail here.
        super(bindingComponent, root,
                (TextView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3]);
    }
}
