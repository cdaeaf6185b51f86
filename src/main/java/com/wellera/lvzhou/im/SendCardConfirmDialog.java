/*
 * Confirms sending a card. newInstance or withBean stores an ImCardDialogBean under "bean", and
 * initData reads it back and fills in the receiver, avatar and card text through the receiver(),
 * cardText() and confirmCode() hooks that SendGroupInvitDialog overrides. Tapping send writes the
 * typed remark into the bean, closes the dialog and posts the event with the bean.
 */
package com.wellera.lvzhou.im;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseDialogFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.im.bean.ImCardDialogBean;
import com.wellera.lvzhou.eventbus.EventCode;

/**
 * Asks before a user card goes to a chat: shows the receiver and the card, takes a message.
 * "发送" posts EventCode.CARD_SHARE_INFO with the bean (remark filled in); "取消" only closes.
 */
public class SendCardConfirmDialog extends BaseDialogFragment {
    protected ImCardDialogBean mBean;

    public static SendCardConfirmDialog newInstance(ImCardDialogBean bean) {
        return withBean(new SendCardConfirmDialog(), bean);
    }

    /**
     * The method is generic so that subclasses reuse the same argument key and get their own type
     * back.
     */
    static <D extends SendCardConfirmDialog> D withBean(D dialog, ImCardDialogBean bean) {
        Bundle args = new Bundle();
        args.putParcelable("bean", bean);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_send_card;
    }

    /** Event posted by "发送". */
    protected int confirmCode() {
        return EventCode.CARD_SHARE_INFO;
    }

    /** What the dialog says it sends. */
    protected String cardText() {
        return "[个人名片]" + mBean.cardNickname;
    }

    /** Who gets it: name and avatar. */
    protected String[] receiver() {
        return new String[]{mBean.toNickname, mBean.toUserAvatar};
    }

    @Override
    protected void initData() {
        // The hooks read mBean, so below they are called only after it is set and only when it is
        // non-null.
        mBean = getArguments().getParcelable("bean");
        TextView toName = mRootView.findViewById(R.id.tv_to_name);
        TextView card = mRootView.findViewById(R.id.tv_card);
        EditText remark = mRootView.findViewById(R.id.et_remark);
        if (mBean != null) {
            toName.setText(receiver()[0]);
            GlideLoader.loadUriImage(mActivity, receiver()[1], (ImageView) mRootView.findViewById(R.id.iv_to_avatar));
            card.setText(cardText());
        }
        mRootView.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        mRootView.findViewById(R.id.tv_send).setOnClickListener(v -> {
            Object data = mBean;
            if (mBean != null) {
                mBean.remark = remark.getText().toString();
            } else {
                // When there is no single bean, the dialog was built with a list under "beans"
                // (SendGroupInvitDialog's list form), and that list is posted instead.
                data = getArguments().getParcelableArrayList("beans");
            }
            dismiss();
            EventBusUtil.sendEvent(new Event<>(confirmCode(), data));
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mWindow != null) {
            // The width is four fifths of mWidthAndHeight[0], so 1080 gives 864 px, while the
            // height wraps the content.
            mWindow.setLayout(mWidthAndHeight[0] * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
