/*
 * Resolves the ten language-screen views from an inflated root by id, casts each to its declared
 * type and passes them to FragmentLanguageBinding in parameter order. It accepts the single
 * variable vm and stores it without touching any view.
 */
package com.zalnotix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;

import com.zalnotix.android.BR;
import com.zalnotix.android.R;

public class FragmentLanguageBindingImpl extends FragmentLanguageBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots follow layout order from 1 to 10, and the array length of 11 leaves slot 0 unused.
        // Adding a view means giving it the next slot and raising that length.
        sViewsWithIds.put(R.id.status_bar_view, 1);
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.translate_language_item, 3);
        sViewsWithIds.put(R.id.translate_language_text, 4);
        sViewsWithIds.put(R.id.app_language_item, 5);
        sViewsWithIds.put(R.id.app_language_text, 6);
        sViewsWithIds.put(R.id.speak_language_item, 7);
        sViewsWithIds.put(R.id.speak_language_text, 8);
        sViewsWithIds.put(R.id.auto_translate_switch, 9);
        sViewsWithIds.put(R.id.translate_count_text, 10);
    }

    public FragmentLanguageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private FragmentLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are picked by slot, not in sequence: appLanguageItem takes bindings[5],
        // autoTranslateSwitch takes bindings[9] and statusBarView takes bindings[1]. A mismatch
        // between the table and this list would either throw ClassCastException or put the wrong
        // view in a field.
        super(bindingComponent, root,
                (LinearLayout) bindings[5],
                (TextView) bindings[6],
                (SwitchCompat) bindings[9],
                (ImageView) bindings[2],
                (LinearLayout) bindings[7],
                (TextView) bindings[8],
                (View) bindings[1],
                (TextView) bindings[10],
                (LinearLayout) bindings[3],
                (TextView) bindings[4]);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for BR.vm, after storing the object; the switch and text views are not
        // updated here.
        if (BR.vm == variableId) {
            mVm = variable;
            return true;
        }
        return false;
    }
}
