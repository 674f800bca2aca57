/*
 * Opens the limited offer and free-diamond dialogs from the home screen set up by ShopTestBase,
 * and follows each one through the server and billing. The offer tests read the countdown after
 * ticking the main looper, buy through a prepared purchase, run a style-two offer to its end, and
 * check that a bought or expired offer is not shown again. The award test claims free diamonds in
 * one dialog, then shows the same award in the chat dialog to get the server's error for a second
 * claim. The last test shows the dialogs without arguments and checks which of them stay.
 */
package com.zalnotix.android.module.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.zalnotix.android.R;
import com.zalnotix.android.app.VideoChatApp;
import com.zalnotix.android.data.ShopPayViewModel;
import com.zalnotix.android.data.source.http.response.GetAwardResponse;
import com.zalnotix.android.module.reward.FreeDiamondDialog;
import com.zalnotix.android.module.reward.IMFreeDiamondDialog;
import com.zalnotix.android.module.shop.discount.style1.LimitedDiscountDialog;
import com.zalnotix.android.module.shop.discount.style2.LimitedDiscountStyle2Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.PlayBillingService;
import unnamed.DiscountTimerManager;

/**
 * The limited offer and the free diamonds, opened from the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscountAndRewardTest extends ShopTestBase {

    /**
     * Advances the main looper by two seconds so a countdown has ticked before its text is read.
     */
    private static void tick() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void offerShowsItsCountdownAndBuysTheOffer() throws Exception {
        home.findViewById(R.id.btn_discount).performClick();
        until(() -> shown(home, LimitedDiscountDialog.class.getName()) != null);
        LimitedDiscountDialog dialog = (LimitedDiscountDialog) shown(home, LimitedDiscountDialog.class.getName());
        tick();
        // The pattern allows 29 or 30 minutes left, so the check holds whether or not the tick
        // crossed a minute boundary.
        assertTrue(dialog.countdownText.getText().toString().matches("00:(29|30):\\d\\d"));
        assertEquals("+300", dialog.goldText.getText().toString());
        assertEquals("Buy now", dialog.payButton.getText().toString());

        // The purchase is prepared before the tap, so the billing flow completes with the offer's
        // product and 300 diamonds reach the user's asset.
        PlayBillingService.setPurchase("diamond_offer");
        dialog.payButton.performClick();
        until(() -> repository.getUserAsset() == 300);
        until(() -> shown(home, LimitedDiscountDialog.class.getName()) == null);

        // A bought offer ends: once the products are read again, the button shows it no more.
        until(() -> VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class).getShopProductInfo() == null);
        // This second tap comes after the products are read again and must not open the dialog.
        // idleAWhile gives any reply time to arrive first.
        home.findViewById(R.id.btn_discount).performClick();
        idleAWhile();
        assertNull(shown(home, LimitedDiscountDialog.class.getName()));
    }

    @Test
    public void offerInStyleTwoClosesWhenItRunsOutAndAnExpiredOfferDoesNotShow() throws Exception {
        // The server config selects the second offer style.
        config("offerStyleTest", "offer_a");
        home.findViewById(R.id.btn_discount).performClick();
        until(() -> shown(home, LimitedDiscountStyle2Dialog.class.getName()) != null);
        LimitedDiscountStyle2Dialog dialog = (LimitedDiscountStyle2Dialog) shown(home, LimitedDiscountStyle2Dialog.class.getName());
        tick();
        assertTrue(dialog.mBinding.tvCountdown.getText().toString().matches("00:(29|30):\\d\\d"));

        // Thirty-one minutes of looper time take the thirty-minute countdown past its end; the
        // timer stops and the dialog closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        assertFalse(DiscountTimerManager.get().isStart());
        assertNull(shown(home, LimitedDiscountStyle2Dialog.class.getName()));

        // With the offer expired on the server, the next tap neither shows the dialog nor starts
        // the timer.
        server.expireDiscount(user.getUid());
        home.findViewById(R.id.btn_discount).performClick();
        idleAWhile();
        assertNull(shown(home, LimitedDiscountStyle2Dialog.class.getName()));
        assertFalse(DiscountTimerManager.get().isStart());
    }

    @Test
    public void freeDiamondsAreClaimedOnceInBothDialogs() throws Exception {
        home.findViewById(R.id.btn_free_diamonds).performClick();
        until(() -> shown(home, FreeDiamondDialog.class.getName()) != null);
        FreeDiamondDialog dialog = (FreeDiamondDialog) shown(home, FreeDiamondDialog.class.getName());
        // The dialog's award is kept so the same award can be shown again in the chat dialog.
        GetAwardResponse award = dialog.award;
        assertEquals("Receive|Cancel", dialog.mBinding.tvReceived.getText() + "|" + dialog.mBinding.tvCancel.getText());
        dialog.mBinding.tvReceived.performClick();
        // The award's 20 diamonds must reach both the local asset and the server.
        until(() -> repository.getUserAsset() == 20);
        until(() -> shown(home, FreeDiamondDialog.class.getName()) == null);
        assertEquals(20, serverGold());

        // The same award is shown again in the chat variant. The server refuses the second claim,
        // the toast shows the matching error string, and the gold stays at 20.
        IMFreeDiamondDialog again = IMFreeDiamondDialog.getInstance("chat", award);
        again.showDialog(home, home.getSupportFragmentManager());
        until(() -> shown(home, IMFreeDiamondDialog.class.getName()) != null);
        again.mBinding.tvReceived.performClick();
        until(() -> ShadowToast.getLatestToast() != null);
        assertEquals(home.getString(R.string.free_diamond_error_20006), ShadowToast.getTextOfLatestToast());
        assertEquals(20, serverGold());
        // No award remains on the server once it has been claimed.
        assertNull(repository.getAward("V1").execute().getData());
    }

    @Test
    public void offerAndAwardDialogsOpenedWithoutTheirArgumentDoNotCrash() throws Exception {
        home.findViewById(R.id.btn_discount).performClick();
        until(() -> shown(home, LimitedDiscountDialog.class.getName()) != null);
        // These dialogs are built bare, without the arguments their factories would add. The two
        // offer dialogs stay shown, while the diamond dialog with a null award does not remain.
        new LimitedDiscountDialog("home").show(home.getSupportFragmentManager(), "bare1");
        new LimitedDiscountStyle2Dialog("home").show(home.getSupportFragmentManager(), "bare2");
        FreeDiamondDialog.getInstance("home", null).show(home.getSupportFragmentManager(), "bare3");
        idleAWhile();
        assertNotNull(shown(home, "bare1"));
        assertNotNull(shown(home, "bare2"));
        assertNull(shown(home, "bare3"));
    }

    /**
     * Gives a request that would show a dialog about a second to come back.
     */
    private static void idleAWhile() throws InterruptedException {
        // Sleeping lets replies from other threads post to the main looper, where the next idle
        // runs them; idling alone would not wait for those replies.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
