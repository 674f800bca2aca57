package com.android.im.http;

/**
 * The IM HTTP API's reply around its data.
 */
public class IMApiResponse<T> {
}
