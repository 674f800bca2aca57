package com.zalnotix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zalnotix.android.BR;
import com.zalnotix.android.R;

public class ItemHeartMatchHistoryBindingImpl extends ItemHeartMatchHistoryBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_like_level, 1);
        sViewsWithIds.put(R.id.tv_age, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.ignore, 4);
        sViewsWithIds.put(R.id.like, 5);
        sViewsWithIds.put(R.id.icon_report, 6);
    }

    public ItemHeartMatchHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ItemHeartMatchHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ImageView) bindings[6],
                (ImageView) bindings[4],
                (ImageView) bindings[1],
                (ImageView) bindings[5],
                (TextView) bindings[2],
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
