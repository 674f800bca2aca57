/*
 * Maps the section layout and text to slots 1 and 2, and the item layout and name to slots 3 and
 * 4. All four are then handed to the parent.
 */
package com.zalnotix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.zalnotix.android.R;

public class ItemTranslateLanguageBindingImpl extends ItemTranslateLanguageBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_section, 1);
        sViewsWithIds.put(R.id.tv_section, 2);
        sViewsWithIds.put(R.id.layout_item, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
    }

    public ItemTranslateLanguageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots cover index 4, the largest value in sViewsWithIds. A new id at index 5 needs
        // this count raised, or the array write inside mapBindings goes out of bounds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemTranslateLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (LinearLayout) bindings[3],
                (FrameLayout) bindings[1],
                (TextView) bindings[4],
                (TextView) bindings[2]);
    }
}
