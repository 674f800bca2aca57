/*
 * Looks up six views in the inflated root by id, casts them and passes them to
 * DialogUserReportBinding, and accepts a single variable, vm, through setVariable.
 */
package com.zalnotix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zalnotix.android.BR;
import com.zalnotix.android.R;

public class DialogUserReportBindingImpl extends DialogUserReportBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots follow layout order, from 1 to 6, so the array length of 7 leaves slot 0 unused.
        sViewsWithIds.put(R.id.mc_close, 1);
        sViewsWithIds.put(R.id.tv_pornographic, 2);
        sViewsWithIds.put(R.id.tv_false_personation, 3);
        sViewsWithIds.put(R.id.tv_spam, 4);
        sViewsWithIds.put(R.id.tv_uncomfortable_content, 5);
        sViewsWithIds.put(R.id.tv_others, 6);
    }

    public DialogUserReportBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private DialogUserReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are chosen by slot rather than by position: tvFalsePersonation takes
        // bindings[3] and tvPornographic takes bindings[2]. Changing the table without updating
        // this list would swap views.
        super(bindingComponent, root,
                (ImageView) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[6],
                (TextView) bindings[2],
                (TextView) bindings[4],
                (TextView) bindings[5]);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.vm is accepted, and the object is stored with no cast and no view update; any
        // other id returns false.
        if (BR.vm == variableId) {
            mVm = variable;
            return true;
        }
        return false;
    }
}
