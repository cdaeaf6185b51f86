/*
 * Builds the header of a moment's detail screen: it inflates one of several list-item layouts into
 * its content container according to the moment's item type, fills the shared author, label and
 * location part, then the part specific to that type, and passes taps to an optional
 * MomentDetailCallback. Separately, on construction it loads a horizontal, paged list of
 * communities from CategoryApi and appends further pages on load-more; tapping one opens a RongIM
 * group conversation or, when not logged in, posts an event. The page counters are shared between
 * the load-more listener and the request's error path. Content appears only after setMomentInfo is
 * called; the callback can be set at any time because every listener reads mCallback when clicked.
 */
package com.wellera.lvzhou.ui.layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.utils.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.home.moment.MomentDetailRecommendAdapter;
import com.wellera.lvzhou.api.CategoryApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.loadmore.MomentDetailRecommendLoadView;
import com.wellera.lvzhou.model.association.CategoryInfo;
import com.wellera.lvzhou.model.association.CommunityInfoModel;
import com.wellera.lvzhou.model.home.moment.MomentItemModel;
import com.wellera.lvzhou.model.other.MetaModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.util.CommonUtil;
import com.wellera.lvzhou.util.ListUtil;
import com.wellera.lvzhou.util.ProjectUtils;
import com.wellera.lvzhou.widget.ninegrid.ImageInfo;
import com.wellera.lvzhou.widget.ninegrid.NineGridView;
import com.wellera.lvzhou.widget.ninegrid.preview.NineGridViewClickAdapter;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MomentDetailHeaderLayout extends LinearLayout implements View.OnClickListener {

    /**
     * Receiver of user taps; each listener null-checks it at click time, so taps before
     * setMomentDetailCallback are ignored rather than failing.
     */
    private MomentDetailCallback mCallback;
    /**
     * Model from the last setMomentInfo call; fillUi works from its argument, not from this field.
     */
    private MomentItemModel momentItemModel;
    private Context mContext;
    /**
     * Container that fillUi empties and refills with the layout for the moment's type on every
     * call.
     */
    private LinearLayout llDetailContent;
    private RecyclerView rvRecommend;
    MomentDetailRecommendAdapter mRecommendAdapter;

    /**
     * Last requested page of the community list, starting at 1; load-more increments it before
     * requesting, and a failed load-more steps it back.
     */
    private int page = 1;
    /**
     * Total pages reported by the server's meta; it starts at 1, so a load-more before the first
     * response arrives ends loading. Example: with pageCount 3, triggers request pages 2 and 3,
     * and the next trigger sees page 4 > 3 and calls loadMoreEnd.
     */
    private int pageCount = 1;

    public MomentDetailHeaderLayout(Context context) {
        super(context);
        init(context);
    }

    public MomentDetailHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MomentDetailHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Shared by all constructors: inflates the header layout as children of this view, wires the
     * community list and issues the first request only after the adapter and its listeners are in
     * place.
     */
    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.layout_moment_detail_header, this, true);
        setOrientation(LinearLayout.VERTICAL);
        llDetailContent = findViewById(R.id.ll_moment_detail_content);
        rvRecommend = findViewById(R.id.rv_detail_recommend);
        mRecommendAdapter = new MomentDetailRecommendAdapter(null);
        // Horizontal layout so the recommended communities scroll sideways under the moment.
        rvRecommend.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        rvRecommend.setAdapter(mRecommendAdapter);
        mRecommendAdapter.setLoadMoreView(new MomentDetailRecommendLoadView());
        // Registered against rvRecommend, so it fires when the list scrolls to its end; type 1
        // makes requestData append rather than replace.
        mRecommendAdapter.setOnLoadMoreListener(() -> {
            page++;
            if (page <= pageCount) {
                requestData("", page, 1);
            } else {
                mRecommendAdapter.loadMoreEnd(false);
            }
        }, rvRecommend);
        mRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The login check comes first, so a logged-out tap never starts a conversation.
                CommunityInfoModel communityInfoModel = mRecommendAdapter.getItem(i);
                if (ProjectUtils.isNotLogin(mContext)) {
                    // Posts an event carrying this fixed code instead of opening the chat.
                    EventBusUtil.sendEvent(new Event<>(1052673));
                } else {
                    // Opens a group chat whose target is the community id and whose title is the
                    // community's group name.
                    Conversation.ConversationType conversationType = Conversation.ConversationType.GROUP;
                    String targetId = communityInfoModel.getId();
                    String title = communityInfoModel.getGroupname();
                    RongIM.getInstance().startConversation(getContext(), conversationType, targetId, title);
                }
            }
        });
        // First page with empty keywords; type 0 makes the response replace the adapter's data.
        requestData("", page, 0);
    }

    /**
     * Public entry point for rendering: keeps the model and rebuilds the content container through
     * fillUi.
     */
    public void setMomentInfo(MomentItemModel momentItemModel) {
        this.momentItemModel = momentItemModel;
        fillUi(momentItemModel);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Fetches one page of communities with "expand" set to "user" and the given keywords, passing
     * the access token and page separately; switchSchedulers is applied before subscribing. Type 0
     * means an initial load that replaces the list, type 1 a load-more that appends.
     */
    private void requestData(String keywords, int page, int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("expand", "user");
        map.put("keywords", keywords);
        RxHttpUtils
                .createApi(CategoryApi.class)
                .getCategoryList(MyApplication.getAccessToken(), map, page)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<CategoryInfo>() {
                    @Override
                    protected void onError(String errorMsg) {
                        com.blankj.utilcode.util.ToastUtils.showShort(errorMsg);
                        // Only a load-more rolls back. The field is qualified because the page
                        // parameter shadows it. Example: the listener raised page to 2, the
                        // request fails, page returns to 1, and the next trigger asks for page 2
                        // again.
                        if (type == 1) {
                            MomentDetailHeaderLayout.this.page = page - 1;
                            mRecommendAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    protected void onSuccess(CategoryInfo data) {
                        // Initial loads replace the list; any other type appends and ends the
                        // adapter's loading state so a further load-more can fire.
                        if (type == 0) {
                            mRecommendAdapter.setNewData(data.getItems());
                        } else {
                            mRecommendAdapter.addData(data.getItems());
                            mRecommendAdapter.loadMoreComplete();
                        }
                        // pageCount changes only when meta is present; otherwise the previous
                        // total stays.
                        MetaModel metaModel = data.get_meta();
                        if (metaModel != null) {
                            pageCount = metaModel.getPageCount();
                        }
                    }
                });
    }

    /**
     * Two switches over the same item types: the first picks the layout, the second fills it.
     * Types 0 and 2 share the image layout and convertImage. Any other type shows a toast and
     * returns after removeAllViews, so the container is left empty. Example: type 7 keeps
     * recourseId at -1 and leaves the container empty.
     */
    public void fillUi(MomentItemModel momentItemModel) {
        llDetailContent.removeAllViews();
        int recourseId = -1;
        switch (momentItemModel.getItemType()) {
            case 1:
                recourseId = R.layout.item_moment_list_video;
                break;
            case 0:
                recourseId = R.layout.item_moment_list_image;
                break;
            case 4:
                recourseId = R.layout.item_moment_list_article;
                break;
            case 3:
                recourseId = R.layout.item_moment_list_red_packet;
                break;
            case 5:
                recourseId = R.layout.item_moment_list_tweet;
                break;
            case 6:
                recourseId = R.layout.item_moment_list_group;
                break;
            case 2:
                recourseId = R.layout.item_moment_list_image;
                break;
        }
        if (recourseId == -1) {
            ToastUtils.showToast("参数错误");
            return;
        }
        // Attaches the item layout to the container, so the findViewById calls on this view below
        // resolve to views inside it; fillBaseInfo runs first because it uses views shared by
        // every item layout.
        LayoutInflater.from(mContext).inflate(recourseId, llDetailContent, true);
        fillBaseInfo(momentItemModel);
        switch (momentItemModel.getItemType()) {
            case 1:
                convertVideo(momentItemModel);
                break;
            case 0:
                convertImage(momentItemModel);
                break;
            case 4:
                convertArticle(momentItemModel);
                break;
            case 3:
                convertRedPacket(momentItemModel);
                break;
            case 5:
                convertTweet(momentItemModel);
                break;
            case 6:
                convertGroup(momentItemModel);
                break;
            case 2:
                convertImage(momentItemModel);
                break;
        }
    }

    /**
     * Renders a group card from moment_group, which is a different field from the
     * moment_other_group read by fillBaseInfo. The whole card is hidden when there is no cover or
     * its url is empty.
     */
    private void convertGroup(MomentItemModel momentItemModel) {
        View containerView = findViewById(R.id.layout_moment_group);
        final MomentItemModel.MomentOtherGroupBean otherGroupBean = momentItemModel.moment_group;
        if (otherGroupBean == null || otherGroupBean.cover == null || TextUtils.isEmpty(otherGroupBean.cover.url)) {
            containerView.setVisibility(View.GONE);
            return;
        }
        containerView.setVisibility(View.VISIBLE);
        MomentItemModel.MomentOtherGroupBean.CoverBean coverBean = otherGroupBean.cover;
        TextView tvGroupTitle = (TextView) findViewById(R.id.tv_group_title);
        TextView tvNumber = (TextView) findViewById(R.id.tv_group_attention_num);
        ImageView ivAttention = (ImageView) findViewById(R.id.iv_group_attention);
        ImageView ivLatching = (ImageView) findViewById(R.id.iv_group_latching);
        String title = otherGroupBean.group_desc;
        // Blank or whitespace-only descriptions show as empty text.
        tvGroupTitle.setText(StringUtils.isTrimEmpty(title) ? "" : otherGroupBean.group_desc);
        tvNumber.setText(coverBean.collect_num);
        // Only the string "1" counts as collected; any other value, including null, shows the
        // unchecked icon.
        ivAttention.setImageResource(TextUtils.equals("1", coverBean.is_collected) ? R.mipmap.ic_collect : R.mipmap.ic_unchecked_collect);
        ivLatching.setVisibility(View.GONE);
        ivAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        MomentItemModel.MomentOtherGroupBean.CoverBean.OwnerBean ownerBean = coverBean.owner;
        // Owner nickname and avatar are filled only when the owner has a user id; otherwise the
        // layout's defaults stay.
        if (ownerBean != null && !TextUtils.isEmpty(ownerBean.user_id)) {
            TextView tvNickname = (TextView) findViewById(R.id.tv_group_nickname);
            ImageView ivIcon = (ImageView) findViewById(R.id.iv_group_icon);
            String avatar = ownerBean.avatar;
            String nickname = ownerBean.nickname;
            tvNickname.setText(nickname);
            GlideLoader.loadUrlImage(mContext, avatar, ivIcon);
        }
        ImageView ivCover = (ImageView) findViewById(R.id.iv_group_cover);
        // Cover width is half the screen width less 22.5dp, and its height follows the cover's h/w
        // ratio. Example: a 1080 px screen where 22.5dp converts to 68 px gives mWidth 472; a
        // 1000×1500 cover then gets 472×1500/1000 = 708 px.
        int width = mContext.getResources().getDisplayMetrics().widthPixels;
        int height = mContext.getResources().getDisplayMetrics().heightPixels;
        int mWidth = width / 2 - SizeUtils.dp2px(22.5f);
        double mHeight = mWidth * 2;
        // Missing sizes fall back to w = mWidth and h = 2 × mWidth. With both missing the cover is
        // twice as tall as wide; with only w missing the height equals h itself.
        double h = 0;
        double w = 0;
        try {
            h = coverBean.h;
            w = coverBean.w;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (w == 0) {
            w = mWidth;
        }
        if (h == 0) {
            h = mHeight;
        }
        mHeight = mWidth * h / w;
        ViewGroup.LayoutParams layoutParams = ivCover.getLayoutParams();
        layoutParams.width = mWidth;
        layoutParams.height = (int) mHeight;
        // A ratio small enough to truncate to 0 falls back to a third of the screen height.
        // Example: mWidth 472, h 1, w 1000 gives 0.472, which becomes 0.
        if (layoutParams.height == 0) {
            layoutParams.height = height / 3;
        }
        ivCover.setLayoutParams(layoutParams);
        GlideLoader.loadUrlImage(mContext, coverBean.url, ivCover);
        // The cover tap opens the group chat directly with moment_group's id and groupname; it
        // does not go through mCallback.
        ivCover.setOnClickListener(v -> {
            Conversation.ConversationType conversationType = Conversation.ConversationType.GROUP;
            String targetId = otherGroupBean.id;
            String title1 = otherGroupBean.groupname;
            LogUtils.d("targetId = " + targetId, "title = " + title1);
            RongIM.getInstance().startConversation(getContext(), conversationType, targetId, title1);
        });
    }

    /**
     * Fills the views common to every item layout. The list layout's bottom bar and divider are
     * hidden because the detail screen does not use them.
     */
    private void fillBaseInfo(MomentItemModel momentItemModel) {
        findViewById(R.id.layout_moment_bottom).setVisibility(View.GONE);
        findViewById(R.id.view_bottom_line).setVisibility(View.GONE);

        ImageView ivAvatar = (ImageView) findViewById(R.id.iv_avatar);
        ImageView ivOption = (ImageView) findViewById(R.id.iv_option);
        TextView tvName = (TextView) findViewById(R.id.tv_name);
        TextView tvDate = (TextView) findViewById(R.id.tv_date);
        TextView tvContent = (TextView) findViewById(R.id.tv_content);
        TextView tvLabel = (TextView) findViewById(R.id.tv_label_list);

        // Each label becomes "#name " in list order. Example: labels A and B give "#A #B ". An
        // empty or null list clears the text.
        if (ListUtil.isNotEmpty(momentItemModel.moment_label)) {
            StringBuilder stringBuilder = new StringBuilder();
            List<MomentItemModel.MomentLabelBean> moment_label = momentItemModel.moment_label;
            for (MomentItemModel.MomentLabelBean labelBean : moment_label) {
                stringBuilder.append("#");
                stringBuilder.append(labelBean.category_name);
                stringBuilder.append(" ");
            }
            tvLabel.setText(stringBuilder);
        } else {
            tvLabel.setText("");
        }

        // The option icon gets a group image but is hidden; its click listener below is still
        // attached.
        ivOption.setImageResource(R.mipmap.ic_moment_detail_group);
        ivOption.setVisibility(View.GONE);

        MomentItemModel.UserInfoBean userInfoBean = momentItemModel.userInfo;
        // Name and avatar are set only when a nickname exists, so a user without one keeps the
        // layout's placeholder avatar too.
        if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.nickname)) {
            tvName.setText(userInfoBean.nickname);
            GlideLoader.loadUrlImage(mContext, userInfoBean.avatar, ivAvatar);
        }
        MomentItemModel.AddressBean addressBean = momentItemModel.Address;
        // 转移段子location
        if (addressBean != null && TextUtils.isEmpty(addressBean.moment_location)) {
            // Writes back into the model: an empty moment_location is replaced by the place name,
            // and the location label below shows that text.
            addressBean.moment_location = momentItemModel.moment_placename;
        }
        final MomentItemModel.MomentOtherGroupBean otherGroupBean = momentItemModel.moment_other_group;
        TextView tvLocation = (TextView) findViewById(R.id.tv_moment_label_location);
        TextView tvGroup = (TextView) findViewById(R.id.tv_moment_label_group);
        ConstraintLayout clLabel = (ConstraintLayout) findViewById(R.id.layout_moment_label);
        LinearLayout llGroup = (LinearLayout) findViewById(R.id.ll_moment_label_group);
        LinearLayout llLocation = (LinearLayout) findViewById(R.id.ll_moment_label_location);
        // The group label depends on moment_other_group having a name. The location label depends
        // on a latitude being present, not on the location text, so it can show with empty text.
        boolean groupFlag = otherGroupBean != null && !TextUtils.isEmpty(otherGroupBean.group_name);
        boolean locationFlag = !(addressBean == null || TextUtils.isEmpty(addressBean.moment_latitude));
        // Each of the four combinations sets the container and both labels explicitly, so nothing
        // depends on the inflated layout's default visibility.
        if (groupFlag && locationFlag) {
            clLabel.setVisibility(View.VISIBLE);
            llGroup.setVisibility(View.VISIBLE);
            llLocation.setVisibility(View.VISIBLE);
            tvGroup.setText(otherGroupBean.group_name);
            tvLocation.setText(addressBean.moment_location);
        } else if (groupFlag) {
            clLabel.setVisibility(View.VISIBLE);
            llGroup.setVisibility(View.VISIBLE);
            llLocation.setVisibility(View.GONE);
            tvGroup.setText(otherGroupBean.group_name);
        } else if (locationFlag) {
            clLabel.setVisibility(View.VISIBLE);
            llGroup.setVisibility(View.GONE);
            llLocation.setVisibility(View.VISIBLE);
            tvLocation.setText(addressBean.moment_location);
        } else {
            clLabel.setVisibility(View.GONE);
            llGroup.setVisibility(View.GONE);
            llLocation.setVisibility(View.GONE);
        }
        // Listeners are attached only to visible labels; every fillUi inflates fresh views, so no
        // stale listener survives a re-render.
        if (llGroup.getVisibility() == View.VISIBLE) {
            llGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCallback != null) {
                        mCallback.onBottomGroupClick(otherGroupBean);
                    }
                }
            });
        }

        if (llLocation.getVisibility() == View.VISIBLE) {
            llLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCallback != null) {
                        mCallback.onLocationClick(addressBean);
                    }
                }
            });
        }

        tvDate.setText(momentItemModel.moment_time);
        tvContent.setText(momentItemModel.moment_content);

        ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onHeaderClick();
                }
            }
        });
        ivOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // groupFlag and otherGroupBean are captured at fill time, so the click reflects
                // the moment as it was when rendered.
                if (groupFlag) {
                    if (mCallback != null) {
                        mCallback.onBottomGroupClick(otherGroupBean);
                    }
                } else {
                    ToastUtils.showToast("没有关联的社区");
                }
            }
        });
    }

    /**
     * Builds the nine-grid from moment_meida_list, skipping entries whose full-size image url is
     * empty; the thumbnail is copied even if empty. A null or fully filtered list still gets an
     * adapter with no images.
     */
    private void convertImage(MomentItemModel momentItemModel) {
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
        NineGridView nineGridView = (NineGridView) findViewById(R.id.nine_grid_view);
        NineGridViewClickAdapter adapter = new NineGridViewClickAdapter(mContext, imageInfo, "", "", "");
        nineGridView.setAdapter(adapter);
    }

    /**
     * Shows only the first media entry's thumbnail. Unparseable or missing sizes stay 0 and select
     * the landscape preview. Landscape is used when either size is 0 or the width exceeds the
     * height. Examples: 1280×720 gives landscape, 720×1280 portrait, and a square 500×500
     * portrait.
     */
    private void convertVideo(MomentItemModel momentItemModel) {
        List<MomentItemModel.MomentMeidaListBean> meidaList = momentItemModel.moment_meida_list;
        ImageView ivPreviewPort = (ImageView) findViewById(R.id.iv_preview_port);
        ImageView ivPreviewPortPlay = (ImageView) findViewById(R.id.iv_preview_port_play);
        ImageView ivPreviewLand = (ImageView) findViewById(R.id.iv_preview_land);
        ImageView ivPreviewLandPlay = (ImageView) findViewById(R.id.iv_preview_land_play);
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
                GlideLoader.loadUrlImage(mContext, meidaList.get(0).moment_video_thumb, (ImageView) findViewById(R.id.iv_preview_land));
                ivPreviewPort.setVisibility(View.GONE);
                ivPreviewPortPlay.setVisibility(View.GONE);
                ivPreviewLand.setVisibility(View.VISIBLE);
                ivPreviewLandPlay.setVisibility(View.VISIBLE);
            } else {
                GlideLoader.loadUrlImage(mContext, meidaList.get(0).moment_video_thumb, (ImageView) findViewById(R.id.iv_preview_port));
                ivPreviewPort.setVisibility(View.VISIBLE);
                ivPreviewPortPlay.setVisibility(View.VISIBLE);
                ivPreviewLand.setVisibility(View.GONE);
                ivPreviewLandPlay.setVisibility(View.GONE);
            }
        } else {
            // Without media every preview and play icon is hidden, yet the click listeners below
            // are still attached.
            ivPreviewPort.setVisibility(View.GONE);
            ivPreviewPortPlay.setVisibility(View.GONE);
            ivPreviewLand.setVisibility(View.GONE);
            ivPreviewLandPlay.setVisibility(View.GONE);
        }
        // Both previews pass the whole moment, so the receiver can read the full media list.
        ivPreviewPort.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onVideoClick(momentItemModel);
                }
            }
        });
        ivPreviewLand.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onVideoClick(momentItemModel);
                }
            }
        });
    }

    /**
     * With no blogInfo the method returns early, leaving the layout's defaults and attaching no
     * article click listeners.
     */
    private void convertArticle(MomentItemModel momentItemModel) {
        MomentItemModel.BlogInfoBean blogInfoBean = momentItemModel.blogInfo;
        if (blogInfoBean == null) {
            return;
        }
        ImageView ivArticleImage = (ImageView) findViewById(R.id.iv_article_image);
        TextView tvArticleName = (TextView) findViewById(R.id.tv_article_name);
        TextView tvArticleAuthor = (TextView) findViewById(R.id.tv_article_author);
        TextView tvArticleDate = (TextView) findViewById(R.id.tv_article_date);
        // Image with corners rounded by 5dp.
        GlideEngine.loadCornerImage(ivArticleImage,
                blogInfoBean.image_url, null, SizeUtils.dp2px(5));
        tvArticleName.setText(blogInfoBean.title);
        tvArticleAuthor.setText(blogInfoBean.author);
        // create_time is multiplied by 1000L, turning seconds into milliseconds in long
        // arithmetic; an int product would overflow once the value passes about 2,147,483 seconds.
        tvArticleDate.setText(CommonUtil.getFormatTime(blogInfoBean.create_time * 1000L));
        // Image, title, author and date all send the same argument-less onArticleClick, so the
        // receiver must use its own copy of the moment.
        ivArticleImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onArticleClick();
                }
            }
        });
        tvArticleName.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onArticleClick();
                }
            }
        });
        tvArticleAuthor.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onArticleClick();
                }
            }
        });
        tvArticleDate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onArticleClick();
                }
            }
        });
    }

    /**
     * Reads nothing from the model; it only forwards taps on the red-packet image.
     */
    private void convertRedPacket(MomentItemModel momentItemModel) {
        ImageView ivRedPacket = (ImageView) findViewById(R.id.iv_red_packet);
        ivRedPacket.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onRecPacketClick();
                }
            }
        });
    }

    /**
     * Renders the forwarded moment nested inside the tweet layout. A release type of "0" selects
     * the image variant; any other value, including null, selects the video variant. A null
     * forwardInfo leaves the container as inflated.
     */
    private void convertTweet(MomentItemModel momentItemModel) {
        MomentItemModel forwardInfo = momentItemModel.forwardInfo;
        if (forwardInfo == null) {
            return;
        }
        LinearLayout llContent = (LinearLayout) findViewById(R.id.ll_tweet_content);
        llContent.removeAllViews();
        if (TextUtils.equals(forwardInfo.moment_release_type, "0")) {
            // With attachToRoot true, inflate returns llContent itself, so later lookups through
            // forwardView search the tweet container and find the forwarded copies of ids that the
            // outer layout also uses.
            View forwardView = LayoutInflater.from(mContext).inflate(R.layout.item_moment_list_image_tweet, llContent, true);
            fillTweetBaseInfo(forwardView, forwardInfo);
            List<MomentItemModel.MomentMeidaListBean> meidaList = forwardInfo.moment_meida_list;
            ArrayList<ImageInfo> imageInfo = new ArrayList<>();
            if (meidaList != null) {
                // Unlike convertImage, entries are not filtered by an empty image url here.
                for (MomentItemModel.MomentMeidaListBean listBean : meidaList) {
                    ImageInfo info = new ImageInfo();
                    info.setThumbnailUrl(listBean.moment_images_thumbes);
                    info.setBigImageUrl(listBean.moment_images);
                    imageInfo.add(info);
                }
            }
            NineGridView nineGridView = (NineGridView) forwardView.findViewById(R.id.nine_grid_view);
            NineGridViewClickAdapter adapter = new NineGridViewClickAdapter(mContext, imageInfo, "", "", "");
            nineGridView.setAdapter(adapter);
        } else {
            View forwardView = LayoutInflater.from(mContext).inflate(R.layout.item_moment_list_video_tweet, llContent, true);
            ImageView ivPreviewPort = (ImageView) forwardView.findViewById(R.id.iv_preview_port);
            ImageView ivPreviewPortPlay = (ImageView) forwardView.findViewById(R.id.iv_preview_port_play);
            ImageView ivPreviewLand = (ImageView) forwardView.findViewById(R.id.iv_preview_land);
            ImageView ivPreviewLandPlay = (ImageView) forwardView.findViewById(R.id.iv_preview_land_play);
            fillTweetBaseInfo(forwardView, forwardInfo);
            List<MomentItemModel.MomentMeidaListBean> meidaList = forwardInfo.moment_meida_list;
            // Same orientation rule as convertVideo. With no media, the previews keep the
            // visibility the layout declares.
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
            // Forwarded previews pass forwardInfo, not the outer moment, so the forwarded video is
            // the one played.
            ivPreviewPort.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCallback != null) {
                        mCallback.onVideoClick(forwardInfo);
                    }
                }
            });
            ivPreviewLand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCallback != null) {
                        mCallback.onVideoClick(forwardInfo);
                    }
                }
            });
        }
    }

    /**
     * Lighter version of fillBaseInfo for the forwarded moment: no labels or location, and the
     * option icon is hidden. The nickname is set whenever userInfo exists, even if it is empty.
     */
    private void fillTweetBaseInfo(View forwardView, MomentItemModel forwardInfo) {
        ImageView ivAvatar = (ImageView) forwardView.findViewById(R.id.iv_avatar);
        TextView tvName = (TextView) forwardView.findViewById(R.id.tv_name);
        TextView tvDate = (TextView) forwardView.findViewById(R.id.tv_date);
        TextView tvContent = (TextView) forwardView.findViewById(R.id.tv_content);
        forwardView.findViewById(R.id.iv_option).setVisibility(View.GONE);
        MomentItemModel.UserInfoBean userInfoBean = forwardInfo.userInfo;
        if (userInfoBean != null) {
            tvName.setText(userInfoBean.nickname);
            GlideLoader.loadUrlImage(mContext, userInfoBean.avatar, ivAvatar);
        }
        tvDate.setText(forwardInfo.moment_time);
        tvContent.setText(forwardInfo.moment_content);
    }

    /**
     * Can be called before or after setMomentInfo, since listeners read the field when tapped.
     */
    public void setMomentDetailCallback(MomentDetailCallback callback) {
        mCallback = callback;
    }

    /**
     * Receiver of header taps. onHeaderClick comes from the avatar, onBottomGroupClick from the
     * group label and option icon, onVideoClick from both video previews, onArticleClick from the
     * article views, onRecPacketClick from the red-packet image and onLocationClick from the
     * location label.
     */
    public interface MomentDetailCallback {
        void onHeaderClick();

        void onGroupClick(MomentItemModel.MomentOtherGroupBean otherGroupBean);

        void onBottomGroupClick(MomentItemModel.MomentOtherGroupBean otherGroupBean);

        void onVideoClick(MomentItemModel momentItemModel);

        void onArticleClick();

        void onRecPacketClick();

        void onLocationClick(MomentItemModel.AddressBean addressBean);

    }

}
