package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.play.core.tasks.Task;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for Play's in-app review (not served here): a review flow is granted at once, and
 * each launched flow is kept with the activity it was shown over.
 */
public class ReviewManager {
    public static final List<Activity> LAUNCHED = new ArrayList<>();

    public Task<ReviewInfo> requestReviewFlow() {
        return new Task<>(new ReviewInfo(), true);
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
        LAUNCHED.add(activity);
        return new Task<>(null, true);
    }
}
