/*
 * Shows the user's conversations in a ListView and opens a chat when one is tapped. While its view
 * exists, the fragment is registered as a ConversationHandler with the IM message dispatcher. Each
 * of its callbacks, and onResume, reloads the whole list from ConversationManager into the
 * ArrayAdapter. Each row shows the name, the last message and an unread count that is hidden at
 * zero.
 */
package com.zalnotix.android.module.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.android.im.model.IMUser;
import com.zalnotix.android.R;
import com.zalnotix.android.module.chat.IMChatActivity;

import unnamed.ConversationHandler;
import unnamed.ConversationInfo;
import unnamed.ConversationManager;
import unnamed.IMManager;

/**
 * The conversations page ("message_page"): a row a conversation (name, last message, unread), newest
 * first, kept up to date while shown; a tap opens the chat.
 */
public class MessageFragment extends Fragment implements ConversationHandler {
    public static final String PAGE = "message_page";

    private ArrayAdapter<ConversationInfo> adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        ListView list = view.findViewById(R.id.lv_conversations);
        // ListView shows this view in place of the list whenever the adapter holds no
        // conversations.
        list.setEmptyView(view.findViewById(R.id.tv_conversations_empty));
        // The layout id given here is not used for binding, because getView is overridden and
        // fills every row itself.
        adapter = new ArrayAdapter<ConversationInfo>(requireContext(), R.layout.item_conversation) {
            @NonNull
            @Override
            public View getView(int position, View row, @NonNull ViewGroup parent) {
                // Reuses the recycled row when ListView passes one and inflates a new one only
                // otherwise.
                if (row == null) {
                    row = inflater.inflate(R.layout.item_conversation, parent, false);
                }
                ConversationInfo info = getItem(position);
                ((TextView) row.findViewById(R.id.tv_conversation_name)).setText(info.getConvName());
                ((TextView) row.findViewById(R.id.tv_conversation_message)).setText(info.getLastUpdateMessage());
                TextView unread = row.findViewById(R.id.tv_conversation_unread);
                unread.setText(getString(R.string.conversation_unread, info.getUnreadCount()));
                unread.setVisibility(info.getUnreadCount() > 0 ? View.VISIBLE : View.GONE);
                return row;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, row, position, id) -> {
            ConversationInfo info = adapter.getItem(position);
            // The conversation id doubles as the chat partner's user id when the IMUser is built.
            IMChatActivity.start(requireContext(), info.getConvId(), new IMUser(info.getConvId(), info.getConvName(), info.getAvatar(), 0), 0, PAGE);
        });
        // Registered here and removed in onDestroyView, so callbacks arrive only while the adapter
        // and its views exist.
        IMManager.getInstance().getMessageDispatcher().addConversationHandler(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        onConversationRefresh();
    }

    @Override
    public void onDestroyView() {
        IMManager.getInstance().getMessageDispatcher().removeConversationHandler(this);
        super.onDestroyView();
    }

    @Override
    public void onConversationRefresh() {
        // ArrayAdapter notifies the list on clear and on addAll by default, so no explicit notify
        // is needed.
        adapter.clear();
        adapter.addAll(ConversationManager.getInstance().queryConversations());
    }

    @Override
    public void onConversationChanged(ConversationInfo info) {
        // The changed conversation is ignored, and the full list is reloaded instead.
        onConversationRefresh();
    }
}
