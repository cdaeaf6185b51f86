/*
 * Shows a paged list of comments for one gallery cover in a RecyclerView, loading pages from
 * GalleryApi and letting the user like, delete or reply to a comment, or open the commenter's
 * profile. init reads the two ids from the arguments and wires the adapter, and onLazyInitView
 * loads page 1. The load-more listener then asks for later pages until pageCount is reached, and
 * an event with code 196609 clears the list and reloads from page 1. pageIndex and pageCount are
 * shared between the listener and getMomentList's callbacks, which roll pageIndex back when a
 * later page fails. Tapping the reply icon does not open input here; it broadcasts the comment as
 * an event with code 196613.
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
import com.wellera.lvzhou.api.GalleryApi;
import com.wellera.lvzhou.api.UserApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.dialog.CommentReplyDialogFragment;
import com.wellera.lvzhou.dialog.CurrencyDialog;
import com.wellera.lvzhou.dialog.GalleryReplyDialogFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.model.home.moment.MomentCommentEntity;
import com.wellera.lvzhou.model.home.moment.MomentLikeEntity;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.rongim.model.ImUserModel;
import com.wellera.lvzhou.ui.activity.FriendsActivity;
import com.wellera.lvzhou.util.ListUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GalleryCommentListFragment extends BaseDefFragment {
    private RecyclerView rvCommentList;
    /**
     * The last page requested, counted from 1. The load-more listener raises it before each
     * request, and getMomentList's error path lowers it again when that request fails.
     */
    private int pageIndex = 1;
    /**
     * Total page count from the response's _meta. It stays 0 until a successful response carries
     * _meta, so a load-more before that only ends the list: pageIndex becomes 2, and 2 <= 0 is
     * false.
     */
    private int pageCount;
    private boolean canLoadMore = true;
    /**
     * Handed to the adapter as its first data. getMomentList also appends each page to it, and
     * receiveEvent clears it before a reload.
     */
    private List<MomentCommentEntity.CommentBean> commentList = new ArrayList<>();
    private MomentCommentAdapter mCommentAdapter;
    private TextView tvEmpty;
    private String groupCoverId;
    private String groupId;

    public GalleryCommentListFragment() {
    }

    /**
     * Stores groupCoverId under arg_id and groupId under arg_string. init reads them back with the
     * same keys, and the reply dialog is given the same keys too.
     */
    public static GalleryCommentListFragment newInstance(String groupCoverId, String groupId) {
        Bundle args = new Bundle();
        GalleryCommentListFragment fragment = new GalleryCommentListFragment();
        args.putString("arg_id", groupCoverId);
        args.putString("arg_string", groupId);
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
    protected void init(View view, Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        Bundle args = getArguments();
        // With no arguments set, both ids stay null.
        if (null!=args) {
            groupCoverId = args.getString("arg_id");
            groupId = args.getString("arg_string");
        }

        rvCommentList = view.findViewById(R.id.rv_moment_comment_list);
        tvEmpty = view.findViewById(R.id.tv_empty);
        rvCommentList.setLayoutManager(new LinearLayoutManager(_mActivity));
        // The like callback passes the adapter position so that setCommentLike can update that row
        // once the server answers.
        mCommentAdapter = new MomentCommentAdapter(commentList, new MomentCommentAdapter.MomentCommentListener() {
            @Override
            public void onCommentLikeClick(MomentCommentEntity.CommentBean item, int position) {
                setCommentLike(item.id+"",position);
            }
        });
        rvCommentList.setAdapter(mCommentAdapter);
        // Raises pageIndex first, then requests that page with loadType 1. With pageCount 3, pages
        // 2 and 3 are fetched, and the next call ends load-more without a request; pageIndex still
        // rises on that call.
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
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens a reply dialog with the tapped comment and both ids, using the same
                // argument keys as newInstance. The comment is cast to Serializable, so its class
                // must implement that interface or the cast throws.
                GalleryReplyDialogFragment dialogFragment = new GalleryReplyDialogFragment();
                Bundle arg = new Bundle();
                arg.putSerializable("arg_data",(Serializable) mCommentAdapter.getItem(position));
                arg.putString("arg_id",groupCoverId);
                arg.putString("arg_string",groupId);
                dialogFragment.setArguments(arg);
                dialogFragment.show(_mActivity.getSupportFragmentManager(),CommentReplyDialogFragment.class.getSimpleName());
            }
        });
        mCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Acts on the clicked child's view id. A tap on the avatar only looks up a profile
                // when the comment has UserInfo with a non-empty im_identifier.
                MomentCommentEntity.CommentBean item = mCommentAdapter.getItem(position);
                MomentCommentEntity.CommentBean.UserInfoBean userInfoBean = item.UserInfo;
                if (view.getId() == R.id.iv_avatar) {
                    if (userInfoBean!=null&&!TextUtils.isEmpty(userInfoBean.im_identifier)){
                        getUserInfo(userInfoBean.im_identifier);
                    }
                }else if (view.getId() == R.id.iv_comment_comment){
                    // Sends the comment as event data with code 196613.
                    // GalleryVideoCommentFragment's subscriber takes it as the reply target and
                    // opens its input bar.
                    EventBusUtil.sendEvent(new Event<Object>(196613,item));
                }else if (view.getId() == R.id.iv_comment_delete){
                    // Nothing is deleted until the user confirms in the dialog.
                    showDeleteDialog(item,position);
                }
            }
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load uses loadType 0, which replaces the adapter data and decides whether the
        // empty view shows.
        getMomentList(pageIndex,0);
    }

    private void showDeleteDialog(MomentCommentEntity.CommentBean item, int position) {
        CurrencyDialog dialog = new CurrencyDialog(_mActivity);
        dialog.setMessage("确认删除评论？");
        dialog.setOnclick(v -> {
            // Runs only from the dialog's click callback, so closing the dialog any other way
            // leaves the comment in place.
            deleteComment(item,position);
        });
        dialog.show();
    }

    private void deleteComment(MomentCommentEntity.CommentBean item, int position) {
        RxHttpUtils.createApi(GalleryApi.class)
                .deleteComment(MyApplication.getAccessToken(),item.id)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<MomentLikeEntity>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // On failure only a toast is shown, and the row stays in the list.
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(MomentLikeEntity data) {
                        ToastUtils.showShort(data.getMessage());
                        // Looks up the deleted comment in the current data, since the list may have
                        // been refreshed or shortened after the delete icon was tapped.
                        int index = mCommentAdapter.getData().indexOf(item);
                        if (index >= 0) {
                            mCommentAdapter.remove(index);
                        }
                    }
                });
    }
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
    @Override
    protected void receiveEvent(Event event) {
        LogUtils.d("---------------收到刷新事件:");
        super.receiveEvent(event);
        // GalleryVideoCommentFragment sends code 196609 after a comment or reply is posted. The
        // list restarts at page 1 with loadType 0 so that the new entry appears.
        if (event.getCode() == 196609) {
            //收到事件去请求数据
            commentList.clear();
            pageIndex = 1;
            //请求第一页数据
            getMomentList(pageIndex,0);
        }
    }

    /**
     * pageIndex is sent as the page to fetch. loadType 0 replaces the adapter data and may show the
     * empty view. loadType 1 appends and must end with loadMoreComplete or loadMoreFail, or the
     * load-more footer stays in its loading state.
     */
    private void getMomentList(int pageIndex, int loadType) {
        Map<String, String> map = new HashMap<>();
        RxHttpUtils.createApi(GalleryApi.class)
                .getCommentList(MyApplication.getAccessToken(),groupCoverId,pageIndex)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<MomentCommentEntity>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                        // The parameter pageIndex hides the field, so the field is written through
                        // GalleryCommentListFragment.this. Setting it to the page before lets the
                        // next load-more retry the same page; a failure on page 3 leaves pageIndex
                        // at 2. A failed first load only shows the toast.
                        if (loadType == 1) {
                            GalleryCommentListFragment.this.pageIndex = pageIndex - 1;
                            mCommentAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    protected void onSuccess(MomentCommentEntity data) {
                        if (data == null) {
                            ToastUtils.showShort("数据错误");
                        } else {
                            // The empty view changes only on a first-page load. Pages that are
                            // appended never show or hide it.
                            if (loadType == 0 && ListUtil.isEmpty(data.items)) {
                                tvEmpty.setVisibility(View.VISIBLE);
                            } else if (loadType == 0) {
                                tvEmpty.setVisibility(View.GONE);
                            }
                            commentList.addAll(data.items);
                            if (loadType == 0) {
                                // loadType 0 hands the adapter the new page as its whole data, and
                                // loadType 1 adds the page after the rows already shown.
                                mCommentAdapter.setNewData(data.items);
                            } else {
                                mCommentAdapter.addData(data.items);
                                mCommentAdapter.loadMoreComplete();
                            }
                            // pageCount is refreshed from every response that carries _meta, so
                            // the load-more limit follows the server if the total changes.
                            if (data._meta!=null){
                                GalleryCommentListFragment.this.pageCount = data._meta.pageCount;
                            }
                        }
                    }
                });
    }
    private void getUserInfo(String imId) {
        RxHttpUtils.createApi(UserApi.class)
                .getUserInfo(MyApplication.getAccessToken(), imId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<ImUserModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }
                    @Override
                    protected void onSuccess(ImUserModel data) {
                        // Opens FriendsActivity with the im_identifier from the server's response,
                        // not the value that was tapped.
                        FriendsActivity.startActivity(_mActivity, 3, null, data.getIm_identifier());
                    }
                });
    }
    /**
     * Sends the same request for like and unlike. The row's state is flipped only after the server
     * succeeds, based on the is_like value at that moment.
     */
    private void setCommentLike(String momentId, int position) {
        RxHttpUtils.createApi(GalleryApi.class)
                .setCommentLike(MyApplication.getAccessToken(),momentId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<MomentLikeEntity>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }
                    @Override
                    protected void onSuccess(MomentLikeEntity data) {
                        // Guards against the list being reloaded or shortened while the request
                        // ran, which would leave position out of range.
                        if (ListUtil.isEmpty(mCommentAdapter.getData()) || mCommentAdapter.getData().size() <= position || position < 0) {
                            return;
                        }
                        MomentCommentEntity.CommentBean comment = mCommentAdapter.getItem(position);
                        // A toggle: is_like 0 becomes 1 and fabulous rises by 1; is_like 1 becomes
                        // 0 and fabulous falls by 1, but never below 0. For example, 1 with 5
                        // becomes 0 with 4, and 1 with 0 becomes 0 with 0. Any other is_like
                        // changes nothing, but the row is still redrawn.
                        if (comment.is_like == 0){
                            comment.is_like = 1;
                            comment.fabulous += 1;
                        }else if (comment.is_like == 1){
                            comment.is_like = 0;
                            if (comment.fabulous>0) {
                                comment.fabulous -= 1;
                            }
                        }
                        mCommentAdapter.notifyItemChanged(position);
                    }
                });
    }
}
