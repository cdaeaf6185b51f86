/*
 * Shows the members of one group and lets each row be tapped to grant or revoke manager status on
 * the server. init reads the group ids from the arguments, sets up the list and its tap handler,
 * then loads the members with getGroups. A tap picks removeManager or addManager from the row's
 * isManager flag. Each of these calls sends the access token, groupId and the member's
 * Im_identifier; only on success does it flip the flag locally and redraw the list, while errors
 * just show the server's message.
 */
package com.wellera.lvzhou.im;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.Administrator;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseFragment;
import com.wellera.lvzhou.im.adapter.AddAdministratorAdapter;
import com.wellera.lvzhou.model.MessageModel;
import com.wellera.lvzhou.model.association.AdministratorEntity;
import com.wellera.lvzhou.observer.DataObserver;
import com.gyf.immersionbar.ImmersionBar;

import per.goweii.actionbarex.common.ActionBarCommon;

public class AddAdministratorFragment extends BaseFragment {
    @BindView(R.id.toolbar)
    ActionBarCommon toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_addadministrator;
    }

    @Override
    public void initImmersionBar() {
        // When dark status-bar text is supported the bar is white with dark text; otherwise it is
        // gray60 without the dark-font and fitsSystemWindows settings.
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            ImmersionBar.with(this)
                    .fitsSystemWindows(true) //使用该属性必须指定状态栏颜色，不然状态栏透明，很难看
                    .statusBarDarkFont(true)
                    .statusBarColor(R.color.white)
                    .keyboardEnable(true) //避免底部导航与键盘冲突
                    .init();
        } else {
            //针对不支持字体切换
            ImmersionBar.with(this)
                    .statusBarColor(R.color.gray60)
                    .keyboardEnable(true) //避免底部导航与键盘冲突
                    .init();
        }
    }

    /**
     * Server-side group id sent with every member and manager request.
     */
    private String groupId;
    /**
     * Filled from the "groupInfo" argument, not from "group_id".
     */
    private String imGroupId;

    /**
     * The keys written here must match those init reads back: "group_id" into groupId and
     * "groupInfo" into imGroupId.
     */
    public static AddAdministratorFragment newInstance(String groupId, String groupInfo) {
        AddAdministratorFragment fragment = new AddAdministratorFragment();
        Bundle data = new Bundle();
        data.putString("groupInfo", groupInfo);
        data.putString("group_id", groupId);
        fragment.setArguments(data);
        return fragment;
    }

    private LinearLayoutManager mLayoutManager;

    @Override
    public void init(Bundle savedInstanceState) {
        // Assumes the fragment came from newInstance; without arguments getArguments returns null
        // and this line throws.
        imGroupId = getArguments().getString("groupInfo");
        groupId = getArguments().getString("group_id");
        toolbar.getLeftIconView().setOnClickListener(view -> {
            pop();
        });
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);//如果Item够简单，高度是确定的，打开FixSize 将提高性能
        // The adapter is set before getGroups runs, since its success callback writes into it.
        recyclerView.setAdapter(addAdministratorAdapter = new AddAdministratorAdapter());
        // Fires for taps on R.id.ll_linear, the child view each row registers in
        // AddAdministratorAdapter.convert.
        addAdministratorAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            AdministratorEntity.ItemsBean itemsBean = (AdministratorEntity.ItemsBean) adapter.getData().get(position);
            // Only 1 counts as manager; any other value, such as 0, leads to addManager.
            if (itemsBean.getIsManager() == 1) {
                removeManager(itemsBean);
            } else {
                addManager(itemsBean);
            }

        });
        getGroups();
    }

    private AddAdministratorAdapter addAdministratorAdapter;

    private void addManager(AdministratorEntity.ItemsBean itemsBean) {
        RxHttpUtils.createApi(Administrator.class).addManager(
                MyApplication.getAccessToken(),
                groupId,
                itemsBean.getIm_identifier())
                .compose(Transformer.switchSchedulers()).subscribe(new DataObserver<MessageModel>() {
            @Override
            protected void onError(String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }

            @Override
            protected void onSuccess(MessageModel data) {
                ToastUtils.showShort("设置管理员成功");
                // The flag changes only after the server confirms, so the row's label switches
                // from 达人 to 管理员; the whole list is redrawn, not just this row.
                itemsBean.setIsManager(1);
                addAdministratorAdapter.notifyDataSetChanged();
            }
        });
    }

    private void removeManager(AdministratorEntity.ItemsBean itemsBean) {
        RxHttpUtils.createApi(Administrator.class).removeManager(
                MyApplication.getAccessToken(),
                groupId,
                itemsBean.getIm_identifier())
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<MessageModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(MessageModel data) {
                        ToastUtils.showShort("移除管理员成功");
                        // Mirror of addManager: on success the flag drops to 0 and the row shows
                        // 达人 again.
                        itemsBean.setIsManager(0);
                        addAdministratorAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void getGroups() {
        RxHttpUtils.createApi(Administrator.class).getGroups(MyApplication.getAccessToken(), groupId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<AdministratorEntity>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(AdministratorEntity data) {
                        // Replaces the adapter's data with the loaded items, dropping any rows
                        // shown before.
                        addAdministratorAdapter.setNewData(data.getItems());
                    }
                });
    }
}
