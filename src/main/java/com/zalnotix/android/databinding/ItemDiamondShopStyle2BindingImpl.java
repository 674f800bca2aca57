/*
 * Finds seven views through an id-to-slot table, casts each slot to the parent's parameter type,
 * and binds no variables.
 */
package com.zalnotix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.zalnotix.android.R;
import com.zalnotix.android.ui.widget.ShimmerView;

public class ItemDiamondShopStyle2BindingImpl extends ItemDiamondShopStyle2Binding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers index the array that mapBindings returns; its count of 8 is one past the
        // highest slot, 7 (tv_discount).
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.lottie_view, 2);
        sViewsWithIds.put(R.id.iv_hot, 3);
        sViewsWithIds.put(R.id.hot_anim_view, 4);
        sViewsWithIds.put(R.id.tv_gold, 5);
        sViewsWithIds.put(R.id.tv_price, 6);
        sViewsWithIds.put(R.id.tv_discount, 7);
    }

    public ItemDiamondShopStyle2BindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ItemDiamondShopStyle2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping: ivHot is slot 3, ivIcon slot 1, lottieView slot 2, tvGold slot 5 and
        // tvPrice slot 6. Swapping two indices shows the wrong views or throws ClassCastException.
        super(bindingComponent, root,
                (ShimmerView) bindings[4],
                (ImageView) bindings[3],
                (ImageView) bindings[1],
                (LottieAnimationView) bindings[2],
                (TextView) bindings[7],
                (TextView) bindings[5],
                (TextView) bindings[6]);
    }
}
