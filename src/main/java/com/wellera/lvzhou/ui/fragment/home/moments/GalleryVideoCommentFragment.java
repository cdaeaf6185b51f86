/*
 * A dialog held at the bottom of the screen, with comment tabs in a ViewPager and an input bar for
 * posting a comment, or a reply, on one gallery cover. initData reads the two ids, builds the tab
 * adapter with them and wires the send and comment buttons. onStart sizes the window and, only on
 * the first start, sets up the keyboard listener, the length limit and the IME send action.
 * commentBean is the shared reply target: while it is null, a send posts a new top-level comment.
 * An event with code 196613 from the list sets it, and a successful post sends code 196609 so that
 * the list reloads.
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
import com.wellera.lvzhou.adapter.home.moment.GalleryCommentAdapter;
import com.wellera.lvzhou.api.GalleryApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDialogFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.model.home.moment.MomentCommentEntity;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.util.SoftKeyBoardListener;
import com.wellera.lvzhou.util.SoftKeyBoardUtil;
import com.wellera.lvzhou.util.StringUtil;
import com.google.android.material.tabs.TabLayout;
import com.zaaach.citypicker.util.ScreenUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GalleryVideoCommentFragment extends BaseDialogFragment {
    private ViewPager vpMomentsList;
    private TabLayout tabMoment;
    private GalleryCommentAdapter mFriendsMomentsAdapter;
    TextView tvComment;
    ImageView ivLike;
    TextView tvWordCount;
    EditText etInput;
    TextView tvSend;
    private ConstraintLayout clInput;
    /**
     * The comment being replied to, or null for a new top-level comment. onEventBusCome sets it;
     * the comment button and a successful reply clear it.
     */
    MomentCommentEntity.CommentBean commentBean;
    private ConstraintLayout clBottom;
    private String groupCoverId;
    private String groupId;
    /**
     * onStart runs on every start, so this flag keeps initInputHeight to one run and stops its
     * listeners from being added twice.
     */
    private boolean inputInited;

    public static GalleryVideoCommentFragment newInstance(String groupCoverId, String groupId) {
        Bundle args = new Bundle();
        GalleryVideoCommentFragment fragment = new GalleryVideoCommentFragment();
        args.putString("arg_id", groupCoverId);
        args.putString("arg_string", groupId);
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
        // Registered here and unregistered in onDestroy; onEventBusCome only receives events in
        // between.
        EventBusUtil.register(this);
        Bundle args = getArguments();
        if (args!=null){
            try {
                groupCoverId = args.getString("arg_id");
                groupId = args.getString("arg_string");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        vpMomentsList = mRootView.findViewById(R.id.vp_moments_list);
        tabMoment = mRootView.findViewById(R.id.tl_moment_title);
        tvComment = mRootView.findViewById(R.id.tv_moment_bottom_comment);
        ivLike = mRootView.findViewById(R.id.tv_moment_bottom_like);

        tvWordCount = mRootView.findViewById(R.id.tv_moment_detail_comment_count);
        etInput = mRootView.findViewById(R.id.et_moment_detail_comment);
        tvSend = mRootView.findViewById(R.id.tv_moment_detail_comment_send);
        clInput = mRootView.findViewById(R.id.cl_moment_detail_input);
        clBottom = mRootView.findViewById(R.id.ll_comment_bottom);

        // The adapter gets both ids, so they must be read from the arguments before this line.
        mFriendsMomentsAdapter = new GalleryCommentAdapter(getChildFragmentManager(),groupCoverId,groupId);
        vpMomentsList.setAdapter(mFriendsMomentsAdapter);
        // Keeps two pages on each side of the current one alive, so switching tabs does not
        // rebuild them.
        vpMomentsList.setOffscreenPageLimit(2);
        tabMoment.setupWithViewPager(vpMomentsList);

        // The cast requires clBottom's parent to be a RelativeLayout. When ScreenUtil reports a
        // navigation bar, a 40dp bottom margin is added; otherwise the margin is 0.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) clBottom.getLayoutParams();
        if (ScreenUtil.getNavigationBarHeight(getContext())>0) {
            params.setMargins(0,0,0, SizeUtils.dp2px(40));
        }else {
            params.setMargins(0,0,0,0);
        }
        clBottom.setLayoutParams(params);
        // Opens on the second tab, at index 1.
        vpMomentsList.setCurrentItem(1);
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = etInput.getText().toString();
                // Blank or whitespace-only text only shows a toast, and nothing is sent.
                if (TextUtils.isEmpty(content)||TextUtils.isEmpty(content.trim())){
                    ToastUtils.showShort("请输入内容");
                    return;
                }
                if (commentBean != null) {
                    sendReplyContent(commentBean,content);
                }else {
                    sendCommentContent(content);
                }
                // The field is cleared and the keyboard hidden right after the request starts,
                // before its result is known, so text is not restored if the post fails.
                etInput.setText("");
                SoftKeyBoardUtil.hideKeyboard(mActivity,etInput);
            }
        });
        tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears any reply target, so the typed text posts as a new comment.
                commentBean = null;
                clInput.setVisibility(View.VISIBLE);
                SoftKeyBoardUtil.showSoftInput(etInput);
            }
        });
    }

    /**
     * Ties the input bar to the keyboard: the bar rises with the keyboard and hides when the
     * keyboard closes. Also limits input to 200 by StringUtil.getWordsLength and makes the IME
     * send key follow the same path as tvSend.
     */
    private void initInputHeight() {
        /**
         * 键盘状态监听设置
         */
        SoftKeyBoardListener.setListener(mWindow, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                LogUtils.d("keyBoardShow--" + height);
                // Moves the bar up by the reported keyboard height; a height of 800 px gives
                // translationY -800.
                clInput.setTranslationY(-height);
                if (clInput.getVisibility()!=View.VISIBLE) {
                    clInput.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void keyBoardHide(int height) {
                LogUtils.d("keyBoardHide--" + height);
                // Resets the offset and hides the bar, so the bar shows only while the keyboard is
                // open.
                clInput.setTranslationY(0);
                clInput.setVisibility(View.GONE);
            }
        });
        etInput.addTextChangedListener(new TextWatcher() {
            // The values from the last onTextChanged; afterTextChanged uses count, the length just
            // inserted, to undo an insertion that goes over the limit.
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
                int editEnd = etInput.getSelectionEnd();
                // The watcher removes itself while it edits, so its own delete and setSelection do
                // not call it again. It adds itself back at the end.
                etInput.removeTextChangedListener(this);
                // Above 200, the characters just inserted, which end at the cursor, are deleted.
                // Pasting 5 characters that leave the cursor at 203 deletes 198 to 203 and moves
                // the cursor to 198.
                if (StringUtil.getWordsLength(s.toString()) > 200) {
                    ToastUtils.showShort("最多只能输入200个文字哦");
                    s.delete(editEnd - count, editEnd);
                    editEnd -= count;
                }
                tvWordCount.setText(StringUtil.getWordsLength(s.toString())+"/200");
                etInput.setSelection(editEnd);
                etInput.addTextChangedListener(this);
            }
        });
        etInput.setImeActionLabel("发送", EditorInfo.IME_ACTION_SEND);
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns true, consuming the action, even when the text is blank. Other actions
                // return false so that default handling goes on.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    //点击发送按钮所做的具体操作
                    LogUtils.i("send");
                    String content = etInput.getText().toString();
                    if (TextUtils.isEmpty(content)||TextUtils.isEmpty(content.trim())){
                        ToastUtils.showShort("请输入内容");
                        return true;
                    }
                    if (commentBean != null) {
                        sendReplyContent(commentBean,content);
                    }else {
                        sendCommentContent(content);
                    }
                    etInput.setText("");
                    SoftKeyBoardUtil.hideKeyboard(mActivity,etInput);

                    return true;
                }
                return false;
            }
        });
    }
    @Override
    public void onStart() {
        super.onStart();
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setWindowAnimations(R.style.BottomAnimation);
        // The height is four fifths of mWidthAndHeight[1]. For example, 2000 gives 1600.
        // initInputHeight runs here on the first start only, after the window is set up.
        mWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, mWidthAndHeight[1] * 4 / 5);
        // Pan mode moves the window for the keyboard instead of resizing it, and the keyboard
        // starts hidden.
        mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        if (!inputInited) {
            inputInited = true;
            initInputHeight();
        }
    }

    private void sendCommentContent(String content) {
        // Sends "", "0" and "0" as the last three arguments before and after the content.
        // sendReplyContent fills those places with the commenter's user_id, the comment's id and
        // "1".
        RxHttpUtils.createApi(GalleryApi.class)
                .sendComment(MyApplication.getAccessToken(),groupCoverId,groupId,"","0",content,"0")
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<MomentCommentEntity.CommentBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }
                    @Override
                    protected void onSuccess(MomentCommentEntity.CommentBean data) {
                        // After success, the event with code 196609 makes
                        // GalleryCommentListFragment reload from page 1.
                        ToastUtils.showShort("发表评论成功");
                        //刷新
                        EventBusUtil.sendEvent(new Event<Object>(196609, 0));
                    }
                });
    }
    private void sendReplyContent(MomentCommentEntity.CommentBean bean,String content) {
        // userId stays empty when the comment has no UserInfo. Otherwise user_id is turned into
        // text by concatenation.
        String userId="";
        MomentCommentEntity.CommentBean.UserInfoBean userInfoBean = bean.UserInfo;
        if (userInfoBean!=null){
             userId += userInfoBean.user_id;
        }
        RxHttpUtils.createApi(GalleryApi.class)
                .sendComment(MyApplication.getAccessToken(),groupCoverId,groupId,userId,bean.id+"",content,"1")
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<MomentCommentEntity.CommentBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(MomentCommentEntity.CommentBean data) {
                        ToastUtils.showShort("回复成功");
                        // Clearing the target means the next send posts a new comment, unless
                        // another reply event arrives first.
                        commentBean = null;
                        //刷新
                        EventBusUtil.sendEvent(new Event<Object>(196609, 0));
                    }
                });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        // Casts the event data to CommentBean, which is what GalleryCommentListFragment sends with
        // this code. Events with other codes are ignored.
        if (event!=null&&event.getCode()== 196613){
            commentBean = (MomentCommentEntity.CommentBean) event.getData();
            clInput.setVisibility(View.VISIBLE);
            SoftKeyBoardUtil.showSoftInput(etInput);
        }
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // After a configuration change, the height becomes three fifths of mWidthAndHeight[1]
        // instead of the four fifths set in onStart; 2000 gives 1200.
        mWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, mWidthAndHeight[1] * 3 / 5);
        mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }
}
