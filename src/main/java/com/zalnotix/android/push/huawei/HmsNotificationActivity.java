package com.zalnotix.android.push.huawei;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.zalnotix.android.module.splash.SplashActivity;

import unnamed.LogUtils;

/**
 * Entry point from a notification tap; logs the extras, then restarts the app at the splash
 * screen.
 */
public class HmsNotificationActivity extends AppCompatActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            LogUtils.i("notify", "hms bundle");
            for (String key: bundle.keySet()) {
                LogUtils.i("notify", "hms data from push, " + key + " = " + bundle.getString(key));
            }
        }

        // CLEAR_TASK discards any existing task so the splash screen starts fresh; "content" and
        // the home page to open ("first_page") are carried over.
        Intent intent = new Intent(HmsNotificationActivity.this, SplashActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .putExtra("content", getIntent().getStringExtra("content"))
                .putExtra("first_page", getIntent().getStringExtra("first_page"));

        startActivity(intent);
        finish();
    }

}
