package com.android.im.http.model;

import java.io.Serializable;

/**
 * A gift as the gift list (HTTP) describes it.
 */
public class IMGiftBean implements Serializable {
}
