/*
 * Binds community comments to rows, pages them in from the server for one group, and lets the user
 * delete a comment through a confirmation dialog. refreshData stores the group, resets paging and
 * loads page 1, which replaces the list. After that, each row binding calls loadData(false), which
 * appends the next page unless a request is running or the last page has been reached. Paging
 * state and requestGeneration are shared by refreshData and the response callbacks, so replies to
 * requests issued before a refresh are dropped. A delete goes from the row's button through
 * showNotice to deleteCommentById, which removes the row when the server answers with code 200.
 */
package com.wellera.lvzhou.ui.fragment.community.adapter;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.Inter.SimpleCallback;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.CategoryApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.ui.fragment.community.model.CommentItemInfo;
import com.wellera.lvzhou.ui.fragment.community.model.CommunityCommentModel;
import com.wellera.lvzhou.ui.fragment.community.model.DeleteCommentResult;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

public class CommunityCommentAdapter extends BaseQuickAdapter<CommentItemInfo, BaseViewHolder> {

    /**
     * Set while a list request is in flight, so further calls to loadData return at once until the
     * current request's callback clears it.
     */
    private boolean loadMoreFlag = false;
    /**
     * False until refreshData runs, so loadData does nothing before a group is set. After each
     * response it records whether another page exists.
     */
    private boolean isCanLoadMore;
    /**
     * 1-based number of the next page to request.
     */
    private int pageIndex;
    /**
     * Bumped on every refresh. Each request captures the value so its callbacks can tell whether a
     * newer refresh has replaced it.
     */
    private int requestGeneration;
    private int pageSize = 10;
    /**
     * Created on the first delete click and reused afterwards.
     */
    private Dialog dialog;
    private String groupId;
    private SimpleCallback mCallback;

    /**
     * The callback receives 0 after each successful refresh, and it may be null.
     */
    public CommunityCommentAdapter(SimpleCallback callback) {
        super(R.layout.item_community_comment);
        this.mCallback = callback;
    }

    @Override
    protected void convert(final BaseViewHolder helper, CommentItemInfo commentItemInfo) {
        CircleImageView mIvAvatar = helper.getView(R.id.iv_avatar);
        TextView mTvName = helper.getView(R.id.tv_name);
        TextView mTvComment = helper.getView(R.id.tv_comment);
        ImageView mBtnDelete = helper.getView(R.id.btn_delete);

        GlideLoader.loadUrlImage(mContext, commentItemInfo.getUser_info().getAvatar(), mIvAvatar);
        mTvName.setText(commentItemInfo.getUser_info().getNickname());
        mTvComment.setText(commentItemInfo.getContent());

        mBtnDelete.setOnClickListener(v -> {
            // The position is read when the button is clicked, not when the row is bound, so it
            // reflects rows removed since this row was bound.
            showNotice(commentItemInfo.getId(), helper.getAdapterPosition());
        });

        // Binding any row asks for the next page. The flags in loadData turn this into at most one
        // request at a time, and none once the last page is loaded.
        loadData(false);
    }

    public void refreshData(String groupId) {
        this.groupId = groupId;
        requestGeneration++;
        // Clearing the flag lets the new page-1 request start even if an older request is still
        // running. The generation check later drops that older reply.
        loadMoreFlag = false;
        isCanLoadMore = true;
        pageIndex = 1;
        loadData(true);
    }

    /**
     * loadMoreFlag stays set while a request runs and either callback of the current request
     * clears it. Callbacks of requests issued before the last refresh are ignored. On error
     * pageIndex is unchanged, so the next call asks for the same page again.
     */
    public synchronized void loadData(final boolean isRefresh) {
        if (loadMoreFlag || !isCanLoadMore) {
            return;
        }
        loadMoreFlag = true;
        // Captured before the asynchronous call: a request started at generation 3 keeps 3 in its
        // callbacks even if a refresh moves requestGeneration to 4.
        final int generation = requestGeneration;

        HashMap<String, Object> map = new HashMap<>();
        map.put("group_id", groupId);
        map.put("p_id", "");
        map.put("per-page", pageSize);
        map.put("page", pageIndex);
        RxHttpUtils.createApi(CategoryApi.class).getCommunityComment(MyApplication.getAccessToken(), map)
                .compose(Transformer.<CommunityCommentModel>switchSchedulers())
                .subscribe(new DataObserver<CommunityCommentModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (generation != requestGeneration) {
                            return;
                        }
                        ToastUtils.showShort(errorMsg);
                        loadMoreFlag = false;
                    }

                    @Override
                    protected void onSuccess(CommunityCommentModel data) {
                        if (generation != requestGeneration) {
                            return;
                        }
                        if (isRefresh) {
                            // A refresh replaces the rows and a load-more appends them.
                            setNewData(data.getItems());
                            if (mCallback != null) {
                                mCallback.callback(0);
                            }
                        } else {
                            addData(data.getItems());
                        }
                        // Loading continues only while the incremented index stays within pageCount
                        // from the response meta.
                        pageIndex++;
                        isCanLoadMore = pageIndex <= data.get_meta().getPageCount();
                        loadMoreFlag = false;
                    }
                });
    }

    private void showNotice(int id, int pos) {
        if (dialog == null) {
            // The layout, title and cancel handler are set up only here, on first use. Later calls
            // just show the existing dialog.
            dialog = new Dialog(mContext);
            View contentView = View.inflate(mContext, R.layout.dialog_pick_goods_notice, null);
            dialog.setContentView(contentView);
            dialog.show();

            TextView titleView = dialog.findViewById(R.id.tv_title);
            titleView.setText("确认删除吗？");

            dialog.findViewById(R.id.btn_cancel).setOnClickListener(v1 -> {
                dismissNotice();
            });
        } else {
            dialog.show();
        }
        // The dialog is reused, so the confirm action is rebound to the comment just clicked
        dialog.findViewById(R.id.btn_confirm).setOnClickListener(v1 -> {
            deleteCommentById(id, pos);
        });
    }

    private void dismissNotice() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void deleteCommentById(int id, int pos) {
        RxHttpUtils.createApi(CategoryApi.class).deleteCommunityComment(MyApplication.getAccessToken(), id)
                .compose(Transformer.<DeleteCommentResult>switchSchedulers())
                .subscribe(new DataObserver<DeleteCommentResult>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                        // The dialog closes on failure as well as on success, so the user can try
                        // again from the row.
                        dismissNotice();
                    }

                    @Override
                    protected void onSuccess(DeleteCommentResult data) {
                        ToastUtils.showShort(data.getMessage());
                        // The message is shown whatever the code is. Only code 200 removes the
                        // row, at the position captured when the delete button was clicked.
                        if (data.getCode() == 200) {
                            getData().remove(pos);
                            notifyItemRemoved(pos);
                        }
                        dismissNotice();
                    }
                });
    }

}
