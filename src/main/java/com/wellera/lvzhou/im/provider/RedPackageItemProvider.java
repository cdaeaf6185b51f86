/*
 * Shows order-based red-packet messages through the shared custom-message layout, labels them with
 * a fixed bracketed summary and, when one is tapped, opens the red-packet screen for the message's
 * order number. bindView leaves the inflated layout as it is. newView saves its Context for the
 * click handler, so the launch uses the Context of the most recent inflation.
 */
package com.wellera.lvzhou.im.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.im.message.RedPackageMessage;
import com.wellera.lvzhou.model.im.SendMessageModel;
import com.wellera.lvzhou.ui.activity.RedPackageActivity;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import org.json.JSONException;
import org.json.JSONObject;

@ProviderTag(messageContent = RedPackageMessage.class, showReadState = true, showProgress = false)
public class RedPackageItemProvider extends IContainerItemProvider.MessageProvider<RedPackageMessage> {


    /**
     * Holds the last model built by getMessage and is replaced on every call.
     */
    private SendMessageModel contactBean;

    @Override
    public void bindView(View v, int position, final RedPackageMessage pokeMessage, UIMessage message) {
    }

    /**
     * Builds a model from a JSON string with twelve keys, helpid through content, which must match
     * exactly, including avatal as spelled. One missing key makes getString throw, so the trace is
     * printed and null is returned, while contactBean keeps the partial object.
     */
    private SendMessageModel getMessage(String extra) {
        contactBean = new SendMessageModel();
        try {
            JSONObject e = new JSONObject(extra);
            contactBean.setHelpid(e.getString("helpid"));
            contactBean.setAvatal(e.getString("avatal"));
            contactBean.setNickname(e.getString("nickname"));
            contactBean.setCountinfo(e.getString("countinfo"));
            contactBean.setIm_identifier(e.getString("im_identifier"));
            contactBean.setGoods_img(e.getString("goods_img"));
            contactBean.setGoods_name(e.getString("goods_name"));
            contactBean.setGoods_id(e.getString("goods_id"));
            contactBean.setOrder_id(e.getString("order_id"));
            contactBean.setOrder_no(e.getString("order_no"));
            contactBean.setNumber(e.getString("number"));
            contactBean.setContent(e.getString("content"));
            return contactBean;
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return null;
    }

    @Override
    public Spannable getContentSummary(RedPackageMessage pokeMessage) {
        // The same label as RedPackageCouponeItem, so both red-packet types show the same summary.
        return new SpannableString("[圈粉红包]");
    }

    private Context _mActivity;

    @Override
    public void onItemClick(View view, int position, RedPackageMessage pokeMessage, UIMessage uiMessage) {

        // Only the order number is passed to the red-packet screen, together with the Context
        // saved in newView.
        RedPackageActivity.startActivity(_mActivity, pokeMessage.getOrder_no());
    }


    @Override
    public View newView(Context context, ViewGroup group) {
        // Each inflation overwrites the saved Context.
        _mActivity = context;
        View view = LayoutInflater.from(context).inflate(R.layout.message_item_custom_message, group, false);

        ViewHolder viewHolder = new ViewHolder();
        // The holder keeps the RelativeLayout with id item_tv_poke_message and is stored in the
        // view's tag.
        viewHolder.contentTv = (RelativeLayout) view.findViewById(R.id.item_tv_poke_message);
        view.setTag(viewHolder);
        return view;
    }

    private class ViewHolder {
        RelativeLayout contentTv;
    }
}
