/*
 * Resolves seven views of the quick match history row into slots 1 to 7 of an eight-entry array
 * and casts each into the parent's field order. It also accepts one variable, BR.vm, which it
 * keeps in mVm.
 */
package com.zalnotix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zalnotix.android.BR;
import com.zalnotix.android.R;

public class ItemQuickMatchHistoryBindingImpl extends ItemQuickMatchHistoryBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.civ_flag, 2);
        sViewsWithIds.put(R.id.tv_country, 3);
        sViewsWithIds.put(R.id.iv_dislike, 4);
        sViewsWithIds.put(R.id.iv_like, 5);
        sViewsWithIds.put(R.id.iv_popup, 6);
        sViewsWithIds.put(R.id.cl_video_call, 7);
    }

    public ItemQuickMatchHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots, so index 7, the highest in sViewsWithIds, fits. Slot 0 is not read by the
        // casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ItemQuickMatchHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ImageView) bindings[2],
                (LinearLayout) bindings[7],
                (ImageView) bindings[4],
                (ImageView) bindings[5],
                (ImageView) bindings[6],
                (TextView) bindings[3],
                (TextView) bindings[1]);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) {
            mVm = variable;
            return true;
        }
        return false;
    }
}
