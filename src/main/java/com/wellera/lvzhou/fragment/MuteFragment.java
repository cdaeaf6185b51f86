/*
 * Shows one tab of a group's member list in a vertical RecyclerView: tab position 0 loads members
 * who are not muted, and any other position loads muted members. newInstance packs the position
 * and group id into the arguments. init unpacks them and builds the list with an empty view, and
 * onLazyInitView then starts the request whose callback fills the adapter. Selection changes
 * reported by the adapter are posted as EventBus events whose code depends on the tab.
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
import com.wellera.lvzhou.adapter.MuteFragmentAdapter;
import com.wellera.lvzhou.api.CategoryApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.model.association.GroupJoinedInfo;
import com.wellera.lvzhou.observer.DataObserver;

import java.util.HashMap;
import java.util.Map;

public class MuteFragment extends BaseDefFragment {

    /**
     * Created in init and written by the request callbacks, so requestData relies on init having
     * run first.
     */
    private MuteFragmentAdapter mAdapter;
    /**
     * Tab index read from the arguments; 0 selects the not-muted request and event code, and every
     * other value selects the muted ones.
     */
    private int position;
    private String groupId;

    @BindView(R.id.my_recycler)
    RecyclerView mRecyclerView;


    /**
     * The values travel in the arguments Bundle, under the same keys init reads, so a fragment the
     * framework recreates gets the same position and groupId back.
     */
    public static MuteFragment newInstance(int position,String groupId){
        Bundle arg = new Bundle();
        MuteFragment fragment = new MuteFragment();
        arg.putString("groupId", groupId);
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

        // Without arguments, groupId stays null and position stays 0, so the not-muted list is
        // requested.
        Bundle arguments = getArguments();
        if (arguments != null) {
            groupId = arguments.getString("groupId");
            position = arguments.getInt("position");
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Passing the parent with attachToRoot false gives the empty view the parent's layout
        // params without adding it to the hierarchy; the adapter decides when to show it.
        View emptyView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.layout_group_goods_empty, (ViewGroup) mRecyclerView.getParent(), false);
        // The adapter starts with no data, so the empty view shows until a request returns items.
        mAdapter = new MuteFragmentAdapter(null);
        // Selection changes in a row reach onSelectChanged below, which turns them into events.
        mAdapter.setOnSelectChangedListener(this::onSelectChanged);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(emptyView);

    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The request starts from this hook, after init has created the adapter that its callbacks
        // write to.
        requestData(position,groupId);
    }

    // 数据请求
    private void requestData(int position,String groupId){

        if(position == 0 ){
            // 未禁言
            RxHttpUtils.createApi(CategoryApi.class)
                    .getGroupDetailsJoinedListsNotMute(MyApplication.getAccessToken(),groupId)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new DataObserver<GroupJoinedInfo>() {
                        @Override
                        protected void onError(String errorMsg) {
                            ToastUtils.showShort(errorMsg);
                        }

                        @Override
                        protected void onSuccess(GroupJoinedInfo data) {
                            // Items replace the list only when the response has at least one; an
                            // empty result leaves the current rows, or the empty view, as they
                            // are.
                            if(data != null && data.getItems().size()>0){

                                mAdapter.setNewData(data.getItems());
                            }
                        }
                    });
        }
        else{
            // 已禁言
            Map<String,Object> map = new HashMap<>();
            // This muted-users call takes the group id inside a request map under the key groupId,
            // not as a plain argument.
            map.put("groupId",groupId);
            RxHttpUtils.createApi(CategoryApi.class)
                    .shutedUsers(MyApplication.getAccessToken(),map)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new DataObserver<GroupJoinedInfo>() {
                        @Override
                        protected void onError(String errorMsg) {
                            ToastUtils.showShort(errorMsg);
                        }

                        @Override
                        protected void onSuccess(GroupJoinedInfo data) {
                            if(data != null && data.getItems().size()>0){
                                mAdapter.setNewData(data.getItems());
                            }
                        }
                    });
        }

    }



    /**
     * Called by the adapter for each selection change; the member is posted with one of two event
     * codes chosen by tab, so listeners can tell which list it came from.
     */
    public void onSelectChanged(GroupJoinedInfo groupJoinedInfo) {
        if(position ==0){
            EventBusUtil.sendEvent(new Event<>(1048856,groupJoinedInfo));
        }else{
            EventBusUtil.sendEvent(new Event<>(1048857,groupJoinedInfo));
        }
    }



}
