/*
 * Shows a group's members in a five-column grid and lets the user grant or revoke admin rights.
 * The group id comes from the intent, is kept in groupId, and is sent with the access token on the
 * member-list request and on every add or remove call. Tapping a member posts an event carrying a
 * friend-profile fragment for that member. Tapping a child view in a cell toggles the member's
 * admin flag through the server, and the local item is changed and the grid redrawn only after the
 * server reports success.
 */
package com.wellera.lvzhou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.association.CategoryAdministratorMembersAdapter;
import com.wellera.lvzhou.api.Administrator;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseActivity;
import com.wellera.lvzhou.decoration.VerticalDividerItemDecoration;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.eventbus.StartBrotherEvent;
import com.wellera.lvzhou.model.MessageModel;
import com.wellera.lvzhou.model.association.AdministratorEntity;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.ui.fragment.contacts.FriendProfileFragment;
import com.gyf.immersionbar.ImmersionBar;

import per.goweii.actionbarex.common.ActionBarCommon;
import com.wellera.lvzhou.eventbus.EventCode;

public class AdministratorManagerActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    ActionBarCommon         toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView            mRecyclerView;

    /**
     * Created with null data; filled by requestData once the member list arrives.
     */
    private CategoryAdministratorMembersAdapter mAdapter;

    private String groupId;

    public static void startActivity(Context context, String groupId) {
        Intent intent = new Intent(context, AdministratorManagerActivity.class);
        intent.putExtra("arg_id", groupId);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_administrator_manager;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // fullScreen lets content draw under the status bar, and setTitleBar then pads the toolbar
        // so it stays below it.
        ImmersionBar.with(this)
                .fullScreen(true)
                .init();
        ImmersionBar.setTitleBar(this, toolbar);
        toolbar.setOnLeftIconClickListener(v -> finish());
        // Must be read before initRecycler, because that method ends by calling requestData, which
        // sends groupId.
        groupId = getIntent().getStringExtra("arg_id");
        initRecycler();
    }

    private void initRecycler() {
        // Five members per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        mRecyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(this)
                .color(getResources().getColor(R.color.white))
                .sizeResId(R.dimen.dp_10)
                .build());
        mAdapter = new CategoryAdministratorMembersAdapter(null);
        // Only the IM identifier and nickname are copied into the contact bean, and the profile
        // fragment is posted as an event rather than started from here.
        mAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            AdministratorEntity.ItemsBean itemsBean = mAdapter.getItem(i);
            if (itemsBean != null) {
                ContactItemBean userFriendsInfoBean = new ContactItemBean();
                userFriendsInfoBean.setId(itemsBean.getIm_identifier());
                userFriendsInfoBean.setNickname(itemsBean.getNickname());
                EventBusUtil.sendEvent(new Event<>(EventCode.A, new StartBrotherEvent(FriendProfileFragment.newInstance(userFriendsInfoBean))));
            }

        });
        // isManager 0 leads to addManager and 1 leads to removeManager; any other value is
        // ignored, so the tap does nothing.
        mAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            AdministratorEntity.ItemsBean itemsBean = mAdapter.getItem(position);
            if (itemsBean == null) {
                return ;
            }
            if(itemsBean.getIsManager() == 0){
                addManager(itemsBean);
            }else if (itemsBean.getIsManager() == 1){
                removeManager(itemsBean);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        requestData();
    }
    
    /**
     * On success the local flag becomes 1, so the next tap on the same member takes the remove
     * path. On failure only the error text is shown and the item keeps its flag.
     */
    private void addManager(AdministratorEntity.ItemsBean itemsBean){
        RxHttpUtils.createApi(Administrator.class)
                .addManager(MyApplication.getAccessToken(),groupId,itemsBean.getIm_identifier())
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<MessageModel>(){
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(MessageModel data) {
                        ToastUtils.showShort("设置管理员成功");
                        itemsBean.setIsManager(1);
                        // Redraws every cell, not only the changed one, so the member's new state
                        // shows at once.
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }


    /**
     * Mirror of addManager: on success the flag becomes 0, so the next tap takes the add path
     * again. On failure the item is left as it was.
     */
    private void removeManager(AdministratorEntity.ItemsBean itemsBean){
        RxHttpUtils.createApi(Administrator.class)
                .removeManager(MyApplication.getAccessToken(),groupId,itemsBean.getIm_identifier())
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<MessageModel>(){
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(MessageModel data) {
                        ToastUtils.showShort("移除管理员成功");
                        itemsBean.setIsManager(0);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Loads the member list for groupId and replaces the adapter's data with its items; a failed
     * request only shows the error, so the grid keeps whatever it showed before, which is nothing
     * on first load.
     */
    private void requestData() {
        RxHttpUtils.createApi(Administrator.class)
                .getGroups(MyApplication.getAccessToken(), groupId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<AdministratorEntity>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(AdministratorEntity data) {
                        mAdapter.setNewData(data.getItems());
                    }
                });

    }
}
