/*
 * Shows the detail screen for one moment: a header built from the MomentItemModel passed in the
 * arguments, a ViewPager of tabs backed by MomentDetailAdapter, and a bottom bar for forwarding,
 * commenting and liking. Comment and reply text is typed into an input panel that stays hidden
 * until needed and rides above the soft keyboard. The shared commentBean field decides whether a
 * send posts a top-level comment or a reply. It is set by the EventBus event with code 196613 and
 * cleared when the keyboard hides or a reply succeeds. Like, collect, comment and profile lookups
 * are RxHttpUtils calls whose results change momentItemModel in place and post EventBus events,
 * while a title-bar menu leads to report, collect and the ShareSDK share sheet.
 */
package com.wellera.lvzhou.ui.fragment.home.moments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.home.moment.MomentDetailAdapter;
import com.wellera.lvzhou.api.MomentsApi;
import com.wellera.lvzhou.api.UserApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.model.home.moment.MomentCommentEntity;
import com.wellera.lvzhou.model.home.moment.MomentItemModel;
import com.wellera.lvzhou.model.home.moment.MomentLikeEntity;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.rongim.model.ImUserModel;
import com.wellera.lvzhou.ui.activity.BlogDetailActivity;
import com.wellera.lvzhou.ui.activity.FriendsActivity;
import com.wellera.lvzhou.ui.activity.LocationActivity;
import com.wellera.lvzhou.ui.activity.RedPacketActivity;
import com.wellera.lvzhou.ui.activity.ReleaseMomentActivity;
import com.wellera.lvzhou.ui.activity.ReportActivity;
import com.wellera.lvzhou.ui.activity.VideoActivity;
import com.wellera.lvzhou.ui.layout.MomentDetailHeaderLayout;
import com.wellera.lvzhou.util.ListUtil;
import com.wellera.lvzhou.util.ProjectUtils;
import com.wellera.lvzhou.util.SoftKeyBoardListener;
import com.wellera.lvzhou.util.SoftKeyBoardUtil;
import com.wellera.lvzhou.util.StringUtil;
import com.wellera.lvzhou.widget.TriangleDrawable;
import com.wellera.lvzhou.widget.popup.EasyPopup;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.mob.MobSDK;
import com.wuhenzhizao.sku.utils.ScreenUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.HashMap;

/**
 * Implements PlatformActionListener so that shareWebpager can register this fragment to receive
 * the outcome of a direct share through onComplete, onError or onCancel.
 */
public class MomentDetailFragment extends BaseDefFragment implements PlatformActionListener {
    private MomentDetailHeaderLayout mHeaderLayout;
    private MomentDetailAdapter mMomentDetailAdapter;
    private ViewPager vpMomentsList;
    private RelativeLayout rlTitleBar;
    private TabLayout tabMoment;
    private AppBarLayout mAppBarLayout;
    private View contentView;
    /**
     * Moment being displayed, read from the arguments in init. Handlers change its fabulous,
     * moment_like_total and collection fields in place, so the popup menu and later events see the
     * updated state.
     */
    private MomentItemModel momentItemModel;
    /**
     * True when the caller wants the screen opened on the comment page. It is read from the
     * "arg_type" argument, and only when "arg_data" is present.
     */
    private boolean toComment;
    /**
     * Input panel holding etInput, tvSend and tvWordCount. It is shown by the comment button or a
     * reply event, and hidden again when the keyboard closes.
     */
    private ConstraintLayout clInput;
    TextView tvTweet;
    TextView tvComment;
    /**
     * The like control. Its state is shown by swapping the left compound drawable and the text
     * colour: red when liked, white otherwise.
     */
    TextView ivLike;
    EditText etInput;
    TextView tvSend;
    CoordinatorLayout parentLayout;
    TextView tvWordCount;
    TextView tvTitle;
    ImageView ivBack;
    ImageView ivCamera;
    /**
     * Comment being replied to. When it is non-null, a send goes to sendReplyContent instead of
     * sendCommentContent. It is set by event code 196613 and reset to null on keyboard hide and
     * after a successful reply.
     */
    MomentCommentEntity.CommentBean commentBean;

    /**
     * Stores the moment as a Serializable under "arg_data" and the comment-page flag under
     * "arg_type". init reads both back by the same keys, so the keys must stay in step.
     */
    public static MomentDetailFragment newInstance(MomentItemModel momentItemModel, boolean toComment) {
        Bundle args = new Bundle();
        MomentDetailFragment fragment = new MomentDetailFragment();
        args.putSerializable("arg_data", momentItemModel);
        args.putBoolean("arg_type", toComment);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_moment_detail;
    }

    @Override
    protected void init(View rootView, Bundle savedInstanceState) {
        super.init(rootView, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The read is wrapped in try/catch, so a failed cast leaves momentItemModel null, and
            // the check below then handles it.
            try {
                if (arguments.containsKey("arg_data")) {
                    momentItemModel = (MomentItemModel) arguments.getSerializable("arg_data");
                    toComment = arguments.getBoolean("arg_type");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Every handler wired below dereferences momentItemModel. Without a moment, the host
        // activity is finished with a toast and no view is set up.
        if (momentItemModel == null) {
            ToastUtils.showShort("数据错误");
            _mActivity.finish();
            return;
        }
        // Kept as a field because updateTitle looks up the title Space in it and showSharePop
        // anchors to it.
        contentView = rootView;
        vpMomentsList = rootView.findViewById(R.id.vp_moments_list);
        rlTitleBar = rootView.findViewById(R.id.rl_title_bar);
        tabMoment = rootView.findViewById(R.id.tl_moment_title);
        mHeaderLayout = rootView.findViewById(R.id.layout_moment_detail_Header);
        tvTweet = rootView.findViewById(R.id.tv_moment_bottom_tweet);
        tvComment = rootView.findViewById(R.id.tv_moment_bottom_comment);
        ivLike = rootView.findViewById(R.id.tv_moment_bottom_like);
        clInput = rootView.findViewById(R.id.cl_moment_detail_input);
        etInput = rootView.findViewById(R.id.et_moment_detail_comment);
        tvSend = rootView.findViewById(R.id.tv_moment_detail_comment_send);
        parentLayout = rootView.findViewById(R.id.cl_moment_detail_main);
        tvWordCount = rootView.findViewById(R.id.tv_moment_detail_comment_count);
        mAppBarLayout = rootView.findViewById(R.id.app_bar);
        tvTitle = rlTitleBar.findViewById(R.id.tv_title);
        ivBack = rlTitleBar.findViewById(R.id.iv_back);
        ivCamera = rlTitleBar.findViewById(R.id.iv_camera);
        ivBack.setOnClickListener(view -> _mActivity.finish());
        tvTweet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A moment that is itself a forward, meaning a forwardInfo with a non-empty id,
                // opens the release screen with the forwarded original. Otherwise this moment is
                // passed.
                if (momentItemModel.forwardInfo != null && !TextUtils.isEmpty(momentItemModel.forwardInfo.id)) {
                    ReleaseMomentActivity.startActivity(_mActivity, momentItemModel.forwardInfo);
                } else {
                    ReleaseMomentActivity.startActivity(_mActivity, momentItemModel);
                }
            }
        });
        tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The panel is made visible before the keyboard opens, and keyBoardShow then lifts
                // it by the keyboard height.
                clInput.setVisibility(View.VISIBLE);
                SoftKeyBoardUtil.showSoftInput(etInput);
            }
        });
        ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setMomentLike(momentItemModel.id);
            }
        });
        tvSend.setOnClickListener(view -> {
            String content = etInput.getText().toString();
            // Null, empty and whitespace-only text are all rejected with a toast, and nothing is
            // sent.
            if (TextUtils.isEmpty(content) || TextUtils.isEmpty(content.trim())) {
                ToastUtils.showShort("请输入内容");
                return;
            }
            if (commentBean != null) {
                sendReplyContent(commentBean,content);
            } else {
                sendCommentContent(content);
            }
            // The input is cleared as soon as the request is issued, before any response. Hiding
            // the keyboard fires keyBoardHide, which hides the panel and nulls commentBean.
            // sendReplyContent already holds the bean as an argument, so the request in flight
            // keeps its target.
            etInput.setText("");
            SoftKeyBoardUtil.hideKeyboard(_mActivity, etInput);
        });
        ivCamera.setOnClickListener(view -> showPop(view));
        // updateTitle reads contentView, so it must run after the assignment above.
        updateTitle();
        initInputHeight();
        mMomentDetailAdapter = new MomentDetailAdapter(getFragmentManager(), momentItemModel);
        vpMomentsList.setAdapter(mMomentDetailAdapter);
        // setupWithViewPager takes the tab titles from the adapter, so the tabs always match the
        // adapter's pages.
        tabMoment.setupWithViewPager(vpMomentsList);
        ///需要滚动到评论列表
        if (toComment) {
            // Page index 1 is the one opened when toComment is set. The app bar collapse runs 100
            // ms later, posted on the app bar, with animation, so the header scrolls out of the
            // way of the list.
            vpMomentsList.setCurrentItem(1);
            mAppBarLayout.postDelayed(() -> mAppBarLayout.setExpanded(false, true), 100);
        }
        mHeaderLayout.setMomentInfo(momentItemModel);
        mHeaderLayout.setMomentDetailCallback(new MomentDetailHeaderLayout.MomentDetailCallback() {
            @Override
            public void onHeaderClick() {
                // A profile only opens when the author has a non-empty im_identifier. The screen
                // starts only after getUserInfo returns successfully.
                MomentItemModel.UserInfoBean userInfo = momentItemModel.userInfo;
                if (userInfo != null && !TextUtils.isEmpty(userInfo.im_identifier)) {
                    getUserInfo(userInfo.im_identifier);
                }
            }

            @Override
            public void onArticleClick() {
                MomentItemModel.BlogInfoBean blogInfoBean = momentItemModel.blogInfo;
                BlogDetailActivity.startActivity(_mActivity, blogInfoBean);
            }

            @Override
            public void onRecPacketClick() {
                // A help entry without a non-empty order_no makes the click do nothing.
                if (momentItemModel.helpInfo != null && !TextUtils.isEmpty(momentItemModel.helpInfo.order_no)) {
                    RedPacketActivity.startActivity(_mActivity, momentItemModel.helpInfo.order_no);
                }
            }

            @Override
            public void onVideoClick(MomentItemModel momentItemModel) {
                // Only the first media entry is used. An empty list does nothing, and a first
                // entry without a video URL shows a toast instead.
                if (ListUtil.isNotEmpty(momentItemModel.moment_meida_list)) {
                    MomentItemModel.MomentMeidaListBean mediaBean = momentItemModel.moment_meida_list.get(0);
                    if (!TextUtils.isEmpty(mediaBean.moment_video_url)) {
                        VideoActivity.startActivity(_mActivity, mediaBean.moment_video_url, "", "");
                    } else {
                        ToastUtils.showShort("获取视频资源失败");
                    }
                }
            }

            @Override
            public void onGroupClick(MomentItemModel.MomentOtherGroupBean bean) {
                //跳转到群聊
                if (ProjectUtils.isNotLogin(_mActivity)) {//未登录
                    EventBusUtil.sendEvent(new Event<>(1052673));
                } else {
                    Conversation.ConversationType conversationType = Conversation.ConversationType.GROUP;
                    String id = bean.gruop_id;
                    String title = bean.group_name;
                    RongIM.getInstance().startConversation(getContext(), conversationType, id, title);
                }
            }

            @Override
            public void onBottomGroupClick(MomentItemModel.MomentOtherGroupBean bean) {
                //跳转到群聊
                if (ProjectUtils.isNotLogin(_mActivity)) {//未登录
                    EventBusUtil.sendEvent(new Event<>(1052673));
                } else {
                    Conversation.ConversationType conversationType = Conversation.ConversationType.GROUP;
                    String id = bean.gruop_id;
                    String title = bean.group_name;
                    RongIM.getInstance().startConversation(getContext(), conversationType, id, title);
                }
            }

            @Override
            public void onLocationClick(MomentItemModel.AddressBean addressBean) {
                // Latitude, longitude and the location text from the address bean are passed
                // straight to LocationActivity.
                LocationActivity.startActivity(_mActivity, addressBean.moment_latitude, addressBean.moment_longitude, addressBean.moment_location);
            }
        });
        ///更新点赞状态
        if (momentItemModel.fabulous == 1) {
            // fabulous equal to 1 draws the liked state, and any other value draws the unliked
            // one. setMomentLike repeats these same drawable and colour pairs when the state
            // flips.
            ivLike.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_moment_detail_like_yes, 0, 0, 0);
            ivLike.setTextColor(0xffff0000);
        } else {
            ivLike.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_moment_detail_like_no, 0, 0, 0);
            ivLike.setTextColor(0xffffffff);
        }
    }

    /**
     * Wires the input panel: it follows the keyboard up and down, it is limited to 200 by
     * StringUtil.getWordsLength, and the keyboard's send key follows the same path as tvSend.
     */
    private void initInputHeight() {
        SoftKeyBoardListener.setListener(_mActivity.getWindow(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                LogUtils.e("keyBoardShow--" + height);
                // A negative translation lifts the panel by the keyboard height in pixels. For
                // example, a 700 px keyboard moves it up 700 px so it sits just above the keys.
                clInput.setTranslationY(-height);
            }

            @Override
            public void keyBoardHide(int height) {
                LogUtils.e("keyBoardHide--" + height);
                clInput.setTranslationY(0);
                // Hiding and resetting here ends any reply in progress. The next time tvComment
                // opens the panel, a send posts a top-level comment.
                clInput.setVisibility(View.GONE);
                commentBean = null;
            }
        });
        etInput.addTextChangedListener(new TextWatcher() {
            // onTextChanged stores the details of the last edit so that afterTextChanged knows how
            // many characters were just inserted. Only count is read later.
            private int start;
            private int count;
            private int before;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                this.start = start;
                this.count = count;
                this.before = before;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int editEnd = etInput.getSelectionEnd();   //记录光标
                // The watcher detaches itself before changing s, so the delete and setSelection
                // below do not re-enter afterTextChanged. It is attached again at the end.
                etInput.removeTextChangedListener(this);   //移除监听器
                if (StringUtil.getWordsLength(s.toString()) > 200) {//监听字数
                    ToastUtils.showShort("最多只能输入200个文字哦");
                    // When the length passes 200, the count characters just inserted, which end at
                    // the cursor, are deleted and the cursor moves back by the same amount. For
                    // example, pasting 10 characters with the cursor ending at 205 deletes 195 to
                    // 205 and leaves the cursor at 195.
                    s.delete(editEnd - count, editEnd);
                    editEnd -= count;
                }
                // The counter shows the text length by the limit check's measure, wherever the
                // cursor is.
                tvWordCount.setText(StringUtil.getWordsLength(s.toString()) + "/200");
                // Puts the cursor back where it was, or moved back by the deleted count, after s
                // was edited.
                etInput.setSelection(editEnd);
                etInput.addTextChangedListener(this);
            }
        });
        // Labels the keyboard action key and tags it as IME_ACTION_SEND, the action id the
        // listener below checks.
        etInput.setImeActionLabel("发送", EditorInfo.IME_ACTION_SEND);
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //判断是发送键
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    LogUtils.i("send");
                    String content = etInput.getText().toString();
                    // Uses the same blank check and send path as the tvSend click. Returning true
                    // marks the send action as handled even when the text is rejected.
                    if (TextUtils.isEmpty(content) || TextUtils.isEmpty(content.trim())) {
                        ToastUtils.showShort("请输入内容");
                        return true;
                    }
                    ///发送评论内容
                    if (commentBean != null) {
                        sendReplyContent(commentBean, content);
                    } else {
                        sendCommentContent(content);
                    }
                    etInput.setText("");
                    SoftKeyBoardUtil.hideKeyboard(_mActivity, etInput);
                    return true;
                }
                // Other editor actions return false and are left to the default handling.
                return false;
            }
        });
    }

    private void showSharePop(View v) {
        // Builds a full-width bottom sheet of share targets with the background dimmed to 0.5,
        // which closes on an outside tap. Every entry dismisses it. The groups entry also forwards
        // the moment using the same forwardInfo rule as tvTweet, and the wechat entry also calls
        // showShare.
        EasyPopup mSharePop = EasyPopup.create()
                .setContext(_mActivity)
                .setContentView(R.layout.layout_pay_success_share_pop,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.5f)
                .setOnViewListener((view, popup) -> {
                    view.findViewById(R.id.iv_choice).setOnClickListener(v1 -> popup.dismiss());
                    view.findViewById(R.id.rl_friend).setOnClickListener(v1 -> {
                        popup.dismiss();
                    });
                    view.findViewById(R.id.rl_groups).setOnClickListener(v1 -> {
                        if (momentItemModel.forwardInfo != null && !TextUtils.isEmpty(momentItemModel.forwardInfo.id)) {
                            ReleaseMomentActivity.startActivity(_mActivity, momentItemModel.forwardInfo);
                        } else {
                            ReleaseMomentActivity.startActivity(_mActivity, momentItemModel);
                        }
                        popup.dismiss();
                    });
                    view.findViewById(R.id.rl_wechat).setOnClickListener(v1 -> {
                        showShare();
                        popup.dismiss();
                    });
                    view.findViewById(R.id.rl_wechat_moments).setOnClickListener(v1 -> {
                        popup.dismiss();
                    });
                    view.findViewById(R.id.rl_qzone).setOnClickListener(v1 -> {
                        popup.dismiss();
                    });
                    view.findViewById(R.id.rl_weibo).setOnClickListener(v1 -> {
                        popup.dismiss();
                    });
                    view.findViewById(R.id.rl_complaint).setOnClickListener(v1 -> {
                        popup.dismiss();
                    });
                    view.findViewById(R.id.rl_copyurl).setOnClickListener(v1 -> popup.dismiss());
                    view.findViewById(R.id.rl_collection).setOnClickListener(v1 -> popup.dismiss());
                    view.findViewById(R.id.rl_adjustment).setOnClickListener(v1 -> popup.dismiss());
                    view.findViewById(R.id.rl_refresh).setOnClickListener(v1 -> popup.dismiss());
                    view.findViewById(R.id.rl_preservation).setOnClickListener(v1 -> popup.dismiss());
                }).apply();

        mSharePop.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

    private void showShare() {
        // When the platform client is installed, shares through OnekeyShare's own UI, with text
        // and title taken from string resources and a fixed link and image. Otherwise it only
        // shows a toast. This path does not register this fragment as the listener.
        Platform weixin = ShareSDK.getPlatform(Wechat.NAME);
        boolean weixinClient = weixin.isClientValid();
        if (weixinClient) {//客户端判断
            OnekeyShare oks = new OnekeyShare();
            oks.setPlatform(Wechat.NAME);//设置分享的平台
            oks.setText(getString(R.string.app_name));
            oks.setTitle(getString(R.string.im_action_group_invit_desc));
            oks.setImageUrl("https://cdn.example/user/avatar/default.png");
            oks.setUrl("https://app.example/v1/app-downloads-html/index");
            oks.show(MobSDK.getContext());
        } else {
            ToastUtils.showShort("请先安装微信客户端");
        }
    }

    public void shareWebpager() {
        // Sends the same content as showShare straight through the platform as SHARE_WEBPAGE,
        // without OnekeyShare's UI. It registers this fragment first, so the result arrives in
        // onComplete, onError or onCancel.
        Platform weixin = ShareSDK.getPlatform(Wechat.NAME);
        boolean weixinClient = weixin.isClientValid();
        if (weixinClient) {
            //创建分享参数
            Platform.ShareParams shareParams = new Platform.ShareParams();
            shareParams.setText(getString(R.string.app_name));
            shareParams.setTitle(getString(R.string.im_action_group_invit_desc));
            shareParams.setUrl("https://app.example/v1/app-downloads-html/index");
            shareParams.setImageUrl("https://cdn.example/user/avatar/default.png");
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
            weixin.setPlatformActionListener(this);
            weixin.share(shareParams);
        } else {
            ToastUtils.showShort("请先安装微信客户端");
        }
    }

    private void showPop(View contentView) {
        // Creates a new dropdown menu each time the title-bar camera icon is tapped, with share,
        // report and collect entries. Because it is rebuilt on each call, the collect label always
        // reflects the collection value left by the last setMomentCollect.
        EasyPopup easyPopup = EasyPopup.create()
                .setContext(_mActivity)
                .setContentView(R.layout.layout_moment_detail_pop)
                .setAnimationStyle(R.style.RightTop2PopAnim)
                .setOnViewListener((view, popup) -> {
                    View arrowView = view.findViewById(R.id.v_arrow);
                    // The arrow view gets an upward-pointing triangle in the gray4B colour, so it
                    // points back at the anchor.
                    arrowView.setBackground(new TriangleDrawable(TriangleDrawable.TOP, getResources().getColor(R.color.gray4B)));
                    view.findViewById(R.id.tv_share).setOnClickListener(v1 -> {
                        // The share sheet opens first and this menu is dismissed after. The sheet
                        // anchors to contentView, not to the view passed in.
                        showSharePop(view);
                        popup.dismiss();
                    });
                    view.findViewById(R.id.tv_report).setOnClickListener(v1 -> {
                        ReportActivity.startActivity(_mActivity);
                        popup.dismiss();
                    });
                    /////更新收藏的状态
                    TextView tvCollect = view.findViewById(R.id.tv_collect);
                    // A collection value of 1 shows the collected icon and "已收藏". Any other value
                    // shows the plain icon and "收藏".
                    if (momentItemModel.collection == 1) {
                        tvCollect.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_moment_detail_collected, 0, 0, 0);
                        tvCollect.setText("已收藏");
                    } else {
                        tvCollect.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_moment_detail_collect, 0, 0, 0);
                        tvCollect.setText("收藏");
                    }
                    ///收藏
                    tvCollect.setOnClickListener(v1 -> {
                        setMomentCollect();
                        popup.dismiss();
                    });
                })
                .setFocusAndOutsideEnable(true)
                .apply();
        // offsetX shifts the popup by 20 dp minus half the anchor width. offsetY centres the
        // anchor's height within the title bar, which is 44 dp plus the status bar. For example,
        // with a 72 px status bar at 3x density, the title bar is 132 + 72 = 204 px, and a 96 px
        // icon gives (204 - 96) / 2 = 54.
        int offsetX = SizeUtils.dp2px(20) - contentView.getWidth() / 2;
        int height = ImmersionBar.getStatusBarHeight(this);
        int titleHeight = ScreenUtils.dp2PxInt(_mActivity, 44) + height;
        int offsetY = (titleHeight - contentView.getHeight()) / 2;
        easyPopup.showAtAnchorView(contentView,
                2,
                4,
                offsetX,
                offsetY);
    }

    /**
     * Toggles the like on the server. The direction is decided only by comparing the response
     * message with "点赞成功"; any other message is treated as unliked.
     */
    private void setMomentLike(String momentId) {
        RxHttpUtils.createApi(MomentsApi.class).setMomentLike(MyApplication.getAccessToken(), momentId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<MomentLikeEntity>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(MomentLikeEntity data) {
                        // moment_like_total is a decimal string. It is parsed, moved by one, and
                        // stored back as a string. The decrement is skipped at zero, so "5"
                        // becomes "6" on like and "4" on unlike, while "0" stays "0".
                        long likeTotal = Long.parseLong(momentItemModel.moment_like_total);
                        if (TextUtils.equals(data.getMessage(), "点赞成功")) {
                            momentItemModel.fabulous = 1;
                            ivLike.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_moment_detail_like_yes, 0, 0, 0);
                            ivLike.setTextColor(0xffff0000);
                            momentItemModel.moment_like_total = String.valueOf(likeTotal + 1);
                        } else {
                            momentItemModel.fabulous = 0;
                            ivLike.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_moment_detail_like_no, 0, 0, 0);
                            ivLike.setTextColor(0xffffffff);
                            if (likeTotal > 0) {
                                momentItemModel.moment_like_total = String.valueOf(likeTotal - 1);
                            }
                        }
                        // Posts the changed model itself with event code 196616, so any receiver
                        // sees the new fabulous and total values.
                        EventBusUtil.sendEvent(new Event<>(196616, momentItemModel));
                    }
                });

    }

    /**
     * Toggles collection for this moment and shows the server's message as a toast. A message
     * equal to "收藏成功" sets collection to 1, and any other message sets it to 0. showPop reads that
     * value the next time it builds the menu.
     */
    private void setMomentCollect() {
        RxHttpUtils.createApi(MomentsApi.class).setMomentCollect(MyApplication.getAccessToken(), momentItemModel.id)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<MomentLikeEntity>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(MomentLikeEntity data) {
                        ToastUtils.showShort(data.getMessage());
                        if (TextUtils.equals(data.getMessage(), "收藏成功")) {
                            momentItemModel.collection = 1;
                        } else {
                            momentItemModel.collection = 0;
                        }
                    }
                });
    }

    private void setMomentUnCollect(String momentId) {
        // Calls the same setMomentCollect endpoint, but for the given id, and only toasts the
        // server's message. It leaves momentItemModel.collection unchanged.
        RxHttpUtils.createApi(MomentsApi.class).setMomentCollect(MyApplication.getAccessToken(), momentId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<MomentLikeEntity>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(MomentLikeEntity data) {
                        ToastUtils.showShort(data.getMessage());
                    }
                });
    }
    private  void  sendCommentContent(String content){
        // Sends a top-level comment. It differs from sendReplyContent only in the third, fourth
        // and last arguments: an empty string, "0" and "0" here, against the replied user's id,
        // the comment id and "1" there. On success, event code 196609 is posted with data 0.
        RxHttpUtils.createApi(MomentsApi.class).sendComment(MyApplication.getAccessToken(), momentItemModel.id,"", "0", content,"0")
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<MomentCommentEntity.CommentBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(MomentCommentEntity.CommentBean data) {
                        ToastUtils.showShort("发表评论成功");
                        EventBusUtil.sendEvent(new Event<>(196609, 0));
                    }
                });
    }
    private  void  sendReplyContent(MomentCommentEntity.CommentBean bean,String content){
        // targetId stays empty when the comment has no UserInfo. user_id and id are turned into
        // strings by concatenation.
        String targetId="";
        if (bean.UserInfo!=null){
            targetId=bean.UserInfo.user_id+"";
        }
        RxHttpUtils.createApi(MomentsApi.class).sendComment(MyApplication.getAccessToken(), momentItemModel.id,targetId, bean.id+"", content,"1")
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<MomentCommentEntity.CommentBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(MomentCommentEntity.CommentBean data) {
                        ToastUtils.showShort("回复成功");
                        // Clears the reply target so a later send becomes a top-level comment.
                        // This is in addition to the reset done in keyBoardHide.
                        commentBean=null;
                        EventBusUtil.sendEvent(new Event<>(196609, 0));
                    }
                });
    }
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
    @Override
    protected void receiveEvent(Event event) {
        LogUtils.d("---------------收到刷新事件:" + event.getCode());
        super.receiveEvent(event);
        // Event code 196613 carries the CommentBean to reply to. It becomes the reply target, and
        // the input panel and keyboard are shown the same way the tvComment button shows them.
        if (event.getCode() == 196613) {
            commentBean= (MomentCommentEntity.CommentBean) event.getData();
            clInput.setVisibility(View.VISIBLE);
            SoftKeyBoardUtil.showSoftInput(etInput);
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void updateTitle() {
        // Sets the space_friends_title Space to the title bar height, 44 dp plus the status bar
        // height, by writing into its existing LayoutParams.
        int height = ImmersionBar.getStatusBarHeight(this);
        int titleHeight = ScreenUtils.dp2PxInt(_mActivity, 44) + height;
        Space space = contentView.findViewById(R.id.space_friends_title);
        ViewGroup.LayoutParams layoutParams = space.getLayoutParams();
        layoutParams.height = titleHeight;
    }

    private void getUserInfo(String im_identifier) {
        // Looks the author up by IM identifier. On success, FriendsActivity opens with the
        // identifier returned by the server; on failure, the error message is shown as a toast.
        RxHttpUtils.createApi(UserApi.class).getUserInfo(MyApplication.getAccessToken(), im_identifier)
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
    /**
     * 分享成功
     */
    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        platform.getName();
        // Only logs the success; the platform and result map are not used.
        LogUtils.e("ShareSDK", "onComplete ---->  分享成功");
    }

    /**
     * 分享失败
     */
    @Override
    public void onError(Platform platform, int action, Throwable t) {
        // A failure is logged twice, once with the stack trace array's string form and once with
        // the message, and then the stack trace is printed.
        LogUtils.e("ShareSDK", "onError ----> " + " 分享失败" + t.getStackTrace().toString());
        LogUtils.e("ShareSDK", "onError ----> " + " 分享失败" + t.getMessage());
        t.getMessage();
        t.printStackTrace();
    }

    /**
     * 分享取消
     */
    @Override
    public void onCancel(Platform platform, int action) {
        // Cancellation is only logged.
        LogUtils.e("ShareSDK", "onCancel ----> " + " 分享取消");
    }

}
