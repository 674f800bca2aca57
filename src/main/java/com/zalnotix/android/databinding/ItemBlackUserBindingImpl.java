/*
 * Looks up six views by id into slots 1 to 6, orders them into the parent's parameters, and routes
 * the blockUserEntity variable through its setter.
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

public class ItemBlackUserBindingImpl extends ItemBlackUserBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // mapBindings gets a count of 7 so that slot 6 (iv_unblock) fits in the array.
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_age, 3);
        sViewsWithIds.put(R.id.iv_flag, 4);
        sViewsWithIds.put(R.id.tv_country, 5);
        sViewsWithIds.put(R.id.iv_unblock, 6);
    }

    public ItemBlackUserBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ItemBlackUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot-to-parameter mapping: ivAvatar is slot 1, ivFlag slot 4, ivUnblock slot 6, tvAge
        // slot 3, tvCountry slot 5 and tvName slot 2.
        super(bindingComponent, root,
                (ImageView) bindings[1],
                (ImageView) bindings[4],
                (ImageView) bindings[6],
                (TextView) bindings[3],
                (TextView) bindings[5],
                (TextView) bindings[2]);
    }

    @Override
    public void setBlockUserEntity(@Nullable Object blockUserEntity) {
        // Stores the object only; no view is updated here.
        this.mBlockUserEntity = blockUserEntity;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Calls setBlockUserEntity rather than writing the field, so both entry points behave
        // alike; any other id returns false.
        if (BR.blockUserEntity == variableId) {
            setBlockUserEntity(variable);
            return true;
        }
        return false;
    }
}
