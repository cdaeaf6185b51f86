/*
 * Lists friend-request records from the IM SDK. init builds the list and its tap handling once,
 * while onSupportVisible fetches the records again on every showing and swaps them into the shared
 * adapter. The search row pushes a separate search screen on top of this one. The adapter is the
 * only state the fetch callback touches, and it checks that the adapter exists before using it.
 */
package com.wellera.lvzhou.ui.fragment.contacts;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriendPendencyItem;
import com.tencent.imsdk.friendship.TIMFriendPendencyRequest;
import com.tencent.imsdk.friendship.TIMFriendPendencyResponse;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.contacts.NewFriendAdapter;
import com.wellera.lvzhou.base.BaseDefFragment;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * 新的朋友: the friend requests received (agree / reject on the row) and sent (their state),
 * reloaded each time the screen shows; a row opens the requester's page, the search row the search.
 */
public class NewFriendFragment extends BaseDefFragment {

    @BindView(R.id.toolbar)
    ActionBarCommon toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private NewFriendAdapter mAdapter;

    /**
     * Arguments start as an empty Bundle, and nothing is read back from it.
     */
    public static NewFriendFragment newInstance() {
        NewFriendFragment fragment = new NewFriendFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_new_friend;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        toolbar.getLeftIconView().setOnClickListener(v -> pop());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mAdapter = new NewFriendAdapter(null);
        // The empty view is inflated with the list's parent for its layout params but is not
        // attached. The adapter shows it while there are no rows.
        mAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) mRecyclerView.getParent(), false));
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The null check makes a tap on a position with no record open nothing, instead of a
            // profile for nothing.
            TIMFriendPendencyItem item = mAdapter.getItem(position);
            if (item != null) {
                start(NewFriendProfileFragment.newInstance(item));
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // A fresh request is built each time the screen shows, so returning from a pushed page
        // reloads the list.
        TIMFriendPendencyRequest request = new TIMFriendPendencyRequest();
        // 3: the requests received and those sent
        request.setTimPendencyGetType(3);
        TIMFriendshipManager.getInstance().getPendencyList(request, new TIMValueCallBack<TIMFriendPendencyResponse>() {
            @Override
            public void onError(int code, String desc) {
                // On failure the user sees only a toast with the SDK's code and description, and
                // the rows already shown stay.
                ToastUtils.showShort("Error code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess(TIMFriendPendencyResponse response) {
                // setNewData replaces every row with the response's items. The guard skips the
                // update if the adapter has not been built.
                if (mAdapter != null) {
                    mAdapter.setNewData(response.getItems());
                }
            }
        });
    }

    /**
     * Opens the search screen on top of this list, so back returns here.
     */
    @OnClick(R.id.tv_search)
    public void onViewClicked(View view) {
        start(SearchNewFriendFragment.newInstance());
    }
}
