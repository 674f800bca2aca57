/*
 * Looks up the title and switch in a settings row by id. tv_title goes to slot 1 and switch_button
 * to slot 2 of a three-entry array.
 */
package com.zalnotix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;

import com.zalnotix.android.R;

public class ItemSettingSwitchBindingImpl extends ItemSettingSwitchBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.switch_button, 2);
    }

    public ItemSettingSwitchBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemSettingSwitchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the switch first, so slot 2 comes before slot 1. A mismatched cast
        // fails while the binding is being constructed.
        super(bindingComponent, root,
                (SwitchCompat) bindings[2],
                (TextView) bindings[1]);
    }
}
