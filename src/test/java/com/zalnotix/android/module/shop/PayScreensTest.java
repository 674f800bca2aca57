package com.zalnotix.android.module.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.im.model.IMUser;
import com.module.common.analytics.constant.TGAConstant;
import com.zalnotix.android.R;
import com.zalnotix.android.RequestCallPriceDialog;
import com.zalnotix.android.data.im.task.UpdateCommodityPriceTask;
import com.zalnotix.android.data.source.http.ServerProtocol;
import com.zalnotix.android.module.chat.IMChatActivity;
import com.zalnotix.android.module.common.CommonContainerActivity;
import com.zalnotix.android.module.member.MemberActivity;
import com.zalnotix.android.module.pay.OtherSceneCallConfirmDialog;
import com.zalnotix.android.module.pay.PayDialog;
import com.zalnotix.android.module.pay.VideoCallConfirmDialog;
import com.zalnotix.android.module.profile.ProfileTestBase;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

import standin.PlayBillingService;

/**
 * The shop sheet, the VIP pay sheet (Google Play only) and the VIP's call, commodity prices and
 * the call-price confirm.
 */
@RunWith(RobolectricTestRunner.class)
public class PayScreensTest extends ShopTestBase {

    private IMUser other() throws Exception {
        return new IMUser(register("device-other", "").getUid(), "other", "", 0);
    }

    @Test
    public void shortCallConfirmOpensShopSheetAndVipScreenBuysThroughVipPaySheet() throws Exception {
        // The store-page config must be set first, because config rebuilds home and the confirm
        // below is shown on that new home; with the value 2 the confirm tap is expected to open
        // ShopDialog.
        config("smallStorePageDisplayTest", "2");
        VideoCallConfirmDialog confirm = VideoCallConfirmDialog.create("home", TGAConstant.PayDiamondFrom.HISTORY_CALL,
                ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL, other(), 60);
        confirm.show(home.getSupportFragmentManager(), "confirm");
        until(() -> shown(home, "confirm") != null);
        confirm.mBinding.tvConfirm.performClick();
        // ShopDialog is shown under its class name as tag; shown idles the main looper on each
        // poll, so pending fragment transactions run before the lookup.
        until(() -> shown(home, ShopDialog.class.getName()) != null);

        // Under Robolectric, start only records the intent on home's shadow; the activity is then
        // built by hand from that recorded intent.
        MemberActivity.start(home, true, 0, TGAConstant.PayVipFrom.DEFAULT);
        Intent intent = shadowOf(home).getNextStartedActivity();
        MemberActivity member = Robolectric.buildActivity(MemberActivity.class, intent).setup().get();
        LinearLayout list = member.findViewById(R.id.member_list);
        // The member list fills from the server asynchronously; the test expects exactly one plan
        // row, and it taps that row.
        until(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        PayDialog pay = (PayDialog) shown(member, PayDialog.class.getName());
        assertNotNull(pay);
        // fromVip marks the sheet as opened from the VIP screen, which is why the channel list
        // below is expected to hold only the Play entry.
        assertTrue(pay.fromVip);

        PlayBillingService.setPurchase("vip_month");
        RecyclerView channels = pay.getView().findViewById(R.id.channel_list);
        // The channel list binds after the sheet is added, so its first holder stays null until it
        // is laid out.
        until(() -> channels.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, channels.getAdapter().getItemCount());
        assertEquals("Google Play", ((TextView) channels.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.channel_name)).getText().toString());
        channels.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("Pay now", pay.mBinding.payButton.getText().toString());
        pay.mBinding.payButton.performClick();
        // Success is judged by the stored VIP result having an expiry later than now, not by the
        // sheet closing.
        until(() -> repository.getVipResult() != null && repository.getVipResult().getExpireTime() > System.currentTimeMillis());

        // The paid VIP calls another user from their profile without being sent to the VIP page.
        CommonContainerActivity profile = ProfileTestBase.openProfile(register("device-callee", ""));
        // The call button's branch reads the stored VIP flag when tapped, so the test waits for
        // the refreshed user info before clicking.
        until(() -> repository.getUserInfo().getIsVip() == 1);
        profile.findViewById(R.id.btn_video_call).performClick();
        // A VIP goes straight to IMChatActivity instead of being sent to the VIP page.
        assertEquals(IMChatActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void payButtonPaysTheOnlyChannelWithoutATapOnIt() throws Exception {
        MemberActivity.start(home, true, 0, TGAConstant.PayVipFrom.DEFAULT);
        MemberActivity member = Robolectric.buildActivity(MemberActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        LinearLayout list = member.findViewById(R.id.member_list);
        until(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        PayDialog pay = (PayDialog) shown(member, PayDialog.class.getName());
        PlayBillingService.setPurchase("vip_month");
        // No channel row is tapped; with a single channel the pay button still completes the
        // purchase.
        pay.mBinding.payButton.performClick();
        until(() -> repository.getVipResult() != null && repository.getVipResult().getExpireTime() > System.currentTimeMillis());
    }

    @Test
    public void commodityPricesAreStoredAndCallConfirmShowsPriceBehindItsGate() throws Exception {
        // Runs the task body synchronously on the test thread, so the prices below are stored by
        // the time the assertions read them.
        new UpdateCommodityPriceTask().doInBackground(repository);
        assertEquals(60, repository.getVideoCallPrice());
        assertEquals(30, repository.getDreamLoverPrice());
        assertEquals(20, repository.getHeartUserUnlockPrice());
        assertEquals(5, repository.getChargeChatPrice());
        assertEquals(10, repository.getGenderPrice());

        IMUser other = other();
        AtomicInteger price = new AtomicInteger();
        RequestCallPriceDialog request = RequestCallPriceDialog.create("home", other, ServerProtocol.LiveVideoType.MEDIA_CALL_HISTORY, 6);
        request.setPriceListener(new RequestCallPriceDialog.PriceListener() {
            @Override
            public void onPriceSuccess(int value, int discount) {
                price.set(value);
            }

            @Override
            public void onPriceFailure() {
                price.set(-1);
            }
        });
        request.show(home.getSupportFragmentManager(), "price");
        // The listener sets -1 on failure, so a failed fetch never satisfies the wait and the test
        // times out instead of passing.
        until(() -> price.get() == 60);

        // Saves an asset of 60, exactly the call price fetched above.
        repository.saveUserAsset(60);
        AtomicInteger confirmed = new AtomicInteger();
        OtherSceneCallConfirmDialog confirm = OtherSceneCallConfirmDialog.create("home", TGAConstant.PayDiamondFrom.HISTORY_CALL,
                ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL, other, price.get());
        confirm.setDialogConfirmListener(d -> confirmed.incrementAndGet());
        confirm.show(home.getSupportFragmentManager(), "confirm");
        until(() -> shown(home, "confirm") != null);
        // The price line is the call_price_confirm resource formatted with the fetched price, 60.
        assertEquals(home.getString(R.string.call_price_confirm, 60), confirm.mBinding.tvPrice.getText().toString());
        assertEquals(home.getString(R.string.call_confirm), confirm.mBinding.tvConfirm.getText().toString());
        // This is the gate named in the test; the price line above is checked while it reads true.
        assertTrue(repository.isDreamLoverCallConfirmPrice());
        confirm.mBinding.tvConfirm.performClick();
        // One confirm tap fires the listener exactly once.
        assertEquals(1, confirmed.get());
    }
}
