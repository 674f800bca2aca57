/*
 * Abstract base that exposes ten views of a language screen as public final fields: three rows,
 * each with its text, a translate switch, a back image, a status-bar view and a count text. The
 * fields are set once by the constructor, which takes views a subclass has already resolved and
 * cast. The base also holds an untyped view-model slot, which the subclass fills through
 * setVariable.
 */
package com.zalnotix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;

public abstract class FragmentLanguageBinding extends ViewsOnlyBinding {
    public final LinearLayout appLanguageItem;
    public final TextView appLanguageText;
    public final SwitchCompat autoTranslateSwitch;
    public final ImageView backButton;
    public final LinearLayout speakLanguageItem;
    public final TextView speakLanguageText;
    public final View statusBarView;
    public final TextView translateCountText;
    public final LinearLayout translateLanguageItem;
    public final TextView translateLanguageText;

    /**
     * Untyped; it is written only by the subclass's setVariable and read by nothing in this class.
     */
    protected Object mVm;

    /**
     * Parameters come in alphabetical order, so their position does not match the subclass's
     * layout slots; each is stored as given.
     */
    protected FragmentLanguageBinding(DataBindingComponent bindingComponent, View root,
            LinearLayout appLanguageItem,
            TextView appLanguageText,
            SwitchCompat autoTranslateSwitch,
            ImageView backButton,
            LinearLayout speakLanguageItem,
            TextView speakLanguageText,
            View statusBarView,
            TextView translateCountText,
            LinearLayout translateLanguageItem,
            TextView translateLanguageText) {
        super(bindingComponent, root);
        this.appLanguageItem = appLanguageItem;
        this.appLanguageText = appLanguageText;
        this.autoTranslateSwitch = autoTranslateSwitch;
        this.backButton = backButton;
        this.speakLanguageItem = speakLanguageItem;
        this.speakLanguageText = speakLanguageText;
        this.statusBarView = statusBarView;
        this.translateCountText = translateCountText;
        this.translateLanguageItem = translateLanguageItem;
        this.translateLanguageText = translateLanguageText;
    }
}
