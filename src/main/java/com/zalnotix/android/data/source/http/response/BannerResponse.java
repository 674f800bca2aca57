package com.zalnotix.android.data.source.http.response;

import java.io.Serializable;

/**
 * Reply data whose fields no code reads; it is passed on as a whole.
 */
public class BannerResponse implements Serializable {
}
