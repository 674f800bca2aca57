/*
 * Looks up eight row views by id. When a HeartHistoryViewModel is set through the vm variable,
 * bindMatch is subscribed to the model's match, so each HeartMatch it delivers fills the name text
 * and loads the avatar image. Control runs from setVariable to setVm, which registers the
 * callback, then to bindMatch on each update.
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
import com.zalnotix.android.data.db.entity.HeartMatch;
import com.zalnotix.android.module.match.history.HeartHistoryViewModel;

import unnamed.ImageLoader;

public class ItemHeartMatchHistoryBindingImpl extends ItemHeartMatchHistoryBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The count of 9 passed to mapBindings covers the highest slot, 8 (iv_avatar).
        sViewsWithIds.put(R.id.iv_like_level, 1);
        sViewsWithIds.put(R.id.tv_age, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.ignore, 4);
        sViewsWithIds.put(R.id.like, 5);
        sViewsWithIds.put(R.id.icon_report, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.iv_avatar, 8);
    }

    public ItemHeartMatchHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ItemHeartMatchHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: iconReport is slot 6, ignore slot 4, ivLikeLevel slot 1, and ivAvatar, passed
        // last, slot 8.
        super(bindingComponent, root,
                (ImageView) bindings[6],
                (ImageView) bindings[4],
                (ImageView) bindings[1],
                (ImageView) bindings[5],
                (TextView) bindings[2],
                (TextView) bindings[7],
                (TextView) bindings[3],
                (ImageView) bindings[8]);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) {
            // A non-null object of another type throws ClassCastException here, while null passes
            // through to setVm.
            setVm((HeartHistoryViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * The row shows the matched user of its view model's match, and follows it as the holder
     * moves the row to another match.
     */
    private void setVm(@Nullable HeartHistoryViewModel vm) {
        // Registers only for a non-null model that differs from the current one, so setting the
        // same model twice adds one callback, not two. A null model just clears mVm.
        if (vm != null && vm != mVm) {
            vm.match.observeForever(this::bindMatch);
        }
        mVm = vm;
    }

    private void bindMatch(@Nullable HeartMatch match) {
        // A null match is ignored, so the row keeps whatever name and avatar it showed before.
        if (match == null) {
            return;
        }
        tvName.setText(match.getName());
        // The same drawable is given to both placeholder and error, so a failed load and a pending
        // one look alike.
        ImageLoader.with(ivAvatar)
                .load(match.getAvatar())
                .placeholder(R.drawable.ic_placeholder_picture)
                .error(R.drawable.ic_placeholder_picture)
                .into(ivAvatar);
    }
}
