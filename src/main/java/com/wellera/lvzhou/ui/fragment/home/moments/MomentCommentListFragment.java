/*
 * Shows the paged comments of one moment, passed in as a serialized argument, and lets the user
 * like, reply to or delete them. The first page loads when the fragment is lazily initialised.
 * Later pages load from the adapter's load-more callback, and a refresh event clears the list and
 * reloads page one. pageIndex, pageCount and commentList are shared by the paging callbacks and
 * the request observers, and each response updates them. Likes, deletes and profile lookups each
 * send one request, then either change only the affected row or open a new screen.
 */
package com.wellera.lvzhou.ui.fragment.home.moments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.home.moment.MomentCommentAdapter;
import com.wellera.lvzhou.api.MomentsApi;
import com.wellera.lvzhou.api.UserApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.dialog.CommentReplyDialogFragment;
import com.wellera.lvzhou.dialog.CurrencyDialog;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.model.home.moment.MomentCommentEntity;
import com.wellera.lvzhou.model.home.moment.MomentItemModel;
import com.wellera.lvzhou.model.home.moment.MomentLikeEntity;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.rongim.model.ImUserModel;
import com.wellera.lvzhou.ui.activity.FriendsActivity;
import com.wellera.lvzhou.util.ListUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MomentCommentListFragment extends BaseDefFragment {

    private RecyclerView rvCommentList;
    private TextView tvEmpty;
    /**
     * Page last requested, starting at 1. Load-more raises it before asking, and a failed
     * load-more lowers it again so the next attempt asks for the same page.
     */
    private int pageIndex = 1;
    /**
     * Total pages reported by the server's _meta. It is 0 until the first response with _meta
     * arrives, so a load-more before then ends the list at once (pageIndex 2 > pageCount 0).
     */
    private int pageCount;
    private boolean canLoadMore = true;
    /**
     * Comments in display order. Each page is appended here as well as to the adapter, and row
     * taps read from this list by position, so it has to stay aligned with the rows shown.
     */
    private List<MomentCommentEntity.CommentBean> commentList = new ArrayList<>();
    private MomentCommentAdapter mCommentAdapter;
    /**
     * Moment whose comments are listed; its id is sent with every page request, and the whole
     * model is handed to the reply dialog.
     */
    private MomentItemModel momentItemModel;

    /**
     * Stores the moment under "arg_data" so init can read it back. The page request dereferences
     * momentItemModel.id, so the fragment needs this argument before it loads.
     */
    public static MomentCommentListFragment newInstance(MomentItemModel momentItemModel) {
        Bundle args = new Bundle();
        MomentCommentListFragment fragment = new MomentCommentListFragment();
        args.putSerializable("arg_data", momentItemModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_moment_comment_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    protected void init(View rootView, Bundle savedInstanceState) {
        super.init(rootView, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            momentItemModel = (MomentItemModel) bundle.getSerializable("arg_data");
        }
        rvCommentList = rootView.findViewById(R.id.rv_moment_comment_list);
        tvEmpty = rootView.findViewById(R.id.tv_empty);
        rvCommentList.setLayoutManager(new LinearLayoutManager(_mActivity));
        // The like callback passes the tapped position through, so the result can update that row
        // in place.
        mCommentAdapter = new MomentCommentAdapter(commentList, new MomentCommentAdapter.MomentCommentListener() {
            @Override
            public void onCommentLikeClick(MomentCommentEntity.CommentBean item, int position) {
                setCommentLike(item.id + "",position);
            }
        });
        rvCommentList.setAdapter(mCommentAdapter);
        // Runs when the list scrolls to its end, doing pageIndex++ first. With pageCount 3, the
        // first two calls fetch pages 2 and 3 as loadType 1, and the third call (pageIndex 4) only
        // marks the list as finished.
        mCommentAdapter.setOnLoadMoreListener(() -> {
            pageIndex++;
            if (pageIndex <= pageCount) {
                getMomentList(pageIndex, 1);
            } else {
                mCommentAdapter.loadMoreEnd(false);
            }
        }, rvCommentList);

        mCommentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Opens the reply dialog with the tapped comment and the moment as arguments. The
                // comment is taken from commentList at the tapped position.
                CommentReplyDialogFragment dialogFragment = new CommentReplyDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("arg_data", commentList.get(i));
                bundle.putSerializable("moment_detail", momentItemModel);
                dialogFragment.setArguments(bundle);
                dialogFragment.show(_mActivity.getSupportFragmentManager(), CommentReplyDialogFragment.class.getSimpleName());
            }
        });

        mCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Handles taps on views inside a row, dispatched by view id to the avatar, reply
                // or delete action.
                MomentCommentEntity.CommentBean item = mCommentAdapter.getItem(i);
                MomentCommentEntity.CommentBean.UserInfoBean userInfoBean = item.UserInfo;
                if (view.getId() == R.id.iv_avatar) {
                    // Without an IM identifier the avatar tap does nothing, because the profile
                    // lookup is keyed by it.
                    if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.im_identifier)) {
                        getUserInfo(userInfoBean.im_identifier);
                    }
                } else if (view.getId()==R.id.iv_comment_comment){
                    // ask the reply input to open for this comment
                    EventBusUtil.sendEvent(new Event<>(196613, item));
                }else if (view.getId()==R.id.iv_comment_delete){
                    showDeleteDialog(item,i);
                }
            }
        });
    }


    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // Loads page one as loadType 0, so the adapter's rows are replaced and the empty view is
        // set from the result.
        getMomentList(pageIndex, 0);

    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Logs every incoming event, passes it to the base class and reloads only on code 196609.
     */
    @Override
    protected void receiveEvent(Event event) {
        LogUtils.d("---------------收到刷新事件:");
        super.receiveEvent(event);
        // a reply was posted: reload the comments from the first page
        if (event.getCode()==196609){
            // The list is cleared and pageIndex reset before the request, so page one replaces
            // what was shown instead of extending it. pageCount is overwritten by the response.
            commentList.clear();
            pageIndex=1;
            getMomentList(1,0);
        }
    }

    /**
     * Nothing is deleted until the user confirms. The comment itself, not its position, is
     * removed from the list when the request succeeds.
     */
    private void showDeleteDialog(MomentCommentEntity.CommentBean item,int position){
        CurrencyDialog dialog=new CurrencyDialog(_mActivity);
        dialog.setMessage("确认删除评论？");
        // The confirm handler deletes the item and position captured when the delete icon was
        // tapped.
        dialog.setOnclick(v -> {
            deleteComment(item,position);
        });
        dialog.show();
    }
    private void deleteComment(MomentCommentEntity.CommentBean item, int position){
        // Sends the comment id to the delete endpoint. On failure only the error is shown and the
        // list is left as it was.
        RxHttpUtils
                .createApi(MomentsApi.class)
                .deleteComment(MyApplication.getAccessToken(),item.id+"")
                .compose(Transformer.<MomentLikeEntity>switchSchedulers())
                .subscribe(new DataObserver<MomentLikeEntity>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(MomentLikeEntity data) {
                        ToastUtils.showShort(data.getMessage());
                        // Removes the deleted comment itself, since a refresh may have rebuilt or
                        // shortened the list after the delete icon was tapped.
                        commentList.remove(item);
                        int index = mCommentAdapter.getData().indexOf(item);
                        if (index >= 0) {
                            mCommentAdapter.remove(index);
                        }
                    }
                });
    }

    /**
     * Requests one page of 20 comments for the moment. loadType 0 replaces the shown rows and sets
     * the empty view; loadType 1 appends rows and completes the load-more footer.
     */
    private void getMomentList(int index, int loadType) {
        Map<String, String> map = new HashMap<>();
        map.put("moment_id", momentItemModel.id);
        map.put("pageIndex", index + "");
        map.put("pageSize", "20");
        RxHttpUtils
                .createApi(MomentsApi.class)
                .geCommentList(MyApplication.getAccessToken(), map)
                .compose(Transformer.<MomentCommentEntity>switchSchedulers())
                .subscribe(new DataObserver<MomentCommentEntity>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                        // Only a failed load-more undoes the page increment and flags the footer
                        // as failed so the user can retry; a failed first load just shows the
                        // message.
                        if (loadType == 1) {
                            pageIndex--;
                            mCommentAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    protected void onSuccess(MomentCommentEntity data) {
                        if (data == null) {
                            ToastUtils.showShort("数据错误");
                            return;
                        }
                        // Only the first page decides the empty view: it is shown when that page
                        // has no items and hidden otherwise. Appended pages never change it.
                        if (loadType == 0 && ListUtil.isEmpty(data.items)) {
                            tvEmpty.setVisibility(View.VISIBLE);
                        } else if (loadType == 0) {
                            tvEmpty.setVisibility(View.GONE);
                        }
                        // Items go into commentList before the adapter, so row taps by position
                        // find the same comments.
                        commentList.addAll(data.items);
                        if (loadType == 0) {
                            mCommentAdapter.setNewData(data.items);
                        } else {
                            mCommentAdapter.addData(data.items);
                            mCommentAdapter.loadMoreComplete();
                        }
                        // A response without _meta keeps the previous pageCount.
                        if (data._meta != null) {
                            pageCount = data._meta.pageCount;
                        }
                    }
                });
    }

    /**
     * Looks up the user by IM identifier. On success it opens FriendsActivity with 3 and the
     * identifier returned by the server, not the one that was sent.
     */
    private void getUserInfo(String imId) {
        RxHttpUtils
                .createApi(UserApi.class)
                .getUserInfo(MyApplication.getAccessToken(), imId)
                .compose(Transformer.<ImUserModel>switchSchedulers())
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
     * Sends one like request per tap. The server decides whether it becomes a like or an unlike,
     * and its reply message tells which.
     */
    private void setCommentLike(String commentId, int position){
        RxHttpUtils
                .createApi(MomentsApi.class)
                .setCommentLike(MyApplication.getAccessToken(),commentId)
                .compose(Transformer.<MomentLikeEntity>switchSchedulers())
                .subscribe(new DataObserver<MomentLikeEntity>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(MomentLikeEntity data) {
                        // The position was captured when the icon was tapped, so it is
                        // range-checked against the current rows in case the list changed while
                        // the request was running.
                        if (!ListUtil.isEmpty(mCommentAdapter.getData()) && mCommentAdapter.getData().size()>position && position>=0){
                            MomentCommentEntity.CommentBean commentBean = mCommentAdapter.getItem(position);
                            // Only the exact message "点赞成功" counts as liked, e.g. fabulous 4
                            // becomes 5 and is_like becomes 1. Any other message unlikes, so 4
                            // becomes 3, while 0 stays 0.
                            if (TextUtils.equals(data.getMessage(),"点赞成功")){
                                commentBean.is_like=1;
                                commentBean.fabulous=commentBean.fabulous+1;
                            }else {
                                commentBean.is_like=0;
                                if (commentBean.fabulous>0){
                                    commentBean.fabulous=commentBean.fabulous-1;
                                }
                            }
                            // Redraws only this row, so its like icon and count show the new
                            // values.
                            mCommentAdapter.notifyItemChanged(position);
                        }
                    }
                });
    }

}
