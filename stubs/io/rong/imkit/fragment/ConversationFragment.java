// Stand-in for the IM kit's io.rong.imkit.fragment.ConversationFragment (IMKit 4.0.x): the chat screen
// of one conversation, named by the host activity's intent data
// (rong://<package>/conversation/<type>?targetId=..&title=..). A ListView shows the stored messages,
// oldest first; each is drawn by the provider registered for its content class (newView + bindView)
// and a tap goes to that provider's onItemClick; a long tap offers to forward it. Below the list is
// the input bar (RongExtension). While the screen is shown its messages count as read.
package io.rong.imkit.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import io.rong.imkit.AudioVideoCameraClickListener;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongExtension;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.utils.ForwardManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class ConversationFragment extends Fragment {
    private final List<Message> messages = new ArrayList<>();
    private final Runnable reload = this::load;
    private AudioVideoCameraClickListener audioVideoCameraClickListener;
    private boolean flower;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private ListView listView;
    private BaseAdapter adapter;
    private RongExtension extension;

    public void setAudioVideoCameraClickListener(AudioVideoCameraClickListener listener) {
        audioVideoCameraClickListener = listener;
        if (extension != null) {
            extension.setAudioVideoCameraClickListener(listener);
        }
    }

    /** Shows the input bar's shop button (the host has goods to offer). */
    public void showFlower() {
        flower = true;
        if (extension != null) {
            extension.showFlower();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        Uri data = requireActivity().getIntent().getData();
        conversationType = Conversation.ConversationType.valueOf(data.getLastPathSegment().toUpperCase(Locale.US));
        targetId = data.getQueryParameter("targetId");

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(context);
        adapter = new MessageAdapter();
        listView.setAdapter(adapter);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        extension = new RongExtension(context, this, conversationType, targetId, data.getQueryParameter("title"));
        extension.setAudioVideoCameraClickListener(audioVideoCameraClickListener);
        if (flower) {
            extension.showFlower();
        }
        root.addView(extension);
        RongIMClient.addChangeListener(reload);
        load();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        load();
    }

    @Override
    public void onDestroyView() {
        RongIMClient.removeChangeListener(reload);
        extension = null;
        listView = null;
        super.onDestroyView();
    }

    private void load() {
        if (listView == null) {
            return;
        }
        // Here the whole stored history is fetched in one call (every message, starting from the
        // latest), unlike the real kit's conversation screen, which loads history a page at a time
        // as the list is scrolled up.
        RongIMClient.getInstance().getHistoryMessages(conversationType, targetId, -1, Integer.MAX_VALUE,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> list) {
                        if (listView == null) {
                            return;
                        }
                        messages.clear();
                        messages.addAll(list);
                        Collections.reverse(messages);
                        adapter.notifyDataSetChanged();
                        listView.setSelection(messages.size() - 1);
                        if (isResumed()) {
                            RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId, null);
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                    }
                });
    }

    /** Who sent a received group message: group nickname, else user name, else id. */
    private String senderName(Message message) {
        String id = message.getSenderUserId();
        GroupUserInfo member = RongContext.getInstance().getGroupUserInfoFromCache(targetId, id);
        if (member != null && member.getNickname() != null) {
            return member.getNickname();
        }
        UserInfo user = RongContext.getInstance().getUserInfoFromCache(id);
        return user != null && user.getName() != null ? user.getName() : id;
    }

    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Message getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return messages.get(position).getMessageId();
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public View getView(final int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            final Message message = getItem(position);
            final UIMessage uiMessage = UIMessage.obtain(message);
            boolean received = message.getMessageDirection() == Message.MessageDirection.RECEIVE;
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setGravity(received ? Gravity.START : Gravity.END);
            // In this stub a received message in a non-private conversation shows only the
            // sender's name as plain text, and no row shows a portrait, unlike the real kit, which
            // draws the sender's avatar beside each message.
            if (received && conversationType != Conversation.ConversationType.PRIVATE) {
                TextView name = new TextView(context);
                name.setText(senderName(message));
                row.addView(name);
            }
            final IContainerItemProvider.MessageProvider provider = message.getContent() == null ? null
                    : RongContext.getInstance().getMessageTemplate(message.getContent().getClass());
            View content;
            if (provider != null) {
                content = provider.newView(context, row);
                provider.bindView(content, position, uiMessage);
                content.setOnClickListener(v -> provider.onItemClick(v, position, message.getContent(), uiMessage));
            } else {
                TextView text = new TextView(context);
                text.setText(RongContext.getInstance().getContentSummary(context, message.getContent()));
                content = text;
            }
            content.setOnLongClickListener(v -> {
                // Here the long-press menu offers only forwarding, where the real kit's menu also
                // has other actions, such as deleting the message.
                new AlertDialog.Builder(v.getContext())
                        .setItems(new String[]{"转发"}, (dialog, which) -> ForwardManager.startForward(getActivity(), message))
                        .show();
                return true;
            });
            row.addView(content);
            return row;
        }
    }
}
