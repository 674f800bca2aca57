/*
 * Finds eleven id-bearing views through a fixed id-to-slot table, casts each to its widget type
 * and passes them to the parent in its parameter order. mapBindings fills a 12-slot array in one
 * walk of the tree, and setVariable keeps the vm object.
 */
package com.zalnotix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;

import com.zalnotix.android.BR;
import com.zalnotix.android.R;

public class DialogProfileMenuBindingImpl extends DialogProfileMenuBinding {
    /**
     * Uses slots 1 to 11 with none at 0; each switch takes the slot right after its row layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_favorites, 1);
        sViewsWithIds.put(R.id.switch_favorites, 2);
        sViewsWithIds.put(R.id.layout_online_reminder, 3);
        sViewsWithIds.put(R.id.switch_online_reminder, 4);
        sViewsWithIds.put(R.id.layout_auto_translate, 5);
        sViewsWithIds.put(R.id.switch_auto_translate, 6);
        sViewsWithIds.put(R.id.tv_translate_remain, 7);
        sViewsWithIds.put(R.id.btn_report, 8);
        sViewsWithIds.put(R.id.btn_block, 9);
        sViewsWithIds.put(R.id.btn_delete, 10);
        sViewsWithIds.put(R.id.btn_cancel, 11);
    }

    public DialogProfileMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private DialogProfileMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is alphabetical, not slot order: btn_block from slot 9 comes first and
        // tv_translate_remain from slot 7 last; swapping two TextView slots would still compile
        // but bind the wrong view.
        super(bindingComponent, root,
                (TextView) bindings[9],
                (TextView) bindings[11],
                (TextView) bindings[10],
                (TextView) bindings[8],
                (LinearLayout) bindings[5],
                (LinearLayout) bindings[1],
                (LinearLayout) bindings[3],
                (SwitchCompat) bindings[6],
                (SwitchCompat) bindings[2],
                (SwitchCompat) bindings[4],
                (TextView) bindings[7]);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only vm is kept; other ids return false.
        if (BR.vm == variableId) {
            mVm = variable;
            return true;
        }
        return false;
    }
}
