/*
 * Abstract base that exposes a loading container and its text as public final fields, plus an
 * untyped view-model slot for the subclass.
 */
package com.zalnotix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public abstract class FragmentLanguageSettingBinding extends ViewsOnlyBinding {
    public final LinearLayout loadingLayout;
    public final TextView loadingText;

    protected Object mVm;

    /**
     * Stores the two views exactly as the subclass passes them, set once at construction.
     */
    protected FragmentLanguageSettingBinding(DataBindingComponent bindingComponent, View root,
            LinearLayout loadingLayout,
            TextView loadingText) {
        super(bindingComponent, root);
        this.loadingLayout = loadingLayout;
        this.loadingText = loadingText;
    }
}
