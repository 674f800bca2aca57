package com.common.architecture.http.mock.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the asset file whose JSON can answer an API method in place of the server.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Mock {
    /**
     * Retention is RUNTIME so the annotation on the method can be read by reflection.
     */
    String assets();
}
