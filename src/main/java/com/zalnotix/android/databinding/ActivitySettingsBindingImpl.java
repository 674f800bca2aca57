/*
 * Creates an ActivitySettingsBinding. mapBindings walks the root into a sixteen-slot array,
 * filling slots 1, 2 and 13 to 15 from view ids and slots 3 to 12 with bindings of included row
 * layouts. The private constructor then casts each slot to its parent field.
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

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding {
    /**
     * Sixteen entries, one per binding slot; only entry 0, the root, lists includes.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(16);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The three arrays line up by position: slots 3 to 7 get item_setting_switch bindings and
        // slots 8 to 12 get item_setting_text bindings, so the casts below must match.
        sIncludes.setIncludes(0,
                new String[] {"item_setting_switch", "item_setting_switch", "item_setting_switch", "item_setting_switch", "item_setting_switch", "item_setting_text", "item_setting_text", "item_setting_text", "item_setting_text", "item_setting_text"},
                new int[] {3, 4, 5, 6, 7, 8, 9, 10, 11, 12},
                new int[] {R.layout.item_setting_switch, R.layout.item_setting_switch, R.layout.item_setting_switch, R.layout.item_setting_switch, R.layout.item_setting_switch, R.layout.item_setting_text, R.layout.item_setting_text, R.layout.item_setting_text, R.layout.item_setting_text, R.layout.item_setting_text});
        sViewsWithIds.put(R.id.status_bar_view, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_terms_of_use, 13);
        sViewsWithIds.put(R.id.tv_privacy_policy, 14);
        sViewsWithIds.put(R.id.tv_logout, 15);
    }

    public ActivitySettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Sixteen slots reach index 15, the highest slot used by either table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivitySettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: slot 9, the second text row, becomes
        // layoutBlacklist, and slot 3, the first switch row, becomes layoutBlurEffect.
        super(bindingComponent, root,
                (ImageView) bindings[2],
                (ItemSettingTextBinding) bindings[9],
                (ItemSettingSwitchBinding) bindings[3],
                (ItemSettingTextBinding) bindings[10],
                (ItemSettingSwitchBinding) bindings[6],
                (ItemSettingSwitchBinding) bindings[5],
                (ItemSettingTextBinding) bindings[8],
                (ItemSettingSwitchBinding) bindings[7],
                (ItemSettingSwitchBinding) bindings[4],
                (ItemSettingTextBinding) bindings[11],
                (ItemSettingTextBinding) bindings[12],
                (View) bindings[1],
                (TextView) bindings[15],
                (TextView) bindings[14],
                (TextView) bindings[13]);
    }

    /**
     * Stores the value and returns true only for BR.vm; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) {
            mVm = variable;
            return true;
        }
        return false;
    }
}
