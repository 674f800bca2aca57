/*
 * onCreate registers with AppManager, starts the commodity-price refresh, wires each button to an
 * activity or dialog, subscribes to two bus tokens, shows the home ad and finally handles the
 * launch intent. onNewIntent handles later intents the same way, and onDestroy undoes the
 * AppManager and bus registrations.
 */
package com.zalnotix.android.module.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.module.common.analytics.constant.TGAConstant;
import com.zalnotix.android.R;
import com.zalnotix.android.data.Injection;
import com.zalnotix.android.data.im.task.UpdateCommodityPriceTask;
import com.zalnotix.android.module.settings.SettingsActivity;
import com.zalnotix.android.module.reward.FreeDiamondDialog;
import com.zalnotix.android.module.shop.ShopActivity;
import com.zalnotix.android.module.shop.discount.LimitedDiscountViewModel;
import com.zalnotix.android.module.common.CommonContainerActivity;
import com.zalnotix.android.module.match.heart.HeartConnectFragment;
import com.zalnotix.android.module.match.history.MatchHistoryActivity;
import com.zalnotix.android.module.fairyboard.FairyBoardFragment;
import com.zalnotix.android.module.profile.MineProfileActivity;
import com.zalnotix.android.module.message.MessageFragment;

import unnamed.AppManager;
import unnamed.EventBus;

/**
 * The home screen: refreshes the commodity prices and opens each screen that no other screen
 * opens. An intent may name a page ("first_page"), and an action token ("bundle_action") that is
 * handed on over the event bus.
 */
public class MainActivity extends AppCompatActivity {

    public static final String FIRST_PAGE = "first_page";
    public static final String BUNDLE_ACTION = "bundle_action";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Paired with removeActivity in onDestroy.
        AppManager.getAppManager().addActivity(this);
        new UpdateCommodityPriceTask().execute(Injection.provideDataRepository(getApplication()));
        findViewById(R.id.btn_settings).setOnClickListener(v -> startActivity(new Intent(this, SettingsActivity.class)));
        findViewById(R.id.btn_shop).setOnClickListener(v -> ShopActivity.start(this, TGAConstant.PayDiamondFrom.HOME_DIAMOND));
        findViewById(R.id.btn_free_diamonds).setOnClickListener(v -> FreeDiamondDialog.showAward(this, "home"));
        findViewById(R.id.btn_discount).setOnClickListener(v -> LimitedDiscountViewModel.showOffer(this, "home"));
        // Both history buttons open the same activity; index 0 comes from the quick-match button
        // and 1 from the heartbeat button.
        findViewById(R.id.btn_quick_match_history).setOnClickListener(v -> startActivity(new Intent(this, MatchHistoryActivity.class).putExtra("index", 0)));
        findViewById(R.id.btn_heartbeat_history).setOnClickListener(v -> startActivity(new Intent(this, MatchHistoryActivity.class).putExtra("index", 1)));
        // These container intents name the fragment only; unlike
        // CommonMvvmFragment.startContainerActivity they add no page node or bundle.
        findViewById(R.id.btn_heart_match).setOnClickListener(v -> startActivity(new Intent(this, CommonContainerActivity.class).putExtra(CommonContainerActivity.FRAGMENT, HeartConnectFragment.class.getCanonicalName())));
        findViewById(R.id.btn_fairy_board).setOnClickListener(v -> startActivity(new Intent(this, CommonContainerActivity.class).putExtra(CommonContainerActivity.FRAGMENT, FairyBoardFragment.class.getCanonicalName())));
        findViewById(R.id.btn_mine_profile).setOnClickListener(v -> startActivity(new Intent(this, MineProfileActivity.class)));
        findViewById(R.id.btn_messages).setOnClickListener(v -> openMessages());
        // A screen's start of a heart match opens the heart page; a new app language recreates home.
        EventBus.getDefault().register(this, "token_start_heart_match", () -> findViewById(R.id.btn_heart_match).performClick());
        // recreate rebuilds the activity, so its layout and strings are loaded again in the new
        // language.
        EventBus.getDefault().register(this, "REFRESH_LANGUAGE_EVENT", this::recreate);
        HomeAd.show(this, findViewById(R.id.ad_container));
        handleAction(getIntent());
    }

    @Override
    protected void onDestroy() {
        // Unregistering drops both token subscriptions, so the bus no longer calls into a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see this intent rather than the one that created
        // the activity.
        setIntent(intent);
        handleAction(intent);
    }

    private void handleAction(Intent intent) {
        String action = intent.getStringExtra(BUNDLE_ACTION);
        // isEmpty covers both a missing extra and an empty string; the token goes out before any
        // page opens.
        if (!TextUtils.isEmpty(action)) {
            EventBus.getDefault().sendNoMsg(action);
        }
        // Comparing from the constant side is null-safe, so an intent without FIRST_PAGE opens
        // nothing. Example: FIRST_PAGE equal to MessageFragment.PAGE opens MessageFragment just as
        // the messages button does.
        if (MessageFragment.PAGE.equals(intent.getStringExtra(FIRST_PAGE))) {
            openMessages();
        }
    }

    private void openMessages() {
        startActivity(new Intent(this, CommonContainerActivity.class).putExtra(CommonContainerActivity.FRAGMENT, MessageFragment.class.getCanonicalName()));
    }
}
