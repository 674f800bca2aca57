package com.zalnotix.android.data;

import android.app.Application;

import androidx.annotation.NonNull;

import com.zalnotix.android.data.source.http.HttpDataSourceImpl;
import com.zalnotix.android.data.source.local.LocalDataSourceImpl;

/**
 * Makes the app's repository. The app calls provideDataRepository once it starts; the local store
 * and the databases, reached without arguments, take the application from here.
 */
public class Injection {

    /**
     * volatile so another thread sees the application set on the main thread.
     */
    public static volatile Application application;

    public static DataRepository provideDataRepository(@NonNull Application app) {
        // Every call overwrites the stored value. With one application per process, it stays the
        // same.
        application = app;
        return DataRepository.getInstance(HttpDataSourceImpl.getInstance(), LocalDataSourceImpl.getInstance());
    }

    public static Application getApplication() {
        return application;
    }
}
