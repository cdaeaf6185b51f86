/*
 * Shows one feed post (a "moment") inside a vertical LinearLayout by inflating a fixed shell once,
 * then rebuilding its detail area each time a model is supplied. fillUi clears llDetailContent,
 * picks a child layout from the item type, inflates it, fills the shared header (avatar, name,
 * date, text, labels), and then runs the type-specific convert method. Because every lookup uses
 * findViewById on this view, those methods must run after the child layout is inflated and before
 * anything else is added. Forwarded posts nest a second image or video layout inside
 * ll_tweet_content and fill it from forwardInfo, scoping lookups to that nested container.
 */
package com.wellera.lvzhou.ui.layout;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.library.utils.ToastUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.home.moment.MomentItemModel;
import com.wellera.lvzhou.util.CommonUtil;
import com.wellera.lvzhou.util.ListUtil;
import com.wellera.lvzhou.widget.ninegrid.ImageInfo;
import com.wellera.lvzhou.widget.ninegrid.NineGridView;
import com.wellera.lvzhou.widget.ninegrid.preview.NineGridViewClickAdapter;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;

import java.util.ArrayList;
import java.util.List;

public class MomentTweetLayout extends LinearLayout {
    private Context mContext;
    /**
     * Container that fillUi empties and refills on every call; it holds at most one inflated post
     * layout at a time.
     */
    private LinearLayout llDetailContent;

    /**
     * Last model passed to setMomentInfo; fillUi called directly does not update it.
     */
    private MomentItemModel momentItemModel;



    /**
     * All three constructors go through init, so the shell layout and llDetailContent exist before
     * any fill method can run.
     */
    public MomentTweetLayout(Context context) {
        super(context);
        init(context);
    }

    public MomentTweetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MomentTweetLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // Attaching to this view means the shell's views are found with findViewById on this view,
        // the same way the later fill methods look up views.
        LayoutInflater.from(context).inflate(R.layout.layout_moment_tweet, this, true);
        setOrientation(VERTICAL);

        llDetailContent = findViewById(R.id.ll_moment_detail_content);

    }

    /**
     * 设置朋友圈信息
     */
    public void setMomentInfo(MomentItemModel momentItemModel) {
        // Stores the model and then redraws at once.
        this.momentItemModel = momentItemModel;
        fillUi(momentItemModel);
    }


    /**
     * Builds the whole post from scratch: the detail container is cleared first, so repeated calls
     * with different item types never stack old layouts or keep stale visibility changes.
     */
    public void fillUi(MomentItemModel momentItemModel) {

        llDetailContent.removeAllViews();

        int resId = -1;
        int itemType = momentItemModel.getItemType();
        switch (itemType) {
            case 0:
                // 图片
                resId = R.layout.item_moment_list_image_tweet;
                break;
            case 1:
                // 视频
                resId = R.layout.item_moment_list_video_tweet;
                break;
            case 2:
                resId = R.layout.item_moment_list_image_tweet;
                break;
            case 3:
                // 红包
                resId = R.layout.item_moment_list_red_packet;
                break;
            case 4:
                // 文章
                resId = R.layout.item_moment_list_article;
                break;
            case 5:
                // 转发
                resId = R.layout.item_moment_list_tweet;
                break;
            case 6:
                // 群
                resId = R.layout.item_moment_list_group;
                break;
            default:
                break;
        }

        // Item types outside 0 to 6 show an error toast and leave the detail area empty, because
        // the container was already cleared above.
        if (resId == -1) {
            ToastUtils.showToast("参数错误");
            return;
        }

        // Attaching to llDetailContent gives the child LinearLayout.LayoutParams, which the width
        // cast further down relies on.
        LayoutInflater.from(mContext).inflate(resId, llDetailContent, true);

        // 头像
        fillBaseInfo(momentItemModel);

        // Example: on a 1080-pixel-wide screen, image and video posts get a child width of 1080 *
        // 3 / 4 = 810 pixels.
        int width = ScreenUtils.getScreenWidth();


        // 内容根据类型显示不同
        switch (itemType) {
            case 0:
                convertImage(momentItemModel);
                break;
            case 1:
                convertVideo(momentItemModel);
                break;
            case 3:
                // 红包
                convertRedPacket(momentItemModel);
                break;
            case 4:
                // 文章
                convertArticle(momentItemModel);
                break;
            case 5:
                // 转发
                convertTweet(momentItemModel);
                break;
            case 6:
                // 群
                convertGroup(momentItemModel);
                break;
            default:
                break;
        }

        // Only type 0 and type 1 are narrowed; type 2 uses the image layout but keeps its inflated
        // width and gets no convert step.
        if (itemType == 0 || itemType == 1) {


            if (llDetailContent.getChildCount() > 0) {
                View childAt = llDetailContent.getChildAt(0);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) childAt.getLayoutParams();
                layoutParams.width = width * 3 / 4;
                childAt.setLayoutParams(layoutParams);
            }

        }


    }

    /**
     * Group posts hide the bottom and top bars before any data check, so they stay hidden even
     * when the group or cover data is missing.
     */
    private void convertGroup(MomentItemModel momentItemModel) {

        // 隐藏底部操作
        findViewById(R.id.layout_moment_bottom).setVisibility(View.GONE);
        findViewById(R.id.view_bottom_line).setVisibility(View.GONE);

        findViewById(R.id.layout_moment_top).setVisibility(View.GONE);

        // 群
        MomentItemModel.MomentOtherGroupBean moment_group = momentItemModel.moment_group;
        // A missing group or cover leaves the inflated group views with their layout defaults.
        if (moment_group == null) {
            return;
        }
        MomentItemModel.MomentOtherGroupBean.CoverBean cover = moment_group.cover;
        if (cover == null) {
            return;
        }

        TextView tvGroupTitle = findViewById(R.id.tv_group_title);
        TextView tvNumber = findViewById(R.id.tv_group_attention_num);
        ImageView ivAttention = findViewById(R.id.iv_group_attention);
        ImageView ivLatching = findViewById(R.id.iv_group_latching);

        String group_desc = moment_group.group_desc;
        tvGroupTitle.setText(StringUtils.isTrimEmpty(group_desc) ? "" : group_desc);

        tvNumber.setText(cover.collect_num);

        // Only the exact string "1" shows the filled collect icon; null or any other value shows
        // the unchecked one.
        ivAttention.setImageResource(TextUtils.equals("1", cover.is_collected) ? R.mipmap.ic_collect : R.mipmap.ic_unchecked_collect);

        // 暂时隐藏
        ivLatching.setVisibility(View.GONE);

        ivAttention.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        MomentItemModel.MomentOtherGroupBean.CoverBean.OwnerBean owner = cover.owner;
        // Owner name and icon are filled only when the owner has a non-empty user_id.
        if (owner != null && !TextUtils.isEmpty(owner.user_id)) {

            TextView tvNickname = findViewById(R.id.tv_group_nickname);
            ImageView ivIcon = findViewById(R.id.iv_group_icon);

            String avatar = owner.avatar;
            String nickname = owner.nickname;

            tvNickname.setText(nickname);
            GlideLoader.loadUrlImage(mContext, avatar, ivIcon);
        }


        ImageView ivCover = findViewById(R.id.iv_group_cover);

        // 显示
        Resources resources = mContext.getResources();
        int screenWidth = resources.getDisplayMetrics().widthPixels;
        int screenHeight = resources.getDisplayMetrics().heightPixels;
        // The cover takes half the screen width minus 22.5dp. Example: at 1080 pixels wide where
        // 22.5dp is 68 pixels, width is 540 - 68 = 472.
        int width = screenWidth / 2 - SizeUtils.dp2px(22.5f);

        double imgHeight = 0.0;
        double imgWidth = 0.0;
        try {
            imgHeight = cover.h;
            imgWidth = cover.w;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 如果宽度为0则取显示宽度，高度为0则是宽度的2倍
        if (imgWidth == 0.0) {
            imgWidth = width;
        }
        if (imgHeight == 0.0) {
            imgHeight = width * 2;
        }
        // Keeps the image's aspect ratio at the chosen width. Example: a 600 by 900 cover at width
        // 472 gives 472 * 900 / 600 = 708.
        double height = width * imgHeight / imgWidth;


        ViewGroup.LayoutParams layoutParams1 = ivCover.getLayoutParams();
        layoutParams1.width = width;
        layoutParams1.height = (int) height;

        // When the ratio truncates to zero pixels, for example a very wide cover, the height falls
        // back to a third of the screen height.
        if (layoutParams1.height == 0) {
            layoutParams1.height = screenHeight / 3;
        }

        ivCover.setLayoutParams(layoutParams1);

        String img = cover.url;
        GlideLoader.loadUrlImage(mContext, img, ivCover);
    }

    /**
     * Fills the header views of the inflated post layout from the outer model, not from any
     * forwarded post.
     */
    private void fillBaseInfo(MomentItemModel momentItemModel) {
        ImageView ivAvatar = findViewById(R.id.iv_avatar);
        ImageView ivOption = findViewById(R.id.iv_option);
        TextView tvName = findViewById(R.id.tv_name);
        TextView tvDate = findViewById(R.id.tv_date);
        TextView tvContent = findViewById(R.id.tv_content);
        TextView tvLabel = findViewById(R.id.tv_label_list);

        // Labels become one line such as "#a #b " for two categories named a and b, each with a
        // trailing space; no labels gives empty text.
        if (ListUtil.isNotEmpty(momentItemModel.moment_label)) {
            StringBuilder label = new StringBuilder();
            List<MomentItemModel.MomentLabelBean> moment_label = momentItemModel.moment_label;
            for (MomentItemModel.MomentLabelBean labelBean : moment_label) {
                label.append("#").append(labelBean.category_name).append(" ");
            }
            tvLabel.setText(label);
        } else {
            tvLabel.setText("");
        }
        // Resource 0 clears any image on the option icon.
        ivOption.setImageResource(0);

        MomentItemModel.UserInfoBean userInfoBean = momentItemModel.userInfo;
        // Name and avatar are set only when the nickname is non-empty; otherwise those views keep
        // what the freshly inflated layout shows.
        if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.nickname)) {
            String nickName = userInfoBean.nickname;
            tvName.setText(nickName);
            String avatar = userInfoBean.avatar;

            GlideLoader.loadUrlImage(mContext, avatar, ivAvatar);
        }

        tvDate.setText(momentItemModel.moment_time);
        tvContent.setText(momentItemModel.moment_content);
    }


    /**
     * Each media entry becomes one grid item pairing its thumbnail with its full image; a null
     * media list gives the grid an empty list.
     */
    private void convertImage(MomentItemModel momentItemModel) {

        // 图片
        List<MomentItemModel.MomentMeidaListBean> meidaList = momentItemModel.moment_meida_list;
        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
        if (meidaList != null) {
            for (MomentItemModel.MomentMeidaListBean listBean : meidaList) {
                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(listBean.moment_images_thumbes);
                info.setBigImageUrl(listBean.moment_images);
                imageInfo.add(info);
            }
        }

        NineGridView nineGridView = findViewById(R.id.nine_grid_view);
        // The three empty strings are passed to the adapter as they stand.
        nineGridView.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo, "", "", ""));
    }

    /**
     * Only the first media entry decides the preview; with a null or empty list, neither preview's
     * visibility is changed from the layout defaults.
     */
    private void convertVideo(MomentItemModel momentItemModel) {

        // 视频
        List<MomentItemModel.MomentMeidaListBean> meidaList = momentItemModel.moment_meida_list;
        ImageView ivPreviewPort = findViewById(R.id.iv_preview_port);
        ImageView ivPreviewPortPlay = findViewById(R.id.iv_preview_port_play);
        ImageView ivPreviewLand = findViewById(R.id.iv_preview_land);
        ImageView ivPreviewLandPlay = findViewById(R.id.iv_preview_land_play);
        // 判断是否横屏
        if (meidaList != null && meidaList.size() > 0) {

            MomentItemModel.MomentMeidaListBean bean = meidaList.get(0);

            // If parsing fails, the values already read stay and the rest stay zero, so a bad
            // height still leaves the parsed width.
            int w = 0;
            int h = 0;
            try {
                w = Integer.parseInt(bean.moment_video_thumb_w);
                h = Integer.parseInt(bean.moment_video_thumb_h);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A zero width or height counts as landscape. Example: 1920 by 1080 shows the
            // landscape preview, 720 by 1280 the portrait one, and a square 1080 by 1080 the
            // portrait one because w is not greater than h.
            if (h == 0 || w == 0 ||(w > h)) {
                // 横屏模式，横着的图片显示
                GlideLoader.loadUrlImage(mContext, meidaList.get(0).moment_video_thumb, findViewById(R.id.iv_preview_land));
                ivPreviewPort.setVisibility(View.GONE);
                ivPreviewPortPlay.setVisibility(View.GONE);
                ivPreviewLand.setVisibility(View.VISIBLE);
                ivPreviewLandPlay.setVisibility(View.VISIBLE);
            }else {
                // 竖屏模式，竖着的图片显示
                GlideLoader.loadUrlImage(mContext, meidaList.get(0).moment_video_thumb, findViewById(R.id.iv_preview_port));
                ivPreviewPort.setVisibility(View.VISIBLE);
                ivPreviewPortPlay.setVisibility(View.VISIBLE);
                ivPreviewLand.setVisibility(View.GONE);
                ivPreviewLandPlay.setVisibility(View.GONE);
            }
        }

        ivPreviewPort.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        ivPreviewLand.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    /**
     * Article posts hide the bottom and top bars first, so they stay hidden even when blogInfo is
     * null.
     */
    private void convertArticle(MomentItemModel momentItemModel) {

        // 隐藏底部操作
        findViewById(R.id.layout_moment_bottom).setVisibility(View.GONE);
        findViewById(R.id.view_bottom_line).setVisibility(View.GONE);

        findViewById(R.id.layout_moment_top).setVisibility(View.GONE);

        // 文章
        MomentItemModel.BlogInfoBean blogInfoBean = momentItemModel.blogInfo;
        if (blogInfoBean == null) {
            return;
        }

        // 图片
        ImageView ivArticleImage = findViewById(R.id.iv_article_image);
        TextView tvArticleName = findViewById(R.id.tv_article_name);
        TextView tvArticleAuthor = findViewById(R.id.tv_article_author);
        TextView tvArticleDate = findViewById(R.id.tv_article_date);
        // Loads the article image with corners rounded by 5dp converted to pixels.
        GlideEngine.loadCornerImage(ivArticleImage, blogInfoBean.image_url, null, SizeUtils.dp2px(5f));

        tvArticleName.setText(blogInfoBean.title);
        tvArticleAuthor.setText(blogInfoBean.author);

        // create_time is multiplied by 1000 before formatting, so it is treated as seconds; the
        // 1000L makes the product a long.
        tvArticleDate.setText(CommonUtil.getFormatTime(blogInfoBean.create_time * 1000L));

    }

    /**
     * Red packet posts only hide the bottom and top bars; no red packet data is filled in.
     */
    private void convertRedPacket(MomentItemModel momentItemModel) {
        // 隐藏底部操作
        findViewById(R.id.layout_moment_bottom).setVisibility(View.GONE);
        findViewById(R.id.view_bottom_line).setVisibility(View.GONE);

        findViewById(R.id.layout_moment_top).setVisibility(View.GONE);

        // 图片
        ImageView ivRedPacket = findViewById(R.id.iv_red_packet);

    }

    /**
     * 展示朋友圈文字内容。可能为转发
     *
     * @param momentItemModel 朋友圈信息
     */
    private void convertTweet(MomentItemModel momentItemModel) {

        // 隐藏底部操作
        findViewById(R.id.layout_moment_bottom).setVisibility(View.GONE);
        // Unlike articles and groups, forwarded posts keep the top bar visible.
        findViewById(R.id.view_bottom_line).setVisibility(View.GONE);


        // 转发内容
        MomentItemModel forwardInfo = momentItemModel.forwardInfo;
        // Without forwardInfo, the outer header is shown and the nested container stays as
        // inflated.
        if (forwardInfo == null) {
            return;
        }

        LinearLayout llContent = findViewById(R.id.ll_tweet_content);
        // Clearing first keeps exactly one nested post in the container.
        llContent.removeAllViews();

        // The choice reads moment_release_type from the outer model; "0" shows images and any
        // other value, including null, shows video.
        if (TextUtils.equals(momentItemModel.moment_release_type, "0")) {
            // With attachToRoot true, inflate returns llContent itself, so later view lookups
            // search only the nested post and cannot hit the outer post's views with the same ids.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_moment_list_image_tweet, llContent, true);

            fillTweetBaseInfo(view, forwardInfo);

            // 图片
            List<MomentItemModel.MomentMeidaListBean> meidaList = forwardInfo.moment_meida_list;
            ArrayList<ImageInfo> imageInfo = new ArrayList<>();
            if (meidaList != null) {
                for (MomentItemModel.MomentMeidaListBean listBean : meidaList) {
                    ImageInfo info = new ImageInfo();
                    info.setThumbnailUrl(listBean.moment_images_thumbes);
                    info.setBigImageUrl(listBean.moment_images);
                    imageInfo.add(info);
                }
            }

            NineGridView nineGridView = view.findViewById(R.id.nine_grid_view);
            nineGridView.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo, "", "", ""));


        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_moment_list_video_tweet, llContent, true);

            ImageView ivPreviewPort = view.findViewById(R.id.iv_preview_port);
            ImageView ivPreviewPortPlay = view.findViewById(R.id.iv_preview_port_play);
            ImageView ivPreviewLand = view.findViewById(R.id.iv_preview_land);
            ImageView ivPreviewLandPlay = view.findViewById(R.id.iv_preview_land_play);

            // Header is filled from the forwarded post, not the outer one.
            fillTweetBaseInfo(view, forwardInfo);

            // 视频
            List<MomentItemModel.MomentMeidaListBean> meidaList = forwardInfo.moment_meida_list;

            // 判断是否横屏
            if (meidaList != null && meidaList.size() > 0) {

                MomentItemModel.MomentMeidaListBean bean = meidaList.get(0);

                int w = 0;
                int h = 0;
                try {
                    w = Integer.parseInt(bean.moment_video_thumb_w);
                    h = Integer.parseInt(bean.moment_video_thumb_h);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (h == 0 || w == 0 ||(w > h)) {
                    // 横屏模式，横着的图片显示
                    GlideLoader.loadUrlImage(mContext, meidaList.get(0).moment_video_thumb, ivPreviewLand);
                    ivPreviewPort.setVisibility(View.GONE);
                    ivPreviewPortPlay.setVisibility(View.GONE);
                    ivPreviewLand.setVisibility(View.VISIBLE);
                    ivPreviewLandPlay.setVisibility(View.VISIBLE);
                }else {
                    // 竖屏模式，竖着的图片显示
                    GlideLoader.loadUrlImage(mContext, meidaList.get(0).moment_video_thumb, ivPreviewPort);
                    ivPreviewPort.setVisibility(View.VISIBLE);
                    ivPreviewPortPlay.setVisibility(View.VISIBLE);
                    ivPreviewLand.setVisibility(View.GONE);
                    ivPreviewLandPlay.setVisibility(View.GONE);
                }
            }

            ivPreviewPort.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            ivPreviewLand.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

        }
    }

    /**
     * Header filling for the nested forwarded post; unlike fillBaseInfo, it hides the option icon
     * and sets the name even when the nickname is empty, as long as userInfo is not null.
     */
    private void fillTweetBaseInfo(View view, MomentItemModel forwardInfo) {
        ImageView ivAvatar = view.findViewById(R.id.iv_avatar);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvDate = view.findViewById(R.id.tv_date);
        TextView tvContent = view.findViewById(R.id.tv_content);
        ImageView ivOption = view.findViewById(R.id.iv_option);

        ivOption.setVisibility(GONE);
        MomentItemModel.UserInfoBean userInfoBean = forwardInfo.userInfo;
        if (userInfoBean != null) {
            String nickName = userInfoBean.nickname;
            tvName.setText(nickName);
            String avatar = userInfoBean.avatar;

            GlideLoader.loadUrlImage(mContext, avatar, ivAvatar);
        }

        tvDate.setText(forwardInfo.moment_time);
        tvContent.setText(forwardInfo.moment_content);
    }


}
