/*
 * Lists chat conversations as rows showing avatar, title, last-message text and time. Taps on the
 * attention, avatar and delete views go to the item-child click listener. When the last message
 * has the revoked status, convert first replaces that message's extra text with a notice chosen by
 * who sent it, then renders the extra as HTML.
 */
package com.wellera.lvzhou.adapter.message;

import android.text.Html;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.glide.GlideLoader;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;

import java.util.Date;
import java.util.List;

/**
 * 他给我的关注
 */
public class AttentionMessageAdapter extends BaseQuickAdapter<ConversationInfo, BaseViewHolder> {

    public AttentionMessageAdapter(List<ConversationInfo> data) {
        super(R.layout.item_attention, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConversationInfo item) {
        // The notice is written into the MessageInfo itself, so it stays on the conversation's
        // model and is what any later bind or other reader of that message sees.
        MessageInfo lastMessage = item.getLastMessage();
        // 275: revoked message status
        if (lastMessage != null && lastMessage.getStatus() == 275) {
            if (lastMessage.isSelf()) {
                lastMessage.setExtra("\u60a8\u64a4\u56de\u4e86\u4e00\u6761\u6d88\u606f");
            } else if (lastMessage.isGroup()) {
                // For group messages the sender appears inside a blue font tag, using the group
                // name card or, when that is empty, the sender id.
                lastMessage.setExtra("\"<font color=\"#338BFF\">"
                        + (TextUtils.isEmpty(lastMessage.getGroupNameCard())?lastMessage.getFromUser():lastMessage.getGroupNameCard()) +"</font>\"" +
                        "\u64a4\u56de\u4e86\u4e00\u6761\u6d88\u606f");
            } else {
                lastMessage.setExtra("\u5bf9\u65b9\u64a4\u56de\u4e86\u4e00\u6761\u6d88\u606f");
            }
        }
        GlideLoader.loadUriImage(mContext, item.getIconUrl(), helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_name, item.getTitle());
        if (lastMessage != null) {
            if (lastMessage.getExtra() != null) {
                // Html.fromHtml turns the font tag of a group notice into styled text; every other
                // extra is parsed the same way before display.
                helper.setText(R.id.tv_phone, Html.fromHtml(lastMessage.getExtra().toString()))
                        .setTextColor(R.id.tv_phone, mContext.getResources().getColor(R.color.list_bottom_text_bg));
            }
            // The message time is taken as seconds and multiplied by 1000 because Date expects
            // milliseconds, so 1500 seconds becomes 1500000 ms.
            helper.setText(R.id.tv_time, DateTimeUtil.getTimeFormatText(new Date(lastMessage.getMsgTime()*1000)));
        }
        helper.addOnClickListener(R.id.iv_attention)
                .addOnClickListener(R.id.iv_avatar)
                .addOnClickListener(R.id.iv_delete);
    }
}
