package com.zalnotix.android.module.match;


import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalnotix.android.data.ApiTestBase;
import com.zalnotix.android.module.AppStartTest;
import com.zalnotix.android.module.main.MainActivity;

import org.robolectric.Robolectric;



/**
 * Opens screens from the home screen's buttons and waits for the work they start.
 */
public abstract class MatchTestBase extends ApiTestBase {

    /**
     * Clicks a home button and returns the intent it starts.
     */
    protected static Intent fromHome(int buttonId) throws InterruptedException {
        // setup() takes the home activity through create, start and resume, so its buttons are
        // laid out and can take a click.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(buttonId).performClick();
        return AppStartTest.await(main);
    }

    /**
     * The fragment of this class (and, if given, the type field value) anywhere under the manager.
     */
    @SuppressWarnings("unchecked")
    protected static <F extends Fragment> F find(FragmentManager manager, Class<F> type, java.util.function.Predicate<F> which) {
        // Depth first: a fragment matching here wins over anything in its children, and earlier
        // fragments in the list win over later ones. The result is null when nothing matches at
        // any depth.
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
