// Stand-in for the IM kit's io.rong.imkit.utils.ForwardManager (IMKit 4.0.x): forwarding a message.
// A long tap in the conversation screen keeps the message and opens the app's contact chooser (the
// intent rong://<package>/forward?fromType=消息转发); the chooser calls forwardMessage with the chosen
// conversations, which sends the message's content to each and closes the chooser.
package io.rong.imkit.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import io.rong.common.RLog;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class ForwardManager {
    private static final List<Message> pending = new ArrayList<>();

    public static synchronized void reset() {
        pending.clear();
    }

    public static void startForward(Activity activity, Message message) {
        synchronized (ForwardManager.class) {
            pending.clear();
            pending.add(message);
        }
        Uri uri = Uri.parse("rong://" + activity.getApplicationInfo().packageName).buildUpon()
                .appendPath("forward").appendQueryParameter("fromType", "消息转发").build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(activity.getPackageName());
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            RLog.e("ForwardManager", "no contact chooser for " + uri, e);
        }
    }

    public static void forwardMessage(Activity activity, ArrayList<Conversation> conversations) {
        List<Message> messages;
        synchronized (ForwardManager.class) {
            messages = new ArrayList<>(pending);
            pending.clear();
        }
        for (Message message : messages) {
            for (Conversation conversation : conversations) {
                Message copy = Message.obtain(conversation.getTargetId(), conversation.getConversationType(),
                        message.getContent());
                RongIMClient.getInstance().sendMessage(copy, null, null, null);
            }
        }
        activity.finish();
    }
}
