/*
 * Supplies a service of type T each time create is called.
 */
package com.zalnotix.android.data.source.http.service;

public interface ServiceFactory<T> {
    T create();
}
