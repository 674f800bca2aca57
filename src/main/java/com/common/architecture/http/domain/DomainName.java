package com.common.architecture.http.domain;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the domain an API method goes to instead of the base URL (see DynamicDomainInterceptor).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface DomainName {
    /**
     * The domain key. RUNTIME retention lets the interceptor read it from the method.
     */
    String value();
}
