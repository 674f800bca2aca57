package com.zalnotix.android.module.common.dialog;

import android.app.AlertDialog;
import android.view.View;
import android.widget.RatingBar;

import com.common.architecture.base.BaseDialogFragment;
import com.zalnotix.android.R;

/**
 * Asks for a star rating; a rating of 4 or 5 goes on to the store review.
 */
public class RateDialog extends BaseDialogFragment {

    public interface OnReviewListener {
        void onReview();
    }

    public OnReviewListener onReviewListener;

    /**
     * For re-creation by the system; the listener is not restored, so the dialog dismisses itself.
     */
    public RateDialog() {
        this(null);
    }

    public RateDialog(String pageNode) {
        super(pageNode);
    }

    public void setOnReviewListener(OnReviewListener listener) {
        onReviewListener = listener;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_rate;
    }

    @Override
    public String getClassName() {
        return RateDialog.class.getName();
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public void initView(View view) {
        // Dismissing does not end this method, so the view below is still set up.
        if (onReviewListener == null) {
            dismissAllowingStateLoss();
        }
        RatingBar ratingBar = view.findViewById(R.id.rating_bar);
        view.findViewById(R.id.tv_submit).setOnClickListener(v -> {
            // Ratings below 4 only close the dialog.
            if (ratingBar.getRating() >= 4 && onReviewListener != null) {
                onReviewListener.onReview();
            }
            dismissAllowingStateLoss();
        });
    }
}
