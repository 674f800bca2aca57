/*
 * Builds the binding from eight id-bearing views plus one included layout. The static tables tell
 * mapBindings where each result goes: the include gets slot 1 and the ids get slots 2 to 9. The
 * private constructor casts the ten-slot array into the parent's parameter order, and setVariable
 * keeps the vm object.
 */
package com.zalnotix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotix.android.BR;
import com.zalnotix.android.R;
import com.zalnotix.android.ui.widget.StateLayout;

public class DialogPayBindingImpl extends DialogPayBinding {
    /**
     * Sized 10 to match the number of binding slots.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(10);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Under the view in slot 0, the include named layout_page_node_test gets its binding
        // placed in slot 1, which is why the id table starts at 2.
        sIncludes.setIncludes(0,
                new String[] {"layout_page_node_test"},
                new int[] {1},
                new int[] {R.layout.layout_page_node_test});
        sViewsWithIds.put(R.id.close_button, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.state_layout, 4);
        sViewsWithIds.put(R.id.channel_list, 5);
        sViewsWithIds.put(R.id.list_loading, 6);
        sViewsWithIds.put(R.id.pay_button_anim_view, 7);
        sViewsWithIds.put(R.id.pay_button, 8);
        sViewsWithIds.put(R.id.pay_button_loading, 9);
    }

    public DialogPayBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Unlike the id-only bindings, this passes sIncludes, so mapBindings also produces the
        // nested binding for slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DialogPayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds a binding object, not a view, and is cast to LayoutPageNodeTestBinding;
        // pay_button_anim_view from slot 7 is passed as a plain View.
        super(bindingComponent, root,
                (RecyclerView) bindings[5],
                (ImageView) bindings[2],
                (LayoutPageNodeTestBinding) bindings[1],
                (ProgressBar) bindings[6],
                (TextView) bindings[8],
                (View) bindings[7],
                (ProgressBar) bindings[9],
                (StateLayout) bindings[4],
                (TextView) bindings[3]);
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
