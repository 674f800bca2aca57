/*
 * Checks the Settings screen opened from home. It covers push switches loaded from and saved to
 * the server, a blur switch kept only on the device, links that start the web screen, the rate
 * dialog handing off to an in-app review, a ten-tap screenshot unlock on the version row, and
 * logout. A private helper drives logout: it first cancels the dialog, then confirms it and checks
 * the repository, the server's answer and the next started screen. One test wraps that helper with
 * a local IM server to see the user go offline, and another recreates the activity to see that an
 * open logout dialog does not come back.
 */
package com.zalnotix.android.module.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.RatingBar;

import com.zalnotix.android.R;
import com.zalnotix.android.app.VideoChatApp;
import com.zalnotix.android.data.im.IMUserFactory;

import com.zalnotix.android.data.source.http.request.PushSettingRequest;
import com.zalnotix.android.data.source.http.response.PushSettingResponse;
import com.zalnotix.android.databinding.ActivitySettingsBinding;
import com.zalnotix.android.module.AppStartTest;
import com.zalnotix.android.module.common.dialog.RateDialog;
import com.zalnotix.android.module.deeplink.WebViewActivity;
import com.zalnotix.android.module.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import standin.ImServer;
import unnamed.IMManager;
import unnamed.ImSettings;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends SettingsTestBase {

    @Test
    public void pushSwitchIsSavedOnLeavingAndReadsBackBlurStaysLocal() throws Exception {
        // The server's push settings are seeded before the screen opens, so the switch states
        // shown must come from the fetch.
        repository.sendPushSetting("V1", new PushSettingRequest(1, 1, 0, 1)).execute();
        ActivityController<SettingsActivity> controller = openSettings();
        ActivitySettingsBinding binding = controller.get().mBinding;
        // The call switch turning on is the sign that the fetched settings have reached the views.
        until(() -> binding.layoutIncomingCall.switchButton.isChecked());
        assertEquals(0, controller.get().mViewModel.events.pushSetting.getValue().getFriendOnlineNotice());
        assertEquals("Version", binding.layoutVersion.tvTitle.getText().toString());
        assertFalse(binding.layoutVersion.tvValue.getText().toString().isEmpty());
        assertTrue(binding.layoutMessageNotice.switchButton.isChecked());
        assertFalse(binding.layoutFriendOnline.switchButton.isChecked());
        assertTrue(binding.layoutLikeReminder.switchButton.isChecked());
        // Blur starts off; it is not part of the push request.
        assertFalse(binding.layoutBlurEffect.switchButton.isChecked());

        binding.layoutIncomingCall.switchButton.performClick();
        binding.layoutBlurEffect.switchButton.performClick();
        // The server is polled only after the screen is destroyed, because the push changes are
        // expected to be sent on leaving. Friend online and message keep their seeded values.
        controller.pause().stop().destroy();
        until(() -> serverSetting().getCallNotice() == 0);
        assertEquals(0, serverSetting().getFriendOnlineNotice());
        assertEquals(1, serverSetting().getMessageNotice());
        // Blur is read back from the repository, not from the server.
        assertTrue(repository.isBlurEffect());

        // A fresh screen reads the saved values back: the call switch is now off, and blur is on
        // from local storage.
        ActivitySettingsBinding again = openSettings().get().mBinding;
        until(() -> !again.layoutIncomingCall.switchButton.isChecked());
        assertFalse(again.layoutFriendOnline.switchButton.isChecked());
        assertTrue(again.layoutBlurEffect.switchButton.isChecked());
    }

    @Test
    public void linksOpenTheWebScreenRateUsReviewsAndTenTapsOnVersionAllowScreenshots() throws Exception {
        SettingsActivity settings = openSettings().get();
        ActivitySettingsBinding binding = settings.mBinding;
        // The three link labels are joined into one string so a single assertion covers them all.
        assertEquals("Terms of Use|Privacy Policy|Log out", binding.tvTermsOfUse.getText() + "|" + binding.tvPrivacyPolicy.getText() + "|" + binding.tvLogout.getText());

        binding.tvTermsOfUse.performClick();
        // getNextStartedActivity removes and returns the oldest intent the activity started, so
        // each click is followed by exactly one read.
        Intent terms = shadowOf(settings).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals(settings.getString(R.string.terms_of_use), terms.getStringExtra(WebViewActivity.EXTRA_TITLE));
        // Building the web activity from that intent checks that the URL in its extras is the one
        // the WebView loads.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, terms).setup().get();
        assertEquals("http://www.site.example/terms.html", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        binding.tvPrivacyPolicy.performClick();
        assertEquals("http://www.site.example/policy.html", shadowOf(settings).getNextStartedActivity().getStringExtra(WebViewActivity.EXTRA_URL));
        binding.layoutFeedback.getRoot().performClick();
        String feedback = shadowOf(settings).getNextStartedActivity().getStringExtra(WebViewActivity.EXTRA_URL);
        // The feedback link must be a form URL prefilled with the user's uid and fixed values for
        // the other fields. The whole URL serves as the failure message.
        assertTrue(feedback, feedback.startsWith("https://docs.google.com/forms/") && feedback.contains("entry.1116011916=" + ann.getUid() + "&entry.2116776447=N&entry.1165255752=Unknown&"));

        binding.layoutRateUs.layoutItem.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The rate dialog is shown with its class name as the tag.
        RateDialog rate = (RateDialog) settings.getSupportFragmentManager().findFragmentByTag(RateDialog.class.getName());
        ((RatingBar) rate.getView().findViewById(R.id.rating_bar)).setRating(5);
        // A five-star submit is expected to request an in-app review and remove the dialog.
        rate.getView().findViewById(R.id.tv_submit).performClick();
        // Play Core asks the Play Store's review service for a review flow, on its own thread.
        until(() -> {
            // Each poll removes one started service from the application's queue, so an unrelated
            // service only delays the match.
            Intent review = shadowOf(settings.getApplication()).getNextStartedService();
            return review != null && "com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE".equals(review.getAction())
                    && "com.android.vending".equals(review.getPackage());
        });
        assertFalse(rate.isAdded());

        // Screenshots start blocked, and ten taps on the version row lift the block.
        assertTrue(VideoChatApp.get().isForbiddenScreen());
        for (int i = 0; i < 10; i++) {
            binding.layoutVersion.layoutItem.performClick();
        }
        assertFalse(VideoChatApp.get().isForbiddenScreen());
    }

    @Test
    public void logoutAsksThenSignsOutOfTheServerAndImClosesHomeAndOpensLoginCancelKeepsTheUser() throws Exception {
        ImServer im = new ImServer(20);
        // Binding to port 0 lets the system pick a free loopback port. The returned address is
        // given to the IM settings before login.
        ImSettings.instance.setServerAddress(im.start(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0)));
        try {
            IMManager.getInstance().login(IMUserFactory.createIMUser(ann));
            // Waiting until the IM server counts the user online lets the later offline check show
            // that logout closed the IM session.
            until(() -> im.isOnline(ann.getUid()));
            logoutAsksThenSignsOut();
            assertTrue(home.get().isFinishing());
            until(() -> !im.isOnline(ann.getUid()));
        } finally {
            ImSettings.instance.setServerAddress(null);
            im.stop();
        }
    }

    @Test
    public void anOpenLogoutDialogGoesAwayWhenItsScreenIsRecreated() throws Exception {
        ActivityController<SettingsActivity> controller = openSettings();
        controller.get().mBinding.tvLogout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(controller.get().getSupportFragmentManager().findFragmentByTag(LogoutDialog.class.getName()));
        // recreate destroys and rebuilds the activity as on a configuration change, and the new
        // instance must not bring the logout dialog back.
        SettingsActivity again = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(again.getSupportFragmentManager().findFragmentByTag(LogoutDialog.class.getName()));
        // Tapping logout again must still open a working dialog on the new instance.
        again.mBinding.tvLogout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(again.mLogoutDialog.getView());
    }

    private void logoutAsksThenSignsOut() throws Exception {
        SettingsActivity settings = openSettings().get();
        settings.mBinding.tvLogout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LogoutDialog dialog = settings.mLogoutDialog;
        // Cancel closes the dialog and keeps the stored user.
        dialog.getView().findViewById(R.id.tv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
        assertNotNull(repository.getUserInfo());

        settings.mBinding.tvLogout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        settings.mLogoutDialog.getView().findViewById(R.id.tv_logout).performClick();

        // Confirming starts the login screen and clears both the stored user and the login flag.
        assertEquals(LoginActivity.class.getName(), AppStartTest.await(settings).getComponent().getClassName());
        assertNull(repository.getUserInfo());
        assertFalse(repository.isUserLogin());
        // The server's user lookup with the old token must now answer with code 10006 instead of
        // the user.
        assertEquals(10006, serverUser().get("code").getAsInt());
    }

    /**
     * Reads the server's push settings through the repository. An I/O failure becomes an assertion
     * error so the method can be called inside until lambdas.
     */
    private PushSettingResponse serverSetting() {
        try {
            return repository.getPushSetting("V1").execute().getData();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
