package com.google.android.play.core.review;

/**
 * Stands in for Play's review ticket (the Play in-app review library is not served here).
 */
public class ReviewInfo {
}
