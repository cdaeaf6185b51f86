/*
 * Shows the comment list for one group and lets the user post a new top-level comment. The group
 * id arrives as an intent extra through start, and init reads it together with the cached user
 * before wiring the views. The adapter loads comments itself through refreshData and reports back
 * a value so the pull-to-refresh spinner can stop. A bottom input panel opens from the comment
 * button, rides above the soft keyboard through SoftKeyBoardListener and hides when the keyboard
 * closes. Both the send button and the keyboard send action post through sendCommentContent, whose
 * server reply is inserted at the top of the list.
 */
package com.wellera.lvzhou.ui.fragment.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.CategoryApi;
import com.wellera.lvzhou.api.UserApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseActivity;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.me.UserInfoModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.ui.fragment.community.adapter.CommunityCommentAdapter;
import com.wellera.lvzhou.ui.fragment.community.model.CommentItemInfo;
import com.wellera.lvzhou.util.SoftKeyBoardListener;
import com.wellera.lvzhou.util.SoftKeyBoardUtil;
import com.wellera.lvzhou.util.StringUtil;
import com.gyf.immersionbar.ImmersionBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述:评论列表
 */
public class CommunityCommentActivity extends BaseActivity {
    private ImageView mIvBack;
    private CircleImageView mIvAvatar;
    private TextView mBtnComment;
    private SwipeRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerComment;
    private TextView mTvSend;
    private EditText mEtInput;
    private TextView mTvWordCount;
    private ConstraintLayout mClInput;

    /**
     * Created in initRecycler and used afterwards by pull-to-refresh and by a successful send.
     */
    private CommunityCommentAdapter commentAdapter;
    private String groupId;
    /**
     * Taken from the MyApplication cache; when that is null it is filled later by getUserInfo.
     */
    private UserInfoModel userInfo;

    /**
     * The extra key "groupId" must match the key read back in init.
     */
    public static void start(Context activity, String groupId) {
        Intent intent = new Intent(activity, CommunityCommentActivity.class);
        intent.putExtra("groupId", groupId);
        activity.startActivity(intent);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_community_comment;
    }

    private void findView() {
        mIvBack = findViewById(R.id.iv_back);
        mIvAvatar = findViewById(R.id.iv_avatar);
        mBtnComment = findViewById(R.id.btn_comment);
        mRefreshLayout = findViewById(R.id.refresh_layout);
        mRecyclerComment = findViewById(R.id.recycler_comment);
        mTvSend = findViewById(R.id.tv_moment_detail_comment_send);
        mEtInput = findViewById(R.id.et_moment_detail_comment);
        mTvWordCount = findViewById(R.id.tv_moment_detail_comment_count);
        mClInput = findViewById(R.id.cl_moment_detail_input);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fullScreen(true)
                .init();
        // If the activity was started without the extra this stays null and is passed as is to the
        // adapter and to the comment request.
        groupId = getIntent().getStringExtra("groupId");
        userInfo = MyApplication.getUserInfo();
        // findView must run before initView, because initView dereferences every view field.
        findView();
        initView();
    }

    private void initView() {
        mIvBack.setOnClickListener(v -> finish());
        // The avatar comes from the cached user when present; otherwise the network fetch loads it
        // when it completes.
        if (userInfo != null) {
            GlideLoader.loadUrlImage(this, userInfo.getAvatar(), mIvAvatar);
        } else {
            getUserInfo();
        }
        mBtnComment.setOnClickListener(v -> {
            mClInput.setVisibility(View.VISIBLE);
            SoftKeyBoardUtil.showSoftInput(mEtInput);
        });
        mTvSend.setOnClickListener(v -> {
            String content = mEtInput.getText().toString();
            // Whitespace-only input such as "   " trims to empty and is rejected like empty input.
            if (TextUtils.isEmpty(content) || TextUtils.isEmpty(content.trim())) {
                ToastUtils.showShort("请输入内容");
                return;
            }
            sendCommentContent(content);
            // The content was already captured in the request parameters, so clearing the field
            // here does not affect the comment being sent.
            mEtInput.setText("");
            SoftKeyBoardUtil.hideKeyboard(this, mEtInput);
        });
        initRecycler();
        initInputHeight();
    }

    private void initRecycler() {
        mRefreshLayout.setOnRefreshListener(() -> {
            if (commentAdapter != null) {
                commentAdapter.refreshData(groupId);
            }
        });
        mRecyclerComment.setLayoutManager(new LinearLayoutManager(this));
        // The adapter reports back through this callback; only a value of 0 ends the refresh
        // spinner, and other values are ignored here.
        commentAdapter = new CommunityCommentAdapter(value -> {
            if (value == 0) {
                mRefreshLayout.setRefreshing(false);
            }
        });

        mRecyclerComment.setAdapter(commentAdapter);
        // Initial load of the list, which runs once the adapter is attached.
        commentAdapter.refreshData(groupId);
    }

    private void initInputHeight() {
        SoftKeyBoardListener.setListener(getWindow(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {

            @Override
            public void keyBoardShow(int height) {
                LogUtils.e("keyBoardShow--" + height);
                // A negative translation lifts the panel by the keyboard height, for example an
                // 800 px keyboard gives -800 so the panel sits just above it.
                mClInput.setTranslationY(-height);
            }

            @Override
            public void keyBoardHide(int height) {
                LogUtils.e("keyBoardHide--" + height);
                mClInput.setTranslationY(0);
                // Closing the keyboard also hides the panel, so it is visible only while typing
                // and the comment button is needed to reopen it.
                mClInput.setVisibility(View.GONE);
            }
        });
        mEtInput.addTextChangedListener(new TextWatcher() {
            // Holds the number of characters inserted by the latest change, so afterTextChanged
            // can undo exactly that insertion.
            private int count;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                this.count = count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                int editEnd = mEtInput.getSelectionEnd();
                // The listener is detached so the delete and setSelection below do not re-enter
                // afterTextChanged; it is reattached at the end.
                mEtInput.removeTextChangedListener(this);
                // Example: with a length of 198, pasting 5 characters gives 203, which is over
                // 200, so the range from editEnd-5 to editEnd is deleted and the cursor moves back
                // 5.
                if (StringUtil.getWordsLength(s.toString()) > 200) {
                    ToastUtils.showShort("最多只能输入200个文字哦");
                    s.delete(editEnd - count, editEnd);
                    editEnd -= count;
                }
                // The counter shows the text length after any rollback.
                mTvWordCount.setText(String.format("%s/200", StringUtil.getWordsLength(s.toString())));
                // Puts the cursor back where the edit ended, moved back when the insertion was
                // rolled back.
                mEtInput.setSelection(editEnd);
                mEtInput.addTextChangedListener(this);
            }
        });
        mEtInput.setImeActionLabel("发送", EditorInfo.IME_ACTION_SEND);
        mEtInput.setOnEditorActionListener((v, actionId, event) -> {
            // Returning true consumes the send action; any other action returns false so the
            // default handling runs.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                LogUtils.i("send");
                String content = mEtInput.getText().toString();
                if (TextUtils.isEmpty(content) || TextUtils.isEmpty(content.trim())) {
                    ToastUtils.showShort("请输入内容");
                    return true;
                }
                // Unlike the send button, this path leaves the typed text in the field after
                // sending.
                sendCommentContent(content);
                SoftKeyBoardUtil.hideKeyboard(this, mEtInput);
                return true;
            }
            return false;
        });
    }

    /**
     * Posts the content for the current group with p_id and type both 0 and an empty eply_user_id.
     * The request switches schedulers through Transformer, and the callbacks either toast the
     * error message or insert the returned comment.
     */
    private void sendCommentContent(String content) {
        Map<String, Object> params = new HashMap<>();
        params.put("group_id", groupId);
        params.put("eply_user_id", "");
        params.put("p_id", 0);
        params.put("content", content);
        params.put("type", 0);

        RxHttpUtils.createApi(CategoryApi.class)
                .addCommunityComment(MyApplication.getAccessToken(), params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<CommentItemInfo>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(CommentItemInfo data) {
                        if (data != null) {
                            // The reply goes in at position 0 so the new comment shows first
                            // without a reload; a null reply changes nothing.
                            commentAdapter.addData(0, data);
                        }
                    }
                });
    }

    /**
     * Called only when no cached user existed; on success it stores the user in the field and
     * loads the avatar.
     */
    private void getUserInfo() {
        RxHttpUtils
                .createApi(UserApi.class)
                .getUserInfo(MyApplication.getAccessToken())
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<UserInfoModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override

                    protected void onSuccess(UserInfoModel data) {
                        if (data != null) {
                            userInfo = data;
                            GlideLoader.loadUrlImage(CommunityCommentActivity.this, userInfo.getAvatar(), mIvAvatar);
                        }
                    }
                });
    }
}
