/*
 * Language settings hub that links to the translate, app and speak language screens and holds the
 * auto-translate switch. Each onResume reapplies the status bar style and refreshes every value
 * shown from the view model, LanguageSettings and UserDataManager. That refresh shows changes made
 * on the linked screens once the user comes back here.
 */
package com.zalnotix.android.module.settings.language;

import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.zalnotix.android.BR;
import com.zalnotix.android.R;
import com.zalnotix.android.app.AppViewModelFactory;
import com.zalnotix.android.databinding.FragmentLanguageBinding;
import com.zalnotix.android.module.common.mvvm.fragment.CommonMvvmFragment;

import java.util.Locale;

import org.json.JSONObject;

import unnamed.AnalyticsManager;
import unnamed.UserDataManager;
import unnamed.LogHelper;
import unnamed.LanguageSettings;

public class LanguageFragment extends CommonMvvmFragment<FragmentLanguageBinding, LanguageViewModel> {

    public LanguageFragment(String pageNode) {super(pageNode);}

    @Override
    public int initContentView() {
        return R.layout.fragment_language;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public Class<LanguageViewModel> onBindViewModel() {
        return LanguageViewModel.class;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.translateLanguageItem.setOnClickListener(v ->
                startContainerActivity(TranslateLanguageFragment.class.getCanonicalName()));
        mBinding.appLanguageItem.setOnClickListener(v ->
                startContainerActivity(AppLanguageFragment.class.getCanonicalName()));
        mBinding.speakLanguageItem.setOnClickListener(v ->
                startContainerActivity(SpeakLanguageFragment.class.getCanonicalName()));
        mBinding.backButton.setOnClickListener(v ->
                mActivity.onBackPressed());
        // The event is sent only when the switch differs from the stored value, so the setChecked
        // in updateLanguageUI, which matches the stored value, sends none.
        mBinding.autoTranslateSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            try {

                if (mViewModel.isAutoTranslate() != isChecked) {
                    JSONObject json = new JSONObject();
                    json.put("action", isChecked ? "1" : "0");
                    AnalyticsManager.getInstance().sendEvent("auto_translation", json);
                }
            } catch (Exception ex) {
                LogHelper.e(AnalyticsManager.TAG, ex);
            }
            // Stored on every call, even when the value did not change.
            mViewModel.setAutoTranslate(isChecked);
        });
    }

    private void updateLanguageUI() {
        mBinding.autoTranslateSwitch.setChecked(mViewModel.isAutoTranslate());
        Locale currLocal = LanguageSettings.getAppLocale();
        Locale afterTranslateLocale = LanguageSettings.getTranslateLanguageLocale();

        // The translate language is named in the app's language, e.g. French while the app is
        // English shows "French".
        String translateLanguage = afterTranslateLocale.getDisplayName(currLocal);
        mBinding.translateLanguageText.setText(translateLanguage);
        mBinding.translateLanguageText.setActivated(true);

        // The app language is named in its own language.
        String appLanguage = currLocal.getDisplayName(currLocal);
        mBinding.appLanguageText.setText(appLanguage);
        mBinding.appLanguageText.setActivated(true);

        String speakLanguage = mViewModel.getSpeakLanguage();
        // "Not set" shows only when the user info has an empty speak language; with no user info
        // the view model returns "en".
        if (TextUtils.isEmpty(speakLanguage)) {
            mBinding.speakLanguageText.setText(R.string.speak_language_not_set);
            mBinding.speakLanguageText.setActivated(false);
        } else {
            mBinding.speakLanguageText.setText(speakLanguage);
            mBinding.speakLanguageText.setActivated(true);
        }

        int maxCount = mViewModel.getTranslateMaxCount();
        // Remaining count is the daily maximum minus translations used, e.g. 20 - 5 = 15; it is
        // not clamped at zero.
        int todayCount = maxCount - UserDataManager.get().getTranslateCount();
        mBinding.translateCountText.setText(getString(R.string.translate_remain_today, todayCount));
    }

    @Override
    public void onResume() {
        super.onResume();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarView(mBinding.statusBarView)
                .init();
        // Refreshing here, not only in initView, picks up changes made on the screens opened from
        // this one.
        updateLanguageUI();
    }

}
