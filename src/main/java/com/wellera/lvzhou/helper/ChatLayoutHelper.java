/*
 * Customizes a chat screen of the Tencent IM UI kit. customizeChatLayout sets colours, fonts and
 * avatar radius on the message list and hides the file and video-record actions. It also adds two
 * actions to the input's more panel, and each of them sends a custom message holding a
 * Gson-serialized CustomMessageData. CustomMessageDraw draws every custom message with the red
 * envelope layout and reports taps to one static listener. That listener is shared by all chat
 * layouts, set through setOnClickSearch and read at tap time, so it can be set before or after
 * customizeChatLayout; a later call replaces the earlier listener.
 */
package com.wellera.lvzhou.helper;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.leo.click.SingleClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.app.MyApplication;
import com.google.gson.Gson;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

public class ChatLayoutHelper {

    final static String TAG = ChatLayoutHelper.class.getSimpleName();

    /**
     * onClick fires when the first added action is tapped, before its message is sent; onOpen
     * fires when a drawn custom message whose payload parsed is tapped.
     */
    public interface IOnRedEnvelopeClickListener {
        void onClick();

        void onOpen();
    }

    /**
     * Only one listener is held for the whole process; while it is null, taps are still handled
     * but nobody is notified.
     */
    static IOnRedEnvelopeClickListener mCallBack;

    public static void customizeChatLayout(Context mContext, final ChatLayout layout) {
        // 会话界面自定义参数，需要参考/不需要自定义的地方可以注释掉

        MessageLayout messageLayout = layout.getMessageLayout();
        messageLayout.setBackground(new ColorDrawable(0xFFF5F5F5));
        // 头像设置
        messageLayout.setAvatarRadius(5);
        // 昵称设置
        messageLayout.setNameFontSize(12);
        messageLayout.setNameFontColor(0xFF8B5A2B);
        // 消息气泡设置
        messageLayout.setRightBubble(new ColorDrawable(0xFFD31804));
        messageLayout.setLeftBubble(new ColorDrawable(0xFFFFFFFF));
        // 消息文字设置
        messageLayout.setChatContextFontSize(16);
        messageLayout.setRightChatContentFontColor(0xFFFFFFFF);
        messageLayout.setLeftChatContentFontColor(0xFF000000);
        // From here on, each message in this list whose element is a TIMCustomElem is drawn by
        // CustomMessageDraw.onDraw.
        messageLayout.setOnCustomMessageDrawListener(new CustomMessageDraw());

        InputLayout inputLayout = layout.getInputLayout();
        // 不展示发送文件、录像按钮
        inputLayout.disableSendFileAction(true);
        inputLayout.disableVideoRecordAction(true);
        // 在更多区域添加红包按钮
        final InputMoreActionUnit redEnvelopeUnit = new InputMoreActionUnit();
        redEnvelopeUnit.setIconResId(R.drawable.fengmian);
        redEnvelopeUnit.setTitleId(R.string.action_red_envelope);
        redEnvelopeUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {

                // The message is sent whether or not a listener is set.
                if (mCallBack!=null){
                    mCallBack.onClick();
                }

                // A fresh CustomMessageData keeps its default field values, so each send from this
                // action carries identical JSON.
                CustomMessageData data = new CustomMessageData();
                String customData = new Gson().toJson(data);
                MessageInfo customInfo = MessageInfoUtil.buildCustomMessage(customData);
                layout.sendMessage(customInfo, false);

            }
        });
        inputLayout.addAction(redEnvelopeUnit);

        // 在更多区域添加邀请好友按钮
        final InputMoreActionUnit inviteUnit = new InputMoreActionUnit();
        inviteUnit.setIconResId(R.drawable.fengmian);
        inviteUnit.setTitleId(R.string.action_invite_friends);
        inviteUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                // This sends the same default payload as the red envelope action but does not
                // notify the listener, so CustomMessageDraw draws both kinds of message the same
                // way.
                CustomMessageData data = new CustomMessageData();
                String customData = new Gson().toJson(data);
                MessageInfo customInfo = MessageInfoUtil.buildCustomMessage(customData);
                layout.sendMessage(customInfo, false);
            }
        });
        inputLayout.addAction(inviteUnit);
    }

    /**
     * Draws every TIMCustomElem message into the red envelope layout, whatever its JSON holds.
     */
    public static class CustomMessageDraw implements IOnCustomMessageDrawListener {
        @Override
        public void onDraw(ICustomMessageViewGroup parent, MessageInfo messageInfo) {
            // 自定义消息渲染时会调用该函数，UI展示使用原有消息气泡布局进行展示
            // demo中将自定义消息对应的data数据进行json解析，然后经过自己的业务逻辑判断后，重新设置到原有的消息气泡上，用于展示不同的功能
            if (!(messageInfo.getElement() instanceof TIMCustomElem)) {
                return;
            }

            TIMCustomElem customElem = (TIMCustomElem) messageInfo.getElement();

            // 开发者可以根据自己的需求自己解析data数据
            CustomMessageData data = null;
            // The element's bytes are decoded with the platform default charset; malformed JSON is
            // caught and logged, which leaves data null.
            try {
                data = new Gson().fromJson(new String(customElem.getData()), CustomMessageData.class);
            } catch (Exception e) {
                LogUtils.e(TAG, "invalid json: " + new String(customElem.getData()));
            }

            // Gson returns null, without throwing, for empty input, and this check logs that case
            // too.
            if (data == null) {
                LogUtils.e(TAG, "No Custom Data: " + new String(customElem.getData()));
            }

            // data is assigned inside the try and so is not effectively final; this final copy
            // lets the click listener below capture it.
            final CustomMessageData customMessageData = data;

            // 渲染消息展示气泡
            View view = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.layout_red_envelope, null, false);
            // The layout is inflated with the application instance and no root, and is then handed
            // to the message bubble through addMessageContentView.
            view.setBackgroundResource(R.drawable.shape_red_envelope_root_bg);
            parent.addMessageContentView(view);

            TextView tv_operation = view.findViewById(R.id.tv_operation);
            final String message = "不支持的自定义消息：" + new String(customElem.getData());
            // Only a null payload changes this text; parsed data leaves the layout's own text, so
            // the JSON's text and link fields are never shown.
            if (customMessageData == null) {
                tv_operation.setText(message);
            }

            view.setClickable(true);
            view.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View v) {
                    //点击
                    if (customMessageData == null) {
                        // A payload that did not parse only shows the raw data in a toast and
                        // never reaches onOpen.
                        LogUtils.e(TAG, "Do what?");
                        ToastUtils.showShort(message);
                        return;
                    }

                    // Any parsed payload triggers onOpen with no arguments, so the listener cannot
                    // tell which message was tapped.
                    if (mCallBack != null) {
                        mCallBack.onOpen();
                    }
                }
            });
        }
    }

    /**
     * These defaults make up the whole payload of sent messages; Gson writes these three
     * package-private fields under their names, so renaming a field changes the JSON keys.
     */
    public static class CustomMessageData {
        int version = 1;
        String text = "欢迎加入云通信IM大家庭！";
        String link = "https://cloud.tencent.com/document/product/269/3794";
    }

    /**
     * Replaces the shared listener for every chat layout; passing null stops notifications.
     */
    public static void setOnClickSearch(IOnRedEnvelopeClickListener mCallBack) {
        ChatLayoutHelper.mCallBack = mCallBack;
    }

}
