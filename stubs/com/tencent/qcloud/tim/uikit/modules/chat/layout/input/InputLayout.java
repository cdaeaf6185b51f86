// Stand-in for TUIKit's modules.chat.layout.input.InputLayout: the chat's input bar — a text box, a send button
// and a "+" button that opens a panel of extra actions (InputMoreActionUnit). Voice, emoji, file and video input
// are not offered here (devices/pickers), so their disable switches are only kept.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

public class InputLayout extends LinearLayout {

    public interface OnInputMoreViewShowListener {
        void onViewVisibility(int visibility);
    }

    /** Receives the text messages typed here (ChatLayout sends them). */
    public interface MessageHandler {
        void sendMessage(MessageInfo msg);
    }

    private final EditText mTextInput;
    private final HorizontalScrollView mMorePanel;
    private final LinearLayout mActions;
    private OnInputMoreViewShowListener mMoreListener;
    private MessageHandler mMessageHandler;
    private boolean audioDisabled;
    private boolean emojiDisabled;
    private boolean fileDisabled;
    private boolean videoDisabled;

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mMorePanel = new HorizontalScrollView(context);
        mActions = new LinearLayout(context);
        mMorePanel.addView(mActions);
        mMorePanel.setVisibility(GONE);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        mTextInput = new EditText(context);
        bar.addView(mTextInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button more = new Button(context);
        more.setText("+");
        more.setOnClickListener(v -> showMore(mMorePanel.getVisibility() != VISIBLE));
        bar.addView(more);
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = mTextInput.getText().toString();
            if (text.trim().isEmpty() || mMessageHandler == null) {
                return;
            }
            mMessageHandler.sendMessage(MessageInfoUtil.buildTextMessage(text));
            mTextInput.setText("");
        });
        bar.addView(send);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mMorePanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void showMore(boolean show) {
        int visibility = show ? VISIBLE : GONE;
        if (mMorePanel.getVisibility() == visibility) {
            return;
        }
        mMorePanel.setVisibility(visibility);
        if (mMoreListener != null) {
            mMoreListener.onViewVisibility(visibility);
        }
    }

    public void setMessageHandler(MessageHandler handler) {
        mMessageHandler = handler;
    }

    public void setOnInputMoreViewShowListener(OnInputMoreViewShowListener listener) {
        mMoreListener = listener;
    }

    public void addAction(InputMoreActionUnit unit) {
        LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        item.setPadding(pad, pad, pad, pad);
        ImageView icon = new ImageView(getContext());
        if (unit.getIconResId() != 0) {
            icon.setImageResource(unit.getIconResId());
        }
        item.addView(icon, new LayoutParams(6 * pad, 6 * pad));
        TextView title = new TextView(getContext());
        if (unit.getTitleId() != 0) {
            title.setText(unit.getTitleId());
        }
        item.addView(title);
        item.setOnClickListener(unit.getOnClickListener());
        mActions.addView(item);
    }

    public void disableAudioInput(boolean disable) {
        audioDisabled = disable;
    }

    public void disableEmojiInput(boolean disable) {
        emojiDisabled = disable;
    }

    public void disableSendFileAction(boolean disable) {
        fileDisabled = disable;
    }

    public void disableVideoRecordAction(boolean disable) {
        videoDisabled = disable;
    }

    /** Hides the keyboard and the action panel. */
    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mTextInput.getWindowToken(), 0);
        }
        mTextInput.clearFocus();
        showMore(false);
    }
}
