package com.zalnotix.android.module.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.im.model.IMUser;
import com.android.im.model.message.ChatDirection;
import com.android.im.model.message.ChatStatus;
import com.android.im.model.newmsg.IMMessage;
import com.common.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.zalnotix.android.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChatManager;
import unnamed.ConversationManager;
import unnamed.IMDispatcher;
import unnamed.IMManager;
import unnamed.MessageBuilder;
import unnamed.MessageHandler;
import unnamed.MessageStore;

/**
 * The chat with one user: lists the conversation's messages as they are stored and come in, and
 * sends the text typed through ChatManager.
 */
public class IMChatActivity extends AppCompatActivity implements MessageHandler {
    public static final String EXTRA_UID = "uid";
    public static final String EXTRA_USER = "im_user";
    public static final String EXTRA_FROM = "from";

    private long uid;
    private IMUser user;
    private final List<String> msgIds = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public static void start(Context context, long uid, IMUser user, int from, String pageNode) {
        Intent intent = new Intent(context, IMChatActivity.class);
        intent.putExtra(EXTRA_UID, uid);
        intent.putExtra(EXTRA_USER, user);
        intent.putExtra(EXTRA_FROM, from);
        intent.putExtra(BaseViewModel.ParameterField.PAGE_NODE, pageNode);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_im_chat);
        uid = getIntent().getLongExtra(EXTRA_UID, 0);
        user = (IMUser) getIntent().getSerializableExtra(EXTRA_USER);
        ((TextView) findViewById(R.id.tv_chat_name)).setText(user.getNickname());
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.lv_messages)).setAdapter(adapter);
        onMessagesReceived(MessageStore.getInstance().queryMessages(uid));

        IMDispatcher dispatcher = IMManager.getInstance().getMessageDispatcher();
        dispatcher.addMessageHandler(this);
        dispatcher.setCurrentChattingId(uid);
        int read = ConversationManager.getInstance().clearUnread(uid);
        if (read > 0) {
            dispatcher.dispatchTotalUnreadCount(-1, read);
        }

        EditText input = findViewById(R.id.et_message);
        findViewById(R.id.btn_send).setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (!TextUtils.isEmpty(text)) {
                ChatManager.getInstance().sendMessage(MessageBuilder.newBuilder(uid).buildText(text).build(), user);
                input.setText("");
            }
        });
    }

    @Override
    protected void onDestroy() {
        IMDispatcher dispatcher = IMManager.getInstance().getMessageDispatcher();
        dispatcher.removeMessageHandler(this);
        if (dispatcher.getCurrentChattingId() == uid) {
            dispatcher.setCurrentChattingId(-1);
        }
        super.onDestroy();
    }

    @Override
    public void onMessagesReceived(List<IMMessage> messages) {
        for (IMMessage message : messages) {
            if (message.convId != uid || msgIds.contains(message.msgId)) {
                continue;
            }
            msgIds.add(message.msgId);
            String name = message.direction == ChatDirection.SEND ? getString(R.string.chat_me) : user.getNickname();
            adapter.add(getString(R.string.chat_line, name,
                    message.content != null ? message.content : String.valueOf(message.msgType)));
        }
    }

    @Override
    public void onMessageStatusChanged(String msgId, ChatStatus status, boolean notify) {
    }
}
