/*
 * Typed access to a speak language list row: a section header with its FrameLayout and text, a
 * language name label and a check image. The static inflate builds the generated subclass from
 * item_speak_language, and that subclass's constructor fills every field once.
 */
package com.zalnotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.zalnotix.android.R;

public abstract class ItemSpeakLanguageBinding extends ViewsOnlyBinding {
    public final ImageView check;
    public final TextView languageName;
    public final FrameLayout sectionLayout;
    public final TextView sectionText;

    protected ItemSpeakLanguageBinding(DataBindingComponent bindingComponent, View root,
            ImageView check,
            TextView languageName,
            FrameLayout sectionLayout,
            TextView sectionText) {
        super(bindingComponent, root);
        this.check = check;
        this.languageName = languageName;
        this.sectionLayout = sectionLayout;
        this.sectionText = sectionText;
    }

    /**
     * root only supplies layout params unless attachToRoot is true. In that case the inflated view
     * is also added to root.
     */
    @NonNull
    public static ItemSpeakLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_speak_language, root, attachToRoot);
    }
}
