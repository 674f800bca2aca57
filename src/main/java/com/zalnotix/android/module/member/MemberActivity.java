package com.zalnotix.android.module.member;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.module.common.analytics.constant.TGAConstant;
import com.zalnotix.android.R;

/**
 * The VIP membership page (smallest form: the page and how it is opened).
 */
public class MemberActivity extends AppCompatActivity {

    public static void start(Activity activity, boolean fromVipIntercept, int memberData, TGAConstant.PayVipFrom from) {
        Intent intent = new Intent(activity, MemberActivity.class);
        intent.putExtra("intercept", fromVipIntercept);
        intent.putExtra("data", memberData);
        intent.putExtra("from", from);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member);
    }
}
