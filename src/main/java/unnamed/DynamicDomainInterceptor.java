/*
 * Replaces the URL of each outgoing OkHttp request before it proceeds down the chain, but only
 * while DynamicDomainManager reports dynamic domains as enabled. A DomainName annotation on the
 * called method selects a named domain first. Otherwise, or when that lookup returns null, the URL
 * is rebuilt against the manager's base URL. The request passes on unchanged when no URL results.
 */
package unnamed;

import com.common.architecture.http.domain.DomainName;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Invocation;

/**
 * 动态域名拦截器
 */
public class DynamicDomainInterceptor implements Interceptor {

    private Request processRequest(Request oldRequest) {
        if (DynamicDomainManager.getInstance().isDynamicDomain()) {
            // Retrofit attaches this tag to the requests it builds. Requests without it skip the
            // annotation lookup and go straight to the base-URL path.
            Invocation invocation = oldRequest.tag(Invocation.class);
            if (invocation != null) {
                Method method = invocation.method();
                DomainName domainName = method.getAnnotation(DomainName.class);
                if (domainName != null) {
                    //指定动态域名
                    HttpUrl httpUrl = DynamicDomainManager.getInstance().obtainParserDomainUrl(domainName.value(), oldRequest.url());
                    if (httpUrl != null) {
                        return oldRequest.newBuilder().url(httpUrl).build();
                    }
                }
            }
            //默认使用baseUrl动态域名
            HttpUrl baseUrl = DynamicDomainManager.getInstance().getBaseUrl();
            if (baseUrl != null) {
                HttpUrl httpUrl = DynamicDomainManager.getInstance().parseHttpUrl(baseUrl, oldRequest.url());
                return httpUrl != null ? oldRequest.newBuilder().url(httpUrl).build() : oldRequest;
            }
        }
        return oldRequest;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(processRequest(chain.request()));
    }

}
