package com.module.common.analytics.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source-only marker; it is dropped at compile time and never seen at runtime.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface TGAConstant$ChatFromType {
}
