/*
 * Shows red-packet messages in a chat through the shared custom-message layout and opens a
 * receiving screen when one is tapped. The packet type selects the screen: type "1" opens the
 * one-to-one receive screen, and any other value, including null, opens the group one, each
 * receiving the packet id. The launch uses the Context saved by the most recent newView call, so a
 * row must have been inflated before it is tapped.
 */
package com.wellera.lvzhou.im.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.im.message.RedPacketCouponeMessage;
import com.wellera.lvzhou.model.im.SendRedMessageModel;
import com.wellera.lvzhou.ui.activity.redpkg.ReceiveGroupRedPkgActivity;
import com.wellera.lvzhou.ui.activity.redpkg.ReceiveRedPkgActivity;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import org.json.JSONException;
import org.json.JSONObject;

@ProviderTag(messageContent = RedPacketCouponeMessage.class, showReadState = true, showProgress = false)
public class RedPackageCouponeItem extends IContainerItemProvider.MessageProvider<RedPacketCouponeMessage> {


    /**
     * Holds the last model built by getMessage and is replaced on every call.
     */
    private SendRedMessageModel contactBean;

    @Override
    public void bindView(View v, int position, final RedPacketCouponeMessage pokeMessage, UIMessage message) {
    }

    /**
     * Builds a model from a JSON string with nine keys, redpacket_id through content, all read as
     * strings. If any key is absent, getString throws, the trace is printed and null is returned,
     * while contactBean keeps the partial object.
     */
    private SendRedMessageModel getMessage(String extra) {
        contactBean = new SendRedMessageModel();
        try {
            JSONObject e = new JSONObject(extra);
            contactBean.setRedpacket_id(e.getString("redpacket_id"));
            contactBean.setTotal_amount(e.getString("total_amount"));
            contactBean.setTotal_packet(e.getString("total_packet"));
            contactBean.setGenre(e.getString("genre"));
            contactBean.setVideo_url(e.getString("video_url"));
            contactBean.setImages(e.getString("images"));
            contactBean.setRedpacket_type(e.getString("redpacket_type"));
            contactBean.setGroup_id(e.getString("group_id"));
            contactBean.setContent(e.getString("content"));
            return contactBean;
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return null;
    }

    @Override
    public Spannable getContentSummary(RedPacketCouponeMessage pokeMessage) {
        // Here the one-argument overload returns the label, so the summary does not depend on a
        // Context.
        return new SpannableString("[圈粉红包]");
    }

    private Context _mActivity;

    @Override
    public void onItemClick(View view, int position, RedPacketCouponeMessage pokeMessage, UIMessage uiMessage) {
        // 类型 "1" 打开单聊红包，其余打开群聊红包
        if (TextUtils.equals(pokeMessage.getRedpacket_type(), "1")) {
            // The packet id is passed through as the message holds it.
            ReceiveRedPkgActivity.start(_mActivity, pokeMessage.getRedpacket_id());
        } else {
            // Reached for null, empty or any type other than "1"; TextUtils.equals treats null as
            // unequal to "1" without throwing.
            ReceiveGroupRedPkgActivity.start(_mActivity, pokeMessage.getRedpacket_id());
        }
    }


    @Override
    public View newView(Context context, ViewGroup group) {
        // Saved for onItemClick; each inflation overwrites it.
        _mActivity = context;
        // Uses the same message_item_custom_message layout as RedPackageItemProvider; the holder
        // keeps the RelativeLayout with id item_tv_poke_message.
        View view = LayoutInflater.from(context).inflate(R.layout.message_item_custom_message, group, false);

        ViewHolder viewHolder = new ViewHolder();
        viewHolder.contentTv = (RelativeLayout) view.findViewById(R.id.item_tv_poke_message);
        view.setTag(viewHolder);
        return view;
    }

    private class ViewHolder {
        RelativeLayout contentTv;
    }
}
