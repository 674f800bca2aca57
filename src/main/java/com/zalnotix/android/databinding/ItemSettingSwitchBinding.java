/*
 * Exposes a settings row's SwitchCompat and title TextView as final fields. They are assigned
 * once, when the generated subclass calls this constructor with views it looked up by id.
 */
package com.zalnotix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;

public abstract class ItemSettingSwitchBinding extends ViewsOnlyBinding {
    public final SwitchCompat switchButton;
    public final TextView tvTitle;

    protected ItemSettingSwitchBinding(DataBindingComponent bindingComponent, View root,
            SwitchCompat switchButton,
            TextView tvTitle) {
        super(bindingComponent, root);
        this.switchButton = switchButton;
        this.tvTitle = tvTitle;
    }
}
