/*
 * Exposes a translate language row as four views: the item LinearLayout, a section FrameLayout,
 * and the name and section labels. inflate asks DataBindingUtil to inflate item_translate_language
 * and return its generated subclass, whose constructor assigns each field exactly once.
 */
package com.zalnotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.zalnotix.android.R;

public abstract class ItemTranslateLanguageBinding extends ViewsOnlyBinding {
    /**
     * The subclass fills layoutItem, layoutSection, tvName and tvSection from mapped slots 3, 1, 4
     * and 2.
     */
    public final LinearLayout layoutItem;
    public final FrameLayout layoutSection;
    public final TextView tvName;
    public final TextView tvSection;

    protected ItemTranslateLanguageBinding(DataBindingComponent bindingComponent, View root,
            LinearLayout layoutItem,
            FrameLayout layoutSection,
            TextView tvName,
            TextView tvSection) {
        super(bindingComponent, root);
        this.layoutItem = layoutItem;
        this.layoutSection = layoutSection;
        this.tvName = tvName;
        this.tvSection = tvSection;
    }

    @NonNull
    public static ItemTranslateLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_translate_language, root, attachToRoot);
    }
}
