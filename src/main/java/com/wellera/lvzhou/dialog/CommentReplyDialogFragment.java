/*
 * Shows one moment comment in a bottom sheet with its replies and lets the user open a replier's
 * profile and post a new reply. initData reads the comment and the moment from the arguments,
 * binds the header views, builds the reply list and wires the send button. onStart sizes the
 * window and, once only, wires the keyboard listener, word counter and keyboard send action.
 * Tapping the reply button or a reply row shows the input bar and raises the keyboard. A sent
 * reply goes to the tapped reply's author, held in itemCommentBean, or else to the comment's
 * author, and hiding the keyboard clears that target.
 */
package com.wellera.lvzhou.dialog;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.home.moment.MomentReplyCommentAdapter;
import com.wellera.lvzhou.api.MomentsApi;
import com.wellera.lvzhou.api.UserApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDialogFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.home.moment.MomentCommentEntity;
import com.wellera.lvzhou.model.home.moment.MomentItemModel;
import com.wellera.lvzhou.model.home.moment.MomentLikeEntity;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.rongim.model.ImUserModel;
import com.wellera.lvzhou.ui.activity.FriendsActivity;
import com.wellera.lvzhou.util.ListUtil;
import com.wellera.lvzhou.util.SoftKeyBoardListener;
import com.wellera.lvzhou.util.SoftKeyBoardUtil;
import com.wellera.lvzhou.util.StringUtil;
import com.zaaach.citypicker.util.ScreenUtil;

import java.util.ArrayList;

/**
 * 功能描述：评论点赞回复弹窗
 */
public class CommentReplyDialogFragment extends BaseDialogFragment {
    ImageView ivAvatar;
    TextView tvName;
    TextView tvCommentData;
    TextView tvCommentContent;
    TextView tvLikeNum;
    RecyclerView rvReply;
    TextView tvNoData;
    ImageView ivClose;
    private ConstraintLayout clInput;
    EditText etInput;
    TextView tvSend;
    TextView tvReply;
    TextView tvWordCount;

    /**
     * The comment shown at the top; initData dereferences it without a null check, so the
     * arguments must carry it under "arg_data". Its reply list is the adapter's backing list, so
     * rows added to it or like counts changed on it appear after a notify call.
     */
    MomentCommentEntity.CommentBean mCommentBean;//评论bean
    private MomentReplyCommentAdapter mCommentAdapter;
    /**
     * Set when a reply row is tapped and cleared in keyBoardHide; while it is set, a sent reply is
     * addressed to that reply's author instead of the comment's author.
     */
    MomentCommentEntity.CommentBean itemCommentBean;//评论回复item评论bean
    /**
     * Read from the "moment_detail" argument and used only for its id when posting a reply.
     */
    private MomentItemModel momentItemModel;//朋友圈详情实体
    /**
     * onStart runs each time the dialog becomes visible, so this flag keeps the listeners from
     * being attached more than once.
     */
    private boolean mInputInited;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCommentBean = (MomentCommentEntity.CommentBean) bundle.getSerializable("arg_data");
            momentItemModel = (MomentItemModel) bundle.getSerializable("moment_detail");
        }
        ivAvatar = mRootView.findViewById(R.id.iv_avatar);
        tvName = mRootView.findViewById(R.id.tv_name);
        tvCommentData = mRootView.findViewById(R.id.tv_comment_date);
        tvCommentContent = mRootView.findViewById(R.id.tv_comment_content);
        tvLikeNum = mRootView.findViewById(R.id.tv_comment_like_num);
        rvReply = mRootView.findViewById(R.id.rv_reply);
        tvNoData = mRootView.findViewById(R.id.tv_not_data);
        ivClose = mRootView.findViewById(R.id.iv_close);
        clInput = mRootView.findViewById(R.id.cl_moment_detail_input);
        etInput = mRootView.findViewById(R.id.et_moment_detail_comment);
        tvSend = mRootView.findViewById(R.id.tv_moment_detail_comment_send);
        tvReply = mRootView.findViewById(R.id.tv_reply);
        tvWordCount = mRootView.findViewById(R.id.tv_moment_detail_comment_count);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        tvReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clInput.setVisibility(View.VISIBLE);
                SoftKeyBoardUtil.showSoftInput(etInput);
            }
        });
        // The cast assumes the reply button sits in a RelativeLayout. The bottom margin is 40dp
        // when the device reports a navigation bar height above zero, and 10dp otherwise.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvReply.getLayoutParams();
        if (ScreenUtil.getNavigationBarHeight(getContext()) > 0) {//有底部虚拟按键
            layoutParams.setMargins(SizeUtils.dp2px(10), 0, SizeUtils.dp2px(10), SizeUtils.dp2px(40));
        } else {
            layoutParams.setMargins(SizeUtils.dp2px(10), 0, SizeUtils.dp2px(10), SizeUtils.dp2px(10));
        }
        tvReply.setLayoutParams(layoutParams);
        // Without user info the avatar and name keep their layout defaults, while content, time
        // and like count are still bound.
        if (mCommentBean.UserInfo != null) {
            GlideLoader.loadUrlImage(mActivity, mCommentBean.UserInfo.avatar, ivAvatar);
            tvName.setText(mCommentBean.UserInfo.nickname);
        }
        tvCommentContent.setText(mCommentBean.content);
        tvCommentData.setText(mCommentBean.moment_comment_freindtime);
        // Prefixing an empty string turns the numeric count into text, so the digits are shown.
        tvLikeNum.setText("" + mCommentBean.fabulous);
        if (mCommentBean.is_like == 1) {//点赞过
            tvLikeNum.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_moment_detail_like_yes, 0, 0, 0);
        } else {//未点赞
            tvLikeNum.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_moment_detail_like_no, 0, 0, 0);
        }
        initReplyList();
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = etInput.getText().toString();
                // The trim check rejects input made only of whitespace: "   " is not empty, but
                // trimmed it is, so it shows the toast.
                if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(content.trim())) {//输入内容不为空
                    MomentCommentEntity.CommentBean.UserInfoBean userInfoBean = null;
                    // The target is chosen here: a tapped reply's author if one is recorded, else
                    // the author of the top comment.
                    if (itemCommentBean != null) {
                        userInfoBean = itemCommentBean.UserInfo;
                    } else {
                        userInfoBean = mCommentBean.UserInfo;
                    }
                    sendReplyContent(userInfoBean, content);
                    // The field is cleared and the keyboard hidden as soon as the request starts,
                    // before the server answers; the hide goes through keyBoardHide, which hides
                    // the input bar and clears itemCommentBean.
                    etInput.setText("");
                    SoftKeyBoardUtil.hideKeyboard(mActivity, etInput);
                } else {
                    ToastUtils.showShort("请输入内容");
                }
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Hides the keyboard before dismissing so it does not stay open over the screen below.
        SoftKeyBoardUtil.hideKeyboard(mActivity, etInput);
        super.onDismiss(dialog);
    }

    private void initInputHeight() {
        // keyBoardShow lifts the input bar by the keyboard height through a negative translation,
        // so a keyboard 800 px tall gives -800; keyBoardHide puts it back to 0 and hides it.
        SoftKeyBoardListener.setListener(mWindow, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                LogUtils.d("keyBoardShow--" + height);
                clInput.setTranslationY(-height);
                if (clInput.getVisibility() != View.VISIBLE) {
                    clInput.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void keyBoardHide(int height) {
                LogUtils.d("keyBoardHide--" + height);
                clInput.setTranslationY(0);
                clInput.setVisibility(View.GONE);
                itemCommentBean = null;
            }
        });
        etInput.addTextChangedListener(new TextWatcher() {
            // These hold the last onTextChanged values; afterTextChanged uses only count, the
            // number of characters just inserted.
            private int start, count, before;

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
                int selectionEnd = etInput.getSelectionEnd();
                // The watcher removes itself while it edits s and moves the cursor, so those
                // changes do not re-enter afterTextChanged; it is added back at the end.
                etInput.removeTextChangedListener(this);
                // Over 200 by StringUtil.getWordsLength, the characters just inserted are deleted,
                // ending at the cursor: with the cursor at 205 after pasting 10 characters, 195 to
                // 205 is removed and the cursor moves to 195.
                if (StringUtil.getWordsLength(s.toString()) > 200) {
                    ToastUtils.showShort("最多只能输入200个文字哦");
                    s.delete(selectionEnd - count, selectionEnd);
                    selectionEnd = selectionEnd - count;
                }
                // The counter is updated after any cut, so it shows the length that was kept.
                tvWordCount.setText(StringUtil.getWordsLength(s.toString()) + "/200");
                etInput.setSelection(selectionEnd);
                etInput.addTextChangedListener(this);
            }
        });
        etInput.setImeActionLabel("发送", EditorInfo.IME_ACTION_SEND);
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's send action reuses the send button through performClick, so both
                // paths post the same way; returning true consumes the action, and other actions
                // return false for default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {//发送
                    LogUtils.i("send");
                    String content = etInput.getText().toString();
                    if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(content.trim())) {//输入内容不为空
                        tvSend.performClick();
                    } else {
                        ToastUtils.showShort("请输入内容");
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Replaces all of the input bar's margins, so left, top and right become 0 and only the bottom
     * takes the given value; the cast assumes a RelativeLayout parent.
     */
    private void setClInputMarginBottom(int bottomMargin) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) clInput.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, bottomMargin);
        clInput.setLayoutParams(layoutParams);
    }

    /**
     * 评论回复点赞
     */
    private void setCommentLike(String commit_id, final int position) {
        // Toggles the like on the reply at position. The server message decides the direction: if
        // it equals the like-success text, the reply is marked liked and its count rises by one,
        // otherwise it is marked unliked and the count falls by one.
        RxHttpUtils.createApi(MomentsApi.class)
                .setCommentLike(MyApplication.getAccessToken(),
                        commit_id)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<MomentLikeEntity>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(MomentLikeEntity data) {
                        // The answer arrives later, so the position is checked against the current
                        // list: with 3 replies, position 3 or -1 returns without change.
                        if (ListUtil.isEmpty(mCommentBean.reply) || mCommentBean.reply.size() <= position || position < 0) {
                            return;
                        }
                        if (TextUtils.equals(data.getMessage(), "点赞成功")) {
                            mCommentBean.reply.get(position).is_like = 1;
                            mCommentBean.reply.get(position).fabulous += 1;
                        } else {
                            mCommentBean.reply.get(position).is_like = 0;
                            mCommentBean.reply.get(position).fabulous -= 1;
                        }
                        mCommentAdapter.notifyItemChanged(position);
                    }
                });
    }

    //获取好友详情
    private void getUserInfo(String user_id) {
        // Looks up the user by id; on success it opens FriendsActivity with the returned IM
        // identifier, and on failure it shows the server's message.
        RxHttpUtils.createApi(UserApi.class)
                .getUserInfo(MyApplication.getAccessToken(),
                        user_id)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<ImUserModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(ImUserModel data) {
                        FriendsActivity.startActivity(mActivity, 3, null, data.getIm_identifier());
                    }
                });
    }

    /**
     * Builds the list when there are replies, else shows the no-data text. It runs from initData
     * and again after the first reply is posted, and only then is the adapter created. The adapter
     * wraps the same list object, so later inserts need only a notify call.
     */
    private void initReplyList() {
        if (ListUtil.isNotEmpty(mCommentBean.reply)) {
            rvReply.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
            rvReply.setLayoutManager(new LinearLayoutManager(mActivity));
            mCommentAdapter = new MomentReplyCommentAdapter(mCommentBean.reply);
            mCommentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Records the tapped reply as the target before the input bar and keyboard are
                    // shown.
                    itemCommentBean = mCommentAdapter.getItem(position);
                    clInput.setVisibility(View.VISIBLE);
                    SoftKeyBoardUtil.showSoftInput(etInput);
                }
            });
            mCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    int viewId = view.getId();
                    // Only avatar taps are handled; the reply author's im_identifier is passed as
                    // the user id for the lookup.
                    if (viewId == R.id.iv_avatar) {
                        MomentCommentEntity.CommentBean commentBean = mCommentAdapter.getItem(position);
                        MomentCommentEntity.CommentBean.UserInfoBean userInfoBean = commentBean.UserInfo;
                        if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.im_identifier)) {
                            getUserInfo(userInfoBean.im_identifier);
                        }
                    }

                }
            });
            rvReply.setAdapter(mCommentAdapter);
        } else {
            rvReply.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        }
    }

    private void sendReplyContent(MomentCommentEntity.CommentBean.UserInfoBean userInfoBean,
                                  String content) {
        // Stays empty when there is no user info, and is sent that way.
        String to_user_id = "";
        if (userInfoBean != null) {
            to_user_id = "" + userInfoBean.user_id;
        }
        // Posts the reply with the moment id, the target user, the parent comment id and the text.
        RxHttpUtils.createApi(MomentsApi.class)
                .sendComment(MyApplication.getAccessToken(),
                        momentItemModel.id,
                        to_user_id,
                        "" + mCommentBean.id,
                        content,
                        "1")
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<MomentCommentEntity.CommentBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(MomentCommentEntity.CommentBean data) {
                        ToastUtils.showShort("回复成功");
                        if (mCommentBean != null && mCommentBean.reply != null && mCommentAdapter != null) {
                            // A new reply goes to the top of the list.
                            mCommentBean.reply.add(0, data);
                            mCommentAdapter.notifyDataSetChanged();
                        } else if (mCommentAdapter == null) {
                            // The dialog opened without replies: the first one creates the list.
                            if (mCommentBean.reply == null) {
                                mCommentBean.reply = new ArrayList<>();
                            }
                            mCommentBean.reply.add(0, data);
                            initReplyList();
                        }
                        // Posted after every successful reply.
                        EventBusUtil.sendEvent(new Event<>(196609, 0));
                    }
                });
    }


    @Override
    public void onStart() {
        super.onStart();
        // The window is anchored to the bottom, full width, and two thirds of mWidthAndHeight[1]
        // tall, so 1920 gives 1280. The keyboard starts hidden, and the keyboard listener moves
        // the input bar.
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setWindowAnimations(R.style.BottomAnimation);
        mWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, mWidthAndHeight[1] * 2 / 3);
        mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Registers the keyboard listener and text watcher only on the first start.
        if (!mInputInited) {
            initInputHeight();
            mInputInited = true;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_moment_comment_reply;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies the size and input mode from onStart using the current mWidthAndHeight.
        mWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, mWidthAndHeight[1] * 2 / 3);
        mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

}
