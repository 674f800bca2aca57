/*
 * Settings screen that binds toggle rows, links and dialogs to a SettingsViewModel. Four
 * notification switches are filled from the view model's pushSetting live data; when the user
 * changes one, it writes back into that same value and sends one analytics event. Their final
 * checked states go to the app-wide IMViewModel in onDestroy. Logout goes through a LogoutDialog
 * that calls back into this activity: logout asks the view model, and the logoutResult observer
 * then broadcasts a logout event, closes every activity and opens login. Other rows open the
 * blacklist, the language screen, a prefilled feedback form, and a rate dialog with an in-app
 * review, and a click pattern on the version row re-enables screenshots.
 */
package com.zalnotix.android.module.settings;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.view.View;
import android.widget.CompoundButton;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.zalnotix.android.BR;
import com.zalnotix.android.R;
import com.zalnotix.android.app.AppViewModelFactory;
import com.zalnotix.android.app.VideoChatApp;
import com.zalnotix.android.data.IMViewModel;
import com.zalnotix.android.data.source.http.request.PushSettingRequest;
import com.zalnotix.android.data.source.http.response.PushSettingResponse;
import com.zalnotix.android.data.source.http.response.UserInfoEntity;
import com.zalnotix.android.databinding.ActivitySettingsBinding;
import com.zalnotix.android.module.common.dialog.RateDialog;
import com.zalnotix.android.module.common.mvvm.activity.CommonMvvmActivity;
import com.zalnotix.android.module.deeplink.WebViewActivity;
import com.zalnotix.android.module.login.LoginActivity;
import com.zalnotix.android.module.settings.block.BlackListActivity;
import com.zalnotix.android.module.settings.language.LanguageFragment;
import com.zego.utils.DeviceInfoManager;

import java.net.URLEncoder;
import java.util.Locale;

import org.json.JSONObject;

import unnamed.AnalyticsManager;
import unnamed.AppUtils;
import unnamed.ClickUtils;
import unnamed.CountryUtils;
import unnamed.EventBus;
import unnamed.LogUtils;
import unnamed.ScreenUtils;
import unnamed.ToastUtils;
import unnamed.VersionUtils;

public class SettingsActivity extends CommonMvvmActivity<ActivitySettingsBinding, SettingsViewModel>
        implements LogoutDialog.LogoutListener {

    /**
     * Kept so that cancel and a successful logout can dismiss the dialog, because LogoutDialog
     * only forwards taps and never closes itself.
     */
    public LogoutDialog mLogoutDialog;

    @Override
    public int initContentView() {
        return R.layout.activity_settings;
    }

    @Override
    public Class<SettingsViewModel> onBindViewModel() {
        return SettingsViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(getApplication());
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public void initData() {
        super.initData();
        mViewModel.initSdkLogin(this, null);

        // The callback lifts the app's screenshot block, confirms with a toast and sends
        // REFRESH_LANGUAGE_EVENT with no payload; 10 and 5000L are passed as ClickUtils's
        // detection parameters.
        ClickUtils.detectClickEvent(mBinding.layoutVersion.layoutItem, 10, 5000L, new ClickUtils.ClickCallback() {
            @Override
            public void clickResult() {
                VideoChatApp.get().setForbiddenScreen(false);
                showLongToast(getString(R.string.toast_screenshot_enabled));
                EventBus.getDefault().sendNoMsg("REFRESH_LANGUAGE_EVENT");
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.layoutBlacklist.layoutItem.setOnClickListener(v -> {
            startActivity(BlackListActivity.class);
        });

        mBinding.layoutLanguage.getRoot().setOnClickListener(v -> {
            startContainerActivity(LanguageFragment.class.getCanonicalName());
        });

        mBinding.tvLogout.setOnClickListener(v -> {
            // The flag stops a second tap from stacking another dialog; only the dismiss listener
            // clears it, so it stays set while the dialog is open.
            if (isShowLogoutDialog) {
                return;
            }

            isShowLogoutDialog = true;
            // The activity is passed as the listener, so the dialog's buttons land in logout and
            // cancel below.
            mLogoutDialog = new LogoutDialog(this, pageNode);
            mLogoutDialog.setAnimStyle(R.style.dialog2);
            // 82 percent of the screen width, the same width the rate dialog uses.
            int width = (int) (0.82 * ScreenUtils.getScreenWidth());
            mLogoutDialog.setWidth(width);
            mLogoutDialog.setIsCancelable(false);
            mLogoutDialog.setIsCanceledOnTouchOutside(false);
            mLogoutDialog.setTransparent(true);

            mLogoutDialog.setDialogDismissListener(dialog -> {
                isShowLogoutDialog = false;
            });
            mLogoutDialog.showDialog(this, getSupportFragmentManager());
        });
    }

    @Override
    public void initView() {
        super.initView();
        mBinding.layoutBlurEffect.tvTitle.setText(R.string.setting_blur_effect);
        // Checked before the listener is attached, so the initial state sends no event.
        mBinding.layoutBlurEffect.switchButton.setChecked(mViewModel.isBlurEffect());
        // The analytics event goes out only when the new state differs from the stored one;
        // setBlurEffect still runs on every change.
        mBinding.layoutBlurEffect.switchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            try {
                if (mViewModel.isBlurEffect() != isChecked) {
                    JSONObject extObject = new JSONObject();
                    extObject.put("action", isChecked ? "1" : "0");
                    AnalyticsManager.getInstance().sendEvent("blur_effect_switch", extObject);
                }
            } catch (Exception e) {
                LogUtils.e(AnalyticsManager.TAG, e);
            }

            mViewModel.setBlurEffect(isChecked);
        });

        mBinding.layoutMessageNotice.tvTitle.setText(R.string.setting_message_notice);
        mBinding.layoutIncomingCall.tvTitle.setText(R.string.setting_incoming_call);
        mBinding.layoutFriendOnline.tvTitle.setText(R.string.setting_friend_online);
        mBinding.layoutLikeReminder.tvTitle.setText(R.string.setting_like_reminder);
        mBinding.layoutLanguage.tvTitle.setText(R.string.setting_language);
        mBinding.layoutLanguage.ivArrow.setVisibility(View.VISIBLE);
        mBinding.layoutBlacklist.ivArrow.setVisibility(View.VISIBLE);
        mBinding.layoutFeedback.ivArrow.setVisibility(View.VISIBLE);
        mBinding.layoutBlacklist.tvTitle.setText(R.string.setting_blacklist);
        mBinding.layoutFeedback.tvTitle.setText(R.string.setting_feedback);
        mBinding.layoutVersion.tvTitle.setText(R.string.setting_version);
        mBinding.layoutVersion.tvValue.setVisibility(View.VISIBLE);
        mBinding.layoutVersion.tvValue.setText(VersionUtils.getVersionName(this));

        mBinding.tvTermsOfUse.setOnClickListener(v -> {
            WebViewActivity.start(this, "http://www.site.example/terms.html", getString(R.string.terms_of_use));
        });
        mBinding.tvPrivacyPolicy.setOnClickListener(v -> {
            WebViewActivity.start(this, "http://www.site.example/policy.html", getString(R.string.privacy_policy));
        });

        // Builds the feedback form link from user and device data and opens it in the in-app web
        // view; any exception is only logged and nothing opens.
        mBinding.layoutFeedback.getRoot().setOnClickListener(v -> {
            try {
                Resources res = getResources();
                Configuration conf = new Configuration(res.getConfiguration());
                // A US English copy of the resource configuration, so that the country name placed
                // in the form is English while the screen's own resources keep their language.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    conf.setLocale(Locale.US); // API 17+ only.
                    conf.setLocales(new LocaleList(Locale.US));
                } else {
                    conf.locale = Locale.US;
                }
                // A context made from the copied configuration yields resources in US English
                // without changing this activity's own.
                res = createConfigurationContext(conf).getResources();

                UserInfoEntity userInfo = mViewModel.getUserInfo();
                // CountryUtils gives a string resource id for the user's country, which is read
                // here through the English resources.
                String countryName = res.getString(CountryUtils.getCountryNameSafety(getContext(), userInfo.getCountry()));

                // The placeholders {0} to {5} are filled with uid, VIP Y/N, country name, product
                // name, the fixed value 3, and the Android release; the two names are URL-encoded.
                String url = "https://docs.google.com/forms/d/e/YOUR_FORM_ID/viewform?usp=pp_url&entry.1116011916={0}&entry.2116776447={1}&entry.1165255752={2}&entry.1122602562={3}&entry.1294817851={4}&entry.1504904416={5}";
                // Each placeholder is swapped by plain text replacement; URLEncoder turns spaces
                // into "+", so "United States" becomes "United+States".
                String formUrl = url.replace("{0}", String.valueOf(userInfo.getUid())).replace("{1}", (userInfo.getIsVip() == 1) ? "Y" : "N").replace("{2}", URLEncoder.encode(countryName, "UTF-8")).replace("{3}", URLEncoder.encode(String.valueOf(DeviceInfoManager.getProductName()), "UTF-8")).replace("{4}", String.valueOf(3)).replace("{5}", String.valueOf(Build.VERSION.RELEASE));

                WebViewActivity.start(getContext(), formUrl);
            } catch (Exception e) {
                LogUtils.i(e);
            }

        });

        mBinding.ivBack.setOnClickListener(v -> {
            onBackPressed();
        });

        mBinding.layoutRateUs.tvTitle.setText(getString(R.string.setting_rate_us));
        // Shows the rate dialog and logs settings_rate_us; the review flow starts only when the
        // dialog fires its review callback.
        mBinding.layoutRateUs.layoutItem.setOnClickListener(v -> {
            RateDialog dialog = new RateDialog(pageNode);
            dialog.setTransparent(true);
            dialog.setAnimStyle(R.style.dialog2);
            final int width = (int) (0.82 * ScreenUtils.getScreenWidth());
            dialog.setWidth(width);
            dialog.setOnReviewListener(() -> {
                ReviewManager manager = ReviewManagerFactory.create(SettingsActivity.this);
                // The review flow needs a ReviewInfo from requestReviewFlow first. If that request
                // fails, nothing is shown, and the empty listener ignores how the launched flow
                // ends.
                Task<ReviewInfo> request = manager.requestReviewFlow();
                request.addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        // We can get the ReviewInfo object
                        ReviewInfo reviewInfo = task.getResult();
                        Task<Void> flow = manager.launchReviewFlow(SettingsActivity.this, reviewInfo);
                        flow.addOnCompleteListener(task2 -> {
                        });
                    }
                });
            });
            dialog.showDialog(SettingsActivity.this, getSupportFragmentManager());
            MobclickAgent.onEvent(VideoChatApp.get(), "settings_rate_us");
        });

        // All four switches follow one pattern. Each returns early when the switch already matches
        // the stored value, as it does when the pushSetting observer sets it. Only a user change
        // therefore sends its event and writes 1 or 0 back into the held PushSettingResponse.
        mBinding.layoutMessageNotice.switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                try {
                    PushSettingResponse pushSetting = mViewModel.events.pushSetting.getValue();
                    if (pushSetting != null && (isChecked ? 1 : 0) == pushSetting.getMessageNotice()) {
                        return;
                    }
                    JSONObject extObject = new JSONObject();
                    extObject.put("action", isChecked ? "1" : "0");

                    AnalyticsManager.getInstance().sendEvent("message_notification_switch", extObject);
                    pushSetting.setMessageNotice(isChecked ? 1 : 0);
                } catch (Exception e) {
                    LogUtils.e(AnalyticsManager.TAG, e);
                }
            }
        });

        // Friend-online switch writes friendOnlineNotice, the third value saved in onDestroy.
        mBinding.layoutFriendOnline.switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                try {
                    PushSettingResponse pushSetting = mViewModel.events.pushSetting.getValue();
                    if (pushSetting != null && (isChecked ? 1 : 0) == pushSetting.getFriendOnlineNotice()) {
                        return;
                    }
                    JSONObject extObject = new JSONObject();
                    extObject.put("action", isChecked ? "1" : "0");

                    AnalyticsManager.getInstance().sendEvent("friend_online_switch", extObject);
                    pushSetting.setFriendOnlineNotice(isChecked ? 1 : 0);
                } catch (Exception e) {
                    LogUtils.e(AnalyticsManager.TAG, e);
                }
            }
        });

        // Like-reminder switch writes likeNotice, the fourth value saved in onDestroy.
        mBinding.layoutLikeReminder.switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                try {
                    PushSettingResponse pushSetting = mViewModel.events.pushSetting.getValue();
                    if (pushSetting != null && (isChecked ? 1 : 0) == pushSetting.getLikeNotice()) {
                        return;
                    }
                    JSONObject extObject = new JSONObject();
                    extObject.put("action", isChecked ? "1" : "0");

                    AnalyticsManager.getInstance().sendEvent("reminder_liked_switch", extObject);
                    pushSetting.setLikeNotice(isChecked ? 1 : 0);
                } catch (Exception e) {
                    LogUtils.e(AnalyticsManager.TAG, e);
                }
            }
        });

        // Incoming-call switch writes callNotice, the second value saved in onDestroy.
        mBinding.layoutIncomingCall.switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                try {
                    PushSettingResponse pushSetting = mViewModel.events.pushSetting.getValue();
                    if (pushSetting != null && (isChecked ? 1 : 0) == pushSetting.getCallNotice()) {
                        return;
                    }
                    JSONObject extObject = new JSONObject();
                    extObject.put("action", isChecked ? "1" : "0");

                    AnalyticsManager.getInstance().sendEvent("incoming_call_notification_switch", extObject);
                    pushSetting.setCallNotice(isChecked ? 1 : 0);
                } catch (Exception e) {
                    LogUtils.e(AnalyticsManager.TAG, e);
                }
            }
        });

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // On success it broadcasts token_login_out, dismisses the dialog, finishes every activity
        // through the app manager and opens login; a false result only shows a toast and leaves
        // the dialog open.
        mViewModel.events.logoutResult.observe(this, success -> {
            if (success) {
                EventBus.getDefault().sendNoMsg("token_login_out");
                if (mLogoutDialog != null) {
                    mLogoutDialog.dismissAllowingStateLoss();
                }
                AppUtils.getAppManager().finishAllActivity();
                startActivity(LoginActivity.class);
            } else {
                ToastUtils.showShort(getResources().getString(R.string.logout_failed));
            }
        });

        // A null value is skipped; otherwise a switch is checked only when its field equals 1, so
        // any other number shows as off.
        mViewModel.events.pushSetting.observe(this, pushSettingResponse -> {
            if (pushSettingResponse == null) {
                return;
            }
            mBinding.layoutMessageNotice.switchButton.setChecked(pushSettingResponse.getMessageNotice() == 1);
            mBinding.layoutIncomingCall.switchButton.setChecked(pushSettingResponse.getCallNotice() == 1);
            mBinding.layoutFriendOnline.switchButton.setChecked(pushSettingResponse.getFriendOnlineNotice() == 1);
            mBinding.layoutLikeReminder.switchButton.setChecked(pushSettingResponse.getLikeNotice() == 1);
        });
    }

    @Override
    public void logout() {
        try {
            // Only requests the logout; the screen reacts when logoutResult arrives.
            mViewModel.logout();
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    @Override
    public void cancel() {
        try {
            // Dismissing runs the listener set in initListener, which clears isShowLogoutDialog so
            // the logout dialog can be opened again.
            if (mLogoutDialog != null) {
                mLogoutDialog.dismissAllowingStateLoss();
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * True from the tap that opens the logout dialog until its dismiss listener runs.
     */
    public boolean isShowLogoutDialog;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Push settings are saved once, on leaving, from the switches' checked states as 1 or 0 in
        // the order message, incoming call, friend online, like reminder. They go through the
        // IMViewModel from the application's provider rather than this screen's view model.
        VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class).savePushSetting(new PushSettingRequest(mBinding.layoutMessageNotice.switchButton.isChecked() ? 1 : 0, mBinding.layoutIncomingCall.switchButton.isChecked() ? 1 : 0, mBinding.layoutFriendOnline.switchButton.isChecked() ? 1 : 0, mBinding.layoutLikeReminder.switchButton.isChecked() ? 1 : 0));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applied on every resume: statusBarView takes the status bar's place and the bar is
        // drawn with dark icons.
        ImmersionBar.with(this)                        // 指定对哪个Activity进行沉浸式状态栏的适配
                .statusBarView(mBinding.statusBarView)
                .statusBarDarkFont(true)
                .init();
    }
}
