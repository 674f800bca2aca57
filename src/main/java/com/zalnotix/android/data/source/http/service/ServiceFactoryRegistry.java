package com.zalnotix.android.data.source.http.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

/**
 * Keeps service factories in the order they were appended. Lookups go through the list in that
 * order, and adding the same class twice leaves the older entry in effect.
 */
public class ServiceFactoryRegistry {

    public ArrayList<Entry<?>> entries = new ArrayList<>();

    /**
     * The method is synchronized, but the public list can still be changed from outside without
     * taking the lock.
     */
    public synchronized <T> void append(@NonNull Class<T> serviceClass, @NonNull ServiceFactory<T> factory) {
        entries.add(new Entry<>(serviceClass, factory));
    }

    @Nullable
    public synchronized <T> ServiceFactory<T> getFactory(@NonNull Class<T> dataClass) {
        for (Entry<?> entry : entries) {
            if (entry.handles(dataClass)) {
                //noinspection unchecked
                return (ServiceFactory<T>) entry.serviceFactory;
            }
        }
        return null;
    }

    public static final class Entry<T> {
        public final Class<T> dataClass;
        public final ServiceFactory<T> serviceFactory;

        public Entry(@NonNull Class<T> dataClass, @NonNull ServiceFactory<T> serviceFactory) {
            this.dataClass = dataClass;
            this.serviceFactory = serviceFactory;
        }

        /**
         * True when modelClass equals dataClass or is a subtype of it.
         */
        public boolean handles(@NonNull Class<?> modelClass) {
            return dataClass.isAssignableFrom(modelClass);
        }
    }
}
