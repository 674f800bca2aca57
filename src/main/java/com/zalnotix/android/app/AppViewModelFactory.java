package com.zalnotix.android.app;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zalnotix.android.data.DataRepository;
import com.zalnotix.android.data.Injection;

/**
 * Makes every view model of the app with the application and the app's repository as it is when
 * the view model is made, or with the application alone where the view model takes only that.
 */
public class AppViewModelFactory implements ViewModelProvider.Factory {

    private static volatile AppViewModelFactory instance;

    private final Application application;

    private AppViewModelFactory(Application application) {
        this.application = application;
    }

    public static AppViewModelFactory getInstance(Application application) {
        // A different application instance replaces the factory, so it never keeps an older
        // application.
        if (instance == null || instance.application != application) {
            synchronized (AppViewModelFactory.class) {
                if (instance == null || instance.application != application) {
                    instance = new AppViewModelFactory(application);
                }
            }
        }
        return instance;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        try {
            try {
                // The repository is fetched on each create, so a view model gets whatever
                // Injection hands out at that moment.
                return modelClass.getConstructor(Application.class, DataRepository.class).newInstance(application, Injection.provideDataRepository(application));
            } catch (NoSuchMethodException e) {
                // Only a missing two-argument constructor falls back here. A constructor that
                // exists but throws is not retried.
                return modelClass.getConstructor(Application.class).newInstance(application);
            }
        } catch (ReflectiveOperationException e) {
            // Missing or inaccessible constructors and constructors that throw all end here, with
            // the cause attached.
            throw new IllegalArgumentException("Cannot create " + modelClass.getName(), e);
        }
    }
}
