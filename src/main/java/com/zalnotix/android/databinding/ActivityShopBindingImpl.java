/*
 * Turns an inflated layout root into a binding object with fifteen typed view references and one
 * untyped variable slot. A static table gives each view id a slot, mapBindings walks the view tree
 * once to fill a 16-slot array, and the private constructor casts the slots into the order the
 * parent constructor expects. setVariable then accepts only the vm id.
 */
package com.zalnotix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.zalnotix.android.BR;
import com.zalnotix.android.R;
import com.zalnotix.android.ui.widget.ShimmerView;
import com.zalnotix.android.ui.widget.StateLayout;

public class ActivityShopBindingImpl extends ActivityShopBinding {
    /**
     * Maps a view id to its slot in the bindings array; the ids take slots 1 to 15, and none is
     * given slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_balance, 2);
        sViewsWithIds.put(R.id.tv_balance_style3, 3);
        sViewsWithIds.put(R.id.state_layout, 4);
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(R.id.discount_layout, 6);
        sViewsWithIds.put(R.id.anim_view, 7);
        sViewsWithIds.put(R.id.iv_discount, 8);
        sViewsWithIds.put(R.id.lottie_discount, 9);
        sViewsWithIds.put(R.id.tv_gold, 10);
        sViewsWithIds.put(R.id.tv_discount, 11);
        sViewsWithIds.put(R.id.tv_price, 12);
        sViewsWithIds.put(R.id.tv_original_price, 13);
        sViewsWithIds.put(R.id.tv_countdown, 14);
        sViewsWithIds.put(R.id.recycler_view, 15);
    }

    public ActivityShopBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 16 is the highest slot in the table, 15, plus one; a smaller array could not
        // hold the recycler_view entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private ActivityShopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: R.id.tv_price sits in
        // slot 12 and goes in as the last argument, while the Toolbar in slot 1 is the eighth.
        super(bindingComponent, root,
                (ShimmerView) bindings[7],
                (LinearLayout) bindings[6],
                (ImageView) bindings[8],
                (LottieAnimationView) bindings[9],
                (RecyclerView) bindings[15],
                (NestedScrollView) bindings[5],
                (StateLayout) bindings[4],
                (Toolbar) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[14],
                (TextView) bindings[11],
                (TextView) bindings[10],
                (TextView) bindings[13],
                (TextView) bindings[12]);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the vm id is accepted and the object is stored without a cast; false for any other
        // id tells the caller this layout has no such variable.
        if (BR.vm == variableId) {
            mVm = variable;
            return true;
        }
        return false;
    }
}
