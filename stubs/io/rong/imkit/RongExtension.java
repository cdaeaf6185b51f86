// Stand-in for the IM kit's io.rong.imkit.RongExtension (IMKit 4.0.x): the conversation screen's input
// bar: a text field and send button (sends a TextMessage), a "+" button opening the plug-in panel of
// the registered extension modules, call and camera buttons reported to the host's
// AudioVideoCameraClickListener, and the shop button the host turns on with showFlower(). Its
// transition name carries the conversation title (plug-ins read it).
package io.rong.imkit;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import io.rong.common.RLog;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import org.greenrobot.eventbus.EventBus;

public class RongExtension extends LinearLayout {
    /** The app's common EventBus code for "show the shop chooser" (its EventCode.SHOW_SHOP_POP). */
    private static final int SHOW_SHOP_POP = 0x20301;

    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final EditText input;
    private final Button flower;
    private final LinearLayout plugins;
    private AudioVideoCameraClickListener audioVideoCameraClickListener;

    public RongExtension(Context context, Fragment fragment, Conversation.ConversationType type, String targetId,
                         String title) {
        super(context);
        this.conversationType = type;
        this.targetId = targetId;
        setOrientation(VERTICAL);
        setTransitionName(title);

        plugins = new LinearLayout(context);
        plugins.setVisibility(GONE);
        LinearLayout bar = new LinearLayout(context);
        input = new EditText(context);
        bar.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addButton(bar, "发送", v -> send());
        addButton(bar, "+", v -> plugins.setVisibility(plugins.getVisibility() == VISIBLE ? GONE : VISIBLE));
        addButton(bar, "通话", v -> {
            if (audioVideoCameraClickListener != null) {
                audioVideoCameraClickListener.onAudioVideoClick(v);
            }
        });
        addButton(bar, "拍摄", v -> {
            if (audioVideoCameraClickListener != null) {
                audioVideoCameraClickListener.onCameraClick(v);
            }
        });
        flower = addButton(bar, "商家", v -> postShowShop());
        flower.setVisibility(GONE);
        addView(bar);
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            for (final IPluginModule plugin : module.getPluginModules(type)) {
                Button button = addButton(plugins, plugin.obtainTitle(context), v -> plugin.onClick(fragment, this));
                button.setCompoundDrawablesWithIntrinsicBounds(null, plugin.obtainDrawable(context), null, null);
            }
        }
        addView(plugins);
    }

    private static Button addButton(LinearLayout row, String text, View.OnClickListener listener) {
        Button button = new Button(row.getContext());
        button.setText(text);
        button.setOnClickListener(listener);
        row.addView(button);
        return button;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setAudioVideoCameraClickListener(AudioVideoCameraClickListener listener) {
        audioVideoCameraClickListener = listener;
    }

    public void showFlower() {
        flower.setVisibility(VISIBLE);
    }

    private void send() {
        String text = input.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        input.setText("");
        RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, TextMessage.obtain(text)),
                null, null, null);
    }

    /**
     * Posts the app's common Event(SHOW_SHOP_POP) on the default EventBus. That event class belongs to
     * the app's common module, so it is looked up by name rather than compiled against.
     */
    private void postShowShop() {
        try {
            Object event = Class.forName("com.wellera.basecommon.eventbus.Event")
                    .getConstructor(int.class).newInstance(SHOW_SHOP_POP);
            EventBus.getDefault().post(event);
        } catch (ReflectiveOperationException e) {
            RLog.e("RongExtension", "no common Event class", e);
        }
    }
}
