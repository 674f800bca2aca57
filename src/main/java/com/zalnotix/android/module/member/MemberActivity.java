package com.zalnotix.android.module.member;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.module.common.analytics.constant.TGAConstant;
import com.zalnotix.android.R;

/**
 * The membership (VIP) page, opened on one benefit.
 */
public class MemberActivity extends AppCompatActivity {

    public static void start(Activity activity, boolean fromUser, int index, TGAConstant.PayVipFrom from) {
        Intent intent = new Intent(activity, MemberActivity.class);
        intent.putExtra("bundle_data", fromUser);
        intent.putExtra("index", index);
        intent.putExtra("bundle_from", from);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member);
    }
}
