/*
 * Binds a mixed list of social-feed posts to RecyclerView rows, choosing one of eight layouts from
 * each item's type. For every row, convert first fills the parts that all layouts share (author,
 * labels, counters, location and group badges, action buttons), then dispatches to a type-specific
 * filler for image grids, video covers, red packets, articles, forwarded posts or group cards.
 * Almost all user interaction is forwarded to the single MomentActionListener given at
 * construction, with the holder's current adapter position read at click time. Group-card cover
 * taps instead open a group conversation directly through RongIM.
 */
package com.wellera.lvzhou.adapter.home.moment;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.home.moment.MomentItemModel;
import com.wellera.lvzhou.util.CommonUtil;
import com.wellera.lvzhou.util.ListUtil;
import com.wellera.lvzhou.widget.ninegrid.ImageInfo;
import com.wellera.lvzhou.widget.ninegrid.NineGridView;
import com.wellera.lvzhou.widget.ninegrid.preview.NineGridViewClickAdapter;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 数据表示: 时刻多类型列表adapter
 * <p>
 */
public class MomentListsAdapter extends BaseMultiItemQuickAdapter<MomentItemModel, BaseViewHolder> {
    /**
     * Receiver for every click callback; it may be null, so each handler checks it before calling
     * and taps then do nothing.
     */
    private MomentActionListener mActionListener;

    /**
     * Registers type-to-layout pairs with the base adapter, which uses them to inflate a row for
     * each item's getItemType value. Types 0 and 2 share the image layout, and types 6 and 7 share
     * the group layout. convert therefore relies on these layouts holding the view ids that
     * convertBaseItem and the type fillers look up.
     */
    public MomentListsAdapter(List<MomentItemModel> data, MomentActionListener actionListener) {
        super(data);
        mActionListener = actionListener;

        addItemType(0, R.layout.item_moment_list_image);
        addItemType(1, R.layout.item_moment_list_video);
        addItemType(2, R.layout.item_moment_list_image);
        addItemType(3, R.layout.item_moment_list_red_packet);
        addItemType(4, R.layout.item_moment_list_article);
        addItemType(5, R.layout.item_moment_list_tweet);
        addItemType(6, R.layout.item_moment_list_group);
        addItemType(7, R.layout.item_moment_list_group);
    }

    /**
     * Runs for each bind, including rebinding a recycled holder, so every view state set here must
     * be set again on each call. The base fields are filled before the type switch, and the switch
     * covers exactly the eight registered types. The whole-row click listener is attached last and
     * is replaced on each bind.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, MomentItemModel momentItemModel) {
        convertBaseItem(baseViewHolder, momentItemModel);
        switch (momentItemModel.getItemType()) {
            case 0:
                convertImage(baseViewHolder, momentItemModel);
                break;
            case 1:
                convertVideo(baseViewHolder, momentItemModel);
                break;
            case 2:
                convertImage(baseViewHolder, momentItemModel);
                break;
            case 3:
                convertRedPacket(baseViewHolder, momentItemModel);
                break;
            case 4:
                convertArticle(baseViewHolder, momentItemModel);
                break;
            case 5:
                convertTweet(baseViewHolder, momentItemModel);
                break;
            case 6:
            case 7:
                convertGroup(baseViewHolder, momentItemModel);
                break;
        }
        // The lambda captures this bind's item, so a recycled row reports the item it currently
        // shows rather than an earlier one.
        baseViewHolder.itemView.setOnClickListener(v -> {
            if (mActionListener != null) mActionListener.onItemClick(momentItemModel);
        });
    }

    /**
     * 填充基础数据
     */
    private void convertBaseItem(BaseViewHolder baseViewHolder, MomentItemModel momentItemModel) {
        // All lookups below assume each registered layout contains these ids; they are shared by
        // every row type. The variables prefixed "iv" for comment, tweet, like and share are
        // TextViews showing counts.
        ImageView ivAvatar = baseViewHolder.getView(R.id.iv_avatar);
        TextView ivComment = baseViewHolder.getView(R.id.tv_moment_comment);
        TextView ivTweet = baseViewHolder.getView(R.id.tv_moment_tweet);
        TextView ivLike = baseViewHolder.getView(R.id.tv_moment_like);
        TextView ivShare = baseViewHolder.getView(R.id.tv_moment_share);
        ImageView ivOption = baseViewHolder.getView(R.id.iv_option);
        TextView isShowAdversiting = baseViewHolder.getView(R.id.tv_advertising);

        // Only "1" shows the advertising badge. Any other value, including null or empty, hides it.
        if(!TextUtils.isEmpty(momentItemModel.is_ad)){
            if(momentItemModel.is_ad.equals("1")){
                isShowAdversiting.setVisibility(View.VISIBLE);
            }else {
                isShowAdversiting.setVisibility(View.GONE);
            }
        }else {
            isShowAdversiting.setVisibility(View.GONE);
        }

        // 填充用户信息
        MomentItemModel.UserInfoBean userInfoBean = momentItemModel.userInfo;
        // Name and avatar are set only when a user object with a non-empty nickname exists; an
        // avatar alone is not loaded.
        if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.nickname)) {
            baseViewHolder.setText(R.id.tv_name, userInfoBean.nickname);
            GlideLoader.loadUrlImage(mContext, userInfoBean.avatar, ivAvatar);
        }

        // 填充位置、群组信息
        MomentItemModel.AddressBean addressBean = momentItemModel.Address;
        MomentItemModel.MomentOtherGroupBean otherGroupBean = momentItemModel.moment_other_group;
        TextView tvLocation = baseViewHolder.getView(R.id.tv_moment_label_location);
        TextView tvGroup = baseViewHolder.getView(R.id.tv_moment_label_group);
        ConstraintLayout clLabel = baseViewHolder.getView(R.id.layout_moment_label);
        LinearLayout llGroup = baseViewHolder.getView(R.id.ll_moment_label_group);
        LinearLayout llLocation = baseViewHolder.getView(R.id.ll_moment_label_location);

        // The group badge depends on a non-empty group name, and the location badge on a non-empty
        // latitude rather than the location text. For example, a post with latitude "30.2" and
        // location "West Lake" but no group shows only the location row. A post with a group name
        // and an empty latitude shows only the group row.
        boolean isShowGroup = otherGroupBean != null && !TextUtils.isEmpty(otherGroupBean.group_name);
        boolean isShowLocation = addressBean != null && !TextUtils.isEmpty(addressBean.moment_latitude);
        // The four branches keep the outer label container visible whenever at least one badge is
        // shown, and hide it otherwise.
        if (isShowGroup && isShowLocation) {
            clLabel.setVisibility(View.VISIBLE);
            llGroup.setVisibility(View.VISIBLE);
            llLocation.setVisibility(View.VISIBLE);
            tvGroup.setText(otherGroupBean.group_name);
            tvLocation.setText(addressBean.moment_location);

        } else if (isShowGroup) {
            clLabel.setVisibility(View.VISIBLE);
            llGroup.setVisibility(View.VISIBLE);
            llLocation.setVisibility(View.GONE);
            tvGroup.setText(otherGroupBean.group_name);

        } else if (isShowLocation) {
            clLabel.setVisibility(View.VISIBLE);
            llGroup.setVisibility(View.GONE);
            llLocation.setVisibility(View.VISIBLE);
            tvLocation.setText(addressBean.moment_location);

        } else {
            clLabel.setVisibility(View.GONE);
            llGroup.setVisibility(View.GONE);
            llLocation.setVisibility(View.GONE);
        }

        // 有地点名称时优先显示地点名称
        if (!TextUtils.isEmpty(momentItemModel.moment_placename)) {
            tvLocation.setText(momentItemModel.moment_placename);
        }

        // The group-badge listener is attached only while the badge is visible, and it passes the
        // group object captured for this bind.
        if(llGroup.getVisibility() == View.VISIBLE){
            llGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mActionListener != null) {
                        mActionListener.onBottomGroupClick(otherGroupBean, baseViewHolder.getAdapterPosition());
                    }
                }
            });
        }

        // Same rule as the group badge: the listener is attached only when the location row is
        // visible, and it passes the address captured for this bind.
        if (llLocation.getVisibility() == View.VISIBLE){
            llLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mActionListener != null) {
                        mActionListener.onLocationClick(addressBean, baseViewHolder.getAdapterPosition());
                    }
                }
            });
        }

        // Joins category names into one hashtag line, each entry followed by a space. For example,
        // labels "Food" and "Travel" become "#Food #Travel ". An empty or missing list clears the
        // text so a recycled row does not keep old tags.
        if (ListUtil.isNotEmpty(momentItemModel.moment_label)) {
            StringBuilder sb = new StringBuilder();
            for (MomentItemModel.MomentLabelBean labelBean : momentItemModel.moment_label) {
                sb.append("#").append(labelBean.category_name).append(" ");
            }
            baseViewHolder.setText(R.id.tv_label_list, sb);
        } else {
            baseViewHolder.setText(R.id.tv_label_list, "");
        }

        // 文案
        baseViewHolder.setText(R.id.tv_date, momentItemModel.moment_time);
        baseViewHolder.setText(R.id.tv_content, momentItemModel.moment_content);
        baseViewHolder.setText(R.id.tv_moment_comment, momentItemModel.moment_comment_total);
        baseViewHolder.setText(R.id.tv_moment_tweet, momentItemModel.moment_transfer_total);
        baseViewHolder.setText(R.id.tv_moment_share, momentItemModel.moment_share_total);
        baseViewHolder.setText(R.id.tv_moment_like, momentItemModel.moment_like_total);
        // Only a fabulous value of exactly 1 shows the filled heart icon; any other number shows
        // the hollow one. The icon is placed in the left drawable slot of the like counter.
        if (momentItemModel.fabulous == 1) {
            ivLike.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_friends_heart_fill, 0, 0, 0);
        } else {
            ivLike.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_friends_heart_hollow, 0, 0, 0);
        }

        // 点击头像
        ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActionListener != null) {
                    mActionListener.onAvatarClick(momentItemModel, baseViewHolder.getAdapterPosition());
                }
            }
        });
        // 点击评论
        ivComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActionListener != null) {
                    mActionListener.onCommentClick(momentItemModel, baseViewHolder.getAdapterPosition());
                }
            }
        });
        // 点击转发
        ivTweet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActionListener != null) {
                    mActionListener.onTweetClick(momentItemModel, baseViewHolder.getAdapterPosition());
                }
            }
        });
        // 点赞
        ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActionListener != null) {
                    mActionListener.onLikeClick(momentItemModel, baseViewHolder.getAdapterPosition());
                }
            }
        });
        // 分享
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActionListener != null) {
                    mActionListener.onShareClick(momentItemModel, baseViewHolder.getAdapterPosition());
                }
            }
        });
        // 点击更多
        ivOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActionListener != null) {
                    mActionListener.onOptionClick(v, momentItemModel, baseViewHolder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * 填充视频
     */
    private void convertVideo(BaseViewHolder baseViewHolder, MomentItemModel momentItemModel) {
        // Only the first media entry is used for the cover. A null or empty list hides all four
        // preview views.
        List<MomentItemModel.MomentMeidaListBean> meidaList = momentItemModel.moment_meida_list;
        if (meidaList != null && meidaList.size() > 0) { // 有视频封面
            MomentItemModel.MomentMeidaListBean bean = meidaList.get(0);
            int imageWidth = 0;
            int imageHeight = 0;
            // The width and height arrive as strings. If parsing the width fails, both stay 0. If
            // only the height fails, the width keeps its parsed value and the height stays 0.
            try {
                imageWidth = Integer.parseInt(bean.moment_video_thumb_w);
                imageHeight = Integer.parseInt(bean.moment_video_thumb_h);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Any zero size, or width greater than height, falls back to the landscape preview.
            // For example, 1920x1080 shows landscape, while 720x1280 and a square 800x800 both
            // show portrait. Each branch shows one preview and its play icon and hides the other
            // pair.
            if (imageHeight == 0 || imageWidth == 0 || imageWidth > imageHeight) { // 横版视频
                GlideLoader.loadUrlImage(mContext, meidaList.get(0).moment_video_thumb, baseViewHolder.getView(R.id.iv_preview_land));
                baseViewHolder.getView(R.id.iv_preview_port).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.iv_preview_port_play).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.iv_preview_land).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.iv_preview_land_play).setVisibility(View.VISIBLE);
            } else { // 竖版视频
                GlideLoader.loadUrlImage(mContext, meidaList.get(0).moment_video_thumb, baseViewHolder.getView(R.id.iv_preview_port));
                baseViewHolder.getView(R.id.iv_preview_port).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.iv_preview_port_play).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.iv_preview_land).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.iv_preview_land_play).setVisibility(View.GONE);
            }
        } else { // 暂无视频封面
            baseViewHolder.getView(R.id.iv_preview_port).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.iv_preview_port_play).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.iv_preview_land).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.iv_preview_land_play).setVisibility(View.GONE);
        }

        // Both preview views get the same video callback whether or not they are visible, so only
        // the visible one can actually receive the tap.
        baseViewHolder.getView(R.id.iv_preview_port).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActionListener != null) {
                    mActionListener.onVideoClick(momentItemModel, baseViewHolder.getAdapterPosition());
                }
            }
        });
        baseViewHolder.getView(R.id.iv_preview_land).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActionListener != null) {
                    mActionListener.onVideoClick(momentItemModel, baseViewHolder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * 填充红包
     */
    private void convertRedPacket(BaseViewHolder baseViewHolder, MomentItemModel momentItemModel) {
        // Only the red-packet image is bound here; apart from the shared base fields, the row has
        // no item-specific content to fill.
        ImageView ivRecPacket = baseViewHolder.getView(R.id.iv_red_packet);
        ivRecPacket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActionListener != null) {
                    mActionListener.onRedPacketClick(momentItemModel, baseViewHolder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * 填充文章
     */
    private void convertArticle(BaseViewHolder baseViewHolder, MomentItemModel momentItemModel) {
        // A missing article object leaves the article views as they were and attaches no article
        // listeners.
        MomentItemModel.BlogInfoBean blogInfoBean = momentItemModel.blogInfo;
        if (blogInfoBean == null) return;

        ImageView ivArticleImage = baseViewHolder.getView(R.id.iv_article_image);
        TextView tvArticleName = baseViewHolder.getView(R.id.tv_article_name);
        // Loads the cover with corners of 5 dp converted to pixels for the current screen density.
        GlideEngine.loadCornerImage(ivArticleImage, blogInfoBean.image_url, null, SizeUtils.dp2px(5));
        baseViewHolder.setText(R.id.tv_article_name, blogInfoBean.title);
        baseViewHolder.setText(R.id.tv_article_author, blogInfoBean.author);
        // create_time is treated as seconds and multiplied by 1000 into milliseconds before
        // formatting. The long literal makes the product a long, so it cannot overflow int.
        baseViewHolder.setText(R.id.tv_article_date, CommonUtil.getFormatTime(blogInfoBean.create_time * 1000L));

        // The cover image and the title both report the same article click for the same item.
        ivArticleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActionListener != null) {
                    mActionListener.onArticleClick(momentItemModel, baseViewHolder.getAdapterPosition());
                }
            }
        });

        tvArticleName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActionListener != null) {
                    mActionListener.onArticleClick(momentItemModel, baseViewHolder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * 填充转发的活动动态
     */
    private void convertTweet(BaseViewHolder baseViewHolder, MomentItemModel momentItemModel) {
        // The forwarded post is itself a full MomentItemModel, and its release type selects which
        // nested layout is inflated.
        MomentItemModel forwardInfo = momentItemModel.forwardInfo;
        LinearLayout llContent = baseViewHolder.getView(R.id.ll_tweet_content);
        // Without forwardInfo the container is emptied and no forwarded layout is inflated.
        if (forwardInfo == null) {
            llContent.removeAllViews();
            llContent.setOnClickListener(null);
            llContent.setClickable(false);
            return;
        }
        // The whole forwarded area reports the forwarded item, not the outer post, to the
        // content-click callback.
        llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActionListener != null) {
                    mActionListener.onTweetContentClick(forwardInfo, baseViewHolder.getAdapterPosition());
                }
            }
        });
        // Clearing before inflating keeps a recycled row from stacking a new nested layout on top
        // of the previous one. The code therefore inflates a fresh layout on every bind.
        llContent.removeAllViews();
        // Only the exact string "0" selects the image layout. Any other value, including null,
        // falls through to the video layout.
        if (TextUtils.equals(forwardInfo.moment_release_type, "0")) { // 转发图片动态
            // Because attachToRoot is true, inflate returns llContent itself. The lookups that
            // follow search the container, which at this point holds only the layout just
            // inflated.
            View forwardView = LayoutInflater.from(mContext).inflate(R.layout.item_moment_list_image_tweet, llContent, true);
            // 基础信息及文字
            fillTweetBaseInfo(forwardView, forwardInfo);
            // 图片内容
            List<MomentItemModel.MomentMeidaListBean> meidaList = forwardInfo.moment_meida_list;
            // Unlike convertImage, every media entry becomes a grid cell here, even one with an
            // empty full-size URL.
            ArrayList<ImageInfo> imageInfo = new ArrayList<>();
            if (meidaList != null) {
                for (MomentItemModel.MomentMeidaListBean listBean : meidaList) {
                    ImageInfo info = new ImageInfo();
                    info.setThumbnailUrl(listBean.moment_images_thumbes);
                    info.setBigImageUrl(listBean.moment_images);
                    imageInfo.add(info);
                }
            }
            NineGridView nineGridView = forwardView.findViewById(R.id.nine_grid_view);
            nineGridView.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo, "", "", ""));

        } else { // 转发视频动态
            View forwardView = LayoutInflater.from(mContext).inflate(R.layout.item_moment_list_video_tweet, llContent, true);
            ImageView ivPreviewPort = forwardView.findViewById(R.id.iv_preview_port);
            ImageView ivPreviewPortPlay = forwardView.findViewById(R.id.iv_preview_port_play);
            ImageView ivPreviewLand = forwardView.findViewById(R.id.iv_preview_land);
            ImageView ivPreviewLandPlay = forwardView.findViewById(R.id.iv_preview_land_play);
            // 基础信息及文字
            fillTweetBaseInfo(forwardView, forwardInfo);
            // 视频封面内容
            List<MomentItemModel.MomentMeidaListBean> meidaList = forwardInfo.moment_meida_list;
            // With no media entries, neither branch runs, so the preview visibilities stay as
            // defined in the freshly inflated layout.
            if (meidaList != null && meidaList.size() > 0) { // 有视频封面
                MomentItemModel.MomentMeidaListBean bean = meidaList.get(0);
                int imageWidth = 0;
                int imageHeight = 0;
                try {
                    imageWidth = Integer.parseInt(bean.moment_video_thumb_w);
                    imageHeight = Integer.parseInt(bean.moment_video_thumb_h);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This is the inverted form of convertVideo's test and chooses the same way.
                // Portrait requires both sizes to be non-zero and the width to be at most the
                // height; a parse failure or a zero size goes to landscape.
                if (imageHeight != 0 && imageWidth != 0 && imageWidth <= imageHeight) { // 竖版视频
                    GlideLoader.loadUrlImage(mContext, meidaList.get(0).moment_video_thumb, ivPreviewPort);
                    ivPreviewPort.setVisibility(View.VISIBLE);
                    ivPreviewPortPlay.setVisibility(View.VISIBLE);
                    ivPreviewLand.setVisibility(View.GONE);
                    ivPreviewLandPlay.setVisibility(View.GONE);
                } else { // 横版视频
                    GlideLoader.loadUrlImage(mContext, meidaList.get(0).moment_video_thumb, ivPreviewLand);
                    ivPreviewPort.setVisibility(View.GONE);
                    ivPreviewPortPlay.setVisibility(View.GONE);
                    ivPreviewLand.setVisibility(View.VISIBLE);
                    ivPreviewLandPlay.setVisibility(View.VISIBLE);
                }
            }

            // These callbacks pass forwardInfo, so the listener receives the forwarded post's
            // model, while the position is still that of the outer row.
            ivPreviewPort.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mActionListener != null) {
                        mActionListener.onVideoClick(forwardInfo, baseViewHolder.getAdapterPosition());
                    }
                }
            });
            ivPreviewLand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mActionListener != null) {
                        mActionListener.onVideoClick(forwardInfo, baseViewHolder.getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * 填充时刻基础数据
     */
    private void fillTweetBaseInfo(View forwardView, MomentItemModel forwardInfo) {
        // Fills the author header inside a forwarded layout; the caller must have inflated
        // forwardView first. Its "more" button is always hidden, so forwarded content offers no
        // option menu.
        ImageView ivAvatar = forwardView.findViewById(R.id.iv_avatar);
        TextView tvName = forwardView.findViewById(R.id.tv_name);
        TextView tvDate = forwardView.findViewById(R.id.tv_date);
        TextView tvContent = forwardView.findViewById(R.id.tv_content);
        View ivOption = forwardView.findViewById(R.id.iv_option);

        ivOption.setVisibility(View.GONE);
        MomentItemModel.UserInfoBean userInfoBean = forwardInfo.userInfo;
        // A null user leaves the name and avatar as they were inflated. Unlike the outer row, an
        // empty nickname is still written.
        if (userInfoBean != null) {
            tvName.setText(userInfoBean.nickname);
            GlideLoader.loadUrlImage(mContext, userInfoBean.avatar, ivAvatar);
        }
        tvDate.setText(forwardInfo.moment_time);
        tvContent.setText(forwardInfo.moment_content);
    }

    /**
     * 填充图片
     */
    private void convertImage(BaseViewHolder baseViewHolder, MomentItemModel momentItemModel) {
        // Builds one ImageInfo for each media entry with a non-empty full-size URL, pairing it
        // with its thumbnail. For example, three entries with one blank URL give a two-cell grid.
        // A null list gives an empty adapter, so the grid is still reset on rebind.
        List<MomentItemModel.MomentMeidaListBean> meidaList = momentItemModel.moment_meida_list;
        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
        if (meidaList != null) {
            for (MomentItemModel.MomentMeidaListBean listBean : meidaList) {
                if (!TextUtils.isEmpty(listBean.moment_images)) {
                    ImageInfo info = new ImageInfo();
                    info.setThumbnailUrl(listBean.moment_images_thumbes);
                    info.setBigImageUrl(listBean.moment_images);
                    imageInfo.add(info);
                }
            }
        }
        NineGridView nineGridView = baseViewHolder.getView(R.id.nine_grid_view);
        nineGridView.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo, "", "", ""));
    }

    /**
     * 填充群组
     */
    private void convertGroup(BaseViewHolder baseViewHolder, MomentItemModel momentItemModel) {
        // The card needs a group object, a cover and a non-empty cover URL. If any is missing, the
        // whole card container is hidden and nothing else is bound.
        View containerView = baseViewHolder.getView(R.id.layout_moment_group);
        MomentItemModel.MomentOtherGroupBean otherGroupBean = momentItemModel.moment_group;
        if (otherGroupBean == null || otherGroupBean.cover == null || TextUtils.isEmpty(otherGroupBean.cover.url)) {
            containerView.setVisibility(View.GONE);
            return;
        }
        containerView.setVisibility(View.VISIBLE);

        // 群 cover
        MomentItemModel.MomentOtherGroupBean.CoverBean coverBean = otherGroupBean.cover;
        // 文字
        baseViewHolder.setText(R.id.tv_group_title, StringUtils.isTrimEmpty(otherGroupBean.groupname) ? "" : otherGroupBean.groupname)
                .setText(R.id.tv_group_attention_num, coverBean.collect_num)
                .setImageResource(R.id.iv_group_attention, TextUtils.equals("1", coverBean.is_collected) ? R.mipmap.ic_collect : R.mipmap.ic_unchecked_collect)
                .setGone(R.id.iv_group_latching, false)
                .addOnClickListener(R.id.iv_group_attention);
        // 用户头像
        MomentItemModel.MomentOtherGroupBean.CoverBean.OwnerBean ownerBean = coverBean.owner;
        // The owner's name and icon are filled only when an owner with a non-empty user id exists.
        if (ownerBean != null && !TextUtils.isEmpty(ownerBean.user_id)) {
            String avatar = ownerBean.avatar;
            baseViewHolder.setText(R.id.tv_group_nickname, ownerBean.nickname);
            GlideLoader.loadUrlImage(mContext, avatar, baseViewHolder.getView(R.id.iv_group_icon));
        }

        // 封面图片
        ImageView ivCover = baseViewHolder.getView(R.id.iv_group_cover);
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = mContext.getResources().getDisplayMetrics().heightPixels;
        // Target width is half the screen minus 22.5 dp. For example, on a 1080-pixel-wide screen
        // where 22.5 dp is 68 pixels, mWidth is 540 - 68 = 472.
        int mWidth = screenWidth / 2 - SizeUtils.dp2px(22.5f);
        double mHeight;
        double imageH = 0;
        double imageW = 0;

        try {
            imageH = coverBean.h;
            imageW = coverBean.w;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Zero sizes get defaults before scaling. A missing width becomes mWidth and a missing
        // height becomes twice mWidth, so a cover with no sizes ends up 472x944 in the example
        // above. Setting the width first also prevents division by zero.
        if (imageW == 0) imageW = mWidth;
        if (imageH == 0) imageH = mWidth * 2;
        // Scales the cover's height to the target width while keeping its aspect ratio. For
        // example, an 800x600 cover at width 472 gives 600 * 472 / 800 = 354 pixels.
        mHeight = (imageH * mWidth) / imageW;
        ViewGroup.LayoutParams layoutParams = ivCover.getLayoutParams();
        layoutParams.width = mWidth;
        layoutParams.height = (int) mHeight;
        // If the truncated height comes out 0, for example when the scaled value is below one
        // pixel, a third of the screen height is used instead.
        if (layoutParams.height == 0) layoutParams.height = screenHeight / 3;
        ivCover.setLayoutParams(layoutParams);
        GlideLoader.loadUrlImage(mContext, coverBean.url, ivCover);
        // Taps on the cover open a group conversation in RongIM using the group's id and name as
        // target and title. This happens directly, without going through mActionListener.
        ivCover.setOnClickListener(v -> {
            Conversation.ConversationType conversationType = Conversation.ConversationType.GROUP;
            String targetId = otherGroupBean.id;
            String title = otherGroupBean.groupname;
            Log.d("targetId = " + targetId, "title = " + title);
            RongIM.getInstance().startConversation(mContext, conversationType, targetId, title);
        });
    }

    public interface MomentActionListener {
        void onItemClick(MomentItemModel momentItemModel); // 点击item

        void onAvatarClick(MomentItemModel momentItemModel, int position); // 点击用户头像

        void onCommentClick(MomentItemModel momentItemModel, int position); // 点击评论

        void onTweetClick(MomentItemModel momentItemModel, int position); // 点击转发

        void onLikeClick(MomentItemModel momentItemModel, int position); // 点击点赞

        void onShareClick(MomentItemModel momentItemModel, int position); // 点击分享

        void onOptionClick(View v, MomentItemModel momentItemModel, int position); // 点击更多

        void onVideoClick(MomentItemModel momentItemModel, int position); // 点击视频

        void onRedPacketClick(MomentItemModel momentItemModel, int position); // 点红包

        void onArticleClick(MomentItemModel momentItemModel, int position); // 点击文章

        void onTweetContentClick(MomentItemModel momentItemModel, int position); // 点击转发的动态

        void onGroupClick(MomentItemModel.MomentOtherGroupBean momentOtherGroupBean, int position); // 点击群组

        /**
         * Receives the address captured when the row was bound and the row's position at tap time;
         * it is called only from the location row.
         */
        void onLocationClick(MomentItemModel.AddressBean addressBean, int position);
        /**
         * Called from the group badge with the moment_other_group object. This is a different
         * object from the moment_group used by the group card, and the parameter holds a group
         * even though it is named addressBean.
         */
        void onBottomGroupClick(MomentItemModel.MomentOtherGroupBean addressBean, int position);
    }
}
