/*
 * Lists the VIP products as tappable text rows and opens the pay sheet for the tapped one. start
 * puts a page number and the numeric code of from into the intent. onCreate reads back only that
 * code, observes the app-wide ShopPayViewModel's VIP product list, and then asks it to load with
 * getShopList(1).
 */
package com.zalnotix.android.module.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.module.common.analytics.constant.TGAConstant;
import com.zalnotix.android.R;
import com.zalnotix.android.app.VideoChatApp;
import com.zalnotix.android.data.ShopPayViewModel;
import com.zalnotix.android.data.source.http.response.ShopProductInfo;
import com.zalnotix.android.module.pay.PayDialog;

import unnamed.PriceUtils;

/**
 * The VIP screen: the VIP products, a tap opens the pay sheet in its VIP form. It opens on a
 * benefit (MemberData ordinal), from a place (PayVipFrom); isIntercept tells that a VIP gate sent
 * the user here.
 */
public class MemberActivity extends AppCompatActivity {

    public static void start(Context context, boolean isIntercept, int page, TGAConstant.PayVipFrom from) {
        Intent intent = new Intent(context, MemberActivity.class);
        intent.putExtra("bundle_page", page);
        intent.putExtra("data", from.from);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member);
        // The pay-source code that start stored under "data", or 0 when the activity is opened
        // without it.
        int payFrom = getIntent().getIntExtra("data", 0);
        LinearLayout list = findViewById(R.id.member_list);
        ShopPayViewModel payViewModel = VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class);
        payViewModel.getVipProductList().observe(this, products -> {
            // Each emission replaces every row, so a reload does not append duplicates.
            list.removeAllViews();
            for (ShopProductInfo info : products) {
                TextView item = new TextView(this);
                // setPadding takes pixels, so the gap is 24 px on every side whatever the screen
                // density.
                item.setPadding(24, 24, 24, 24);
                item.setBackgroundResource(R.drawable.bg_placeholder_row);
                item.setText(getString(R.string.member_product, info.getCurrencySymbol() + PriceUtils.getRoundHalfUpDoubleStr(String.valueOf(info.getPrice()))));
                // Each row's listener captures its own product; the other PayDialog arguments are
                // fixed for this screen.
                item.setOnClickListener(v -> PayDialog.create(info, false, payFrom, true, 3, 1, 0, "-1", "member").show(getSupportFragmentManager()));
                list.addView(item);
            }
        });
        payViewModel.getShopList(1);
    }
}
