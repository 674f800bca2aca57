/*
 * Checks that a BaseViewModel observing a screen's lifecycle runs its onCreate, onResume, onPause
 * and onDestroy hooks in order. It also checks that the view model's own lifecycle follows the
 * screen through all six events, and that clearing the ViewModelStore ends its bus subscription.
 * The recording subclass logs each hook into a list that the test compares at the end.
 */
package com.common.architecture.base.mvvm.viewmodel;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.common.architecture.base.mvvm.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.EventBus;

@RunWith(RobolectricTestRunner.class)
public class BaseViewModelTest {

    /**
     * Logs each hook after calling super, and in onCreate registers for the user-info token with
     * itself as owner.
     */
    public static class RecordingViewModel extends BaseViewModel<BaseModel> {
        final List<String> calls = new ArrayList<>();

        public RecordingViewModel(@NonNull Application application) {
            super(application);
        }

        @Override
        public void onCreate() {
            super.onCreate();
            calls.add("onCreate");
            EventBus.getDefault().register(this, "token_get_user_info", () -> calls.add("event"));
        }

        @Override
        public void onResume() {
            super.onResume();
            calls.add("onResume");
        }

        @Override
        public void onPause() {
            super.onPause();
            calls.add("onPause");
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            calls.add("onDestroy");
        }
    }

    /**
     * Minimal LifecycleOwner whose state the test drives by hand through its registry.
     */
    static class Screen implements LifecycleOwner {
        final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return lifecycle;
        }
    }

    @Test
    public void theViewModelFollowsItsScreenAndLeavesTheBusWhenCleared() {
        ViewModelStore store = new ViewModelStore();
        // Built through a provider and a store so that store.clear() later runs the view model's
        // clearing path.
        RecordingViewModel vm = new ViewModelProvider(store,
                new ViewModelProvider.AndroidViewModelFactory(RuntimeEnvironment.getApplication())).get(RecordingViewModel.class);
        Screen screen = new Screen();
        // The view model observes the screen's lifecycle; this is what makes its hooks fire.
        screen.lifecycle.addObserver(vm);
        // A call bound to the view model watches the view model's own lifecycle.
        List<Lifecycle.Event> bound = new ArrayList<>();
        vm.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> bound.add(event));

        // Jumping to RESUMED makes the registry dispatch ON_CREATE, ON_START and ON_RESUME in
        // turn; the subclass logs no start hook, so calls shows only onCreate and onResume.
        screen.lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        EventBus.getDefault().sendNoMsg("token_get_user_info");
        // Going from RESUMED to DESTROYED dispatches ON_PAUSE, ON_STOP and ON_DESTROY, which the
        // bound observer also records.
        screen.lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        // Clearing the store clears the view model, so the next send must not add a second event
        // entry.
        store.clear();
        EventBus.getDefault().sendNoMsg("token_get_user_info");

        // The single event entry shows that the send while resumed reached the subscription and
        // the send after clearing did not.
        assertEquals(List.of("onCreate", "onResume", "event", "onPause", "onDestroy"), vm.calls);
        assertEquals(List.of(Lifecycle.Event.ON_CREATE, Lifecycle.Event.ON_START, Lifecycle.Event.ON_RESUME,
                Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP, Lifecycle.Event.ON_DESTROY), bound);
    }
}
