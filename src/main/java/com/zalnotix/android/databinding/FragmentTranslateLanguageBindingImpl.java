/*
 * Maps nine view ids to slots 1 to 9, asks mapBindings for a 10-slot array, and casts each slot to
 * the parent's parameter types; only the vm variable is accepted.
 */
package com.zalnotix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotix.android.BR;
import com.zalnotix.android.R;
import com.zalnotix.android.ui.widget.SlideBar;

public class FragmentTranslateLanguageBindingImpl extends FragmentTranslateLanguageBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers are positions in the bindings array, not parameter positions, and slot 0
        // has no id in this table.
        sViewsWithIds.put(R.id.status_bar_view, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.btn_confirm, 4);
        sViewsWithIds.put(R.id.tv_tips, 5);
        sViewsWithIds.put(R.id.et_search, 6);
        sViewsWithIds.put(R.id.iv_clear, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
        sViewsWithIds.put(R.id.slide_bar, 9);
    }

    public FragmentTranslateLanguageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FragmentTranslateLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping: btnConfirm is slot 4 (btn_confirm), etSearch slot 6, ivBack slot 2, and
        // tvTitle, the last parameter, slot 3. A wrong index casts the wrong view and can throw
        // ClassCastException.
        super(bindingComponent, root,
                (TextView) bindings[4],
                (EditText) bindings[6],
                (ImageView) bindings[2],
                (ImageView) bindings[7],
                (RecyclerView) bindings[8],
                (SlideBar) bindings[9],
                (View) bindings[1],
                (TextView) bindings[5],
                (TextView) bindings[3]);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Other ids return false and leave mVm unchanged.
        if (BR.vm == variableId) {
            mVm = variable;
            return true;
        }
        return false;
    }
}
