/*
 * Builds the profile video item binding by mapping video_view to slot 1 and iv_cover to slot 2. It
 * then passes them to the parent constructor in that constructor's parameter order.
 */
package com.zalnotix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.zalnotix.android.R;

public class ItemProfileVideoBindingImpl extends ItemProfileVideoBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.video_view, 1);
        sViewsWithIds.put(R.id.iv_cover, 2);
    }

    public ItemProfileVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemProfileVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the cover first, so slot 2 comes before slot 1 here. Swapping the two
        // would throw ClassCastException.
        super(bindingComponent, root,
                (ImageView) bindings[2],
                (FrameLayout) bindings[1]);
    }
}
