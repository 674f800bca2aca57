/*
 * Base type holding five final view references for a list item layout, set once in the constructor
 * by a subclass that finds the views.
 */
package com.zalnotix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public abstract class AdapterItemPayListBinding extends ViewsOnlyBinding {
    public final ImageView channelIcon;
    public final TextView channelName;
    public final TextView discountText;
    public final LinearLayout itemContainer;
    public final TextView priceText;

    /**
     * Protected, so only a subclass can build it; each argument is stored unchanged, and the
     * subclass decides which found view goes to which field.
     */
    protected AdapterItemPayListBinding(DataBindingComponent bindingComponent, View root,
            ImageView channelIcon,
            TextView channelName,
            TextView discountText,
            LinearLayout itemContainer,
            TextView priceText) {
        super(bindingComponent, root);
        this.channelIcon = channelIcon;
        this.channelName = channelName;
        this.discountText = discountText;
        this.itemContainer = itemContainer;
        this.priceText = priceText;
    }
}
