/*
 * Shows one user's gallery as a three-column paged grid, fetched from the gallery API the first
 * time the fragment is lazily initialised. All requests go through getMediaList, which either
 * replaces the list (loadType 0) or appends a page (loadType 1). It also records pageCount from
 * the reply's meta so the load-more listener knows when to stop. The user id comes from the
 * arguments and falls back to the signed-in user's IM identifier when empty; an arg_type of 1
 * skips the request and only shows the empty view. Event-bus codes switch between the list and the
 * blocked text, or clear the list and flag a reload for the next time the fragment becomes
 * visible.
 */
package com.wellera.lvzhou.ui.fragment.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.home.moment.GalleryListAdapter;
import com.wellera.lvzhou.api.GalleryApi;
import com.wellera.lvzhou.api.MomentsApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.events.EventIntentVideoList;
import com.wellera.lvzhou.model.home.moment.GalleryListEntity;
import com.wellera.lvzhou.model.home.moment.MomentLikeEntity;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.ui.activity.VerticalVideoActivity;
import com.wellera.lvzhou.util.ListUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class GalleryListFragment extends BaseDefFragment {

    @BindView(R.id.rv_moment_list)
    RecyclerView rvMomentList;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_black)
    TextView tvBlack;
    private GalleryListAdapter mMomentListsAdapter;

    private String userId;
    /**
     * Read from "arg_type"; when it is 1, getMediaList only shows the empty view and sends no
     * request.
     */
    private int blockTa;
    /**
     * 1-based number of the page last requested; raised before a load-more request and lowered
     * again if that request fails.
     */
    private int pageIndex = 1;
    /**
     * Total pages taken from the last reply's meta; it stays 0 until such a reply arrives, so a
     * load-more before then ends paging.
     */
    private int pageCount;
    private boolean canLoadMore = true;
    /**
     * Set by event 131112 and cleared at the start of every getMediaList, so a pending refresh is
     * served by whichever load runs next.
     */
    private boolean isUpdate;

    /**
     * The type and user id travel as arguments so they survive fragment recreation; init reads
     * them back under the same keys.
     */
    public static GalleryListFragment newInstance(String userId, int blockTa) {
        Bundle args = new Bundle();
        GalleryListFragment fragment = new GalleryListFragment();
        args.putInt("arg_type", blockTa);
        args.putString("arg_user_id", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_gallery_list;
    }

    /**
     * 显示与隐藏 Fragment 时会回调该方法
     *
     * @param isVisibleToUser 通过该参数知道 Fragment 是显示还是隐藏
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads only when a refresh was flagged while the fragment was hidden; ordinary tab
        // switches keep the current list.
        if (isVisibleToUser && isUpdate) {
            pageIndex = 1;
            getMediaList(1, 0);
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        //在这里实现Fragment数据的缓加载.
        pageIndex = 1;
        getMediaList(1, 0);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            blockTa = bundle.getInt("arg_type", 0);

            userId = bundle.getString("arg_user_id");
        }
        initRecyclerView();
        // Starts in the unblocked state; event 65555 later swaps the list for the blocked text.
        tvBlack.setVisibility(View.GONE);
        rvMomentList.setVisibility(View.VISIBLE);
    }

    private void initRecyclerView() {
        rvMomentList.setLayoutManager(new GridLayoutManager(_mActivity, 3));
        mMomentListsAdapter = new GalleryListAdapter(null);
        // Example: with pageCount 3 and pages 1 to 3 loaded, the next scroll raises pageIndex to
        // 4, which exceeds pageCount, so loadMoreEnd is shown instead of sending a request.
        mMomentListsAdapter.setOnLoadMoreListener(() -> {
            pageIndex++;
            if (pageIndex <= pageCount) {
                getMediaList(pageIndex, 1);
            } else {
                mMomentListsAdapter.loadMoreEnd(false);
            }
        }, rvMomentList);

        mMomentListsAdapter.setOnItemClickListener((adapter, view, position) -> {
            VerticalVideoActivity.startActivity(_mActivity);
            // The detail screen gets the whole current list and the tapped position through a
            // sticky event, so it can still receive them even though it is started before the
            // post.
            EventIntentVideoList eventDetailPhoto = new EventIntentVideoList(mMomentListsAdapter.getData(), position, false, 0);
            EventBus.getDefault().postSticky(eventDetailPhoto);
        });
        rvMomentList.setAdapter(mMomentListsAdapter);
    }

    /**
     * 设置收藏状态
     */
    private void setMomentCollect(String momentId) {
        // The loading dialog opened here is dismissed on both the error and the success path,
        // before the toast.
        showLoadingDialog();
        RxHttpUtils.createApi(MomentsApi.class)
                .setMomentCollect(MyApplication.getAccessToken(), momentId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<MomentLikeEntity>() {
                    @Override
                    protected void onError(String errorMsg) {
                        dismissDialog();
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(MomentLikeEntity data) {
                        dismissDialog();
                        ToastUtils.showShort(data.getMessage());

                    }
                });
    }

    private void getMediaList(int pageNum, int loadType) {
        isUpdate = false;
        if (blockTa == 1) {
            tvEmpty.setVisibility(View.VISIBLE);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageNum);
        map.put("pageSize", "20");

        // An empty or null userId means the signed-in user's own gallery is requested.
        if (!TextUtils.isEmpty(userId)) {
            map.put("user_imid", userId);
        } else {
            map.put("user_imid", MyApplication.getUserInfo().getIm_identifier());
        }

        RxHttpUtils.createApi(GalleryApi.class)
                .getUserGalleryList(MyApplication.getAccessToken(), map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<GalleryListEntity>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                        // Only a load-more rolls the page number back, so the same page is
                        // requested on retry; a failed first load leaves the list as it was.
                        if (loadType == 1) {
                            pageIndex--;
                            mMomentListsAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    protected void onSuccess(GalleryListEntity data) {
                        if (data == null) {
                            ToastUtils.showShort("数据错误");
                            return;
                        }
                        // Only a first-page load can show or hide the empty view.
                        if (loadType == 0 && ListUtil.isEmpty(data.items)) {
                            tvEmpty.setVisibility(View.VISIBLE);
                        } else if (loadType == 0) {
                            tvEmpty.setVisibility(View.GONE);
                        }
                        if (loadType == 0) {
                            // setNewData replaces the whole list, so a refresh from page 1 drops
                            // any pages appended before it.
                            mMomentListsAdapter.setNewData(data.items);
                        } else {
                            mMomentListsAdapter.addData(data.items);
                            mMomentListsAdapter.loadMoreComplete();
                        }
                        // A reply without meta keeps the previous pageCount.
                        if (data._meta != null) {
                            pageCount = data._meta.pageCount;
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
        super.receiveEvent(event);
        switch (event.getCode()) {
            case 65555://被拉黑
                tvBlack.setVisibility(View.VISIBLE);
                rvMomentList.setVisibility(View.GONE);
                break;
            case 65557://不再拉黑
                tvBlack.setVisibility(View.GONE);
                rvMomentList.setVisibility(View.VISIBLE);
                break;
            case 131112:
                //标记刷新，下次可见时重新请求
                isUpdate = true;
                // Clearing now keeps stale items off screen; the reload itself waits until
                // setUserVisibleHint reports the fragment visible.
                mMomentListsAdapter.setNewData(null);
                break;
        }
    }
}
