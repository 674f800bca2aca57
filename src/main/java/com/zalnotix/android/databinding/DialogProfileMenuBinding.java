/*
 * Base type exposing eleven final references for a dialog layout: five TextViews, three
 * LinearLayouts and three SwitchCompat widgets, plus an untyped vm slot. A subclass finds the
 * views and passes them to the protected constructor, which stores each once; the fields are
 * final, so none is ever replaced.
 */
package com.zalnotix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;

public abstract class DialogProfileMenuBinding extends ViewsOnlyBinding {
    public final TextView btnBlock;
    public final TextView btnCancel;
    public final TextView btnDelete;
    public final TextView btnReport;
    public final LinearLayout layoutAutoTranslate;
    public final LinearLayout layoutFavorites;
    public final LinearLayout layoutOnlineReminder;
    public final SwitchCompat switchAutoTranslate;
    public final SwitchCompat switchFavorites;
    public final SwitchCompat switchOnlineReminder;
    public final TextView tvTranslateRemain;

    /**
     * Stores the object last given for the vm id, uncast; it is null before any such call.
     */
    protected Object mVm;

    /**
     * Arguments arrive in alphabetical field order, which the subclass must match when mapping
     * slots; several share a type, so a swap would still compile.
     */
    protected DialogProfileMenuBinding(DataBindingComponent bindingComponent, View root,
            TextView btnBlock,
            TextView btnCancel,
            TextView btnDelete,
            TextView btnReport,
            LinearLayout layoutAutoTranslate,
            LinearLayout layoutFavorites,
            LinearLayout layoutOnlineReminder,
            SwitchCompat switchAutoTranslate,
            SwitchCompat switchFavorites,
            SwitchCompat switchOnlineReminder,
            TextView tvTranslateRemain) {
        super(bindingComponent, root);
        this.btnBlock = btnBlock;
        this.btnCancel = btnCancel;
        this.btnDelete = btnDelete;
        this.btnReport = btnReport;
        this.layoutAutoTranslate = layoutAutoTranslate;
        this.layoutFavorites = layoutFavorites;
        this.layoutOnlineReminder = layoutOnlineReminder;
        this.switchAutoTranslate = switchAutoTranslate;
        this.switchFavorites = switchFavorites;
        this.switchOnlineReminder = switchOnlineReminder;
        this.tvTranslateRemain = tvTranslateRemain;
    }
}
