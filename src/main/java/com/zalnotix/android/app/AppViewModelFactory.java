package com.zalnotix.android.app;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zalnotix.android.data.DataRepository;
import com.zalnotix.android.data.Injection;

/**
 * Makes every view model of the app with the application and the app's repository, or with the
 * application alone where the view model takes only that.
 */
public class AppViewModelFactory implements ViewModelProvider.Factory {

    private static volatile AppViewModelFactory instance;

    private final Application application;
    private final DataRepository repository;

    private AppViewModelFactory(Application application, DataRepository repository) {
        this.application = application;
        this.repository = repository;
    }

    public static AppViewModelFactory getInstance(Application application) {
        if (instance == null || instance.application != application) {
            synchronized (AppViewModelFactory.class) {
                if (instance == null || instance.application != application) {
                    instance = new AppViewModelFactory(application, Injection.provideDataRepository(application));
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
                return modelClass.getConstructor(Application.class, DataRepository.class).newInstance(application, repository);
            } catch (NoSuchMethodException e) {
                return modelClass.getConstructor(Application.class).newInstance(application);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + modelClass.getName(), e);
        }
    }
}
