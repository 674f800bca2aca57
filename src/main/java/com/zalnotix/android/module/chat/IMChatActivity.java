package com.zalnotix.android.module.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.android.im.model.IMUser;
import com.common.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.zalnotix.android.R;

/**
 * The chat with one user (smallest form: the page and how it is opened).
 */
public class IMChatActivity extends AppCompatActivity {

    public static void start(Context context, long uid, IMUser imUser, int from, String pageNode) {
        Intent intent = new Intent(context, IMChatActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("bundle_data", imUser);
        intent.putExtra("bundle_from", from);
        intent.putExtra(BaseViewModel.ParameterField.PAGE_NODE, pageNode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_im_chat);
    }
}
