/*
 * Fetches a pending free-diamond award and shows it in a non-cancelable dialog over a spinning
 * background. showAward requests the award and, on an ok reply with data, builds the dialog
 * through getInstance, which stores the award in the arguments. initData reads it back, renders
 * the highlighted count, logs a show event and calls postReward, whose success leads to
 * startDiscount. The claim button calls getFreeDiamond, and the view model's LiveData drive the
 * spinner, disable the button on codes 20005 and 20006, or close the dialog on success. The
 * award's closeAction and clickAction decide the EventBus messages and listener callbacks around
 * dismissal.
 */
package com.zalnotix.android.module.reward;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import com.common.architecture.http.base.BaseResponse;

import com.zalnotix.android.BR;
import com.zalnotix.android.R;
import com.zalnotix.android.app.AppViewModelFactory;
import com.zalnotix.android.data.Injection;
import com.zalnotix.android.data.source.http.response.GetAwardResponse;
import com.zalnotix.android.databinding.DialogFreeDiamondBinding;
import com.zalnotix.android.module.common.mvvm.dialog.CommonMvvmDialogFragment;

import unnamed.EventBus;
import unnamed.HttpCall;
import unnamed.HttpCallback;
import unnamed.RatingHelper;
import unnamed.ScreenUtils;
import unnamed.ToastUtils;

public class FreeDiamondDialog extends CommonMvvmDialogFragment<DialogFreeDiamondBinding, FreeDiamondViewModel>
{
    /**
     * Tag of the form "a-b" built in analyticsShow and reused by every later event; it is null if
     * no branch there matched.
     */
    public String                      analyticsTag;
    /**
     * Gold amount copied from the award in initData.
     */
    public long                        diamondCount;
    public OnActionListener            actionListener;
    /**
     * Read from the arguments. When it is null, initData closes the dialog at once and dismiss
     * never reaches super.dismiss.
     */
    public GetAwardResponse            award;
    /**
     * Created once and reused, then cancelled in onDestroyView.
     */
    public ObjectAnimator              rotationAnimator;

    public FreeDiamondDialog(String pageId) {
        super(pageId);
    }

    /**
     * Shows the user's open award, if the server has one.
     */
    public static void showAward(FragmentActivity activity, String pageId) {
        // On a non-ok reply or null data, no dialog is shown.
        Injection.provideDataRepository(activity.getApplication()).getAward("V1").enqueue(new HttpCallback<BaseResponse<GetAwardResponse>>() {
            @Override
            public void onStart(HttpCall<BaseResponse<GetAwardResponse>> call) {
            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<GetAwardResponse>> call, BaseResponse<GetAwardResponse> response) {
                if (response.isOk() && response.getData() != null) {
                    getInstance(pageId, response.getData()).showDialog(activity, activity.getSupportFragmentManager());
                }
            }
        });
    }

    public static FreeDiamondDialog getInstance(String pageId, GetAwardResponse award) {
        FreeDiamondDialog dialog = new FreeDiamondDialog(pageId);
        dialog.setAnimStyle(R.style.dialog2);
        // Multiplying by 1.0 keeps the full screen width; for example, 1080 px stays 1080.
        int width = (int) (ScreenUtils.getScreenWidth() * 1.0);
        dialog.setWidth(width);
        // Back presses and outside taps cannot close the dialog, so closing is left to the cancel
        // and claim flows.
        dialog.setIsCancelable(false);
        dialog.setIsCanceledOnTouchOutside(false);
        dialog.setTransparent(true);

        Bundle bundle = new Bundle();
        bundle.putSerializable("key", award);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_free_diamond;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        // Without arguments or an award the dialog dismisses immediately, so nothing below runs
        // with a null award.
        if (bundle != null) {
            award = (GetAwardResponse) bundle.getSerializable("key");
            if (award != null) {
                diamondCount = award.getGold();
                setDiamondText(diamondCount);
                analyticsShow(diamondCount);
                // Reports the award to the server as soon as it is shown; the rewardSuccess from
                // that call later starts the expiry timer via startDiscount.
                mViewModel.postReward(award);
            } else {
                dismissAllowingStateLoss();
            }
        } else {
            dismissAllowingStateLoss();
        }
    }


    @Override
    public void initView(View parentView) {
        super.initView(parentView);
        // The guard keeps a single animator if initView runs again. The background is enlarged
        // 1.3x and turns a full 360 degrees every 5000 ms at constant speed, restarting forever.
        if (rotationAnimator == null) {
            mBinding.ivBackground.setScaleX(1.3f);
            mBinding.ivBackground.setScaleY(1.3f);
            rotationAnimator = ObjectAnimator.ofFloat(mBinding.ivBackground, View.ROTATION, 0.0f, 360.0f);
            rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
            rotationAnimator.setRepeatMode(ValueAnimator.RESTART);
            rotationAnimator.setInterpolator(new LinearInterpolator());
            rotationAnimator.setDuration(5000);
            rotationAnimator.start();
        }
        // Tints the spinner white; SRC_IN keeps the drawable's shape and replaces its color.
        mBinding.progressBar.getIndeterminateDrawable()
                .setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Cancel logs a click with action "0" and a fixed show count of 0, then closes without
        // claiming.
        mBinding.tvCancel.setOnClickListener(v -> {
            RatingHelper.freeDiamondPopupClickEvent(diamondCount, "0", analyticsTag, 0);
            dismissAllowingStateLoss();
        });

        mBinding.tvReceived.setOnClickListener(v -> {
            // Repeated taps while a claim is in flight are dropped by the view model's
            // isRequesting flag.
            if (award != null) {
                mViewModel.getFreeDiamond(award);
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // On a successful claim, logs the result and closes the dialog.
        mViewModel.awardResult.observe(this, result -> {
            analyticsResult();
            dismissDialog();
        });

        // Both known codes disable the claim button by removing its listener, and 20005 also
        // changes its label. The initial 0 from the view model's constructor, and any other code,
        // match neither branch.
        mViewModel.errorCode.observe(this, code -> {
            if (code == 20006) {
                ToastUtils.showShort(getString(R.string.free_diamond_error_20006));
                mBinding.layoutReceived.setBackgroundResource(R.drawable.bg_button_disabled);
                mBinding.tvReceived.setOnClickListener(null);
                analyticsResult();
            } else if (code == 20005) {
                ToastUtils.showShort(getString(R.string.free_diamond_error_20005));
                mBinding.layoutReceived.setBackgroundResource(R.drawable.bg_button_disabled);
                mBinding.tvReceived.setOnClickListener(null);
                mBinding.tvReceived.setText(R.string.free_diamond_unavailable);
                analyticsResult();
            }
        });

        // The spinner takes the button's place; INVISIBLE keeps the button's space so the layout
        // does not shift.
        mViewModel.loading.observe(this, loading -> {
            if (loading) {
                mBinding.progressBar.setVisibility(View.VISIBLE);
                mBinding.tvReceived.setVisibility(View.INVISIBLE);
            } else {
                mBinding.progressBar.setVisibility(View.GONE);
                mBinding.tvReceived.setVisibility(View.VISIBLE);
            }
        });

        // Only a successful postReward leads to startDiscount.
        mViewModel.rewardSuccess.observe(this, success -> {
            if (success && award != null) {
                mViewModel.startDiscount(award);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The animator repeats forever, so it is cancelled here when the view is torn down.
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
        }
    }

    @Override
    public void dismiss() {
        // Dismissal depends on the award: a null award, or a closeAction other than 0 or 1, leaves
        // the dialog open. Both allowed values first post "token_get_user_info", and 1 also posts
        // "token_reward_diamond".
        if (award != null) {
            EventBus.getDefault().sendNoMsg("token_get_user_info");
            int closeAction = award.getCloseAction();
            if (closeAction == 0) {
                super.dismiss();
            } else if (closeAction == 1) {
                EventBus.getDefault().sendNoMsg("token_reward_diamond");
                super.dismiss();
            }
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // -1 stands for no award and matches no branch, so no callback runs. clickAction 0 calls
        // onDismiss, and 1 calls onAction with the award's genderSelectAction.
        int clickAction = award == null ? -1 : award.getClickAction();
        if (clickAction == 0) {
            if (actionListener != null) {
                actionListener.onDismiss();
            }
        } else if (clickAction == 1) {
            if (actionListener != null) {
                actionListener.onAction(award.getGenderSelectAction());
            }
        }
    }

    @Override
    public Class<FreeDiamondViewModel> onBindViewModel() {
        return FreeDiamondViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public String getClassName() {
        return FreeDiamondDialog.class.getName();
    }

    private void setDiamondText(long count) {
        // Highlights the first occurrence of the count in the formatted string. For example, 50 in
        // "You got 50 diamonds" spans indices 8 to 10, which get the highlight color and 1.5x
        // size. If the digits are absent, indexOf gives -1 and no span is set.
        String number = String.valueOf(count);
        String source = getString(R.string.free_diamond_desc, number);
        int textStart = source.indexOf(number);
        int textEnd = textStart + number.length();
        SpannableString spannableString = new SpannableString(source);
        if (textStart >= 0) {
            spannableString.setSpan(
                    new ForegroundColorSpan(getResources().getColor(R.color.free_diamond_highlight)),
                    textStart, textEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(
                    new RelativeSizeSpan(1.5f),
                    textStart, textEnd, 0);
        }
        mBinding.tvDiamond.setText(spannableString);
    }

    public void setOnActionListener(OnActionListener listener) {
        this.actionListener = listener;
    }

    private void analyticsShow(long diamondCount) {
        // The tag's first part is 1 for clickAction 0 and 2 for clickAction 1. The second part is
        // 1 or 2, taken from closeAction in the first case and from the local genderSelectAction
        // in the second. For example, clickAction 0 with closeAction 1 gives "1-2". Unmatched
        // values leave analyticsTag as it was.
        int clickAction = award.getClickAction();
        int closeAction = award.getCloseAction();
        int genderSelectAction = award.getCloseAction();
        if (clickAction == 0) {
            if (closeAction == 0) {
                analyticsTag = "1" + "-" + "1";
            } else if (closeAction == 1) {
                analyticsTag = "1" + "-" + "2";
            }
        } else if (clickAction == 1) {
            if (genderSelectAction == 0) {
                analyticsTag = "2" + "-" + "1";
            } else if (genderSelectAction == 1) {
                analyticsTag = "2" + "-" + "2";
            }
        }
        RatingHelper.freeDiamondPopupShowEvent(diamondCount, analyticsTag, award == null ? 0 : award.getShowCount());
    }

    private void analyticsResult() {
        // Logs a click event with action "1", then a result event with two flags: "1" when
        // awardResult holds a value, and "1" when errorCode is 20006, each otherwise "0".
        RatingHelper.freeDiamondPopupClickEvent(diamondCount, "1", analyticsTag, award == null ? 0 : award.getShowCount());
        RatingHelper.freeDiamondPopupResultEvent(diamondCount,
                mViewModel.awardResult.getValue() == null ? "0" : "1",
                mViewModel.errorCode.getValue() == null || mViewModel.errorCode.getValue() != 20006 ? "0" : "1",
                analyticsTag, award == null ? 0 : award.getShowCount());
    }

    /**
     * Implemented by the caller; onDismiss picks which method to call from the award's
     * clickAction.
     */
    public interface OnActionListener
    {
        void onAction(int genderSelectAction);

        void onDismiss();
    }
}
