/*
 * Confirms sending a user card to a contact. newInstance copies the contact's IM identifier,
 * nickname and avatar, plus the shown text and the card JSON, into the arguments, and initData
 * shows them with the remark field hidden. Tapping send calls send, which builds the card message,
 * hands it to IMManager as a private-chat message and closes the dialog; a toast reports success
 * or failure later.
 */
package com.wellera.lvzhou.im;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseDialogFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.friends.UserFriendsInfoBean;
import com.wellera.lvzhou.rongim.IMManager;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks before a user card (the JSON's id, name and imgUrl) goes to the tapped contact; "发送" sends
 * it as a card message to that contact and posts event 65559 (the choosing page closes).
 */
public class SendContactCardDialog extends BaseDialogFragment {

    public static SendContactCardDialog newInstance(UserFriendsInfoBean contact, String content, String json) {
        Bundle args = new Bundle();
        args.putString("toId", contact.getIm_identifier());
        args.putString("toName", contact.getNickname());
        args.putString("toAvatar", contact.getAvatar());
        args.putString("content", content);
        args.putString("json", json);
        SendContactCardDialog dialog = new SendContactCardDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_send_card;
    }

    @Override
    protected void initData() {
        Bundle args = getArguments();
        ((TextView) mRootView.findViewById(R.id.tv_to_name)).setText(args.getString("toName"));
        GlideLoader.loadUriImage(mActivity, args.getString("toAvatar"), (ImageView) mRootView.findViewById(R.id.iv_to_avatar));
        ((TextView) mRootView.findViewById(R.id.tv_card)).setText(args.getString("content"));
        mRootView.findViewById(R.id.et_remark).setVisibility(View.GONE);
        mRootView.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        mRootView.findViewById(R.id.tv_send).setOnClickListener(v -> send(args));
    }

    private void send(Bundle args) {
        JSONArray array = new JSONArray();
        try {
            // A JSONException from unparsable JSON, or a NullPointerException while building, is
            // caught below; the dialog then stays open with an error toast and nothing is sent.
            JSONObject card = new JSONObject(args.getString("json"));
            JSONObject object = new JSONObject();
            object.put("targetId", args.getString("toId"));
            // optString yields an empty string for a missing key, so a card that lacks a field
            // still sends with that field empty.
            object.put("id", card.optString("id"));
            object.put("name", card.optString("name"));
            object.put("imgUrl", card.optString("imgUrl"));
            object.put("content", "个人名片");
            // The message body is a JSON array holding one object, and that object names its own
            // targetId, the contact's IM identifier.
            array.put(object);
        } catch (JSONException | NullPointerException e) {
            ToastUtils.showShort("名片信息有误");
            return;
        }
        IMManager.getInstance().sendContactMessage(Conversation.ConversationType.PRIVATE, array.toString(),
                new IRongCallback.ISendMediaMessageCallback() {
                    @Override
                    public void onProgress(Message message, int progress) {
                    }

                    @Override
                    public void onCanceled(Message message) {
                    }

                    @Override
                    public void onAttached(Message message) {
                    }

                    @Override
                    public void onSuccess(Message message) {
                        // This runs when the IM client reports the outcome, after the dialog has
                        // already been dismissed.
                        ToastUtils.showShort("发送成功");
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        ToastUtils.showShort("发送失败");
                    }
                });
        // The dialog is dismissed and event 65559 is posted as soon as the send starts, not on
        // success, so the choosing page closes even if sending fails.
        dismiss();
        EventBusUtil.sendEvent(new Event<>(65559));
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mWindow != null) {
            // The width is four fifths of mWidthAndHeight[0], so 1080 gives 864 px, and the height
            // wraps the content.
            mWindow.setLayout(mWidthAndHeight[0] * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
