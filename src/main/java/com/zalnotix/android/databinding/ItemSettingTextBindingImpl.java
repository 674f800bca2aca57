/*
 * Maps the title, value and arrow ids to slots 1 to 3 and takes the item container from slot 0. It
 * then forwards the four views in the parent's order.
 */
package com.zalnotix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.zalnotix.android.R;

public class ItemSettingTextBindingImpl extends ItemSettingTextBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_value, 2);
        sViewsWithIds.put(R.id.iv_arrow, 3);
    }

    public ItemSettingTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemSettingTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 has no entry in sViewsWithIds, so it is filled only when mapBindings finds the
        // tagged view for index 0; otherwise layoutItem is null.
        super(bindingComponent, root,
                (ImageView) bindings[3],
                (LinearLayout) bindings[0],
                (TextView) bindings[1],
                (TextView) bindings[2]);
    }
}
