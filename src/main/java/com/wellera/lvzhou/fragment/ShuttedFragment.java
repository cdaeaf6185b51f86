/*
 * Shows one tab of a group member list used for either muting or blacklisting. Type "0" loads
 * not-muted or muted members, and any other type loads not-blacklisted or blacklisted members,
 * with tab position 0 choosing the first of each pair. newInstance stores position, type and both
 * group ids as arguments. init reads them and builds the RecyclerView with an empty view; for type
 * "1" it can also request right away, and otherwise onLazyInitView starts the request guarded by
 * isDate. Selection changes from the adapter are posted as events with a code per tab.
 */
package com.wellera.lvzhou.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.ShuttedFragmentAdapter;
import com.wellera.lvzhou.api.CategoryApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.model.association.GroupJoinedInfo;
import com.wellera.lvzhou.observer.DataObserver;

public class ShuttedFragment extends BaseDefFragment implements ShuttedFragmentAdapter.OnSelectChangedListener {

    private ShuttedFragmentAdapter mShuttedFragmentAdapter;
    private String groupId;
    /**
     * Second group id, sent along with groupId to the muted, not-blacklisted and blacklisted
     * calls; the not-muted call uses groupId only.
     */
    private String imGroupId;
    /**
     * Kept as a string and compared with "0" and "1"; requestData treats every value other than
     * "0" as blacklist mode.
     */
    private String type;
    private int position;

    /**
     * Gates the request in onLazyInitView: it starts true, that hook clears it before requesting,
     * and init sets it to true again for type "1" tabs after the first.
     */
    private boolean isDate = true;

    @BindView(R.id.my_recycler)
    RecyclerView mRecyclerView;


    /**
     * The keys used here must match the ones init reads back.
     */
    public static ShuttedFragment newInstance(int position, String type, String groupId, String imGroupId) {
        Bundle arg = new Bundle();
        ShuttedFragment fragment = new ShuttedFragment();
        arg.putString("groupId", groupId);
        arg.putString("imGroupId", imGroupId);
        arg.putString("type", type);
        arg.putInt("position", position);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_recycler;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Without arguments every field keeps its default, so position is 0 and the ids are null.
        if (arguments != null) {
            groupId = arguments.getString("groupId");
            imGroupId = arguments.getString("imGroupId");
            type = arguments.getString("type");
            position = arguments.getInt("position");

        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Passing the parent with attachToRoot false gives the empty view the parent's layout
        // params without attaching it; the adapter shows it while it holds no items.
        View emptyView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.layout_group_goods_empty, (ViewGroup) mRecyclerView.getParent(), false);
        mShuttedFragmentAdapter = new ShuttedFragmentAdapter(null);
        mRecyclerView.setAdapter(mShuttedFragmentAdapter);
        mShuttedFragmentAdapter.setEmptyView(emptyView);
        // type must be present in the arguments, because equals is called on it here and in
        // requestData and a null value throws. Both types send selection events.
        mShuttedFragmentAdapter.setOnSelectChangedListener(this::onSelectChanged);
        // For type "1", the first tab requests its data here, as soon as the adapter exists,
        // instead of waiting for the lazy hook.
        if (type.equals("1")) {
            if (position == 0) requestData(position, groupId, imGroupId);
            else isDate = true;
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The flag is cleared before the request, so a repeated lazy-init call starts no second
        // request unless init has set the flag again.
        if (isDate) {
            isDate = false;
            requestData(position, groupId, imGroupId);
        }
    }

    // 数据请求
    private void requestData(int position, String groupId, String imGroupId) {

        // In requestData, position and both ids come in as parameters that shadow the fields,
        // while type is read from the field set in init; any type other than "0" falls to the
        // blacklist branch.
        if (type.equals("0")) {
            if (position == 0) {
                // 未禁言
                RxHttpUtils.createApi(CategoryApi.class)
                        .getGroupDetailsJoinedListsNotMute(MyApplication.getAccessToken(), groupId)
                        .compose(Transformer.switchSchedulers())
                        .subscribe(new DataObserver<GroupJoinedInfo>() {
                            @Override
                            protected void onError(String errorMsg) {
                                ToastUtils.showShort(errorMsg);
                            }

                            @Override
                            protected void onSuccess(GroupJoinedInfo data) {
                                // As in every branch, a null or empty result leaves the adapter
                                // unchanged, so on first load the empty view stays visible.
                                if (data != null && data.getItems().size() > 0) {
                                    mShuttedFragmentAdapter.setNewData(data.getItems());
                                }
                            }
                        });
            } else {
                // 已禁言
                RxHttpUtils.createApi(CategoryApi.class)
                        .shutedUsers(MyApplication.getAccessToken(), groupId, imGroupId)
                        .compose(Transformer.switchSchedulers())
                        .subscribe(new DataObserver<GroupJoinedInfo>() {
                            @Override
                            protected void onError(String errorMsg) {
                                ToastUtils.showShort(errorMsg);
                            }

                            @Override
                            protected void onSuccess(GroupJoinedInfo data) {
                                if (data != null && data.getItems().size() > 0) {
                                    mShuttedFragmentAdapter.setNewData(data.getItems());
                                }
                            }
                        });
            }

        } else {
            if (position == 0) {
                // 未拉黑
                RxHttpUtils.createApi(CategoryApi.class)
                        .getUnBlackList(MyApplication.getAccessToken(), groupId, imGroupId)
                        .compose(Transformer.switchSchedulers())
                        .subscribe(new DataObserver<GroupJoinedInfo>() {
                            @Override
                            protected void onError(String errorMsg) {
                                ToastUtils.showShort(errorMsg);
                            }

                            @Override
                            protected void onSuccess(GroupJoinedInfo data) {
                                if (data != null && data.getItems().size() > 0) {
                                    mShuttedFragmentAdapter.setNewData(data.getItems());
                                }
                            }
                        });
            } else {
                // 已拉黑
                RxHttpUtils.createApi(CategoryApi.class)
                        .getBlackList(MyApplication.getAccessToken(), groupId, imGroupId)
                        .compose(Transformer.switchSchedulers())
                        .subscribe(new DataObserver<GroupJoinedInfo>() {
                            @Override
                            protected void onError(String errorMsg) {
                                ToastUtils.showShort(errorMsg);
                            }

                            @Override
                            protected void onSuccess(GroupJoinedInfo data) {
                                if (data != null && data.getItems().size() > 0) {
                                    mShuttedFragmentAdapter.setNewData(data.getItems());
                                }
                            }
                        });
            }


        }
    }


    /**
     * Implements the adapter's listener; the event code depends only on the tab position, so the
     * mute and blacklist types send the same pair of codes.
     */
    @Override
    public void onSelectChanged(GroupJoinedInfo groupJoinedInfo) {
        if (position == 0) {
            EventBusUtil.sendEvent(new Event<>(1048840, groupJoinedInfo));
        } else {
            EventBusUtil.sendEvent(new Event<>(1048841, groupJoinedInfo));
        }
    }

}
