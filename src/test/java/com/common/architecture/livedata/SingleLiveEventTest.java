/*
 * Checks that a SingleLiveEvent hands a set value to the observer present at that time, and does
 * not replay it to an observer on a later screen. That later observer still gets values set after
 * it subscribes.
 */
package com.common.architecture.livedata;

import static org.junit.Assert.assertEquals;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SingleLiveEventTest {

    /**
     * LifecycleOwner that starts RESUMED, so an observer added with it is active at once.
     */
    static class Screen implements LifecycleOwner {
        final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

        Screen() {
            lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        }

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return lifecycle;
        }
    }

    @Test
    public void aValueIsDeliveredOnceAndNotReplayedToTheNextScreen() {
        SingleLiveEvent<Boolean> logoutResult = new SingleLiveEvent<>();
        List<String> seen = new ArrayList<>();
        Screen first = new Screen();
        logoutResult.observe(first, v -> seen.add("first " + v));

        logoutResult.setValue(true);
        // The screen is recreated: the old one goes, a new one observes.
        first.lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        // A plain LiveData would hand this new active observer the current value true; the
        // expected list has no second true.
        logoutResult.observe(new Screen(), v -> seen.add("second " + v));
        logoutResult.setValue(false);

        assertEquals(List.of("first true", "second false"), seen);
    }
}
