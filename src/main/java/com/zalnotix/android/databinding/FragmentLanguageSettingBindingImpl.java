/*
 * Finds the loading layout and its text view by id in an inflated root, casts them and passes them
 * to FragmentLanguageSettingBinding, and accepts the vm variable.
 */
package com.zalnotix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zalnotix.android.BR;
import com.zalnotix.android.R;

public class FragmentLanguageSettingBindingImpl extends FragmentLanguageSettingBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The layout takes slot 1 and the text slot 2, matching the constructor's order; the array
        // length is 3.
        sViewsWithIds.put(R.id.loading_layout, 1);
        sViewsWithIds.put(R.id.loading_text, 2);
    }

    public FragmentLanguageSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentLanguageSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (LinearLayout) bindings[1],
                (TextView) bindings[2]);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.vm is accepted; it is stored uncast and the loading views are left as they are.
        // Any other id returns false.
        if (BR.vm == variableId) {
            mVm = variable;
            return true;
        }
        return false;
    }
}
