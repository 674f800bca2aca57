/*
 * Holds four views of a settings text row: an arrow image, the item container, a title and a value
 * label. The subclass supplies them; each field is set once and can be null when its view is
 * absent.
 */
package com.zalnotix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public abstract class ItemSettingTextBinding extends ViewsOnlyBinding {
    public final ImageView ivArrow;
    public final LinearLayout layoutItem;
    public final TextView tvTitle;
    public final TextView tvValue;

    protected ItemSettingTextBinding(DataBindingComponent bindingComponent, View root,
            ImageView ivArrow,
            LinearLayout layoutItem,
            TextView tvTitle,
            TextView tvValue) {
        super(bindingComponent, root);
        this.ivArrow = ivArrow;
        this.layoutItem = layoutItem;
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
    }
}
