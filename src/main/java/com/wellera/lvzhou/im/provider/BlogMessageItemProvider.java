/*
 * Renders blog-share chat messages as a card showing a cover image and a title, gives the
 * conversation list a fixed bracketed label as their summary, and opens the blog detail screen
 * when a card is tapped. The chat kit calls newView to inflate the layout and store a ViewHolder
 * in the view's tag, then calls bindView to fill that holder. newView also saves the Context that
 * onItemClick later launches from, so a tap relies on newView having run first.
 */
package com.wellera.lvzhou.im.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.im.message.BlogMessage;
import com.wellera.lvzhou.model.home.moment.MomentItemModel;
import com.wellera.lvzhou.model.im.SendBlogMessageModel;
import com.wellera.lvzhou.ui.activity.BlogDetailActivity;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds this provider to BlogMessage, with read state shown and send progress hidden.
 */
@ProviderTag(messageContent = BlogMessage.class, showReadState = true, showProgress = false)
public class BlogMessageItemProvider extends IContainerItemProvider.MessageProvider<BlogMessage> {


    /**
     * Holds the last model built by getMessage and is replaced on every call, including one whose
     * parsing fails.
     */
    SendBlogMessageModel contactBean;

    @Override
    public void bindView(View v, int position, final BlogMessage pokeMessage, UIMessage message) {

        // The tag was set in newView, so v must be a view that this provider inflated; recycled
        // rows keep their holder.
        ViewHolder viewHolder = (ViewHolder) v.getTag();
        int defaultId = R.mipmap.ic_wellera;
        // Both branches pass the app-icon resource as the default; they differ only in passing a
        // null URL when the message has no image.
        if (pokeMessage.getBlogimageurl() != null) {
            viewHolder.contentTv.setAvatar(pokeMessage.getBlogimageurl(), defaultId);
        } else {
            viewHolder.contentTv.setAvatar(null, defaultId);
        }
        viewHolder.tv_name.setText(pokeMessage.getBlogtitle());
    }

    /**
     * Builds a model from a JSON string with the keys blogId, blogtitle, blogauthor, blogtime,
     * blogimageurl and tips. JSONObject.getString throws when any key is absent, so one missing
     * key prints the trace and returns null, while contactBean still points at the partly filled
     * object.
     */
    private SendBlogMessageModel getMessage(String extra) {
        contactBean = new SendBlogMessageModel();
        try {
            JSONObject e = new JSONObject(extra);
            contactBean.setBlogId(e.getString("blogId"));
            contactBean.setBlogtitle(e.getString("blogtitle"));
            contactBean.setBlogauthor(e.getString("blogauthor"));
            contactBean.setBlogtime(e.getString("blogtime"));
            contactBean.setBlogimageurl(e.getString("blogimageurl"));
            contactBean.setTips(e.getString("tips"));
            return contactBean;
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return null;
    }

    @Override
    public Spannable getContentSummary(BlogMessage pokeMessage) {
        // This overload gives no summary; the Context-taking overload below supplies the label.
        return null;
    }

    @Override
    public Spannable getContentSummary(Context context, BlogMessage pokeMessage) {
        return new SpannableString("[博文]");
    }

    private Context _mActivity;

    @Override
    public void onItemClick(View view, int position, BlogMessage pokeMessage, UIMessage uiMessage) {
        MomentItemModel.BlogInfoBean blogInfoBean = new MomentItemModel.BlogInfoBean();
        blogInfoBean.title = pokeMessage.getBlogtitle();
        blogInfoBean.author = pokeMessage.getBlogauthor();
        blogInfoBean.image_url = pokeMessage.getBlogimageurl();
        // The blog id must be a decimal int string and the time a decimal long string; a null or
        // non-numeric value makes parseInt or parseLong throw before the activity starts.
        blogInfoBean.id = Integer.parseInt(pokeMessage.getBlogId());
        blogInfoBean.create_time = Long.parseLong(pokeMessage.getBlogtime());
        // _mActivity is the Context saved by the most recent newView call, not the clicked view's
        // own context.
        BlogDetailActivity.startActivity(_mActivity, blogInfoBean);
    }


    @Override
    public View newView(Context context, ViewGroup group) {
        // Saved for onItemClick; each inflation overwrites it.
        _mActivity = context;
        View view = LayoutInflater.from(context).inflate(R.layout.message_item_blog_message, group, false);

        ViewHolder viewHolder = new ViewHolder();
        viewHolder.contentTv = (AsyncImageView) view.findViewById(R.id.iv_avatar);
        viewHolder.tv_name = view.findViewById(R.id.tv_name);
        view.setTag(viewHolder);
        return view;
    }

    private class ViewHolder {
        AsyncImageView contentTv;
        TextView tv_name;
    }
}
