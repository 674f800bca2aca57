/*
 * Shows the chat with one user as a list of text lines. The list is fed first from stored messages
 * and then from the IM dispatcher, which this activity joins as message and typing handler between
 * onCreate and onDestroy. msgIds and lines grow in step, so a message's id and its line share an
 * index, and a failed send later rewrites that line. Typing in the box sends a typing signal. A
 * peer typing shows an indicator that hides after five seconds or when a peer message arrives.
 */
package com.zalnotix.android.module.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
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
import unnamed.TypingHandler;

/**
 * The chat with one user: lists the conversation's messages as they are stored and come in (a
 * failed send marked as not sent), sends the text typed through ChatManager, tells the peer while
 * the user types and shows a line while the peer types.
 */
public class IMChatActivity extends AppCompatActivity implements MessageHandler, TypingHandler {
    public static final String EXTRA_UID = "uid";
    public static final String EXTRA_USER = "im_user";
    public static final String EXTRA_FROM = "from";

    private long uid;
    private IMUser user;
    /**
     * Holds the ids of listed messages, parallel to lines, so index i in both refers to the same
     * message.
     */
    private final List<String> msgIds = new ArrayList<>();
    /**
     * Backs the adapter; adapter.add appends here, so a direct edit to this list needs
     * notifyDataSetChanged.
     */
    private final List<String> lines = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView typing;
    /**
     * Hides the typing line; it is posted with a delay and also run directly when a peer message
     * arrives.
     */
    private final Runnable hideTyping = () -> typing.setVisibility(View.GONE);

    public static void start(Context context, long uid, IMUser user, int from, String pageNode) {
        Intent intent = new Intent(context, IMChatActivity.class);
        intent.putExtra(EXTRA_UID, uid);
        intent.putExtra(EXTRA_USER, user);
        intent.putExtra(EXTRA_FROM, from);
        intent.putExtra(BaseViewModel.ParameterField.PAGE_NODE, pageNode);
        // A context that is not an activity has no task to join, so startActivity needs the
        // new-task flag.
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
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines);
        typing = findViewById(R.id.tv_typing);
        typing.setText(getString(R.string.chat_typing, user.getNickname()));
        ((ListView) findViewById(R.id.lv_messages)).setAdapter(adapter);
        // Lists the stored history through the same path as live messages, so the conversation and
        // duplicate checks apply to it too.
        onMessagesReceived(MessageStore.getInstance().queryMessages(uid));

        IMDispatcher dispatcher = IMManager.getInstance().getMessageDispatcher();
        dispatcher.addMessageHandler(this);
        dispatcher.addTypingHandler(this);
        // Records uid as the current chat; onDestroy resets it to -1 only if no other chat has
        // replaced it since.
        dispatcher.setCurrentChattingId(uid);
        int read = ConversationManager.getInstance().clearUnread(uid);
        // Dispatches only when clearUnread reports a count above zero.
        if (read > 0) {
            dispatcher.dispatchTotalUnreadCount(-1, read);
        }

        EditText input = findViewById(R.id.et_message);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit that leaves text in the box sends a typing signal, so emptying the
                // box sends none.
                if (s.length() > 0) {
                    ChatManager.getInstance().sendTyping(uid);
                }
            }
        });
        findViewById(R.id.btn_send).setOnClickListener(v -> {
            // Sends the trimmed text; blank input is ignored and left in the box.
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
        dispatcher.removeTypingHandler(this);
        // Drops a pending hide so that it cannot run after the activity is gone.
        typing.removeCallbacks(hideTyping);
        if (dispatcher.getCurrentChattingId() == uid) {
            dispatcher.setCurrentChattingId(-1);
        }
        super.onDestroy();
    }

    @Override
    public void onMessagesReceived(List<IMMessage> messages) {
        for (IMMessage message : messages) {
            // Skips other conversations and ids already listed, such as a stored message that also
            // arrives live.
            if (message.convId != uid || msgIds.contains(message.msgId)) {
                continue;
            }
            msgIds.add(message.msgId);
            // Any message not sent from this side hides the typing indicator at once.
            if (message.direction != ChatDirection.SEND) {
                hideTyping.run();
            }
            String name = message.direction == ChatDirection.SEND ? getString(R.string.chat_me) : user.getNickname();
            adapter.add(getString(R.string.chat_line, name,
                    message.content != null ? message.content : String.valueOf(message.msgType)));
        }
    }

    @Override
    public void onMessageStatusChanged(String msgId, ChatStatus status, boolean notify) {
        int index = msgIds.indexOf(msgId);
        // Only SEND_FAIL changes the view, wrapping the line at the same index in the not-sent
        // text; other statuses and unknown ids are ignored.
        if (index >= 0 && status == ChatStatus.SEND_FAIL) {
            lines.set(index, getString(R.string.chat_not_sent, lines.get(index)));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onTyping() {
        typing.setVisibility(View.VISIBLE);
        // Removing the pending hide before posting restarts the five-second timer, so the line
        // stays while typing signals keep coming.
        typing.removeCallbacks(hideTyping);
        typing.postDelayed(hideTyping, 5000);
    }
}
