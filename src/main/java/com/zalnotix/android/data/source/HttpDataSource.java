package com.zalnotix.android.data.source;

import com.zalnotix.android.data.source.http.service.ServerApiService;

/**
 * Http请求创建类
 *
 */
public interface HttpDataSource extends ServerApiService {

}
