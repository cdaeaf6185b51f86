/*
 * A conversation list fragment whose only change is to supply a GroupConversationListAdapter,
 * built from the given context, in place of the default adapter.
 */
package com.wellera.lvzhou.im.fragment;

import android.content.Context;

import com.wellera.lvzhou.im.adapter.GroupConversationListAdapter;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.widget.adapter.ConversationListAdapter;

public class GroupConversationListFragment extends ConversationListFragment {
    @Override
    public ConversationListAdapter onResolveAdapter(Context context) {
        return new GroupConversationListAdapter(context);
    }
}
