/*
 * Finds the list and the empty-state view by id and passes them to FragmentHeartBeatLikeBinding.
 * Setting vm also makes a click on the empty view run the view model's startHeartMatch command.
 */
package com.zalnotix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotix.android.BR;
import com.zalnotix.android.R;
import com.zalnotix.android.module.match.history.HeartbeatLikeViewModel;

public class FragmentHeartBeatLikeBindingImpl extends FragmentHeartBeatLikeBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The list takes slot 1 and the empty view slot 2, but the constructor takes the empty
        // view first, so bindings[2] is passed before bindings[1].
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.empty_view, 2);
    }

    public FragmentHeartBeatLikeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentHeartBeatLikeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (View) bindings[2],
                (RecyclerView) bindings[1]);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every call replaces the listener: null removes it, and any other value installs a
        // lambda. The cast to HeartbeatLikeViewModel runs only when the view is clicked, so a
        // wrong type fails at click time, not here.
        if (BR.vm == variableId) {
            mVm = variable;
            // The empty view starts a heart match.
            emptyView.setOnClickListener(variable == null ? null : v -> ((HeartbeatLikeViewModel) variable).startHeartMatch.execute());
            return true;
        }
        return false;
    }
}
