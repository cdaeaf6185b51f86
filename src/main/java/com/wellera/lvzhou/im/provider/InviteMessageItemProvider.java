/*
 * Renders group-invitation chat messages as a card with the group avatar and name and, on tap,
 * takes the user into that group's conversation. Groups whose enter type is "1" first go through
 * two chained network calls: a join request whose response supplies the group's IM id, then an
 * add-member call. When that call succeeds, the current activity is finished and the group chat is
 * opened. Any other enter type opens the chat at once. _mActivity is shared by newView,
 * onItemClick and both request callbacks, and each async step captures it locally so the later
 * step uses the Activity from the click.
 */
package com.wellera.lvzhou.im.provider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.CategoryApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.im.message.InviteMessage;
import com.wellera.lvzhou.model.im.GroupsModel;
import com.wellera.lvzhou.model.im.SendInviteMessageModel;
import com.wellera.lvzhou.observer.DataObserver;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;

import org.json.JSONException;
import org.json.JSONObject;

@ProviderTag(messageContent = InviteMessage.class, showReadState = true, showProgress = false)
public class InviteMessageItemProvider extends IContainerItemProvider.MessageProvider<InviteMessage> {


    /**
     * Holds the last model built by getMessage and is replaced on every call.
     */
    SendInviteMessageModel contactBean;

    @Override
    public void bindView(View v, int position, final InviteMessage pokeMessage, UIMessage message) {

        ViewHolder viewHolder = (ViewHolder) v.getTag();
        int defaultId = R.mipmap.ic_wellera;
        if (pokeMessage.getGroupAvatar() != null) {
            // The avatar value is turned into a String; when it is null the view gets a null URL
            // with the same default resource.
            viewHolder.contentTv.setAvatar(pokeMessage.getGroupAvatar().toString(), defaultId);
        } else {
            viewHolder.contentTv.setAvatar(null, defaultId);
        }
        viewHolder.tv_name.setText(pokeMessage.getGroupName());
    }

    /**
     * Builds a model from a JSON string with the keys groupId, groupAVChatRoom, groupAvatar,
     * groupName, groupEnterType and tips. A missing key makes getString throw, so the method
     * prints the trace and returns null, while contactBean already points at the partial model.
     */
    private SendInviteMessageModel getMessage(String extra) {
        contactBean = new SendInviteMessageModel();
        try {
            JSONObject e = new JSONObject(extra);
            contactBean.setGroupId(e.getString("groupId"));
            contactBean.setGroupAVChatRoom(e.getString("groupAVChatRoom"));
            contactBean.setGroupAvatar(e.getString("groupAvatar"));
            contactBean.setGroupName(e.getString("groupName"));
            contactBean.setGroupEnterType(e.getString("groupEnterType"));
            contactBean.setTips(e.getString("tips"));
            return contactBean;
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return null;
    }

    @Override
    public Spannable getContentSummary(InviteMessage pokeMessage) {
        // No summary here; the Context-taking overload supplies the label.
        return null;
    }

    @Override
    public Spannable getContentSummary(Context context, InviteMessage pokeMessage) {
        return new SpannableString("[社区邀请]");
    }

    /**
     * Assigned by casting a Context in both newView and onItemClick, so the hosting context must
     * be an Activity or a ClassCastException is thrown.
     */
    private Activity _mActivity;

    @Override
    public void onItemClick(View view, int position, InviteMessage pokeMessage, UIMessage uiMessage) {
        // Refreshed from the clicked view so the join flow and startConversation use the Activity
        // that shows this row.
        _mActivity = (Activity) view.getContext();
        // Only the exact string "1" takes the join path; null, empty or any other value opens the
        // conversation directly.
        if (pokeMessage.getGroupEnterType() != null && "1".equals(pokeMessage.getGroupEnterType())) {
            getGroupsJoin(pokeMessage, pokeMessage.getGroupId());
        } else {
            Conversation.ConversationType conversationType = io.rong.imlib.model
                    .Conversation.ConversationType.GROUP;
            String targetId = pokeMessage.getGroupId();
            String title = pokeMessage.getGroupName();
            Bundle b = new Bundle();
            b.putBoolean("arg_tag", true);
            // The group id from the message is used as the conversation target, and the same
            // arg_tag flag is passed as on the join path.
            RongIM.getInstance().startConversation(_mActivity, conversationType, targetId, title, b);
        }
    }


    private void getGroupsJoin(InviteMessage pokeMessage, String groupsId) {
        // Captured before the request because newView or another click may reassign _mActivity
        // while the request is in flight.
        final Activity activity = _mActivity;
        RxHttpUtils.createApi(CategoryApi.class)
                .getGroupsJoin(MyApplication.getAccessToken(), groupsId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<GroupsModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // On failure the flow stops after a short toast, and addMember is not
                        // called.
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(GroupsModel data) {
                        // Restores the field so that addMember, which reads _mActivity, captures
                        // the same Activity as this request.
                        _mActivity = activity;
                        // The member is added under the group IM id taken from the join response,
                        // not under the groupsId that was sent.
                        addMember(pokeMessage, data.getGroup_imid());
                    }
                });
    }

    private void addMember(InviteMessage pokeMessage, String groupsId) {
        final Activity activity = _mActivity;
        RxHttpUtils.createApi(CategoryApi.class)
                .addMember(MyApplication.getAccessToken(), groupsId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<GroupsModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(GroupsModel data) {
                        // The Activity is finished before it serves as the launching context. The
                        // target id comes from the add-member response, while the title comes from
                        // the invite message.
                        activity.finish();
                        Conversation.ConversationType conversationType = io.rong.imlib.model
                                .Conversation.ConversationType.GROUP;
                        String targetId = data.getGroup_imid();
                        String title = pokeMessage.getGroupName();
                        Bundle b = new Bundle();
                        b.putBoolean("arg_tag", true);
                        RongIM.getInstance().startConversation(activity, conversationType, targetId, title, b);
                    }
                });

    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // Inflation records the host Activity; onItemClick replaces it with the clicked view's
        // context before using it.
        _mActivity = (Activity) context;
        View view = LayoutInflater.from(context).inflate(R.layout.message_item_invite_message, group, false);

        ViewHolder viewHolder = new ViewHolder();
        viewHolder.contentTv = (AsyncImageView) view.findViewById(R.id.iv_avatar);
        viewHolder.tv_name = view.findViewById(R.id.tv_name);
        view.setTag(viewHolder);
        return view;
    }

    private class ViewHolder {
        AsyncImageView contentTv;
        TextView tv_name;
    }
}
