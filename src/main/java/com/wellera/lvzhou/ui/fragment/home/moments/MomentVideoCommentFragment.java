/*
 * Bottom-sheet dialog that shows one moment's detail pages in tabs and lets the user post either a
 * comment on the moment or a reply to a chosen comment. initData reads the moment from the
 * arguments, builds the pager and wires the send and comment buttons. onStart sizes the window
 * and, once per input field, attaches the keyboard, word-count and send-key listeners. A reply
 * target arrives through an EventBus event and is held in commentBean until a reply succeeds or
 * the keyboard hides; while it is null, sending posts a top-level comment. Both send paths
 * broadcast a list-refresh event on success.
 */
package com.wellera.lvzhou.ui.fragment.home.moments;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.home.moment.MomentDetailAdapter;
import com.wellera.lvzhou.api.MomentsApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDialogFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.model.home.moment.MomentCommentEntity;
import com.wellera.lvzhou.model.home.moment.MomentItemModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.util.SoftKeyBoardListener;
import com.wellera.lvzhou.util.SoftKeyBoardUtil;
import com.wellera.lvzhou.util.StringUtil;
import com.google.android.material.tabs.TabLayout;
import com.zaaach.citypicker.util.ScreenUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频评论弹窗
 */
public class MomentVideoCommentFragment extends BaseDialogFragment {

    private ViewPager vpMomentsList;
    private TabLayout tabMoment;
    private MomentDetailAdapter mFriendsMomentsAdapter;
    private MomentItemModel momentItemModel;

    private ConstraintLayout clBottom, clInput;
    TextView tvComment,tvWordCount,tvSend;
    ImageView ivLike;
    EditText etInput;

    //指定评论相关
    MomentCommentEntity.CommentBean commentBean;

    //已绑定输入监听的输入框
    private EditText inputInitView;

    /**
     * Packs the moment into the arguments as a Serializable under "arg_data", the same key
     * initData reads back.
     */
    public static MomentVideoCommentFragment newInstance(MomentItemModel momentItemModel) {
        Bundle args = new Bundle();
        MomentVideoCommentFragment fragment = new MomentVideoCommentFragment();
        args.putSerializable("arg_data", momentItemModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.frament_moment_video_comment;
    }

    @Override
    protected void initData() {
        super.initData();
        // Registered here and unregistered in onDestroy, so onEventBusCome receives reply-target
        // events for the dialog's whole life.
        EventBusUtil.register(this);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // If the key is absent or the cast throws, momentItemModel stays null and is passed on
            // as null to the adapter.
            try {
                if (arguments.containsKey("arg_data")) {
                    momentItemModel = (MomentItemModel) arguments.getSerializable("arg_data");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        vpMomentsList = mRootView.findViewById(R.id.vp_moments_list);
        tabMoment = mRootView.findViewById(R.id.tl_moment_title);
        tvComment=mRootView.findViewById(R.id.tv_moment_bottom_comment);
        ivLike=mRootView.findViewById(R.id.tv_moment_bottom_like);

        tvWordCount=mRootView.findViewById(R.id.tv_moment_detail_comment_count);
        etInput=mRootView.findViewById(R.id.et_moment_detail_comment);
        tvSend=mRootView.findViewById(R.id.tv_moment_detail_comment_send);
        clInput=mRootView.findViewById(R.id.cl_moment_detail_input);
        clBottom=mRootView.findViewById(R.id.ll_comment_bottom);

        mFriendsMomentsAdapter = new MomentDetailAdapter(getChildFragmentManager(), momentItemModel);
        vpMomentsList.setAdapter(mFriendsMomentsAdapter);
        // Keeps up to two pages on each side of the current one alive, so switching tabs does not
        // rebuild them.
        vpMomentsList.setOffscreenPageLimit(2);

        tabMoment.setupWithViewPager(vpMomentsList);

        //底部栏
        RelativeLayout.LayoutParams params= (RelativeLayout.LayoutParams) clBottom.getLayoutParams();
        // The bottom bar is lifted 40dp when the device reports a navigation bar height above
        // zero; otherwise it sits flush with the bottom.
        if (ScreenUtil.getNavigationBarHeight(getContext())>0){
            params.setMargins(0,0,0,SizeUtils.dp2px(40f));
        } else {
            params.setMargins(0,0,0,0);
        }
        clBottom.setLayoutParams(params);

        // Opens on the second tab rather than the first.
        vpMomentsList.setCurrentItem(1);

        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content=etInput.getText().toString();
                // Whitespace-only text counts as empty. Otherwise the text goes out as a reply
                // when a target comment is set and as a new comment when not, and the field is
                // cleared and the keyboard hidden at once, before the request returns.
                if (TextUtils.isEmpty(content)||TextUtils.isEmpty(content.trim())){
                    ToastUtils.showShort("请输入内容");
                } else {
                    if (commentBean != null) {
                        sendReplyContent(commentBean, content);
                    } else {
                        sendCommentContent(content);
                    }
                    etInput.setText("");
                    SoftKeyBoardUtil.hideKeyboard(mActivity,etInput);
                }
            }
        });

        tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the input row and raises the keyboard; the keyboard listener then moves
                // the row above it.
                clInput.setVisibility(View.VISIBLE);
                SoftKeyBoardUtil.showSoftInput(etInput);
            }
        });

    }

    /**
     * Called from onStart. When the keyboard shows, the input row is shifted up by the keyboard
     * height (800px gives translationY -800) and made visible; when it hides, the row goes back to
     * 0, is hidden and the reply target is dropped, so a later send becomes a plain comment.
     */
    private void initInputHeight() {
        SoftKeyBoardListener.setListener(mWindow, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                LogUtils.d("keyBoardShow--"+height);
                clInput.setTranslationY(-height);
                if (clInput.getVisibility() != View.VISIBLE) {
                    clInput.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void keyBoardHide(int height) {
                LogUtils.d("keyBoardHide--"+height);
                clInput.setTranslationY(0);
                clInput.setVisibility(View.GONE);
                commentBean = null;
            }
        });

        etInput.addTextChangedListener(new TextWatcher() {
            private int start,count,before;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the count of characters just inserted so afterTextChanged can remove
                // exactly that insertion.
                this.start=start;
                this.count=count;
                this.before=before;
            }

            @Override
            public void afterTextChanged(Editable s) {
                int num=etInput.getSelectionEnd();
                // The watcher detaches itself before deleting from s and moving the cursor,
                // because those edits would otherwise call it again, and it reattaches at the end.
                etInput.removeTextChangedListener(this);
                int length=StringUtil.getWordsLength(s.toString());
                // Length comes from StringUtil.getWordsLength, not String.length. Past 200, the
                // last insertion is cut from just before the cursor: with the cursor at 201 and
                // count 1, the range 200..201 is deleted and the cursor moves to 200.
                if (length>200){
                    ToastUtils.showShort("最多只能输入200个文字哦");
                    //超过界定，删除最后输入的一个的数量
                    s.delete(num-count,num);
                    num=num-count;
                }
                tvWordCount.setText(StringUtil.getWordsLength(s.toString())+"/200");
                etInput.setSelection(num);
                etInput.addTextChangedListener(this);
            }
        });

        // Labels the keyboard's action key as send; the listener repeats the send button's checks
        // and consumes only IME_ACTION_SEND, returning false for any other action.
        etInput.setImeActionLabel("发送", EditorInfo.IME_ACTION_SEND);
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    LogUtils.i("send");
                    String content=etInput.getText().toString();
                    if (TextUtils.isEmpty(content)||TextUtils.isEmpty(content.trim())){
                        ToastUtils.showShort("请输入内容");
                    } else {
                        if (commentBean != null) {
                            sendReplyContent(commentBean, content);
                        } else {
                            sendCommentContent(content);
                        }
                        etInput.setText("");
                        SoftKeyBoardUtil.hideKeyboard(mActivity,etInput);
                    }
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * 发表评论
     */
    private void sendCommentContent(String content) {
        // Top-level comment: the parent id is empty and "0" goes in the fourth and sixth
        // arguments. On success the refresh event 196609 is broadcast with data 0.
        RxHttpUtils.createApi(MomentsApi.class).sendComment(MyApplication.getAccessToken(), momentItemModel.id,
                "", "0", content, "0")
                .compose(Transformer.switchSchedulers()).subscribe(new DataObserver<MomentCommentEntity.CommentBean>() {
            @Override
            protected void onError(String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }

            @Override
            protected void onSuccess(MomentCommentEntity.CommentBean o) {
                ToastUtils.showShort("发表评论成功");
                // 刷新列表
                EventBusUtil.sendEvent(new Event(196609, 0));
            }
        });
    }

    /**
     * 回复评论
     */
    private void sendReplyContent(MomentCommentEntity.CommentBean commentBean, String content) {
        // The parent id is the replied-to comment author's user_id, or stays empty when the
        // comment carries no UserInfo; the comment's own id and "1" are sent alongside it.
        String parentCommentId = "";
        MomentCommentEntity.CommentBean.UserInfoBean userInfo = commentBean.UserInfo;
        if (userInfo != null) {
            parentCommentId = userInfo.user_id + "";
        }
        RxHttpUtils.createApi(MomentsApi.class).sendComment(MyApplication.getAccessToken(), momentItemModel.id, parentCommentId, commentBean.id+"", content, "1")
                .compose(Transformer.switchSchedulers()).subscribe(new DataObserver<MomentCommentEntity.CommentBean>() {
            @Override
            protected void onError(String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }

            @Override
            protected void onSuccess(MomentCommentEntity.CommentBean commentBean) {
                ToastUtils.showShort("回复成功");
                // Clears the fragment field rather than the callback parameter of the same name,
                // so the next send is a top-level comment.
                MomentVideoCommentFragment.this.commentBean = null;
                //刷新列表
                EventBusUtil.sendEvent(new Event(196609, 0));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        if (event != null) {
            switch (event.getCode()) {
                // Stores the comment carried in the event as the reply target and opens the input
                // with the keyboard. Every other code is ignored.
                case 196613:
                    commentBean = (MomentCommentEntity.CommentBean) event.getData();
                    clInput.setVisibility(View.VISIBLE);
                    SoftKeyBoardUtil.showSoftInput(etInput);
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // 设置布局位置
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setWindowAnimations(R.style.BottomAnimation);
        // Window height is four fifths of mWidthAndHeight[1]: with 2000 that is 1600. The input
        // mode keeps the keyboard hidden when the window first appears.
        mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, mWidthAndHeight[1] * 4 / 5);
        mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // onStart runs on every return to the foreground; comparing against the last bound field
        // attaches the listeners once per EditText instance, so watchers are not stacked.
        if (inputInitView != etInput) {
            inputInitView = etInput;
            initInputHeight();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the same four-fifths height and input mode as onStart after a configuration
        // change.
        mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, mWidthAndHeight[1] * 4 / 5);
        mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
}
