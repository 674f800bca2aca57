/*
 * Builds ServerApiService instances by passing the interface class to the shared
 * DynamicDomainManager instance.
 */
package com.zalnotix.android.data.source.http.service;

import unnamed.DynamicDomainManager;

public class ServerApiServiceFactory implements ServiceFactory<ServerApiService> {
    @Override
    public ServerApiService create() {
        return DynamicDomainManager.getInstance().create(ServerApiService.class);
    }
}
