/*
 * Finds ten views of a dialog layout through a fixed id-to-slot table, casts each to its widget
 * type and passes them to the parent in its parameter order. mapBindings walks the tree once into
 * an 11-slot array, and setVariable then records the vm object.
 */
package com.zalnotix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zalnotix.android.BR;
import com.zalnotix.android.R;

public class DialogLimitedDiscountStyle2BindingImpl extends DialogLimitedDiscountStyle2Binding {
    /**
     * Slots 1 to 10 are assigned and none gets slot 0, so the array needs 11 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.v_video, 1);
        sViewsWithIds.put(R.id.iv_image, 2);
        sViewsWithIds.put(R.id.tv_close, 3);
        sViewsWithIds.put(R.id.ll_countdown, 4);
        sViewsWithIds.put(R.id.tv_countdown, 5);
        sViewsWithIds.put(R.id.tv_gold, 6);
        sViewsWithIds.put(R.id.tv_discount, 7);
        sViewsWithIds.put(R.id.tv_price, 8);
        sViewsWithIds.put(R.id.tv_original_price, 9);
        sViewsWithIds.put(R.id.tv_pay, 10);
    }

    public DialogLimitedDiscountStyle2BindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private DialogLimitedDiscountStyle2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ: v_video from slot 1 goes in last as vVideo, and
        // tv_pay from slot 10 goes in eighth.
        super(bindingComponent, root,
                (ImageView) bindings[2],
                (LinearLayout) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[5],
                (TextView) bindings[7],
                (TextView) bindings[6],
                (TextView) bindings[9],
                (TextView) bindings[10],
                (TextView) bindings[8],
                (FrameLayout) bindings[1]);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for vm.
        if (BR.vm == variableId) {
            mVm = variable;
            return true;
        }
        return false;
    }
}
