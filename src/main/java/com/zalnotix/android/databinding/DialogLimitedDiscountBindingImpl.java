/*
 * Builds the binding without searching the view tree, since the parent takes no views, and stores
 * a vm object when given one.
 */
package com.zalnotix.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zalnotix.android.BR;

public class DialogLimitedDiscountBindingImpl extends DialogLimitedDiscountBinding {
    public DialogLimitedDiscountBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id but vm returns false and leaves mVm as it was.
        if (BR.vm == variableId) {
            mVm = variable;
            return true;
        }
        return false;
    }
}
