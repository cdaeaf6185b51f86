/*
 * A vertical compound view that shows the item attached to a moment being composed, using a
 * red-packet card or an article card depending on type. Every constructor inflates
 * layout_moment_tweet into this view and keeps its inner container. setTweetInfo stores the type
 * and then calls fillUi, which clears the container, inflates the card layout for that type and
 * fills it in. Any type other than 3 or 4 shows an error toast and leaves the container empty.
 */
package com.wellera.lvzhou.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.library.utils.ToastUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.model.home.moment.MomentItemModel;
import com.wellera.lvzhou.util.CommonUtil;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;

public class AddMomentTweetLayout extends LinearLayout {
    private Context mContext;
    private LinearLayout llDetailContent;
    /**
     * Card type read by fillUi: 3 is the red packet and 4 is the article. It defaults to 0, so
     * calling fillUi before setTweetInfo gives the error toast.
     */
    private int type;

    public AddMomentTweetLayout(Context context) {
        super(context);
        init(context);
    }

    public AddMomentTweetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AddMomentTweetLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        LayoutInflater.from(context).inflate(R.layout.layout_moment_tweet, this, true);
        this.setOrientation(LinearLayout.VERTICAL);
        // Container that each card layout is inflated into.
        llDetailContent = (LinearLayout) findViewById(R.id.ll_moment_detail_content);
    }

    public void setTweetInfo(int type, MomentItemModel.BlogInfoBean blogInfoBean) {

        this.type = type;
        fillUi(blogInfoBean);
    }

    public void fillUi(MomentItemModel.BlogInfoBean blogInfoBean) {
        // Clearing first makes repeated calls replace the previous card instead of stacking a new
        // one under it.
        llDetailContent.removeAllViews();
        int resId = -1;
        switch (type) {
            case 3://红包
                resId = R.layout.item_moment_list_red_packet;
                break;
            case 4://文章
                resId = R.layout.item_moment_list_article;
                break;
            default:
                break;
        }
        // -1 marks a type that has no card layout.
        if (resId == -1) {
            ToastUtils.showToast("参数错误");
            return;
        }
        // attachToRoot is true, so the later findViewById calls on this view can reach the card's
        // child views.
        LayoutInflater.from(mContext).inflate(resId, llDetailContent, true);
        ScreenUtils.getScreenWidth();
        switch (type) {
            case 3:
                convertRedPacket();
                break;
            case 4:
                convertArticle(blogInfoBean);
                break;
            default:
                break;
        }
    }


    private void convertArticle(MomentItemModel.BlogInfoBean blogInfoBean) {
        // These views belong to the inflated card. They are hidden before the null check, so they
        // stay hidden even when there is no data.
        findViewById(R.id.layout_moment_bottom).setVisibility(GONE);
        findViewById(R.id.layout_moment_top).setVisibility(GONE);
        findViewById(R.id.view_bottom_line).setVisibility(GONE);
        if (blogInfoBean == null) {
            return;
        }
        ImageView ivArticleImage = findViewById(R.id.iv_article_image);
        TextView tvArticleName = findViewById(R.id.tv_article_name);
        TextView tvArticleAuthor = findViewById(R.id.tv_article_author);
        TextView tvArticleDate = findViewById(R.id.tv_article_date);
        // Loads the cover image with 5dp rounded corners, converted to pixels.
        GlideEngine.loadCornerImage(ivArticleImage, blogInfoBean.image_url, null, SizeUtils.dp2px(5));


        tvArticleName.setText(blogInfoBean.title);
        tvArticleAuthor.setText(blogInfoBean.author);
        // create_time is in seconds. Multiplying by the long 1000L makes the millisecond value a
        // long, so 1,700,000,000 s becomes 1,700,000,000,000 ms without int overflow.
        tvArticleDate.setText(CommonUtil.getFormatTime(blogInfoBean.create_time * 1000L));
    }

    private void convertRedPacket() {
        // The red-packet card only hides the same top, bottom and divider parts, and no data is
        // filled into it.
        findViewById(R.id.layout_moment_bottom).setVisibility(GONE);
        findViewById(R.id.layout_moment_top).setVisibility(GONE);
        findViewById(R.id.view_bottom_line).setVisibility(GONE);
        ImageView ivRedPacket = findViewById(R.id.iv_red_packet);
    }
}
