/*
 * Looks up six views by id into slots 1 to 6 and casts each to the type the parent expects; no
 * variables are bound.
 */
package com.zalnotix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.zalnotix.android.R;

public class ItemDiamondShopStyle3BindingImpl extends ItemDiamondShopStyle3Binding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The count of 7 passed to mapBindings leaves room for the highest slot, 6 (iv_loading).
        sViewsWithIds.put(R.id.layout_item, 1);
        sViewsWithIds.put(R.id.tv_gold, 2);
        sViewsWithIds.put(R.id.tv_price, 3);
        sViewsWithIds.put(R.id.tv_discount, 4);
        sViewsWithIds.put(R.id.iv_hot, 5);
        sViewsWithIds.put(R.id.iv_loading, 6);
    }

    public ItemDiamondShopStyle3BindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ItemDiamondShopStyle3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order: ivHot is slot 5, ivLoading 6, layoutItem 1,
        // tvDiscount 4, tvGold 2 and tvPrice 3.
        super(bindingComponent, root,
                (ImageView) bindings[5],
                (ImageView) bindings[6],
                (LinearLayout) bindings[1],
                (TextView) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[3]);
    }
}
