/*
 * Finds the section layout, section text, language name and check views by id and puts them in
 * slots 1 to 4 of a five-entry array. It then casts them into the parent's parameter order.
 */
package com.zalnotix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.zalnotix.android.R;

public class ItemSpeakLanguageBindingImpl extends ItemSpeakLanguageBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.section_layout, 1);
        sViewsWithIds.put(R.id.section_text, 2);
        sViewsWithIds.put(R.id.language_name, 3);
        sViewsWithIds.put(R.id.check, 4);
    }

    public ItemSpeakLanguageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemSpeakLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here is check, name, section layout, section text, which is slots 4, 3, 1, 2.
        // Each cast must match the view's real class.
        super(bindingComponent, root,
                (ImageView) bindings[4],
                (TextView) bindings[3],
                (FrameLayout) bindings[1],
                (TextView) bindings[2]);
    }
}
