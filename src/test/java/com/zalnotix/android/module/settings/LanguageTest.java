/*
 * Walks through the language settings reached from the Settings screen, where the hub and each
 * picker are fragments hosted in CommonContainerActivity. The first test turns on auto translate
 * and picks a translation language by search. It checks that the server stores the choice along
 * with the allowance set in the server config, then picks an app language and checks that the
 * locale changes, the server is told, and home is replaced by a new activity. The second test
 * selects speak languages past the limit, checks the limit dialog and the unsaved-changes dialog
 * shown on back, and then saves. The helpers idle the main looper so fragments attach, and lay out
 * lists so their rows can be clicked.
 */
package com.zalnotix.android.module.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotix.android.R;
import com.zalnotix.android.module.common.CommonContainerActivity;
import com.zalnotix.android.module.main.MainActivity;
import com.zalnotix.android.module.settings.language.AppLanguageFragment;
import com.zalnotix.android.module.settings.language.LanguageFragment;
import com.zalnotix.android.module.settings.language.LanguageSettingFragment;
import com.zalnotix.android.module.settings.language.SpeakLanguageFragment;
import com.zalnotix.android.module.settings.language.TranslateLanguageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import unnamed.LanguageItem;
import unnamed.LanguageSettings;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest extends SettingsTestBase {

    @Test
    public void autoTranslateAndThePickersSaveTheServersAllowanceShowsAndTheAppLanguageRecreatesHome() throws Exception {
        // The server config sets the daily translation allowance to 30, the number the hub later
        // shows.
        server.setUserConfig("translateMaxCount", "30");
        ActivityController<CommonContainerActivity> hubScreen = openHub();
        LanguageFragment hub = fragment(hubScreen.get());
        assertEquals("Auto translate", hub.mBinding.autoTranslateSwitch.getText().toString());
        // The setting is read back with no wait, so the click is expected to store it at once.
        hub.mBinding.autoTranslateSwitch.performClick();
        assertTrue(repository.isAutoTranslate());

        hub.mBinding.translateLanguageItem.performClick();
        TranslateLanguageFragment translate = fragment(next(hubScreen.get(), CommonContainerActivity.class).get());
        // A query that matches nothing empties the adapter. The next query filters the full list
        // again rather than narrowing the empty result, which is why "germ" still finds German.
        translate.mBinding.etSearch.setText("zzz");
        assertEquals(0, translate.mBinding.recyclerView.getAdapter().getItemCount());
        translate.mBinding.etSearch.setText("germ");
        clickRow(translate.mBinding.recyclerView, 0);
        // The first filtered row still carries its section header, G.
        TextView section = translate.mBinding.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_section);
        assertEquals("G", section.getText().toString());
        assertEquals(View.VISIBLE, translate.mBinding.btnConfirm.getVisibility());
        assertEquals("OK", translate.mBinding.btnConfirm.getText().toString());
        translate.mBinding.btnConfirm.performClick();
        // serverValue returns a field's JSON text, so a language code appears quoted, as in "de".
        // The allowance is read from the repository once the config has reached it.
        until(() -> serverValue("translateLanguage").contains("\"de\"") && repository.getTranslateMaxCount() == 30);
        // The hub goes through pause and resume before its texts are read, so it shows the saved
        // choice without its fragment being rebuilt.
        hubScreen.pause().resume();
        assertEquals("German", hub.mBinding.translateLanguageText.getText().toString());
        assertEquals("30 free translations left today", hub.mBinding.translateCountText.getText().toString());

        hub.mBinding.appLanguageItem.performClick();
        CommonContainerActivity appScreen = next(hubScreen.get(), CommonContainerActivity.class).get();
        AppLanguageFragment app = fragment(appScreen);
        app.mBinding.etSearch.setText("espa");
        clickRow(app.mBinding.recyclerView, 0);
        // The current home activity is kept before confirming, so the test can show later that it
        // was destroyed and replaced.
        MainActivity oldHome = home.get();
        app.mBinding.btnConfirm.performClick();
        // Confirming opens the language settings fragment in a new container screen.
        assertTrue(fragment(next(appScreen, CommonContainerActivity.class).get()) instanceof LanguageSettingFragment);
        // Running 1.5 seconds of posted main-looper work lets delayed steps of the change run
        // before the locale is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("es", LanguageSettings.getAppLanguage());
        // The stored setting and the application's resource configuration must both name es, so
        // resources loaded afterward follow the new language.
        assertEquals("es", RuntimeEnvironment.getApplication().getResources().getConfiguration().getLocales().get(0).getLanguage());
        until(() -> serverValue("language").equals("\"es\""));
        assertTrue(oldHome.isDestroyed());
        assertNotSame(oldHome, home.get());
    }

    @Test
    public void speakLanguagesKeepAtMostThreeAndLeavingUnsavedAsks() throws Exception {
        ActivityController<CommonContainerActivity> hubScreen = openHub();
        LanguageFragment hub = fragment(hubScreen.get());
        hub.mBinding.speakLanguageItem.performClick();
        CommonContainerActivity speakScreen = next(hubScreen.get(), CommonContainerActivity.class).get();
        SpeakLanguageFragment speak = fragment(speakScreen);
        int picked = 0;
        // Four unlocked languages are clicked, one past the limit. Locked rows are skipped and not
        // counted, so i may run past four.
        for (int i = 0; picked < 4; i++) {
            LanguageItem item = speak.mAdapter.getData().get(i);
            if (!item.locked) {
                clickRow(speak.mBinding.recyclerView, i);
                picked++;
            }
        }
        // The fourth click is refused: only three stay selected, and the limit dialog is shown
        // under its tag.
        assertEquals(3, speak.mAdapter.getSelectedList().size());
        assertNotNull(speakScreen.getSupportFragmentManager().findFragmentByTag("SpeakLimitCountDialog"));

        // Going back with unsaved picks opens a confirm dialog, and the screen does not finish.
        speakScreen.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(speakScreen.getSupportFragmentManager().findFragmentByTag("LanguageConfirmExitDialog"));
        assertFalse(speakScreen.isFinishing());

        // Confirming saves the picks and finishes the screen.
        speak.mBinding.btnConfirm.performClick();
        assertTrue(speakScreen.isFinishing());
        // Splitting the server's JSON text on "code" yields one more piece than there are
        // occurrences, so four pieces means three entries, each with one code key.
        until(() -> serverValue("adeptLanguages").split("code").length == 4);
        until(() -> repository.getUserInfo().getSpeakLanguage() != null);
        hubScreen.pause().resume();
        Set<String> names = new HashSet<>();
        for (LanguageItem item : speak.mAdapter.getSelectedList()) {
            names.add(item.name);
        }
        // The hub lists the saved names joined by a comma and a space. Comparing them as sets
        // ignores their order.
        assertEquals(names, new HashSet<>(Arrays.asList(hub.mBinding.speakLanguageText.getText().toString().split(", "))));
    }

    /**
     * Opens Settings, taps the language row, and returns the hub's controller so tests can pause
     * and resume it.
     */
    private ActivityController<CommonContainerActivity> openHub() throws InterruptedException {
        SettingsActivity settings = openSettings().get();
        settings.mBinding.layoutLanguage.getRoot().performClick();
        return next(settings, CommonContainerActivity.class);
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F fragment(CommonContainerActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return (F) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private static void clickRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Under Robolectric a RecyclerView has no size until it is measured. After scrolling, the
        // list is measured and laid out at 1080 by 1920 so the row's view holder is bound and can
        // be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idling runs whatever the click posted to the main thread before the caller checks the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the named field of the server user's data object as JSON text, or the text null when
     * the field is absent. Checked exceptions become assertion errors so the method can be called
     * inside until lambdas.
     */
    private String serverValue(String name) {
        try {
            return String.valueOf(serverUser().getAsJsonObject("data").get(name));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
