/*
 * Shows a paged, vertically scrolling list of blog posts, narrowed to one user when a user id is
 * passed through newInstance. init sets up the views, the adapter, the load-more listener and the
 * item click. onLazyInitView makes the first request (loadType 0), and reaching the list end
 * requests later pages (loadType 1). getMomentList asks for 20 items per page, then either
 * replaces or appends the adapter data and stores the server's pageCount. The load-more listener
 * compares pageIndex with that pageCount to decide whether another page exists.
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
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.home.moment.BlogListAdapter;
import com.wellera.lvzhou.api.MomentsApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.decoration.HorizontalDividerItemDecoration;
import com.wellera.lvzhou.model.home.moment.MomentBlogEntity;
import com.wellera.lvzhou.model.home.moment.MomentItemModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.ui.activity.BlogDetailActivity;
import com.wellera.lvzhou.util.ListUtil;

import java.util.HashMap;
import java.util.Map;

public class BlogListFragment extends BaseDefFragment {

    private boolean isFirst = true;

    /**
     * Sets isFirst to false the first time the fragment is reported visible; later visibility
     * changes leave it as it is.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isFirst) {
            isFirst = false;
        }
    }

    /**
     * Stores the user id under "arg_user_id", where init reads it back; a null or empty id leaves
     * user_id out of every request.
     */
    public static BlogListFragment newInstance(String userId) {
        Bundle args = new Bundle();
        BlogListFragment fragment = new BlogListFragment();
        args.putString("arg_user_id", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_gallery_list;
    }

    private TextView tvEmpty;
    private RecyclerView rvMomentList;
    private BlogListAdapter mBlogListAdapter;

    /**
     * Page numbers start at 1; pageIndex is advanced before each load-more request and rolled back
     * if that request fails.
     */
    private int pageIndex = 1;
    /**
     * Stays 0 until a response carrying _meta arrives, so a load-more before then ends the list at
     * once.
     */
    private int pageCount;
    private boolean canLoadMore = true;

    private String userId;


    @Override
    protected void init(View view, Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            userId = bundle.getString("arg_user_id");
        }
        rvMomentList = view.findViewById(R.id.rv_moment_list);
        tvEmpty = view.findViewById(R.id.tv_empty);
        //垂直布局
        rvMomentList.setLayoutManager(new LinearLayoutManager(_mActivity));
        // Uses a transparent divider, so items are separated only by a 10dp gap.
        rvMomentList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(_mActivity).color(getResources().getColor(R.color.transparent)).sizeResId(R.dimen.dp_10).build());
        // Starts with no data; rows arrive later through setNewData or addData in getMomentList.
        mBlogListAdapter = new BlogListAdapter(null, null);
        rvMomentList.setAdapter(mBlogListAdapter);

        // Example: with pageCount 3 and pageIndex 3, the next scroll to the end makes pageIndex 4,
        // which is greater than 3, so loadMoreEnd(false) is called and no request is sent.
        mBlogListAdapter.setOnLoadMoreListener(() -> {
            pageIndex++;
            if (pageIndex <= pageCount) {
                getMomentList(pageIndex, 1);
            } else {
                mBlogListAdapter.loadMoreEnd(false);
            }
        }, rvMomentList);

        mBlogListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The click position indexes the adapter's data list directly.
                MomentBlogEntity.BlogBean blogBean = mBlogListAdapter.getData().get(i);
                // Copies the list item's fields into a BlogInfoBean, because that is the type
                // BlogDetailActivity.startActivity takes.
                MomentItemModel.BlogInfoBean blogInfoBean = new MomentItemModel.BlogInfoBean();
                blogInfoBean.title = blogBean.title;
                blogInfoBean.author = blogBean.author;
                blogInfoBean.blog_link = blogBean.blog_link;
                blogInfoBean.create_time = blogBean.create_time;
                blogInfoBean.id = blogBean.id;
                blogInfoBean.image_url = blogBean.image_url;
                BlogDetailActivity.startActivity(_mActivity, blogInfoBean);
            }
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first fetch uses loadType 0, so its result replaces the list and can show the empty
        // message.
        getMomentList(pageIndex, 0);
    }

    /**
     * Left empty; all setup happens in init(View, Bundle).
     */
    @Override
    public void init(Bundle savedInstanceState) {

    }

    /**
     * loadType 0 means the initial load, which replaces the list. loadType 1 means a load-more,
     * which appends and reports the result to the adapter's load-more state.
     */
    private void getMomentList(int page, int loadType) {
        Map<String, String> map = new HashMap<>();
        // The page number is sent as a string, and the page size is fixed at 20.
        map.put("pageIndex", page + "");
        map.put("pageSize", "20");
        if (!TextUtils.isEmpty(userId)) {
            map.put("user_id", userId);
        }

        RxHttpUtils.createApi(MomentsApi.class)
                .getBlogList(MyApplication.getAccessToken(), map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<MomentBlogEntity>() {

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                        // Only a load-more failure rolls back the page. Example: page 2 fails,
                        // pageIndex goes back to 1, and the next scroll asks for page 2 again.
                        if (loadType == 1) {
                            pageIndex--;
                            mBlogListAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    protected void onSuccess(MomentBlogEntity data) {
                        if (data == null) {
                            ToastUtils.showShort("数据错误");
                            return;
                        }
                        if (loadType == 0) {
                            // The empty message is shown only when the initial load returns no
                            // items.
                            if (ListUtil.isEmpty(data.items)) {
                                tvEmpty.setVisibility(View.VISIBLE);
                            }
                        }
                        if (loadType == 0) {
                            mBlogListAdapter.setNewData(data.items);
                        } else {
                            mBlogListAdapter.addData(data.items);
                            // Marks this load-more as finished, so the adapter can fire the
                            // listener again on the next scroll to the end.
                            mBlogListAdapter.loadMoreComplete();
                        }
                        // Without _meta, pageCount keeps its previous value.
                        if (data._meta != null) {
                            pageCount = data._meta.pageCount;
                        }
                    }
                });
    }

}
