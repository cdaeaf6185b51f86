/*
 * Shows the paged list of users the current account follows, fetched from UserApi.getFollowedList
 * with the stored access token. The first page loads in onLazyInitView with type 0 and replaces
 * the adapter data. Later pages load from the adapter's load-more callback with type 1 and are
 * appended. page and pageCount are shared between the load-more listener and the response handler:
 * each reply updates pageCount from its meta, and a failed load-more steps page back so it is
 * retried. Tapping a row posts an event carrying a FriendProfileFragment for that user.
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
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.contacts.AttentionCardAdapter;
import com.wellera.lvzhou.api.UserApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.eventbus.StartBrotherEvent;
import com.wellera.lvzhou.model.me.follow.FollowedInfo;
import com.wellera.lvzhou.model.me.follow.FollowedModel;
import com.wellera.lvzhou.model.other.MetaModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;

import java.util.Objects;
import com.wellera.lvzhou.eventbus.EventCode;

/**
 * @Description: 关注列表
 */
public class AttentionCardFragment extends BaseDefFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private AttentionCardAdapter mAdapter;

    /**
     * Last page requested, counted from 1; the load-more listener advances it before sending the
     * request, not after the reply.
     */
    private int page = 1;

    /**
     * Total page count last reported by the server; it is 1 until a reply with meta arrives, so
     * load-more ends after page 1 until then.
     */
    private int pageCount = 1;


    public static AttentionCardFragment newInstance() {
        Bundle args = new Bundle();
        AttentionCardFragment fragment = new AttentionCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_attention_card;
    }


    @Override
    public void init(Bundle savedInstanceState) {
        initRecycler();
    }

    private void initRecycler() {
        View emptyView = getLayoutInflater().inflate(R.layout.layout_attention_empty, (ViewGroup) mRecyclerView.getParent(), false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // Starts with null data; setNewData fills it once the first page arrives.
        mAdapter = new AttentionCardAdapter(null);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            startFriendProfile(Objects.requireNonNull(mAdapter.getItem(position)));
        });
        // Example: with pageCount 3, two triggers request pages 2 and 3. The next trigger makes
        // page 4, which exceeds pageCount, so loading is ended instead of requested, and page
        // keeps the value 4.
        mAdapter.setOnLoadMoreListener(() -> {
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

    private void startFriendProfile(FollowedModel followedModel) {
        ContactItemBean bean = new ContactItemBean();
        bean.setId(followedModel.getIm_identifier());
        bean.setNickname(followedModel.getNickname());
        // The profile fragment is not started here; it is wrapped in a StartBrotherEvent and
        // posted on the event bus with EventCode.A.
        EventBusUtil.sendEvent(new Event(EventCode.A, new StartBrotherEvent(FriendProfileFragment.newInstance(bean))));
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Uses the field page, which is 1 on first display, and type 0 so that the reply replaces
        // the list.
        requestData(page, 0);
    }

    /**
     * type selects the mode: 0 replaces the list, and 1 appends and reports load-more state. The
     * parameter page shadows the field, so the field is written through an explicit outer
     * reference.
     */
    private void requestData(int page, final int type) {
        RxHttpUtils.createApi(UserApi.class)
                .getFollowedList(MyApplication.getAccessToken(), page)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<FollowedInfo>() {

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                        if (type == 1) {
                            // Sets the field to one below the failed page, so the next load-more
                            // trigger asks for the same page again; after a failed type 0 load
                            // nothing is rolled back.
                            AttentionCardFragment.this.page = page - 1;
                            mAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    protected void onSuccess(FollowedInfo data) {
                        if (type == 0) {
                            mAdapter.setNewData(data.getItems());
                        } else {
                            mAdapter.addData(data.getItems());
                            mAdapter.loadMoreComplete();
                        }
                        // pageCount changes only when meta is present; otherwise the previous
                        // value stays.
                        MetaModel meta = data.get_meta();
                        if (meta != null) {
                            pageCount = meta.getPageCount();
                        }
                    }
                });
    }

}
