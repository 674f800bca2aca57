/*
 * Finds the four id-bearing views and the root of a list item and hands them, cast to their widget
 * types, to AdapterItemPayListBinding.
 */
package com.zalnotix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.zalnotix.android.R;

public class AdapterItemPayListBindingImpl extends AdapterItemPayListBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.channel_icon, 1);
        sViewsWithIds.put(R.id.channel_name, 2);
        sViewsWithIds.put(R.id.price_text, 3);
        sViewsWithIds.put(R.id.discount_text, 4);
    }

    public AdapterItemPayListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots hold the root plus ids 1 to 4 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private AdapterItemPayListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes itemContainer, so the layout root must be a LinearLayout or the cast
        // fails; price_text in slot 3 goes in last, after discount_text from slot 4.
        super(bindingComponent, root,
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[4],
                (LinearLayout) bindings[0],
                (TextView) bindings[3]);
    }
}
