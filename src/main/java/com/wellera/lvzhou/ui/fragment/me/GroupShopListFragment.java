/*
 * Lists the goods entries of one group, whose id arrives in the "arg_tag" argument, and lets the
 * user add entries to it or remove them. The list is fetched once on lazy init and shown in a
 * GroupShopAdapter, with an empty-state view. Tapping an item's child view asks for confirmation,
 * then sends a removal request and drops the matching row when the request completes. The
 * toolbar's right icon opens UserShopFragment for result code 1001, and any entries returned from
 * it are inserted at the top.
 */
package com.wellera.lvzhou.ui.fragment.me;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.shop.GroupShopAdapter;
import com.wellera.lvzhou.api.GoodsApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.model.shop.GroupShopInfo;
import com.wellera.lvzhou.model.shop.GroupShopModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.kongzue.dialog.v3.MessageDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import per.goweii.actionbarex.common.ActionBarCommon;

/*
 *商铺列表
 */
public class GroupShopListFragment extends BaseDefFragment {

  @BindView(R.id.recyclerView)
  RecyclerView mRecyclerView;
  @BindView(R.id.toolbar)
  ActionBarCommon toolbar;
  
  private GroupShopAdapter mAdapter;
  /**
   * Defaults to the empty string when no arguments are supplied, and is sent both as the query key
   * and as "group_id" in removals.
   */
  private String groupId = "";

  public static GroupShopListFragment newInstance(String id) {
    GroupShopListFragment fragment = new GroupShopListFragment();
    Bundle args = new Bundle();
    args.putString("arg_tag", id);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayoutResId() {
    return R.layout.fragment_group_shop_list;
  }

  @Override
  protected void initTitleBar() {
    super.initTitleBar();
    // 1001 is the request code that onFragmentResult checks for returned entries.
    toolbar.getRightIconView().setOnClickListener(
        view -> startForResult(UserShopFragment.newInstance(groupId), 1001));
  }

  @Override
  public void init(Bundle savedInstanceState) {
    if (getArguments() != null) {
      groupId = getArguments().getString("arg_tag");
    }

    initRecycler();
  }

  private void initRecycler() {
    final View emptyView = getLayoutInflater()
        .inflate(R.layout.layout_group_goods_empty, (ViewGroup) mRecyclerView.getParent(), false);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
    // Starts with no data; rows arrive from requestData and onFragmentResult.
    mAdapter = new GroupShopAdapter(null);
    // getItem can return null for an out-of-range position, in which case the click is ignored.
    mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
      GroupShopModel shopModel = mAdapter.getItem(position);
      if (shopModel == null) {
        return;
      }
      showRemoveDialog(shopModel.getId(), position);
    });
    // The empty view is shown while the adapter holds no rows, including before the first
    // response.
    mAdapter.setEmptyView(emptyView);
    mRecyclerView.setAdapter(mAdapter);
  }

  @Override
  public void onLazyInitView(Bundle savedInstanceState) {
    super.onLazyInitView(savedInstanceState);

    requestData();
  }

  private void requestData() {
    RxHttpUtils
        .createApi(GoodsApi.class)
        .queryGroupShops(MyApplication.getAccessToken(), groupId)
        .compose(Transformer.switchSchedulers())
        .subscribe(new DataObserver<GroupShopInfo>() {

          @Override
          protected void onError(String errorMsg) {
            ToastUtils.showShort(errorMsg);
          }

          @Override
          protected void onSuccess(GroupShopInfo data) {
            // A null or empty response leaves the current rows unchanged rather than clearing
            // them.
            if (data == null || data.getGoods().isEmpty()) {
              return;
            }
            mAdapter.setNewData(data.getGoods());
          }
        });
  }

  /**
   * The position is forwarded, but removal later locates the row by id.
   */
  private void showRemoveDialog(String shopId, int pos) {
    MessageDialog
        .show((AppCompatActivity) _mActivity, "提示", "您确定要删除该商品吗？", "确定", "取消")
        .setOnOkButtonClickListener((baseDialog, v) -> {
          removeData(shopId, pos);
          return false;
        });
  }

  /**
   * Removes one goods entry from this group; the row for shopId is dropped when the call completes.
   */
  private void removeData(String shopId, final int pos) {
    // type 2 in the management request selects removal; the entry is identified by goods_id within
    // group_id.
    final Map<String, Object> map = new HashMap<>();
    map.put("group_id", groupId);
    map.put("type", 2);
    map.put("goods_id", shopId);
    RxHttpUtils
        .createApi(GoodsApi.class)
        .managementGroupShops(MyApplication.getAccessToken(), map)
        .compose(Transformer.switchSchedulers())
        .subscribe(new DataObserver<Object>() {

          @Override
          protected void onError(String errorMsg) {
            ToastUtils.showShort(errorMsg);
            // An error message of exactly "OK" is still treated as success and removes the row.
            if (StringUtils.equals(errorMsg, "OK")) {
              removeRow(shopId);
            }
          }

          @Override
          protected void onSuccess(Object data) {
            removeRow(shopId);
          }
        });
  }

  /**
   * Finds the row by id at call time, so rows inserted or removed after the dialog opened do not
   * shift the target; if no row matches, nothing happens.
   */
  private void removeRow(String shopId) {
    List<GroupShopModel> rows = mAdapter.getData();
    for (int i = 0; i < rows.size(); i++) {
      if (StringUtils.equals(rows.get(i).getId(), shopId)) {
        mAdapter.remove(i);
        return;
      }
    }
  }

  @Override
  public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    super.onFragmentResult(requestCode, resultCode, data);
    // Results other than RESULT_OK, and results without a bundle, are ignored.
    if (data == null || resultCode != RESULT_OK) {
      return;
    }

    if (requestCode == 1001) {
      // Expects the serializable extra "result_ok" to hold a List of GroupShopModel; the cast is
      // unchecked.
      List<GroupShopModel> goodsBeans = (List<GroupShopModel>) data
          .getSerializable("result_ok");
      if (goodsBeans == null || goodsBeans.isEmpty()) {
        return;
      }
      // New entries go to the top, ahead of the rows already loaded.
      mAdapter.addData(0, goodsBeans);
    }
  }
}
