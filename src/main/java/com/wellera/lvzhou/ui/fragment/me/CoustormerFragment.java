/*
 * Lists the user's customers from the customer-list endpoint and lets the search bar filter them
 * by phone. The lazy first load asks for page 1 as type 0 (replace), and each load-more advances
 * page first, then calls requestData as type 1 (append), rolling page back if that request fails.
 * mCoustormerList grows with every loaded page separately from what the adapter shows, and
 * loadSearchList rebuilds the adapter contents from it. Tapping a row or one of its child views
 * builds a FriendsFragment for that customer's IM identifier, posted through EventBusUtil and
 * RxBus respectively.
 */
package com.wellera.lvzhou.ui.fragment.me;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.me.CoustormerAdapter;
import com.wellera.lvzhou.api.UserApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.eventbus.StartBrotherEvent;
import com.wellera.lvzhou.model.me.coustormer.CoustormerInfo;
import com.wellera.lvzhou.model.me.coustormer.CoustormerModel;
import com.wellera.lvzhou.model.other.MetaModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.ui.fragment.FriendsFragment;
import com.wellera.lvzhou.util.ProjectUtils;
import com.wellera.lvzhou.util.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import per.goweii.actionbarex.common.ActionBarSearch;
import com.wellera.lvzhou.eventbus.EventCode;

/**
 * Customer list loaded 20 per page. Phone search runs locally on all pages loaded so far,
 * and every data change posts the shown count as event 1048833.
 */
public class CoustormerFragment extends BaseDefFragment {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.abs_search)
    ActionBarSearch abs_search;
    private CoustormerAdapter mAdapter;

    /**
     * Meta of the last successful response; only its page count is read.
     */
    private MetaModel metaModel;

    private CoustormerModel mCoustormerModel;
    private List<CoustormerModel> mCoustormerList = new ArrayList<>();
    /**
     * Holds the current search results; it is cleared and refilled on every search, and the
     * adapter is given this list itself.
     */
    private List<CoustormerModel>mListSearch=new ArrayList<>();
    /**
     * Unlike CommunityFragment, page is the last page requested: load-more increments it before
     * the request and the error handler sets it back.
     */
    private int page = 1;
    private int pageCount = 1;
    /**
     * Static, so whatever listener it holds is shared by every instance and handed to each new
     * adapter.
     */
    private static CoustormerAdapter.OnSelectChangedListener mAttentionCard;
    public static CoustormerFragment newInstance() {
        return new CoustormerFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_coustormer;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initRecycler();
    }

    private void initRecycler() {
        EditText etSearch = abs_search.getEditTextView();
        etSearch.setOnKeyListener((t, keyCode, event) -> {
            // Enter sends both a down and an up event; acting only on ACTION_DOWN runs one search
            // per press, and returning false lets the key event continue to default handling.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                // requireNonNull throws if the edit text has no Editable, instead of searching on
                // null.
                loadSearchList(Objects.requireNonNull(etSearch.getText()).toString());
                hideSoftInput();
            }
            return false;
        });
        // The empty view is inflated against the list's parent for layout params but not attached;
        // the adapter shows it when there is no data.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_courstormer_empty, (ViewGroup) mRecyclerView.getParent(), false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mAdapter = new CoustormerAdapter(null);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mCoustormerModel = mAdapter.getItem(position);
            if (mCoustormerModel == null) {
                return;
            }
            // The row click and the child click below build the same FriendsFragment with mode 3
            // and the customer's IM identifier.
            EventBusUtil.sendEvent(new Event<>(EventCode.A, new StartBrotherEvent(FriendsFragment.newInstance(3, null, mCoustormerModel.getIm_identifier()))));
        });
        mAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            mCoustormerModel = mAdapter.getItem(i);
            if (mCoustormerModel == null) {
                return;
            }
            RxBus.getInstance().post(new Event<StartBrotherEvent>(EventCode.A, new StartBrotherEvent(FriendsFragment.newInstance(3, null, mCoustormerModel.getIm_identifier()))));
        });
        mAdapter.setOnSelectChangedListener(mAttentionCard);
        mAdapter.setOnLoadMoreListener(() -> {
            // Example: with pageCount 2, page goes 1 to 2 and page 2 is requested; the next scroll
            // makes page 3, which is past pageCount, so loading ends. If page 2 fails, onError
            // sets page back to 1 and the next scroll asks for page 2 again.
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

    private void loadSearchList(String search) {
        mListSearch.clear();
        // An empty query shows a copy of everything loaded, so later appends to mCoustormerList do
        // not change the adapter's list directly.
        if (StringUtils.isEmpty(search)) {
            mAdapter.setNewData(new ArrayList<>(mCoustormerList));
        } else {
            for (CoustormerModel coustormerModel : mCoustormerList) {
                // Rows without a phone are skipped; the match is a plain substring test, so "138"
                // matches a number containing it anywhere.
                if (coustormerModel.getPhone() == null) {
                    continue;
                }
                if (coustormerModel.getPhone().contains(search)) {
                    mListSearch.add(coustormerModel);
                }
            }
            mAdapter.setNewData(mListSearch);
        }
        // The count posted is of the rows the adapter now shows, i.e. the filtered count after a
        // search.
        RxBus.getInstance().post(new Event(1048833, String.valueOf(ProjectUtils.getListSize(mAdapter.getData()))));

    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // page is still 1 here, and type 0 makes the response replace the adapter data.
        requestData(page, 0);
    }

    /**
     * The page parameter hides the field, so the error handler writes the field through
     * CoustormerFragment.this.
     */
    private void requestData(int page, int type) {
        int pageSize = 20;

        UserApi userApi = RxHttpUtils.createApi(UserApi.class);
        userApi.getCoustormerList(MyApplication.getAccessToken(), page, pageSize)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<CoustormerInfo>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                        // Only load-more failures undo the page increment and mark the footer
                        // failed; a failed first load only shows the message.
                        if (type == 1) {
                            CoustormerFragment.this.page = page - 1;
                            mAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    protected void onSuccess(CoustormerInfo data) {
                        if (data != null && data.getItems() != null) {
                            // mCoustormerList keeps its own copy of every page loaded so far.
                            // That list is what loadSearchList filters.
                            if (type == 0) {
                                mCoustormerList = new ArrayList<>(data.getItems());
                                // The adapter gets the response list itself while mCoustormerList
                                // holds a separate copy, so appending to one does not alter the
                                // other.
                                mAdapter.setNewData(data.getItems());
                            } else {
                                mCoustormerList.addAll(data.getItems());
                                mAdapter.addData(data.getItems());
                                mAdapter.loadMoreComplete();
                            }
                            metaModel = data.get_meta();
                            if (metaModel != null) {
                                pageCount = metaModel.getPageCount();
                            }
                            // The shown count is reposted after every successful load.
                            RxBus.getInstance().post(new Event(1048833, String.valueOf(ProjectUtils.getListSize(mAdapter.getData()))));

                        } else {
                            // A load-more that returns no items still ends the footer's loading
                            // state, and page stays advanced.
                            if (type == 1) {
                                mAdapter.loadMoreComplete();
                            }
                        }

                    }
                });
    }
}
