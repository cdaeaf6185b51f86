/*
 * A singleton that sets up the IM kit for the app in init and then sends the app's custom message
 * kinds. init has to run before any send, so that the kit can draw these messages. Every public
 * sender funnels into send. They differ only in the JSON key that names the receiver and in the
 * builder that turns each JSON object into message content. Group names and pictures are fetched
 * lazily from the app server and pushed into the kit's cache.
 */
package com.wellera.lvzhou.rongim;

import android.content.Context;
import android.net.Uri;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.wellera.lvzhou.api.ApiConfig;
import com.wellera.lvzhou.api.CategoryApi;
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
import com.wellera.lvzhou.model.association.CategoryModel;
import com.wellera.lvzhou.observer.DataObserver;

import io.rong.contactcard.message.ContactMessage;
import io.rong.contactcard.message.ContactMessageItemProvider;
import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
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
    /**
     * Created eagerly, so getInstance needs no locking and every caller shares one object, which
     * holds no state.
     */
    private static final IMManager INSTANCE = new IMManager();

    /**
     * Turns one receiver's JSON object into message content; the public senders pass a factory
     * method reference or a lambda.
     */
    private interface Builder {
        MessageContent build(JSONObject object);
    }

    public static IMManager getInstance() {
        return INSTANCE;
    }

    /**
     * Registers the providers that draw the app's messages (their types are registered at start by
     * MyApplication), the card message, the red envelope plug-in and the groups' names and pictures.
     */
    public void init(Context context) {
        RongIM.registerMessageType(ContactMessage.class);
        RongIM.registerMessageTemplate(new RedPackageItemProvider());
        RongIM.registerMessageTemplate(new RedPackageCouponeItem());
        RongIM.registerMessageTemplate(new BlogMessageItemProvider());
        RongIM.registerMessageTemplate(new MomentMessageItemProvider());
        RongIM.registerMessageTemplate(new InviteMessageItemProvider());
        RongIM.registerMessageTemplate(new ContactMessageItemProvider());
        // Appends the red envelope plug-in to the default plug-ins for every conversation type,
        // since the type is not checked.
        RongExtensionManager.getInstance().registerExtensionModule(new DefaultExtensionModule() {
            @Override
            public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
                List<IPluginModule> plugins = super.getPluginModules(conversationType);
                plugins.add(new RedEnvelopePlugin());
                return plugins;
            }
        });
        // a group's name and picture from the app's group data; the kit's cache has them once the answer comes
        RongIM.setGroupInfoProvider(groupId -> {
            // The request starts here and answers later on the main thread; the provider itself
            // returns without waiting for it.
            RxHttpUtils.createApi(CategoryApi.class).getGroupDetail(MyApplication.getAccessToken(), groupId, null)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new DataObserver<CategoryModel>() {
                        // A failed lookup is dropped silently, leaving the kit's info for that
                        // group as it was.
                        @Override
                        protected void onError(String errorMsg) {
                        }

                        @Override
                        protected void onSuccess(CategoryModel data) {
                            // The picture URL is the server's relative path appended to
                            // ApiConfig.BASE_IMG_URL; a null avatar would append the text null.
                            RongIM.getInstance().refreshGroupInfoCache(new Group(groupId, data.getGroupname(),
                                    Uri.parse(ApiConfig.BASE_IMG_URL + data.getAvatar())));
                        }
                    });
            // Null tells the kit that nothing is known yet; the true flag asks it to cache group
            // info, which refreshGroupInfoCache fills once the request answers.
            return null;
        }, true);
    }

    /** 圈粉红包 (order assistance) */
    public void sendMessage(Conversation.ConversationType type, String json, IRongCallback.ISendMediaMessageCallback callback) {
        // Each object names its receiver under im_identifier, and RedPackageMessage.obtain builds
        // the content from that same object.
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
        // Here the receiver sits under targetId, and the sender's name falls back to an empty
        // string when no user info is stored.
        send(type, json, "targetId", object -> ContactMessage.obtain(object.optString("id"), object.optString("name"),
                object.optString("imgUrl"), RongIM.getInstance().getCurrentUserId(),
                MyApplication.getUserInfo() == null ? "" : MyApplication.getUserInfo().getNickname(), ""), callback);
    }

    /** 红包 */
    public void sendRedMessage(Conversation.ConversationType type, String json, IRongCallback.ISendMediaMessageCallback callback) {
        send(type, json, "im_identifier", RedPacketCouponeMessage::obtain, callback);
    }

    /**
     * Sends one message per array element, one after another without waiting; the same callback
     * receives the events of every one of them.
     */
    private void send(Conversation.ConversationType type, String json, String targetKey, Builder builder,
                      IRongCallback.ISendMediaMessageCallback callback) {
        try {
            // Malformed json throws here, before anything is sent; an empty array sends nothing.
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                // An element that is not an object throws and ends the loop, so earlier elements
                // are already sent and later ones are not.
                JSONObject object = array.getJSONObject(i);
                // An explicit type wins. Otherwise "type" 0 gives GROUP, and any other value, or
                // its absence (defaulting to 1), gives PRIVATE. Example: {"type":0} goes to a
                // group, {} to a one-to-one chat.
                Conversation.ConversationType to = type != null ? type
                        : object.optInt("type", 1) == 0 ? Conversation.ConversationType.GROUP : Conversation.ConversationType.PRIVATE;
                // A missing target key yields an empty target id, because optString returns "" for
                // absent keys.
                Message message = Message.obtain(object.optString(targetKey), to, builder.build(object));
                // The two nulls are the push content and the push data, so the kit's defaults
                // apply to notifications.
                RongIM.getInstance().sendMessage(message, null, null, callback);
            }
        } catch (JSONException e) {
            // A parse failure is only printed; the callback hears nothing of it.
            e.printStackTrace();
        }
    }
}
