/*
 * Lists the signed-in user's fans twenty at a time in a RecyclerView with an empty view and
 * load-more. The first page is requested when the fragment first becomes visible (onLazyInitView),
 * and further pages as the list scrolls to its end. page and pageCount track how far it has got.
 * Tapping a row posts an EventCode.A event carrying a FriendProfileFragment, which MainFragment
 * handles by starting it over the whole main screen.
 */
package com.wellera.lvzhou.ui.fragment.contacts;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.contacts.FansCardAdapter;
import com.wellera.lvzhou.api.UserApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.eventbus.StartBrotherEvent;
import com.wellera.lvzhou.model.me.fans.FansInfo;
import com.wellera.lvzhou.model.me.fans.FansModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.eventbus.EventCode;

/**
 * 粉丝列表: the fans list beside AttentionCardFragment's follows, 20 a page; a row opens the fan's
 * IM profile.
 */
public class FansCardFragment extends BaseDefFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private FansCardAdapter mAdapter;
    /**
     * page is the last page asked for, starting at 1; pageCount is the total the server last
     * reported. Until a response arrives, only page 1 counts as existing.
     */
    private int page = 1;
    private int pageCount = 1;

    public static FansCardFragment newInstance() {
        FansCardFragment fragment = new FansCardFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_attention_card;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        View emptyView = getLayoutInflater().inflate(R.layout.layout_attention_empty, (ViewGroup) mRecyclerView.getParent(), false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // Starts with no rows; requestData fills it.
        mAdapter = new FansCardAdapter(null);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            FansModel fan = mAdapter.getItem(position);
            if (fan != null) {
                ContactItemBean bean = new ContactItemBean();
                bean.setId(fan.getIm_identifier());
                bean.setNickname(fan.getNickname());
                EventBusUtil.sendEvent(new Event(EventCode.A, new StartBrotherEvent(FriendProfileFragment.newInstance(bean))));
            }
        });
        mAdapter.setOnLoadMoreListener(() -> {
            // The counter moves forward before the check. With pageCount 3 and pages 1 to 3
            // loaded, page becomes 4, exceeds 3, and the list is marked as ended.
            page++;
            if (page <= pageCount) {
                requestData(page, 1);
            } else {
                mAdapter.loadMoreEnd(false);
            }
        }, mRecyclerView);
        mAdapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        requestData(page, 0);
    }

    /** type 0 replaces the rows, 1 appends a further page. */
    private void requestData(int page, final int type) {
        RxHttpUtils.createApi(UserApi.class)
                .getFansList(MyApplication.getAccessToken(), page, 20)
                .compose(Transformer.<FansInfo>switchSchedulers())
                .subscribe(new DataObserver<FansInfo>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                        // A failed first page only shows the toast.
                        if (type == 1) {
                            // The parameter page shadows the field, hence the qualified name.
                            // Winding back to the failed page minus one lets the next load-more
                            // ask for the same page: page 3 fails, the field returns to 2, and the
                            // next scroll retries 3.
                            FansCardFragment.this.page = page - 1;
                            mAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    protected void onSuccess(FansInfo data) {
                        if (type == 0) {
                            mAdapter.setNewData(data.getItems());
                        } else {
                            mAdapter.addData(data.getItems());
                            mAdapter.loadMoreComplete();
                        }
                        // pageCount is refreshed from every response that has _meta, so the
                        // load-more check uses the latest total.
                        if (data.get_meta() != null) {
                            pageCount = data.get_meta().getPageCount();
                        }
                    }
                });
    }
}
