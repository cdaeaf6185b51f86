/*
 * Shows one comment of a gallery item in a bottom dialog, with its author, text, like count and
 * the replies under it, and lets the user post a new reply. initData reads the comment and two ids
 * from the arguments, binds the views and builds the reply list. onStart sizes the window and,
 * once only, attaches the keyboard and input listeners. The input bar stays hidden until the reply
 * button or a reply row is tapped, and the reply target is cleared whenever the keyboard hides. A
 * successful send puts the new reply at the top of the comment's list and posts an event bus
 * event.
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

import java.util.ArrayList;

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
import com.wellera.lvzhou.api.GalleryApi;
import com.wellera.lvzhou.api.MomentsApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDialogFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.home.moment.MomentCommentEntity;
import com.wellera.lvzhou.model.home.moment.MomentLikeEntity;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.util.ListUtil;
import com.wellera.lvzhou.util.SoftKeyBoardListener;
import com.wellera.lvzhou.util.SoftKeyBoardUtil;
import com.wellera.lvzhou.util.StringUtil;
import com.zaaach.citypicker.util.ScreenUtil;

public class GalleryReplyDialogFragment extends BaseDialogFragment {
    EditText etInput;
    ImageView ivAvatar;
    ImageView ivClose;
    TextView tvName;
    TextView tvCommentData;
    TextView tvCommentContent;
    TextView tvLikeNum;
    RecyclerView rvReply;
    TextView tvNoData;
    private ConstraintLayout clInput;
    private TextView tvWordCount;
    private TextView tvSend;
    private TextView tvReply;
    private MomentReplyCommentAdapter mCommentAdapter;
    /**
     * Top-level comment being shown; its reply list is the adapter's backing list and is edited in
     * place.
     */
    private MomentCommentEntity.CommentBean mCommentBean;
    /**
     * The reply the user tapped; when set, a new reply goes to its author instead of the top
     * comment's author. It stays null until a row is tapped and is reset on every keyboard hide.
     */
    private MomentCommentEntity.CommentBean itemCommentBean;
    /**
     * Read from arg_id and arg_string and passed unchanged to the send request.
     */
    private String groupCoverId,groupId;
    /**
     * Guards initInputHeight so that onStart, which runs each time the dialog starts again, adds
     * the listeners only once; a second TextWatcher would apply the 200 limit twice.
     */
    private boolean mInputListenersAdded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // mCommentBean must be supplied under arg_data; the binding below reads it without a
            // null check.
            mCommentBean = (MomentCommentEntity.CommentBean) bundle.getSerializable("arg_data");
            groupCoverId = bundle.getString("arg_id");
            groupId = bundle.getString("arg_string");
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
        // The reply button's bottom margin is 40dp when the device reports a navigation bar height
        // above zero, otherwise 10dp.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvReply.getLayoutParams();
        if (ScreenUtil.getNavigationBarHeight(getContext()) > 0) {
            layoutParams.setMargins(SizeUtils.dp2px(10), 0, SizeUtils.dp2px(10), SizeUtils.dp2px(40));
        } else {
            layoutParams.setMargins(SizeUtils.dp2px(10), 0, SizeUtils.dp2px(10), SizeUtils.dp2px(10));
        }
        tvReply.setLayoutParams(layoutParams);
        MomentCommentEntity.CommentBean.UserInfoBean userInfoBean = mCommentBean.UserInfo;
        if (userInfoBean != null) {
            GlideLoader.loadUrlImage(mActivity, userInfoBean.avatar, ivAvatar);
            tvName.setText(userInfoBean.nickname);
        }
        tvCommentContent.setText(mCommentBean.content);
        tvCommentData.setText(mCommentBean.moment_comment_freindtime);
        // Appending an empty string turns the like count into text, so the String overload of
        // setText is used rather than the resource-id overload that an int would pick.
        tvLikeNum.setText(mCommentBean.fabulous + "");
        // An is_like of 1 shows the filled icon; any other value shows the empty one.
        if (mCommentBean.is_like == 1) {
            tvLikeNum.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_moment_detail_like_yes, 0, 0, 0);
        } else {
            tvLikeNum.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_moment_detail_like_no, 0, 0, 0);
        }
        //回复列表
        initReplyList();
        //评论输入框
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty or whitespace-only text is rejected with a toast; otherwise the untrimmed
                // text is sent.
                String content = etInput.getText().toString();
                if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(content.trim())) {
                    MomentCommentEntity.CommentBean.UserInfoBean userInfo;
                    // Target author: the tapped reply's author if one was chosen, else the top
                    // comment's author.
                    if (itemCommentBean != null) {
                        userInfo = itemCommentBean.UserInfo;
                    } else {
                        userInfo = mCommentBean.UserInfo;
                    }
                    sendReplyContent(userInfo, content);
                    SoftKeyBoardUtil.hideKeyboard(mActivity, etInput);
                } else {
                    ToastUtils.showShort("请输入内容");
                }
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The keyboard is hidden first, while the window still exists, and then the base class
        // dismisses the dialog.
        SoftKeyBoardUtil.hideKeyboard(mActivity, etInput);
        super.onDismiss(dialog);
    }

    private void initInputHeight() {
        SoftKeyBoardListener.setListener(mWindow, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                LogUtils.d("keyBoardShow--" + height);
                // Lifts the input bar by the keyboard height, e.g. an 800 px keyboard gives
                // translationY -800, and shows the bar if the keyboard opened while it was hidden.
                clInput.setTranslationY(-height);
                if (clInput.getVisibility() != View.VISIBLE) {
                    clInput.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void keyBoardHide(int height) {
                LogUtils.d("keyBoardHide--" + height);
                // Puts the bar back, hides it and forgets the tapped reply, so the next send from
                // the reply button goes to the top comment's author.
                clInput.setTranslationY(0);
                clInput.setVisibility(View.GONE);
                itemCommentBean = null;
            }
        });
        etInput.addTextChangedListener(new TextWatcher() {
            private int start;
            private int count;
            private int before;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                this.start = start;
                this.count = count;
                this.before = before;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The cursor position is read before the edit below changes the text.
                int selectionEnd = etInput.getSelectionEnd();
                // Detaching the watcher keeps the delete and setSelection from re-entering
                // afterTextChanged; it is attached again at the end.
                etInput.removeTextChangedListener(this);
                if (StringUtil.getWordsLength(s.toString()) > 200) {
                    ToastUtils.showShort("最多只能输入200个文字哦");
                    // When StringUtil.getWordsLength gives over 200, the characters just inserted
                    // are removed, taken as ending at the cursor. Pasting 5 characters that leave
                    // the cursor at 50 deletes 45 to 50 and moves the cursor to 45.
                    s.delete(selectionEnd - count, selectionEnd);
                    selectionEnd = selectionEnd - count;
                }
                // The counter is built from the text length after any trimming.
                tvWordCount.setText(StringUtil.getWordsLength(s.toString()) + "/200");
                etInput.setSelection(selectionEnd);
                etInput.addTextChangedListener(this);
            }
        });
        // Labels the keyboard's action key and treats IME_ACTION_SEND like the send button.
        // Returning true consumes that action; other actions return false and fall through.
        etInput.setImeActionLabel("发送", EditorInfo.IME_ACTION_SEND);
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    LogUtils.i("send");
                    String content = etInput.getText().toString();
                    if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(content.trim())) {
                        MomentCommentEntity.CommentBean.UserInfoBean userInfo = itemCommentBean != null ? itemCommentBean.UserInfo : mCommentBean.UserInfo;
                        sendReplyContent(userInfo, content);
                        SoftKeyBoardUtil.hideKeyboard(mActivity, etInput);
                    } else {
                        ToastUtils.showShort("请输入内容");
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private void setClInputMarginBottom(int marginBottom) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) clInput.getLayoutParams();
        lp.setMargins(0, 0, 0, marginBottom);
        clInput.setLayoutParams(lp);
    }

    /**
     * Toggles the like on a reply through the server. The response message decides the direction:
     * the fixed success text marks the reply liked and adds one; any other message marks it
     * unliked and subtracts one.
     */
    private void setCommentLike(String momentId, final int position) {
        RxHttpUtils.createApi(MomentsApi.class)
                .setCommentLike(MyApplication.getAccessToken(), momentId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<MomentLikeEntity>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(MomentLikeEntity data) {
                        // The position is checked against the current list when the response
                        // arrives, because the list can change while the request is in flight.
                        if (!ListUtil.isEmpty(mCommentBean.reply) && mCommentBean.reply.size() > position && position >= 0) {
                            if (TextUtils.equals(data.getMessage(), "点赞成功")) {
                                mCommentBean.reply.get(position).is_like = 1;
                                mCommentBean.reply.get(position).fabulous += 1;
                            } else {
                                mCommentBean.reply.get(position).is_like = 0;
                                mCommentBean.reply.get(position).fabulous -= 1;
                            }
                            mCommentAdapter.notifyItemChanged(position);
                        }
                    }
                });
    }

    private void initReplyList() {
        // With replies, the adapter is built over mCommentBean.reply itself, so later inserts into
        // that list appear after a notify. Without replies, only the empty label shows.
        if (ListUtil.isNotEmpty(mCommentBean.reply)) {
            rvReply.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
            rvReply.setLayoutManager(new LinearLayoutManager(mActivity));
            mCommentAdapter = new MomentReplyCommentAdapter(mCommentBean.reply);
            mCommentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Tapping a reply makes it the reply target and opens the input bar with the
                    // keyboard.
                    itemCommentBean = (MomentCommentEntity.CommentBean) mCommentAdapter.getItem(position);
                    clInput.setVisibility(View.VISIBLE);
                    SoftKeyBoardUtil.showSoftInput(etInput);
                }
            });
            rvReply.setAdapter(mCommentAdapter);
        } else {
            // No adapter is created on this path; the first successful reply creates it.
            rvReply.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        }
    }

    private void sendReplyContent(MomentCommentEntity.CommentBean.UserInfoBean userInfoBean, String content) {
        // Stays empty when the target has no user info; otherwise it holds the user id as text.
        String other_user_id = "";
        if (userInfoBean != null) {
            other_user_id = "" + userInfoBean.user_id;
        }
        // Posts the reply with the two ids from the arguments, the target user id, the top
        // comment's id as text, the content and a fixed last argument.
        // Transformer.switchSchedulers sets the threads the request and its callbacks run on.
        RxHttpUtils.createApi(GalleryApi.class)
                .sendComment(MyApplication.getAccessToken(), groupCoverId, groupId, other_user_id, mCommentBean.id + "", content, "1")
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<MomentCommentEntity.CommentBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(MomentCommentEntity.CommentBean data) {
                        ToastUtils.showShort("回复成功");
                        // Clearing the input fires the watcher, which sets the counter back to
                        // 0/200.
                        etInput.setText("");
                        // the adapter exists when the comment already had replies; otherwise it is created here
                        if (mCommentBean.reply != null && mCommentAdapter != null) {
                            // New replies go in at index 0, so the newest one is shown first.
                            mCommentBean.reply.add(0, data);
                            mCommentAdapter.notifyDataSetChanged();
                        } else if (mCommentAdapter == null) {
                            if (mCommentBean.reply == null) {
                                mCommentBean.reply = new ArrayList<>();
                            }
                            mCommentBean.reply.add(0, data);
                            initReplyList();
                        }
                        // The event is posted after every successful reply.
                        EventBusUtil.sendEvent(new Event<>(196609, 0));
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Bottom-anchored, full width, and two thirds of the second entry of mWidthAndHeight tall:
        // with 1920 the window is 1920 * 2 / 3 = 1280 px.
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setWindowAnimations(R.style.BottomAnimation);
        mWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, mWidthAndHeight[1] * 2 / 3);
        // ADJUST_PAN, with the keyboard hidden when the dialog opens; the keyboard listener moves
        // the input bar.
        mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Runs on the first onStart, after the window is set up, because the listener is attached to
        // mWindow.
        if (!mInputListenersAdded) {
            mInputListenersAdded = true;
            initInputHeight();
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_moment_comment_reply;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the same size and input mode after a configuration change, using
        // mWidthAndHeight as it stands at that point.
        mWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, mWidthAndHeight[1] * 2 / 3);
        mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

}
