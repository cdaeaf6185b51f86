/*
 * Binds moment feed items to RecyclerView rows through BaseMultiItemQuickAdapter and picks each
 * row layout from the item's integer item type. For each row, convert first fills the parts that
 * every layout shares: author, place and group labels, tags, counters, like state and the bottom
 * bar. It then hands off to one type-specific binder for images, video, red packet, article,
 * forwarded post or group cover. Taps are not handled here; each one goes to the
 * MomentActionListener given to the constructor, with the item and the row position read at tap
 * time. The type string fixed at construction only decides whether the bottom action bar is shown.
 */
package com.wellera.lvzhou.adapter.home.moment;

import android.graphics.Color;
import android.text.TextUtils;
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

import java.util.ArrayList;
import java.util.List;

public class MyMomentListsAdapter extends BaseMultiItemQuickAdapter<MomentItemModel, BaseViewHolder> {

    /**
     * Receives every click callback; it may be null, so each listener checks it before calling.
     */
    private MomentActionListener mActionListener;
    /**
     * Compared by exact, case-sensitive match against five values in convertBaseItem. A null value
     * matches none of them, so the bar is hidden.
     */
    private String type;

    public MyMomentListsAdapter(List<MomentItemModel> data, MomentActionListener actionListener, String type) {
        super(data);
        this.mActionListener = actionListener;
        this.type = type;

        // Types 0 and 2 share the image layout and types 6 and 7 share the group layout, matching
        // the paired cases in convert. convertBaseItem looks up the same view IDs in every row, so
        // each registered layout has to contain them.
        addItemType(0, R.layout.item_moment_list_image);
        addItemType(1, R.layout.item_moment_list_video);
        addItemType(2, R.layout.item_moment_list_image);
        addItemType(3, R.layout.item_moment_list_red_packet);
        addItemType(4, R.layout.item_moment_list_article);
        addItemType(5, R.layout.item_moment_list_tweet);//转发型
        addItemType(6, R.layout.item_moment_list_group);
        addItemType(7, R.layout.item_moment_list_group);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MomentItemModel momentItemModel) {
        // The shared fields are bound before the type-specific part for every item. The switch has
        // no default, so only types 0 to 7 get a type-specific binding.
        convertBaseItem(baseViewHolder, momentItemModel);

        switch (momentItemModel.getItemType()) {
            case 1:
                convertVideo(baseViewHolder, momentItemModel);
                break;
            case 2:
            case 0:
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
            case 7:
            case 6:
                convertGroup(baseViewHolder, momentItemModel);
                break;
        }
    }

    private void convertBaseItem(BaseViewHolder baseViewHolder, MomentItemModel momentItemModel) {

        // Both branches set visibility explicitly because rows are recycled, and a bar hidden for
        // one item would otherwise stay hidden for the next.
        if (TextUtils.equals(type,"collect")||TextUtils.equals(type,"praise")||TextUtils.equals(type,"commment")||TextUtils.equals(type,"release")||TextUtils.equals(type,"mylist")){
            baseViewHolder.setVisible(R.id.layout_moment_bottom,true);
        }else{
            baseViewHolder.setVisible(R.id.layout_moment_bottom,false);
        }

        ImageView ivAvatar = baseViewHolder.getView(R.id.iv_avatar);
        TextView ivComment = baseViewHolder.getView(R.id.tv_moment_comment);
        TextView ivTweet = baseViewHolder.getView(R.id.tv_moment_tweet);
        TextView ivLike = baseViewHolder.getView(R.id.tv_moment_like);
        TextView ivShare = baseViewHolder.getView(R.id.tv_moment_share);
        ImageView ivOption = baseViewHolder.getView(R.id.iv_option);
        TextView  isShowAdversiting = baseViewHolder.getView(R.id.tv_advertising);

        // Only "1" shows the badge. Any other value, including empty or null, hides it.
        if (!TextUtils.isEmpty(momentItemModel.is_ad)){
            if (momentItemModel.is_ad.equals("1")){
                isShowAdversiting.setVisibility(View.VISIBLE);
            }else {
                isShowAdversiting.setVisibility(View.GONE);
            }
        } else {
            isShowAdversiting.setVisibility(View.GONE);
        }

        //用户信息
        MomentItemModel.UserInfoBean userInfoBean = momentItemModel.userInfo;
        // Name and avatar are written only when a nickname is present. With a null userInfo or an
        // empty nickname, these views are not touched on this bind.
        if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.nickname)) {
            baseViewHolder.setText(R.id.tv_name, userInfoBean.nickname);
            GlideLoader.loadUrlImage(mContext, userInfoBean.avatar, ivAvatar);
        }
        //地址变量
        MomentItemModel.AddressBean addressBean = momentItemModel.Address;
        //群变量
        MomentItemModel.MomentOtherGroupBean otherGroupBean = momentItemModel.moment_other_group;
        //标签变量
        TextView tvLocation = baseViewHolder.getView(R.id.tv_moment_label_location);
        TextView tvGroup = baseViewHolder.getView(R.id.tv_moment_label_group);

        ConstraintLayout clLabel = baseViewHolder.getView(R.id.layout_moment_label);  //此布局是否显示取决于地址和群组都为空的时候不显示
        LinearLayout llGroup = baseViewHolder.getView(R.id.ll_moment_label_group);
        LinearLayout llLocation = baseViewHolder.getView(R.id.ll_moment_label_location);

        // A group counts as present when its name is non-empty, and a location when its latitude
        // is non-empty; the text shown comes from moment_location, not from the latitude. Each of
        // the four branches sets all three containers, so a recycled row never keeps an earlier
        // row's visibility.
        boolean hasGroup = otherGroupBean != null && !TextUtils.isEmpty(otherGroupBean.group_name);
        boolean hasLocation = addressBean != null && !TextUtils.isEmpty(addressBean.moment_latitude);

        if (hasGroup && hasLocation) {
            clLabel.setVisibility(View.VISIBLE);
            llGroup.setVisibility(View.VISIBLE);
            llLocation.setVisibility(View.VISIBLE);
            tvGroup.setText(otherGroupBean.group_name);
            tvLocation.setText(addressBean.moment_location);
        } else if (hasGroup) {
            clLabel.setVisibility(View.VISIBLE);
            llGroup.setVisibility(View.VISIBLE);
            llLocation.setVisibility(View.GONE);
            tvGroup.setText(otherGroupBean.group_name);
        } else if (hasLocation) {
            clLabel.setVisibility(View.VISIBLE);
            llGroup.setVisibility(View.GONE);
            llLocation.setVisibility(View.VISIBLE);
            tvLocation.setText(addressBean.moment_location);
        } else {
            clLabel.setVisibility(View.GONE);
            llGroup.setVisibility(View.GONE);
            llLocation.setVisibility(View.GONE);
        }

        // A non-empty place name replaces the location text set above, and it is written even when
        // the location row is hidden.
        if (!TextUtils.isEmpty(momentItemModel.moment_placename)) {
            tvLocation.setText(momentItemModel.moment_placename);
        }
        //点击群组事件处理
        if (llGroup.getVisibility() == View.VISIBLE) {
            llGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mActionListener != null) {
                        mActionListener.onBottomGroupClick(otherGroupBean, baseViewHolder.getAdapterPosition());
                    }
                }
            });
        }

        //点击地址事件处理
        if (llLocation.getVisibility() == View.VISIBLE) {
            llLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mActionListener != null) {
                        mActionListener.onLocationClick(addressBean, baseViewHolder.getAdapterPosition());
                    }
                }
            });
        }

        // Each label becomes "#name " in turn, so labels named "a" and "b" give "#a #b " with a
        // trailing space. Otherwise the text is cleared so a recycled row does not keep old
        // labels.
        if (ListUtil.isNotEmpty(momentItemModel.moment_label)) {
            StringBuilder sb = new StringBuilder();
            List<MomentItemModel.MomentLabelBean> moment_label = momentItemModel.moment_label;
            for (MomentItemModel.MomentLabelBean labelBean : moment_label) {
                sb.append("#");
                sb.append(labelBean.category_name);
                sb.append(" ");
            }
            baseViewHolder.setText(R.id.tv_label_list, sb);
        } else {
            baseViewHolder.setText(R.id.tv_label_list, "");
        }

        baseViewHolder.setText(R.id.tv_date, momentItemModel.moment_time);
        baseViewHolder.setText(R.id.tv_content, momentItemModel.moment_content);
        baseViewHolder.setText(R.id.tv_moment_comment, momentItemModel.moment_comment_total);
        baseViewHolder.setText(R.id.tv_moment_tweet, momentItemModel.moment_transfer_total);
        baseViewHolder.setText(R.id.tv_moment_share, momentItemModel.moment_share_total);
        baseViewHolder.setText(R.id.tv_moment_like, momentItemModel.moment_like_total);

        //有点赞，加载红色，没点赞，加载白色样式
        if (momentItemModel.fabulous == 1) {
            ivLike.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_friends_heart_fill, 0, 0, 0);
            ivLike.setTextColor(Color.RED);
        } else {
            ivLike.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_friends_heart_hollow, 0, 0, 0);
            ivLike.setTextColor(Color.WHITE);
        }

        // Each listener is replaced on every bind, so it always refers to the item now in this
        // row. The position is read when the tap happens, not at bind time, so it follows later
        // insertions or removals.
        ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActionListener != null) {
                    mActionListener.onAvatarClick(momentItemModel, baseViewHolder.getAdapterPosition());
                }
            }
        });

        ivComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActionListener != null) {
                    mActionListener.onCommentClick(momentItemModel, baseViewHolder.getAdapterPosition());
                }
            }
        });

        ivTweet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActionListener != null) {
                    mActionListener.onTweetClick(momentItemModel, baseViewHolder.getAdapterPosition());
                }
            }
        });

        ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActionListener != null) {
                    mActionListener.onLikeClick(momentItemModel, baseViewHolder.getAdapterPosition());
                }
            }
        });

        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActionListener != null) {
                    mActionListener.onShareClick(momentItemModel, baseViewHolder.getAdapterPosition());
                }
            }
        });

        // Unlike the other callbacks, this one also passes the tapped view.
        ivOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActionListener != null) {
                    mActionListener.onOptionClick(v,momentItemModel,baseViewHolder.getAdapterPosition());
                }
            }
        });

    }

    private void convertGroup(BaseViewHolder baseViewHolder, MomentItemModel momentItemModel) {
        // Reads moment_group, while the group label in convertBaseItem reads moment_other_group.
        // The whole block is hidden, and binding stops, when there is no group, no cover or an
        // empty cover URL.
        View containerView = baseViewHolder.getView(R.id.layout_moment_group);
        MomentItemModel.MomentOtherGroupBean otherGroupBean = momentItemModel.moment_group;
        if (otherGroupBean == null || otherGroupBean.cover == null || TextUtils.isEmpty(otherGroupBean.cover.url)) {
            containerView.setVisibility(View.GONE);
            return;
        }
        containerView.setVisibility(View.VISIBLE);
        MomentItemModel.MomentOtherGroupBean.CoverBean coverBean = otherGroupBean.cover;
        // A blank or whitespace-only group name shows as empty text. The filled attention icon
        // appears only when is_collected equals "1". iv_group_latching is hidden, and taps on
        // iv_group_attention go to the adapter's child-click listener rather than to
        // mActionListener.
        baseViewHolder.setText(R.id.tv_group_title, StringUtils.isTrimEmpty(otherGroupBean.groupname) ? "" : otherGroupBean.groupname)
                .setText(R.id.tv_group_attention_num, coverBean.collect_num)
                .setImageResource(R.id.iv_group_attention, TextUtils.equals("1", coverBean.is_collected) ? R.mipmap.ic_collect : R.mipmap.ic_unchecked_collect)
                .setGone(R.id.iv_group_latching, false)
                .addOnClickListener(R.id.iv_group_attention);

        MomentItemModel.MomentOtherGroupBean.CoverBean.OwnerBean ownerBean = coverBean.owner;
        // Owner name and avatar are filled only when the owner has a non-empty user id.
        if (ownerBean != null && !TextUtils.isEmpty(ownerBean.user_id)) {
            String avatar = ownerBean.avatar;
            baseViewHolder.setText(R.id.tv_group_nickname, ownerBean.nickname);
            GlideLoader.loadUrlImage(mContext, avatar, baseViewHolder.getView(R.id.iv_group_icon));
        }

        ImageView ivCover = baseViewHolder.getView(R.id.iv_group_cover);
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = mContext.getResources().getDisplayMetrics().heightPixels;
        // The cover width is half the screen width minus 22.5 dp. On a 1080 px screen where that
        // margin converts to 68 px, the width is 540 − 68 = 472 px.
        int mWidth = (screenWidth / 2) - SizeUtils.dp2px(7.5f * 3);
        double imageHeight = 0;
        double imageWidth = 0;
        try {
            imageHeight = coverBean.h;
            imageWidth = coverBean.w;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A zero width falls back to the column width and a zero height to twice that width, so
        // with both zero a 472 px cover is 944 px tall. Otherwise the height keeps the aspect
        // ratio: an 800 × 600 cover at width 472 gives 472 × 600 / 800 = 354.
        imageWidth = (imageWidth == 0) ? mWidth : imageWidth;
        imageHeight = (imageHeight == 0) ? mWidth * 2 : imageHeight;
        double mHeight = mWidth * imageHeight / imageWidth;
        ViewGroup.LayoutParams layoutParams = ivCover.getLayoutParams();
        // The sizes are written into the view's existing layout params and set again with
        // setLayoutParams so the view is measured again.
        layoutParams.width = mWidth;
        layoutParams.height = (int) mHeight;
        // The cast truncates, so a ratio giving less than one pixel becomes 0 and falls back to a
        // third of the screen height.
        if (layoutParams.height == 0) {
            layoutParams.height = screenHeight / 3;
        }
        ivCover.setLayoutParams(layoutParams);
        GlideLoader.loadUrlImage(mContext, coverBean.url, ivCover);
    }

    private void convertVideo(BaseViewHolder baseViewHolder, MomentItemModel momentItemModel) {
        List<MomentItemModel.MomentMeidaListBean> meidaList = momentItemModel.moment_meida_list;
        // Only the first media entry is used for the preview.
        if (meidaList != null && meidaList.size() > 0) {
            MomentItemModel.MomentMeidaListBean bean = meidaList.get(0);
            int imageWidth = 0;
            int imageHeight = 0;
            try {
                // Both sizes arrive as strings. A failed parse keeps 0, and because width is
                // parsed first, a bad width also leaves height at 0.
                imageWidth = Integer.parseInt(bean.moment_video_thumb_w);
                imageHeight = Integer.parseInt(bean.moment_video_thumb_h);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A missing size or a thumbnail wider than it is tall uses the landscape preview; a
            // square or taller one uses portrait. For example, 1280 × 720 goes landscape, while
            // 720 × 1280 and 720 × 720 go portrait. Each branch shows one pair and hides the
            // other, so recycled rows switch cleanly.
            if (imageHeight == 0 || imageWidth == 0 || imageWidth > imageHeight) {
                GlideLoader.loadUrlImage(mContext, meidaList.get(0).moment_video_thumb, baseViewHolder.getView(R.id.iv_preview_land));
                baseViewHolder.getView(R.id.iv_preview_port).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.iv_preview_port_play).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.iv_preview_land).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.iv_preview_land_play).setVisibility(View.VISIBLE);
            } else {
                GlideLoader.loadUrlImage(mContext, meidaList.get(0).moment_video_thumb, baseViewHolder.getView(R.id.iv_preview_port));
                baseViewHolder.getView(R.id.iv_preview_port).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.iv_preview_port_play).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.iv_preview_land).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.iv_preview_land_play).setVisibility(View.GONE);
            }
        } else {
            // With no media, all four preview views are hidden.
            baseViewHolder.getView(R.id.iv_preview_port).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.iv_preview_port_play).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.iv_preview_land).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.iv_preview_land_play).setVisibility(View.GONE);
        }

        // Both previews get a listener even when hidden; only the visible one can be tapped.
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

    private void convertRedPacket(BaseViewHolder baseViewHolder, MomentItemModel momentItemModel) {
        // This row binds nothing but the red-packet tap; everything else comes from
        // convertBaseItem.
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

    private void convertArticle(BaseViewHolder baseViewHolder, MomentItemModel momentItemModel) {
        MomentItemModel.BlogInfoBean blogInfoBean = momentItemModel.blogInfo;
        // Without blog info, the article views are left as they were; nothing is cleared.
        if (blogInfoBean == null) {
            return;
        }

        ImageView ivArticleImage = baseViewHolder.getView(R.id.iv_article_image);
        TextView tvArticleName = baseViewHolder.getView(R.id.tv_article_name);

        // The cover image is drawn with 5 dp rounded corners.
        GlideEngine.loadCornerImage(ivArticleImage, blogInfoBean.image_url, null, SizeUtils.dp2px(5));
        baseViewHolder.setText(R.id.tv_article_name, blogInfoBean.title);
        baseViewHolder.setText(R.id.tv_article_author, blogInfoBean.author);
        // create_time is scaled by 1000 before formatting. The 1000L literal makes the
        // multiplication long, so the product cannot wrap around as an int would above about 2.1
        // billion.
        baseViewHolder.setText(R.id.tv_article_date, CommonUtil.getFormatTime(blogInfoBean.create_time * 1000L));

        // Both the image and the title report onArticleClick.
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

    private void convertTweet(BaseViewHolder baseViewHolder, MomentItemModel momentItemModel) {
        // Tweet rows show a forwarded moment, itself a MomentItemModel, inside ll_tweet_content.
        // With no forwarded item, the container is emptied and its listener removed, so a recycled
        // row shows no stale content.
        MomentItemModel forwardInfo = momentItemModel.forwardInfo;
        if (forwardInfo == null) {
            LinearLayout llEmpty = baseViewHolder.getView(R.id.ll_tweet_content);
            llEmpty.removeAllViews();
            llEmpty.setOnClickListener(null);
            return;
        }

        LinearLayout llContent = baseViewHolder.getView(R.id.ll_tweet_content);
        // The callback receives the forwarded item, not the outer moment.
        llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActionListener != null) {
                    mActionListener.onTweetContentClick(forwardInfo, baseViewHolder.getAdapterPosition());
                }
            }
        });
        // Earlier children must be removed first because rows are recycled. Without this, each
        // bind would stack another copy, and findViewById would return the first, stale one.
        llContent.removeAllViews();
        //根据内容类型来加载不同布局
        if (TextUtils.equals(forwardInfo.moment_release_type, "0")) {
            // With attachToRoot set to true, inflate returns llContent itself rather than the new
            // child. The findViewById calls below still work because the child has just been
            // attached to it.
            View forwardView = LayoutInflater.from(mContext).inflate(R.layout.item_moment_list_image_tweet, llContent, true);
            fillTweetBaseInfo(forwardView, forwardInfo);

            List<MomentItemModel.MomentMeidaListBean> meidaList = forwardInfo.moment_meida_list;
            ArrayList<ImageInfo> imageInfo = new ArrayList<>();
            if (meidaList != null) {
                // Unlike convertImage, every media entry is added here, including ones with an
                // empty full-size URL.
                for (MomentItemModel.MomentMeidaListBean listBean : meidaList) {
                    ImageInfo info = new ImageInfo();
                    info.setThumbnailUrl(listBean.moment_images_thumbes);
                    info.setBigImageUrl(listBean.moment_images);
                    imageInfo.add(info);
                }
            }
            NineGridView nineGridView = forwardView.findViewById(R.id.nine_grid_view);
            nineGridView.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo, "", "", ""));
        } else {
            View forwardView = LayoutInflater.from(mContext).inflate(R.layout.item_moment_list_video_tweet, llContent, true);
            ImageView ivPreviewPort = forwardView.findViewById(R.id.iv_preview_port);
            ImageView ivPreviewPortPlay = forwardView.findViewById(R.id.iv_preview_port_play);
            ImageView ivPreviewLand = forwardView.findViewById(R.id.iv_preview_land);
            ImageView ivPreviewLandPlay = forwardView.findViewById(R.id.iv_preview_land_play);
            fillTweetBaseInfo(forwardView, forwardInfo);

            List<MomentItemModel.MomentMeidaListBean> meidaList = forwardInfo.moment_meida_list;
            // Uses the same orientation rule as convertVideo. When the list is empty, the freshly
            // inflated views keep their layout defaults.
            if (meidaList != null && meidaList.size() > 0) {
                MomentItemModel.MomentMeidaListBean bean = meidaList.get(0);
                int imageWidth = 0;
                int imageHeight = 0;
                try {
                    imageWidth = Integer.parseInt(bean.moment_video_thumb_w);
                    imageHeight = Integer.parseInt(bean.moment_video_thumb_h);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (imageHeight == 0 || imageWidth == 0 || imageWidth > imageHeight) {
                    GlideLoader.loadUrlImage(mContext, meidaList.get(0).moment_video_thumb, ivPreviewLand);
                    ivPreviewPort.setVisibility(View.GONE);
                    ivPreviewPortPlay.setVisibility(View.GONE);
                    ivPreviewLand.setVisibility(View.VISIBLE);
                    ivPreviewLandPlay.setVisibility(View.VISIBLE);
                } else {
                    GlideLoader.loadUrlImage(mContext, meidaList.get(0).moment_video_thumb, ivPreviewPort);
                    ivPreviewPort.setVisibility(View.VISIBLE);
                    ivPreviewPortPlay.setVisibility(View.VISIBLE);
                    ivPreviewLand.setVisibility(View.GONE);
                    ivPreviewLandPlay.setVisibility(View.GONE);
                }
            }

            ivPreviewPort.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mActionListener != null) {
                        // Reports the forwarded item, not the outer moment, to onVideoClick.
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
     * Fills author, date and text of the forwarded post from views inside the inflated child. A
     * null userInfo leaves name and avatar at their layout defaults.
     */
    private void fillTweetBaseInfo(View forwardView, MomentItemModel forwardInfo) {
        ImageView ivAvatar = forwardView.findViewById(R.id.iv_avatar);
        TextView tvName = forwardView.findViewById(R.id.tv_name);
        TextView tvDate = forwardView.findViewById(R.id.tv_date);
        TextView tvContent = forwardView.findViewById(R.id.tv_content);

        MomentItemModel.UserInfoBean userInfoBean = forwardInfo.userInfo;
        if (userInfoBean != null) {
            tvName.setText(userInfoBean.nickname);
            GlideLoader.loadUrlImage(mContext, userInfoBean.avatar, ivAvatar);
        }

        tvDate.setText(forwardInfo.moment_time);
        tvContent.setText(forwardInfo.moment_content);

    }

    private void convertImage(BaseViewHolder baseViewHolder, MomentItemModel momentItemModel) {
        // Entries with an empty full-size URL are skipped, and a null list produces an empty grid.
        // A new grid adapter is set on every bind, so recycled rows never show the previous item's
        // images.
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
     * Callbacks for taps within a row. Each receives the adapter position read at tap time, which
     * RecyclerView reports as NO_POSITION (-1) when the row is no longer bound to an item.
     */
    public interface MomentActionListener {

        void onAvatarClick(MomentItemModel momentItemModel, int adapterPosition);

        void onGroupClick(MomentItemModel.MomentOtherGroupBean otherGroupBean, int adapterPosition);

        void onBottomGroupClick(MomentItemModel.MomentOtherGroupBean otherGroupBean, int adapterPosition);

        void onLocationClick(MomentItemModel.AddressBean addressBean, int adapterPosition);

        void onCommentClick(MomentItemModel momentItemModel, int adapterPosition);

        void onTweetClick(MomentItemModel momentItemModel, int adapterPosition);

        void onLikeClick(MomentItemModel momentItemModel, int adapterPosition);

        void onShareClick(MomentItemModel momentItemModel, int adapterPosition);

        void onArticleClick(MomentItemModel momentItemModel, int adapterPosition);

        void onVideoClick(MomentItemModel momentItemModel, int adapterPosition);

        void onRedPacketClick(MomentItemModel momentItemModel, int adapterPosition);

        void onTweetContentClick(MomentItemModel momentItemModel, int adapterPosition);

        void onOptionClick(View view,MomentItemModel momentItemModel, int adapterPosition);
    }
}
