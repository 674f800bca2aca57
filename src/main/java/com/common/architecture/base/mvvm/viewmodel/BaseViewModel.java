package com.common.architecture.base.mvvm.viewmodel;

import android.app.Application;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.MutableLiveData;

import com.common.architecture.base.mvvm.model.BaseModel;
import com.common.architecture.livedata.SingleLiveEvent;

import unnamed.EventBus;

/**
 * A view model that follows the lifecycle of the screen observing it: the screen's events reach the
 * no-argument hooks, and the view model is itself a lifecycle owner with the same states, so calls
 * bound to it end with the screen.
 */
public class BaseViewModel<M extends BaseModel> extends AndroidViewModel implements LifecycleOwner, LifecycleEventObserver {

    protected M mModel;
    /**
     * Not final, because ON_CREATE replaces it after DESTROYED.
     */
    private LifecycleRegistry mLifecycle = new LifecycleRegistry(this);
    private final UIChangeLiveData uc = new UIChangeLiveData();

    public BaseViewModel(@NonNull Application application) {
        // With no model, mModel stays null.
        this(application, null);
    }

    public BaseViewModel(@NonNull Application application, M model) {
        super(application);
        mModel = model;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return mLifecycle;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        switch (event) {
            case ON_CREATE:
                // Kept for a re-created screen, the view model starts a fresh lifecycle with it.
                if (mLifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                    mLifecycle = new LifecycleRegistry(this);
                }
                // The hooks run before the registry moves, so inside them this owner still reports
                // the previous state. During onDestroy, observers bound here are still active.
                onCreate();
                break;
            case ON_RESUME:
                onResume();
                break;
            case ON_PAUSE:
                onPause();
                break;
            case ON_DESTROY:
                onDestroy();
                break;
            default:
                break;
        }
        // Events with no hook, such as start and stop, still reach the registry.
        mLifecycle.handleLifecycleEvent(event);
    }

    public void onCreate() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public UIChangeLiveData getUC() {
        return uc;
    }

    /**
     * The screen that owns this view model finishes.
     */
    public void postFinishActivityEvent() {
        // null is the only value a Void event can carry.
        post(uc.finishEvent, null);
    }

    /**
     * Sets the value at once on the main thread, so two quick events are not merged into one.
     */
    protected static <T> void post(MutableLiveData<T> event, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            event.setValue(value);
        } else {
            // Off the main thread, several quick posts may reach observers as one.
            event.postValue(value);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Receivers this view model registered on the bus go with it.
        EventBus.getDefault().unregister(this);
    }

    public static final class UIChangeLiveData {
        private final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();

        public SingleLiveEvent<Void> getFinishEvent() {
            return finishEvent;
        }
    }

    public static final class ParameterField {
        /** Intent extra that carries the page node to the opened page. */
        public static final String PAGE_NODE = "page_node";
    }
}
