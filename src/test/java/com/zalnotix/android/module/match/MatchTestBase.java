package com.zalnotix.android.module.match;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalnotix.android.data.ApiTestBase;
import com.zalnotix.android.module.AppStartTest;
import com.zalnotix.android.module.main.MainActivity;

import org.robolectric.Robolectric;


import java.util.function.BooleanSupplier;

/**
 * Opens screens from the home screen's buttons and waits for the work they start.
 */
public abstract class MatchTestBase extends ApiTestBase {

    /**
     * Clicks a home button and returns the intent it starts.
     */
    protected static Intent fromHome(int buttonId) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(buttonId).performClick();
        return AppStartTest.await(main);
    }

    /**
     * Runs the main looper until the condition holds (bounded).
     */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("condition never held");
    }

    /**
     * The fragment of this class (and, if given, the type field value) anywhere under the manager.
     */
    @SuppressWarnings("unchecked")
    protected static <F extends Fragment> F find(FragmentManager manager, Class<F> type, java.util.function.Predicate<F> which) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && which.test((F) fragment)) {
                return (F) fragment;
            }
            F child = find(fragment.getChildFragmentManager(), type, which);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

}
