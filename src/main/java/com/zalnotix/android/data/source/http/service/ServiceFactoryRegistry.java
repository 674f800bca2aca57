/*
 * Holds an ordered list of pairs that map a service class to its factory, and looks factories up
 * by class. append and getFactory run under the registry's lock. Lookup returns the first entry
 * whose class is the requested class or a supertype of it, so an earlier entry shadows any later
 * duplicate.
 */
package com.zalnotix.android.data.source.http.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

public class ServiceFactoryRegistry {

    public ArrayList<Entry<?>> entries = new ArrayList<>();

    public synchronized <T> void append(@NonNull Class<T> serviceClass, @NonNull ServiceFactory<T> factory) {
        entries.add(new Entry<>(serviceClass, factory));
    }

    @Nullable
    public synchronized <T> ServiceFactory<T> getFactory(@NonNull Class<T> serviceClass) {
        for (Entry<?> entry : entries) {
            if (entry.handles(serviceClass)) {
                //noinspection unchecked
                return (ServiceFactory<T>) entry.serviceFactory;
            }
        }
        // Reached when no entry handles the class, for example when the registry is empty.
        return null;
    }

    public static final class Entry<T> {
        public final Class<T> serviceClass;
        public final ServiceFactory<T> serviceFactory;

        public Entry(@NonNull Class<T> serviceClass, @NonNull ServiceFactory<T> serviceFactory) {
            this.serviceClass = serviceClass;
            this.serviceFactory = serviceFactory;
        }

        /**
         * True when requestedClass equals serviceClass or is a subtype of it.
         */
        public boolean handles(@NonNull Class<?> requestedClass) {
            return serviceClass.isAssignableFrom(requestedClass);
        }
    }
}
