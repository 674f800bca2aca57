package com.google.android.play.core.review;

import android.content.Context;

/**
 * Stands in for Play's review manager factory (the Play in-app review library is not served here).
 */
public class ReviewManagerFactory {
    public static ReviewManager create(Context context) {
        return new ReviewManager();
    }
}
