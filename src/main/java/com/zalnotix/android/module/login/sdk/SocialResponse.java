package com.zalnotix.android.module.login.sdk;

/**
 * What a social sign-in gives back.
 */
public class SocialResponse<T> {
}
