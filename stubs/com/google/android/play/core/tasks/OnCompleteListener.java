package com.google.android.play.core.tasks;

/**
 * Stands in for Play Core's completion listener (the Play in-app review library is not served here).
 */
public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
