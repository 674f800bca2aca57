/*
 * Builds a dialog binding by finding six views through an id-to-slot table, casting them to their
 * widget types, and storing a vm object when one is set. mapBindings fills the array, the private
 * constructor reorders it for the parent, and setVariable writes the parent's mVm field.
 */
package com.zalnotix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zalnotix.android.BR;
import com.zalnotix.android.R;

public class DialogFreeDiamondBindingImpl extends DialogFreeDiamondBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_background, 1);
        sViewsWithIds.put(R.id.tv_diamond, 2);
        sViewsWithIds.put(R.id.layout_received, 3);
        sViewsWithIds.put(R.id.tv_received, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.tv_cancel, 6);
    }

    public DialogFreeDiamondBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots cover slot 0 plus ids 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private DialogFreeDiamondBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes its views in alphabetical field order, so slots are reordered:
        // layout_received from slot 3 is second and tv_received from slot 4 is last.
        super(bindingComponent, root,
                (ImageView) bindings[1],
                (FrameLayout) bindings[3],
                (ProgressBar) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[2],
                (TextView) bindings[4]);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only vm is stored; any other id returns false.
        if (BR.vm == variableId) {
            mVm = variable;
            return true;
        }
        return false;
    }
}
