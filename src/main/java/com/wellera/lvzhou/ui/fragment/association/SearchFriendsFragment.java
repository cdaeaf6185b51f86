/*
 * Searches users by nickname and lists the matches page by page. Pressing Enter in the toolbar's
 * search box stores the trimmed text in nickName and loads page 1, which replaces the list.
 * Scrolling to the end loads the next page for the same nickName and appends it. Both paths share
 * the page and pageCount fields: pageCount is refreshed from the response metadata and limits
 * load-more, and a failed load-more steps page back. Tapping a result opens the add-friend page
 * for that user's IM identifier.
 */
package com.wellera.lvzhou.ui.fragment.association;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.association.SearchFriendsAdapter;
import com.wellera.lvzhou.api.UserApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.decoration.HorizontalDividerItemDecoration;
import com.wellera.lvzhou.model.association.SearchFriendInfo;
import com.wellera.lvzhou.model.other.MetaModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.ui.fragment.contacts.AddFriendFragment;

import per.goweii.actionbarex.common.ActionBarSearch;

/**
 * des: 搜索人员
 **/
public class SearchFriendsFragment extends BaseDefFragment {
    @BindView(R.id.toolbar)
    ActionBarSearch toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private SearchFriendsAdapter mAdapter;

    /**
     * Last requested page, starting at 1.
     */
    private int page = 1;
    /**
     * Page total reported by the server. Until a response arrives it is 1, so load-more stops at
     * once.
     */
    private int pageCount = 1;
    /**
     * The last submitted search, reused by load-more so that later pages match the first one.
     */
    private String nickName;


    public static SearchFriendsFragment newInstance() {
        Bundle args = new Bundle();
        SearchFriendsFragment fragment = new SearchFriendsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        toolbar.getLeftIconView().setOnClickListener(v -> {
            pop();
        });
        //在需要搜索框的地方设置EditText输入事件
        EditText editTextView = toolbar.getEditTextView();
        editTextView.setOnKeyListener((v, keyCode, event) -> {
            // Only the key-down half of Enter triggers a search, so one press sends one request.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                nickName = editTextView.getText().toString().trim();
                // Blank input neither searches nor clears the current results.
                if (!StringUtils.isTrimEmpty(nickName)) {
                    page = 1;
                    requestData(nickName, page, 0);
                }
            }
            // Returning false leaves the key event unconsumed.
            return false;
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initRecycler();
    }

    private void initRecycler() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mRecyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(_mActivity)
                        .color(getResources().getColor(R.color.whiteF7))
                        .sizeResId(R.dimen.dp_1)
                        .build());
        mAdapter = new SearchFriendsAdapter(null);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            start(AddFriendFragment.newInstance(mAdapter.getItem(position).getIm_identifier()));
        });

        mAdapter.setOnLoadMoreListener(() -> {
            // For example, page 1 with pageCount 3 loads page 2; at page 3 the adapter is told
            // there is nothing more.
            if (!StringUtils.isTrimEmpty(nickName) && page < pageCount) {
                page += 1;
                requestData(nickName, page, 1);
            } else {
                mAdapter.loadMoreEnd(false);
            }
        }, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
    }


    private void requestData(String nickName, int page, int type) {
        RxHttpUtils.createApi(UserApi.class)
                .searchUserByName(MyApplication.getAccessToken(), nickName, page)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<SearchFriendInfo>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                        if (type == 1) {
                            // Here page is the requested page, so a failed page 3 sets the field
                            // back to 2 and the next load-more retries page 3.
                            SearchFriendsFragment.this.page = page - 1;
                            mAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    protected void onSuccess(SearchFriendInfo searchFriendInfo) {
                        // Type 0 (a new search) replaces the data; type 1 (load-more) appends it
                        // and ends the loading state.
                        if (type == 0) {
                            mAdapter.setNewData(searchFriendInfo.getItems());
                        } else {
                            mAdapter.addData(searchFriendInfo.getItems());
                            mAdapter.loadMoreComplete();
                        }
                        MetaModel metaModel = searchFriendInfo.get_meta();
                        // Without metadata, pageCount keeps its previous value.
                        if (metaModel != null) {
                            pageCount = metaModel.getPageCount();
                        }
                    }
                });
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_search_friends;
    }
}
