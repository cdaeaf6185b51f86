/*
 * Shows a single video moment: preview thumbnail, author name and avatar, text, date and a like
 * heart, all read from a MomentItemModel passed in serialized form through newInstance.
 * init(Bundle) reads the model, and init(View, Bundle) binds the views and click handlers from it.
 * Tapping the heart calls setMomentLike, whose response message sets fabulous and the icon.
 * Tapping the avatar calls getUserInfo, which then opens FriendsActivity. Tapping the preview
 * plays the first media URL, and tapping the rest opens the moment detail. The fragment registers
 * with the event bus, so a like change for the same moment id elsewhere updates its heart.
 */
package com.wellera.lvzhou.ui.fragment.home.moments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.MomentsApi;
import com.wellera.lvzhou.api.UserApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.home.moment.MomentItemModel;
import com.wellera.lvzhou.model.home.moment.MomentLikeEntity;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.rongim.model.ImUserModel;
import com.wellera.lvzhou.ui.activity.FriendsActivity;
import com.wellera.lvzhou.ui.activity.MomentDetailActivity;
import com.wellera.lvzhou.ui.activity.VideoActivity;
import com.wellera.lvzhou.util.ListUtil;

import java.util.List;

public class FriendsVideoItemFragment extends BaseDefFragment {


    private RelativeLayout rlMain;
    private ImageView ivPreview;
    private ImageView ivAvatar;
    private ImageView ivHeart;
    private TextView tvName;
    private TextView tvData;
    private TextView tvContent;
    private String groupId;
    /**
     * Shared by every handler; the like response and incoming events change its fabulous field,
     * and the heart icon is redrawn from it.
     */
    MomentItemModel itemModel;

    /**
     * Stores the model as a Serializable under "arg_data", the key init(Bundle) reads.
     */
    public static FriendsVideoItemFragment newInstance(MomentItemModel model) {
        Bundle args = new Bundle();
        FriendsVideoItemFragment fragment = new FriendsVideoItemFragment();
        args.putSerializable("arg_data", model);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_friends_video;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            itemModel = (MomentItemModel) bundle.getSerializable("arg_data");
            // The toast appears only when arguments exist but hold no model; with no arguments,
            // itemModel stays null and nothing is shown.
            if (itemModel == null) {
                ToastUtils.showShort("数据错误");
                return;
            }
        }
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        ivPreview = view.findViewById(R.id.iv_preview);
        ivAvatar = view.findViewById(R.id.iv_avatar);
        ivHeart = view.findViewById(R.id.iv_heart);
        tvName = view.findViewById(R.id.tv_name);
        tvData = view.findViewById(R.id.tv_date);
        tvContent = view.findViewById(R.id.tv_content);
        rlMain = view.findViewById(R.id.rl_moment_video_main);

        // Looks the user up by IM identifier; nothing happens when the moment has no userInfo.
        ivAvatar.setOnClickListener(v -> {
            if (itemModel.userInfo != null) {
                getUserInfo(itemModel.userInfo.im_identifier);
            }
        });
        rlMain.setOnClickListener(v -> {
            MomentDetailActivity.startActivity(_mActivity, itemModel, false);
        });
        ivHeart.setOnClickListener(v -> {
            setMomentLike(itemModel.id);
        });
        ivPreview.setOnClickListener(v -> {
            // Only the first media entry is played. An empty or null list does nothing, and a
            // blank video URL shows a toast instead.
            if (ListUtil.isNotEmpty(itemModel.moment_meida_list)) {
                MomentItemModel.MomentMeidaListBean listBean = itemModel.moment_meida_list.get(0);
                if (!TextUtils.isEmpty(listBean.moment_video_url)) {
                    VideoActivity.startActivity(_mActivity, listBean.moment_video_url, "", "");
                } else {
                    ToastUtils.showShort("获取视频资源失败");
                }
            }
        });

        // Stops before any field of the model is read, so the views stay unfilled when there is no
        // model.
        if (itemModel == null) {
            ToastUtils.showShort("数据错误");
            return;
        }
        tvContent.setText(itemModel.moment_content);
        tvData.setText(itemModel.moment_time);
        List<MomentItemModel.MomentMeidaListBean> moment_meida_list = itemModel.moment_meida_list;
        if (moment_meida_list != null && moment_meida_list.size() > 0) {
            GlideLoader.loadUrlImage(getContext(), moment_meida_list.get(0).moment_video_thumb, ivPreview);
        }
        MomentItemModel.UserInfoBean userInfo = itemModel.userInfo;
        // The name and avatar are set only when the nickname is non-empty; otherwise both are
        // skipped, even if an avatar URL exists.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.nickname)) {
            tvName.setText(userInfo.nickname);
            GlideLoader.loadUrlImage(getContext(), userInfo.avatar, ivAvatar);
        }
        // A fabulous value of 1 draws the filled heart; any other value draws the hollow one.
        if (itemModel.fabulous == 1) {
            ivHeart.setImageResource(R.mipmap.ic_friends_heart_fill);
        } else {
            ivHeart.setImageResource(R.mipmap.ic_friends_heart_hollow);
        }
    }


    /**
     * The liked state comes from the server's reply, not from flipping the local flag. An exact
     * "点赞成功" message sets fabulous to 1, and any other successful reply sets it to 0.
     */
    private void setMomentLike(String id) {
        RxHttpUtils.createApi(MomentsApi.class)
                .setMomentLike(MyApplication.getAccessToken(), id)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<MomentLikeEntity>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(MomentLikeEntity data) {
                        if (TextUtils.equals(data.getMessage(), "点赞成功")) {
                            itemModel.fabulous = 1;
                        } else {
                            itemModel.fabulous = 0;
                        }
                        if (itemModel.fabulous == 1) {
                            ivHeart.setImageResource(R.mipmap.ic_friends_heart_fill);
                        } else {
                            ivHeart.setImageResource(R.mipmap.ic_friends_heart_hollow);
                        }
                    }
                });
    }

    /**
     * Fetches the user by IM identifier, then opens FriendsActivity with the fixed argument 3 and
     * the identifier from the response.
     */
    private void getUserInfo(String id) {
        RxHttpUtils.createApi(UserApi.class)
                .getUserInfo(MyApplication.getAccessToken(), id)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<ImUserModel>() {

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(ImUserModel data) {
                        FriendsActivity.startActivity(_mActivity, 3, null, data.getIm_identifier());
                    }
                });
    }


    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        switch (event.getCode()) {
            // moment like state changed elsewhere
            case 196616:
                // The cast assumes that events with this code carry a MomentItemModel; a missing
                // one or one with a blank id is ignored.
                MomentItemModel eventMomentItemModel = (MomentItemModel) event.getData();
                if (eventMomentItemModel == null || StringUtils.isTrimEmpty(eventMomentItemModel.id)) {
                    return;
                }
                // Acts only for the same moment id and only when the like state actually differs.
                // The like total is copied as well, although this fragment does not display it.
                if (itemModel != null && StringUtils.equals(itemModel.id, eventMomentItemModel.id)) {
                    if (itemModel.fabulous != eventMomentItemModel.fabulous) {
                        itemModel.fabulous = eventMomentItemModel.fabulous;
                        itemModel.moment_like_total = eventMomentItemModel.moment_like_total;
                        if (itemModel.fabulous == 1) {
                            ivHeart.setImageResource(R.mipmap.ic_friends_heart_fill);
                        } else {
                            ivHeart.setImageResource(R.mipmap.ic_friends_heart_hollow);
                        }
                    }
                }
                break;
            default:
                break;
        }

    }
}
