/*
 * Full-screen loading screen shown while the app language changes: a 2 s countdown animates
 * trailing dots in the loading text and then closes the screen. Back presses are swallowed, and
 * the timer is cancelled when the view is destroyed.
 */
package com.zalnotix.android.module.settings.language;

import android.os.CountDownTimer;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.common.architecture.base.mvvm.BaseMvvmFragment;
import com.zalnotix.android.BR;
import com.zalnotix.android.R;
import com.zalnotix.android.app.AppViewModelFactory;
import com.zalnotix.android.databinding.FragmentLanguageSettingBinding;

public class LanguageSettingFragment extends BaseMvvmFragment<FragmentLanguageSettingBinding, LanguageSettingViewModel> {
    public LanguageSettingFragment(String pageNode) {super(pageNode);}

    public CountDownTimer mCountDownTimer;

    @Override
    public int initContentView() {
        return R.layout.fragment_language_setting;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public Class<LanguageSettingViewModel> onBindViewModel() {
        return LanguageSettingViewModel.class;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public void initView() {
        super.initView();
        // The countdown starts as soon as the view is set up.
        showLoading();
    }


    private void showLoading() {
        mBinding.loadingLayout.setVisibility(View.VISIBLE);

        // Cancels any earlier timer so two countdowns never drive the text at once.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }

        // Runs 2000 ms with a tick about every 300 ms, which gives about seven ticks.
        mCountDownTimer = new CountDownTimer(2000L, 300L) {

            public int tickIndex;

            @Override
            public void onTick(long millisUntilFinished) {
                // Cycles the index through 0 to 3 and back, giving "   ", ".  ", ".. ", "..." in
                // turn; each string is three characters so the text keeps its width.
                if (tickIndex >= 4) {
                    tickIndex = 0;
                }
                String str = "   ";
                if (tickIndex == 0) {
                    str = "   ";
                } else if (tickIndex == 1) {
                    str = ".  ";
                } else if (tickIndex == 2) {
                    str = ".. ";
                } else {
                    str = "...";
                }

                mBinding.loadingText.setText(getString(R.string.language_switching, str));
                tickIndex++;
            }

            @Override
            public void onFinish() {
                // Closes the whole host activity, not just this fragment.
                finishActivity();
            }
        };
        mCountDownTimer.start();
    }

    @Override
    public boolean handleOnBackPressed() {
        // Back is swallowed, so the screen can only close when the countdown ends.
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the timer so its ticks and onFinish do not run after the view is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

}
