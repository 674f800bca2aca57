/*
 * Finds the close image and the pager in an inflated root by id, casts each to its declared type
 * and hands both to DialogShopBinding.
 */
package com.zalnotix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.zalnotix.android.R;
import com.zalnotix.android.ui.widget.MaxHeightViewPager;

public class DialogShopBindingImpl extends DialogShopBinding {
    /**
     * Maps each layout id to a slot in the bindings array; no id uses slot 0, so two ids need an
     * array of length 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.close_view, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
    }

    public DialogShopBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills each slot with the view whose id the table maps
        // there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DialogShopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ImageView) bindings[1],
                (MaxHeightViewPager) bindings[2]);
    }
}
