/*
 * Registers a provider for moment-share chat messages that inflates a layout with one image view
 * and gives the conversation list a fixed bracketed label. bindView and onItemClick have empty
 * bodies, so rows show the layout as it was inflated and a tap triggers nothing here.
 */
package com.wellera.lvzhou.im.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.im.message.MomentMessage;
import com.wellera.lvzhou.model.im.SendMomentMessageModel;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import org.json.JSONException;
import org.json.JSONObject;

@ProviderTag(messageContent = MomentMessage.class, showReadState = true, showProgress = false)
public class MomentMessageItemProvider extends IContainerItemProvider.MessageProvider<MomentMessage> {


    /**
     * Holds the last model built by getMessage and is replaced on every call.
     */
    SendMomentMessageModel contactBean;

    @Override
    public void bindView(View v, int position, final MomentMessage pokeMessage, UIMessage message) {
    }

    /**
     * Builds a model from a JSON string with the keys momentId, momentAvatar, momentTitle and
     * tips. Any missing key makes getString throw, so the trace is printed and null is returned,
     * while contactBean keeps the partial object.
     */
    private SendMomentMessageModel getMessage(String extra) {
        contactBean = new SendMomentMessageModel();
        try {
            JSONObject e = new JSONObject(extra);
            contactBean.setMomentId(e.getString("momentId"));
            contactBean.setMomentAvatar(e.getString("momentAvatar"));
            contactBean.setMomentTitle(e.getString("momentTitle"));
            contactBean.setTips(e.getString("tips"));
            return contactBean;
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return null;
    }

    @Override
    public Spannable getContentSummary(MomentMessage pokeMessage) {
        // No summary here; the Context-taking overload supplies the label.
        return null;
    }

    @Override
    public Spannable getContentSummary(Context context, MomentMessage pokeMessage) {
        return new SpannableString("[朋友圈]");
    }

    private Context _mActivity;

    @Override
    public void onItemClick(View view, int position, MomentMessage pokeMessage, UIMessage uiMessage) {
    }


    @Override
    public View newView(Context context, ViewGroup group) {
        // Each inflation overwrites the saved Context.
        _mActivity = context;
        View view = LayoutInflater.from(context).inflate(R.layout.message_item_moment_message, group, false);

        ViewHolder viewHolder = new ViewHolder();
        // The holder goes into the view's tag so a later bind can reach the image view without
        // another lookup.
        viewHolder.contentTv = (ImageView) view.findViewById(R.id.iv_avatar);
        view.setTag(viewHolder);
        return view;
    }

    private class ViewHolder {
        ImageView contentTv;
    }
}
