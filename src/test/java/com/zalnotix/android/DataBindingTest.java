/*
 * Checks the generated data binding setup. Registered layouts must inflate to their binding
 * classes, with fields tied to the right views, including those of an included layout. The binder
 * mapper must reject a view with no tag or the wrong layout tag, return null for a layout it does
 * not bind, and map tags and variable ids to layout ids and names.
 */
package com.zalnotix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.zalnotix.android.databinding.ActivitySettingsBinding;
import com.zalnotix.android.databinding.ActivitySettingsBindingImpl;
import com.zalnotix.android.databinding.FragmentTranslateLanguageBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    @Test
    public void registeredLayoutsGiveTheirBindingsWithViewsBound() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The layout is passed by numeric id; the instanceof check shows that it resolves to the
        // settings binding implementation.
        ActivitySettingsBinding settings = DataBindingUtil.setContentView(activity, 2131492904);
        assertTrue(settings instanceof ActivitySettingsBindingImpl);
        // getBinding on the root returns the same object, so the binding is attached to its root
        // view.
        assertSame(settings, DataBindingUtil.getBinding(settings.getRoot()));
        assertSame(activity.findViewById(R.id.tv_logout), settings.tvLogout);
        // An included layout is bound through the mapper too; its root carries the include's id.
        assertSame(activity.findViewById(R.id.layout_version), settings.layoutVersion.layoutItem);
        // The included item's value text starts out GONE in this layout.
        assertEquals(View.GONE, settings.layoutVersion.tvValue.getVisibility());
        // setVariable answers true for a variable this layout declares and false for one it does
        // not.
        assertTrue(settings.setVariable(BR.vm, new Object()));
        assertFalse(settings.setVariable(BR.viewModel, new Object()));

        // The three language pickers share this binding; its fields are named after the view ids.
        FragmentTranslateLanguageBinding picker = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.fragment_translate_language, null, false);
        assertSame(picker.getRoot().findViewById(R.id.et_search), picker.etSearch);
        assertSame(picker.getRoot().findViewById(R.id.btn_confirm), picker.btnConfirm);
        assertEquals(View.GONE, picker.btnConfirm.getVisibility());
    }

    @Test
    public void mapperRejectsWrongTagsAndAnswersItsLookups() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View view = new FrameLayout(Robolectric.buildActivity(Activity.class).get());
        // A view without a tag fails with a plain RuntimeException before any layout check.
        assertEquals("view must have a tag", assertThrows(RuntimeException.class,
                () -> mapper.getDataBinder(null, view, R.layout.dialog_shop)).getMessage());
        view.setTag("layout/dialog_pay_0");
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> mapper.getDataBinder(null, view, R.layout.dialog_shop));
        assertEquals("The tag for dialog_shop is invalid. Received: layout/dialog_pay_0", e.getMessage());
        // A layout the mapper has no binding for, here a library layout, gives null rather than an
        // error.
        assertNull(mapper.getDataBinder(null, view, R.layout.abc_action_bar_title_item));

        assertEquals(R.layout.item_setting_text, mapper.getLayoutId("layout/item_setting_text_0"));
        // The _1 suffix is not a registered tag, so the lookup gives 0.
        assertEquals(0, mapper.getLayoutId("layout/item_setting_text_1"));
        // Variable id 4 maps to vm, while 5 has no name and gives null.
        assertEquals("vm", mapper.convertBrIdToString(4));
        assertEquals("blockUserEntity", DataBindingUtil.convertBrIdToString(BR.blockUserEntity));
        assertNull(mapper.convertBrIdToString(5));
    }
}
