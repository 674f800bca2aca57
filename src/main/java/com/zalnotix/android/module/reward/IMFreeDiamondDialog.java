/*
 * Shows a full-width, non-cancellable reward dialog offering a diamond amount taken from a
 * serialized award in the fragment arguments. initData reads that award, renders the amount with a
 * highlighted span, may post the reward at once, and reports a show event whose action code is
 * reused by the later cancel-click event. Tapping receive asks the view model to grant the award.
 * The view model's live data then drive the dialog: a spinner while loading, closing on the award
 * result, disabling the button on two error codes, and starting a discount after a successful
 * post. Instances should come from getInstance, since initData dismisses the dialog when the
 * argument is absent.
 */
package com.zalnotix.android.module.reward;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.lifecycle.ViewModelProvider;

import com.zalnotix.android.BR;
import com.zalnotix.android.R;
import com.zalnotix.android.app.AppViewModelFactory;
import com.zalnotix.android.data.source.http.response.GetAwardResponse;
import com.zalnotix.android.databinding.DialogFreeDiamondBinding;
import com.zalnotix.android.module.common.mvvm.dialog.CommonMvvmDialogFragment;

import unnamed.RatingHelper;
import unnamed.ScreenUtils;
import unnamed.ToastUtils;

public class IMFreeDiamondDialog extends CommonMvvmDialogFragment<DialogFreeDiamondBinding, FreeDiamondViewModel> {

    /**
     * Award read back from the arguments in initData; the receive click and the rewardSuccess
     * observer skip their calls while it is null.
     */
    public GetAwardResponse award;
    //记录下事件上报的数据行为数据，results
    public String actionCode;

    public IMFreeDiamondDialog(String pageNode) {
        super(pageNode);
    }

    @Override
    public void initData() {
        super.initData();

        // getInstance stores the award under "key"; without the bundle or the award there is
        // nothing to show, so the dialog closes without a state-saving check.
        Bundle bundle = getArguments();
        if (bundle != null) {
            award = (GetAwardResponse) bundle.getSerializable("key");
            if (award != null) {
                // Sets the field gold and renders it in one step; the field is what the cancel
                // click reports later.
                setDiamondText(this.gold = award.getGold());
                // When the award has a discount, the reward is posted right away, before any tap;
                // a true rewardSuccess in reply then starts the discount.
                if (award.isShowDiscount()) {
                    mViewModel.postReward(award);
                }
                analyticsShow(gold);
            } else {
                this.dismissAllowingStateLoss();
            }
        } else {
            this.dismissAllowingStateLoss();
        }
    }

    /**
     * Builds a two-part action code from two award values and keeps it in actionCode for the
     * cancel-click event. The first part is 1 for click action 0 and 2 for click action 1; the
     * second part is 1 or 2 for a close action of 0 or 1. For example, click action 1 and close
     * action 0 give "2-1". Any other value leaves actionCode as it was, null on a fresh dialog.
     */
    private void analyticsShow(long gold) {
        int clickBtn = award.getClickAction();
        int closeBtn = award.getCloseAction();
        int isDeliverPrize = award.getCloseAction();
        if (clickBtn == 0) {
            if (closeBtn == 0) {
                actionCode = "1-1";
            } else if (closeBtn == 1) {
                actionCode = "1-2";
            }
        } else if (clickBtn == 1) {
            if (isDeliverPrize == 0) {
                actionCode = "2-1";
            } else if (isDeliverPrize == 1) {
                actionCode = "2-2";
            }
        }

        RatingHelper.freeDiamondPopupShowEvent(gold, actionCode, award == null ? 0 : award.getShowCount());
    }

    /**
     * Diamond amount from the award, set in initData and reported by both the show and
     * cancel-click events.
     */
    public long gold;

    @Override
    public void initListener() {
        super.initListener();

        // Cancel reports a click of type "0" with the action code from the show event, then
        // closes; getInstance turns off back and outside-tap cancelling, so this is the
        // button-driven way out.
        mBinding.tvCancel.setOnClickListener(v -> {
            RatingHelper.freeDiamondPopupClickEvent(gold, "0", actionCode, 0);
            dismissAllowingStateLoss();
        });
        // Receive does not close the dialog itself; closing waits for awardResult from the view
        // model.
        mBinding.tvReceived.setOnClickListener(v -> {
            if (award != null) {
                mViewModel.getFreeDiamond(award);
            }
        });
    }

    public ObjectAnimator animator;

    @Override
    public void initView(View view) {
        super.initView(view);

        // The null check keeps a repeated call on the same instance from starting a second
        // animator.
        if (animator == null) {
            // The background is enlarged 1.3 times before it spins.
            mBinding.ivBackground.setScaleX(1.3f);
            mBinding.ivBackground.setScaleY(1.3f);
            // One full turn every 5000 ms, restarted endlessly at constant speed by the linear
            // interpolator, until onDestroyView cancels it.
            animator = ObjectAnimator.ofFloat(mBinding.ivBackground,
                    View.ROTATION, 0.0f, 360f);
            animator.setRepeatCount(ObjectAnimator.INFINITE);
            animator.setRepeatMode(ObjectAnimator.RESTART);
            animator.setInterpolator(new LinearInterpolator());
            animator.setDuration(5000L);
            animator.start();
        }
        // SRC_IN keeps the spinner's shape but paints it white.
        mBinding.progressBar.getIndeterminateDrawable()
                .setColorFilter(getResources()
                        .getColor(R.color.white), PorterDuff.Mode.SRC_IN);

    }

    /**
     * Highlights the amount inside the formatted description: the first occurrence of its digits
     * gets the highlight colour and 1.5 times the size. For example, with gold 50 and a text such
     * as "Get 50 diamonds", start is 4 and end is 6. If the digits are not found, start is -1 and
     * the text is shown plain.
     */
    private void setDiamondText(long gold) {
        String goldStr = String.valueOf(gold);
        String str = getString(R.string.free_diamond_desc, goldStr);
        int start = str.indexOf(goldStr);
        int end = start + goldStr.length();
        SpannableString stringSpan = new SpannableString(str);
        if (start >= 0) {
            stringSpan.setSpan(new ForegroundColorSpan(getResources()
                    .getColor(R.color.free_diamond_highlight)), start, end,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            stringSpan.setSpan(new RelativeSizeSpan(1.5f), start, end, 0);
        }

        mBinding.tvDiamond.setText(stringSpan);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Any award result closes the dialog, whatever the response holds.
        mViewModel.awardResult.observe(this, resp -> {
            dismissDialog();
        });

        // For 20006 and 20005 the button is greyed and its listener removed, so no more requests
        // can be sent from this dialog; 20005 also replaces the label. Other codes change nothing
        // here.
        mViewModel.errorCode.observe(this, errorCode -> {
            if (errorCode == 20006) {
                ToastUtils.showShort(getString(R.string.free_diamond_error_20006));
                mBinding.layoutReceived.setBackgroundResource(R.drawable.bg_button_disabled);
                mBinding.tvReceived.setOnClickListener(null);
            } else if (errorCode == 20005) {
                ToastUtils.showShort(getString(R.string.free_diamond_error_20005));
                mBinding.layoutReceived.setBackgroundResource(R.drawable.bg_button_disabled);
                mBinding.tvReceived.setOnClickListener(null);
                mBinding.tvReceived.setText(R.string.free_diamond_unavailable);
            }
        });


        // INVISIBLE rather than GONE keeps the label's space while the spinner shows, so the
        // button does not shrink.
        mViewModel.loading.observe(this, loading -> {
            if (loading) {
                mBinding.progressBar.setVisibility(View.VISIBLE);
                mBinding.tvReceived.setVisibility(View.INVISIBLE);
            } else {
                mBinding.progressBar.setVisibility(View.GONE);
                mBinding.tvReceived.setVisibility(View.VISIBLE);
            }
        });

        // A true value starts the discount for the held award; false is ignored.
        mViewModel.rewardSuccess.observe(this, success -> {
            if (success) {
                if (award != null) {
                    mViewModel.startDiscount(award);
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    public Class<FreeDiamondViewModel> onBindViewModel() {
        return FreeDiamondViewModel.class;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_free_diamond;
    }

    @Override
    public String getClassName() {
        return IMFreeDiamondDialog.class.getName();
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    /**
     * Puts the award into the arguments that initData reads. The dialog spans the full screen
     * width and cannot be cancelled by back or by an outside tap.
     */
    public static IMFreeDiamondDialog getInstance(String pageNode, GetAwardResponse award) {
        IMFreeDiamondDialog dialogFragment = new IMFreeDiamondDialog(pageNode);
        dialogFragment.setAnimStyle(R.style.dialog2);
        int width = (int) (1.0 * ScreenUtils.getScreenWidth());
        dialogFragment.setWidth(width);
        dialogFragment.setIsCancelable(false);
        dialogFragment.setIsCanceledOnTouchOutside(false);
        dialogFragment.setTransparent(true);
        //设置参数

        Bundle bundle = new Bundle();
        bundle.putSerializable("key", award);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

}
