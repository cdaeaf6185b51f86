package com.wellera.lvzhou.im;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.im.bean.ImCardDialogBean;

import java.util.ArrayList;
import java.util.List;
import com.wellera.lvzhou.eventbus.EventCode;

/**
 * Asks before something is shared: to one chat (a group invite, with a message) or to the chosen
 * receivers (their names and what is shared). "发送" posts EventCode.CARD_SHARE_GROUP_INVIT with
 * the bean, or with the list of receivers; the page that asked sends on that event.
 */
public class SendGroupInvitDialog extends SendCardConfirmDialog {

    public static SendGroupInvitDialog newInstance(ImCardDialogBean bean) {
        return withBean(new SendGroupInvitDialog(), bean);
    }

    public static SendGroupInvitDialog newInstance(List<ImCardDialogBean> beans, String content) {
        SendGroupInvitDialog dialog = new SendGroupInvitDialog();
        Bundle args = new Bundle();
        args.putParcelableArrayList("beans", new ArrayList<>(beans));
        args.putString("content", content);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int confirmCode() {
        return EventCode.CARD_SHARE_GROUP_INVIT;
    }

    /** The invite is for the group (to*) and goes to the chosen chat (card*). */
    @Override
    protected String cardText() {
        return "[群邀请]" + mBean.toNickname;
    }

    @Override
    protected String[] receiver() {
        return new String[]{mBean.cardNickname, mBean.cardUserFaceUrl};
    }

    @Override
    protected void initData() {
        super.initData();
        List<ImCardDialogBean> beans = getArguments().getParcelableArrayList("beans");
        if (beans == null) {
            return;
        }
        List<String> names = new ArrayList<>();
        for (ImCardDialogBean bean : beans) {
            names.add(bean.cardNickname);
        }
        ((TextView) mRootView.findViewById(R.id.tv_to_name)).setText(TextUtils.join("、", names));
        ((TextView) mRootView.findViewById(R.id.tv_card)).setText(getArguments().getString("content"));
        mRootView.findViewById(R.id.et_remark).setVisibility(android.view.View.GONE);
    }
}
