/*
 * Binds GalleryItemModel entries to vertical video rows of the item_verticle_video layout. Data
 * comes in through setData, together with two adapter-wide settings, isManager and flag, that
 * shape every row. Login state, manager mode, ownership of the item and flag decide which of the
 * manager panel, user panel, review and pin buttons and follow button are visible. Each video
 * loops with its cover as the poster, and the like count and colour follow the item's fabulous
 * value. The enter button calls the group-join API and, on success, opens a RongIM group
 * conversation for the returned IM id.
 */
package com.wellera.lvzhou.util.tiktok;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.JZDataSource;
import cn.jzvd.JzvdStd;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.CategoryApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.home.moment.GalleryItemModel;
import com.wellera.lvzhou.model.home.moment.MomentCommentEntity;
import com.wellera.lvzhou.model.im.GroupsModel;
import com.wellera.lvzhou.model.me.UserInfoModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.util.ProjectUtils;
import com.wellera.lvzhou.view.JzvdStdTikTok;
import com.wellera.lvzhou.view.SelectedTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class VerticalVideoAdapter extends BaseQuickAdapter<GalleryItemModel, BaseViewHolder> {

    /**
     * When true, every row shows the review-status and pin buttons, with the review text taken
     * from the item status.
     */
    private boolean isManager;
    /**
     * A value of 1 hides the manager panel and shows the follow button on every row; any other
     * value hides the follow button.
     */
    private int flag;

    public VerticalVideoAdapter() {
        super(R.layout.item_verticle_video);
    }

    /**
     * Both settings are assigned before setNewData, so the rebind it triggers already sees the new
     * mode.
     */
    public void setData(List<GalleryItemModel> list, boolean isManager, int flag) {
        this.isManager = isManager;
        this.flag = flag;
        setNewData(list);
    }

    @Override
    protected void convert(BaseViewHolder helper, GalleryItemModel galleryItemModel) {
        LinearLayout ll_manager = helper.getView(R.id.ll_vertical_video_manager);
        LinearLayout ll_user = helper.getView(R.id.ll_vertical_video_user);
        LinearLayout ll_follow = helper.getView(R.id.ll_follow);
        // Later steps in convert only ever hide the manager panel, never show it, so a logged-out
        // user never sees it.
        if (ProjectUtils.isNotLogin(mContext)) {
            ll_manager.setVisibility(View.GONE);
            ll_user.setVisibility(View.GONE);
        } else {
            ll_manager.setVisibility(View.VISIBLE);
            ll_user.setVisibility(View.VISIBLE);
        }
        GalleryItemModel.ImgUrlBean imgUrlBean = galleryItemModel.img_url;
        JzvdStdTikTok videoView = helper.getView(R.id.videoplayer);
        ImageView ivPreview = helper.getView(R.id.iv_preview);
        helper.setText(R.id.tv_video_group_desc, galleryItemModel.getGroup_desc());
        // is_top == 1 shows the "cancel pin" label; any other value shows "pin".
        helper.setText(R.id.tv_video_top, galleryItemModel.is_top == 1 ? "取消置顶" : "置顶");
        TextView tvLike = helper.getView(R.id.tv_video_like);
        // This first selection comes from is_collected, but it is overwritten further down
        // whenever fabulous is 0 or 1. For example, is_collected 1 with fabulous 0 ends
        // unselected, while fabulous 2 keeps the is_collected state.
        tvLike.setSelected(galleryItemModel.is_collected == 1);
        if (!TextUtils.isEmpty(galleryItemModel.video_url)) {//有视频的
            videoView.setVisibility(View.VISIBLE);
            JZDataSource jzDataSource = new JZDataSource(galleryItemModel.video_url);
            jzDataSource.looping = true;
            videoView.setUp(jzDataSource, JzvdStd.SCREEN_NORMAL);
            //加载动态封面
            ivPreview.setVisibility(View.GONE);
            if (imgUrlBean != null) {
                GlideLoader.loadUrlImage(mContext, imgUrlBean.url, videoView.posterImageView);//加载动态封面
            }
        } else {//没视频的
            videoView.setVisibility(View.GONE);
            ivPreview.setVisibility(View.VISIBLE);
            if (imgUrlBean != null) {
                GlideLoader.loadUrlImage(mContext, imgUrlBean.url, ivPreview);//加载动态封面
            }
        }
        //填充用户信息
        TextView tvUserName = helper.getView(R.id.tv_video_user_name);
        // The name line shows the group name with an "@" prefix, not the owner's nickname.
        tvUserName.setText("@" + galleryItemModel.group_name);

        SelectedTextView tvNameSelected = helper.getView(R.id.tv_name_selected);
        tvNameSelected.setText(galleryItemModel.group_name + "创作的原生");

        CircleImageView ivAvatarRight = helper.getView(R.id.iv_avatar);
        GalleryItemModel.OwnerBean ownerBean = galleryItemModel.owner;
        // Without an owner nickname the default avatar drawable is set, so a reused view does not
        // keep another item's picture.
        if (ownerBean != null && !TextUtils.isEmpty(ownerBean.nickname)) {
            //加载头像
            GlideLoader.loadUrlImage(mContext, ownerBean.avatar, ivAvatarRight);//加载头像
        } else {
            ivAvatarRight.setImageResource(R.drawable.avatar);
        }

        //填充地址
        if (galleryItemModel.address != null && !TextUtils.isEmpty(MyApplication.getCity())) {
            helper.setVisible(R.id.tv_video_location, true)
                    .setText(R.id.tv_video_location, MyApplication.getCity());
        } else {
            helper.setVisible(R.id.tv_video_location, false);
        }
        if (isManager) {
            helper.setVisible(R.id.tv_video_review, true);
            helper.setVisible(R.id.tv_video_top, true);
            // Statuses 0 and 1 both read as pending, 2 as approved and 3 as rejected. Any other
            // value leaves whatever text the view already had.
            switch (galleryItemModel.status) {
                case 0:
                case 1:
                    helper.setText(R.id.tv_video_review, "待审核");
                    break;
                case 2:
                    helper.setText(R.id.tv_video_review, "已审核");
                    break;
                case 3:
                    helper.setText(R.id.tv_video_review, "已拒绝");
                    break;
            }
        } else {
            UserInfoModel userInfoModel = MyApplication.getUserInfo();
            // getId must hold a decimal integer string, since Integer.parseInt throws otherwise. A
            // match with user_id marks the viewer as the item's owner.
            if (userInfoModel != null && galleryItemModel.user_id == Integer.parseInt(userInfoModel.getId())) {
                // The owner keeps the manager panel, for example for delete, but loses the review
                // and pin buttons.
                helper.setVisible(R.id.tv_video_review, false);
                helper.setVisible(R.id.tv_video_top, false);
            } else {
                // A viewer who is neither a manager nor the owner gets no manager panel at all.
                ll_manager.setVisibility(View.GONE);
            }
        }
        // flag 1 overrides the branches above: the manager panel is hidden even for managers, and
        // the follow button appears.
        if (flag == 1) {
            ll_manager.setVisibility(View.GONE);
            ll_follow.setVisibility(View.VISIBLE);
        } else {
            ll_follow.setVisibility(View.GONE);
        }
        // Negative totals are clamped to 0 in the model itself, so -1 shows as "0" and stays 0 on
        // later binds.
        if (galleryItemModel.like_total < 0) {
            galleryItemModel.like_total = 0;
        }
        // The like text turns red for fabulous == 1 and white for every other value.
        helper.setText(R.id.tv_video_like, galleryItemModel.like_total + "")
                .setText(R.id.tv_video_comment, galleryItemModel.comment_num + "")
                .setTextColor(R.id.tv_video_like, galleryItemModel.getFabulous() == 1 ? Color.RED : Color.WHITE);
        TextView textView = helper.getView(R.id.tv_video_like);
        if (galleryItemModel.getFabulous() == 0) {
            textView.setSelected(false);
        } else if (galleryItemModel.getFabulous() == 1) {
            textView.setSelected(true);
        }

        //进入群聊
        helper.getView(R.id.tv_video_enter).setOnClickListener(v ->
                getGroupsJoin(galleryItemModel.group_name, String.valueOf(galleryItemModel.group_id)));
        // The enter button is not in this list, because its tap is handled directly by
        // getGroupsJoin above.
        helper.addOnClickListener(R.id.tv_video_review)//待审核
                .addOnClickListener(R.id.tv_video_delete)//删除
                .addOnClickListener(R.id.tv_video_top)//置顶
                .addOnClickListener(R.id.iv_video_back)//返回
                .addOnClickListener(R.id.iv_avatar)//头像
                .addOnClickListener(R.id.tv_video_like)//点赞
                .addOnClickListener(R.id.tv_video_comment)//评论
                .addOnClickListener(R.id.ll_follow)//关注
                .addOnClickListener(R.id.tv_video_share);//分享
    }

    /**
     * 评论点赞监听器
     */
    public interface MomentCommentListener {

        /**
         * 评论点赞
         *
         * @param commentBean 评论条目
         * @param position    位置
         */
        void onCommentLikeClick(MomentCommentEntity.CommentBean commentBean, int position);
    }

    /**
     * 加入群并打开群聊
     */
    private void getGroupsJoin(String groupName, String groupId) {
        // Sends the access token from MyApplication and the group id. On failure the server's
        // error message is shown as a short toast.
        RxHttpUtils.createApi(CategoryApi.class).getGroupsJoin(MyApplication.getAccessToken(), groupId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<GroupsModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(GroupsModel data) {
                        Conversation.ConversationType conversationType;
                        conversationType = Conversation.ConversationType.GROUP;
                        // The group's IM id becomes the conversation target, and the group name
                        // given by the row becomes the title.
                        String targetId = data.getGroup_imid();
                        RongIM.getInstance().startConversation(mContext, conversationType, targetId, groupName);
                    }
                });
    }
}
