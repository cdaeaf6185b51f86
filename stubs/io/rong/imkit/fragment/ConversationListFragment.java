// Stand-in for the IM kit's io.rong.imkit.fragment.ConversationListFragment (IMKit 4.0.x, with the
// app's filtering constructor): a ListView of the stored conversations of the types named as query
// parameters of its uri (rong://<package>/conversationlist?group=false; every type when none is
// named), pinned first, then latest first, optionally only those with the given target ids. Rows
// come from onResolveAdapter's adapter; a tap opens the conversation. Reloads when the store or the
// kit's caches change.
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class ConversationListFragment extends Fragment {
    private final Runnable reload = this::load;
    private List<String> targetIds;
    private Uri uri;
    private ConversationListAdapter adapter;

    public ConversationListFragment() {
    }

    /**
     * listType: which of the app's lists hosts it (1 follows, 2 fans); targetIds: only conversations
     * with these targets are listed.
     */
    public ConversationListFragment(int listType, List<String> targetIds) {
        this.targetIds = targetIds;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public ConversationListAdapter onResolveAdapter(Context context) {
        return new ConversationListAdapter(context);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        ListView listView = new ListView(inflater.getContext());
        adapter = onResolveAdapter(inflater.getContext());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            UIConversation item = adapter.getItem(position);
            RongIM.getInstance().startConversation(view.getContext(), item.getConversationType(),
                    item.getConversationTargetId(), item.getUIConversationTitle());
        });
        RongIMClient.addChangeListener(reload);
        return listView;
    }

    @Override
    public void onResume() {
        super.onResume();
        load();
    }

    @Override
    public void onDestroyView() {
        RongIMClient.removeChangeListener(reload);
        adapter = null;
        super.onDestroyView();
    }

    private void load() {
        if (adapter == null) {
            return;
        }
        List<Conversation.ConversationType> types = new ArrayList<>();
        for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
            if (uri != null && uri.getQueryParameter(type.getName()) != null) {
                types.add(type);
            }
        }
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                if (adapter == null || getContext() == null) {
                    return;
                }
                List<UIConversation> items = new ArrayList<>();
                for (Conversation c : conversations) {
                    if (targetIds == null || targetIds.contains(c.getTargetId())) {
                        RongContext.ConversationTemplate template = RongContext.getInstance()
                                .getConversationTemplate(c.getConversationType().getName());
                        items.add(new UIConversation(c, template.getTitle(c.getTargetId()),
                                template.getPortraitUri(c.getTargetId()),
                                RongContext.getInstance().getContentSummary(getContext(), c.getLatestMessage())));
                    }
                }
                adapter.setItems(items);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        }, types.toArray(new Conversation.ConversationType[0]));
    }
}
