package com.wellera.lvzhou.rongim;

import android.content.Context;

import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.im.message.BlogMessage;
import com.wellera.lvzhou.im.message.InviteMessage;
import com.wellera.lvzhou.im.message.MomentMessage;
import com.wellera.lvzhou.im.message.RedPackageMessage;
import com.wellera.lvzhou.im.message.RedPacketCouponeMessage;
import com.wellera.lvzhou.im.provider.BlogMessageItemProvider;
import com.wellera.lvzhou.im.provider.InviteMessageItemProvider;
import com.wellera.lvzhou.im.provider.MomentMessageItemProvider;
import com.wellera.lvzhou.im.provider.RedPackageCouponeItem;
import com.wellera.lvzhou.im.provider.RedPackageItemProvider;

import io.rong.contactcard.message.ContactMessage;
import io.rong.contactcard.message.ContactMessageItemProvider;
import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the app's own messages through the IM kit. Each send takes a JSON array with one object per
 * receiver: its "im_identifier" (a card: "targetId") is the chat, the rest is the message. A null
 * conversation type takes the object's "type": 0 a group, else a one-to-one chat.
 */
public class IMManager {
    private static final IMManager INSTANCE = new IMManager();

    private interface Builder {
        MessageContent build(JSONObject object);
    }

    public static IMManager getInstance() {
        return INSTANCE;
    }

    /**
     * Registers the providers that draw the app's messages (their types are registered at start by
     * MyApplication), the card message and the red envelope plug-in.
     */
    public void init(Context context) {
        RongIM.registerMessageType(ContactMessage.class);
        RongIM.registerMessageTemplate(new RedPackageItemProvider());
        RongIM.registerMessageTemplate(new RedPackageCouponeItem());
        RongIM.registerMessageTemplate(new BlogMessageItemProvider());
        RongIM.registerMessageTemplate(new MomentMessageItemProvider());
        RongIM.registerMessageTemplate(new InviteMessageItemProvider());
        RongIM.registerMessageTemplate(new ContactMessageItemProvider());
        RongExtensionManager.getInstance().registerExtensionModule(new DefaultExtensionModule() {
            @Override
            public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
                List<IPluginModule> plugins = super.getPluginModules(conversationType);
                plugins.add(new RedEnvelopePlugin());
                return plugins;
            }
        });
    }

    /** 圈粉红包 (order assistance) */
    public void sendMessage(Conversation.ConversationType type, String json, IRongCallback.ISendMediaMessageCallback callback) {
        send(type, json, "im_identifier", RedPackageMessage::obtain, callback);
    }

    public void sendBlogMessage(Conversation.ConversationType type, String json, IRongCallback.ISendMediaMessageCallback callback) {
        send(type, json, "im_identifier", BlogMessage::obtain, callback);
    }

    public void sendMomentMessage(Conversation.ConversationType type, String json, IRongCallback.ISendMediaMessageCallback callback) {
        send(type, json, "im_identifier", MomentMessage::obtain, callback);
    }

    /** 社区邀请 */
    public void sendCommunityMessage(Conversation.ConversationType type, String json, IRongCallback.ISendMediaMessageCallback callback) {
        send(type, json, "im_identifier", InviteMessage::obtain, callback);
    }

    /** 个人名片: the card of "id"/"name"/"imgUrl", sent by the signed-in user. */
    public void sendContactMessage(Conversation.ConversationType type, String json, IRongCallback.ISendMediaMessageCallback callback) {
        send(type, json, "targetId", object -> ContactMessage.obtain(object.optString("id"), object.optString("name"),
                object.optString("imgUrl"), RongIM.getInstance().getCurrentUserId(),
                MyApplication.getUserInfo() == null ? "" : MyApplication.getUserInfo().getNickname(), ""), callback);
    }

    /** 红包 */
    public void sendRedMessage(Conversation.ConversationType type, String json, IRongCallback.ISendMediaMessageCallback callback) {
        send(type, json, "im_identifier", RedPacketCouponeMessage::obtain, callback);
    }

    private void send(Conversation.ConversationType type, String json, String targetKey, Builder builder,
                      IRongCallback.ISendMediaMessageCallback callback) {
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                Conversation.ConversationType to = type != null ? type
                        : object.optInt("type", 1) == 0 ? Conversation.ConversationType.GROUP : Conversation.ConversationType.PRIVATE;
                Message message = Message.obtain(object.optString(targetKey), to, builder.build(object));
                RongIM.getInstance().sendMessage(message, null, null, callback);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
