/*
 * Shows the shopping cart as a list of groups, where each row holds a nested RecyclerView of that
 * group's entries, fed by a fresh ShoppingTrolleyInfoAdapter. Tapping an entry's iv_check flips
 * its check flag, posts event D when it becomes unchecked or E when it becomes checked, and then
 * redraws only that entry. Other child taps (tv_delete, tv_add) go to cllBack. Tapping an entry's
 * body posts event C with that entry.
 */
package com.wellera.lvzhou.adapter.home;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.Interface.ShopCartCllBack;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.decoration.HorizontalDividerItemDecoration;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.model.home.shopcar.ShopCarInfo;

import java.util.List;
import com.wellera.lvzhou.eventbus.EventCode;

public class ShoppingTrolleyAdapter extends BaseQuickAdapter<List<ShopCarInfo>, BaseViewHolder> {

  /**
   * This can stay null, and in that case delete and add taps are ignored.
   */
  private ShopCartCllBack cllBack;

  public ShoppingTrolleyAdapter(List<List<ShopCarInfo>> data) {
    super(R.layout.item_shop_trolley, data);
  }

  /**
   * Delete and settle taps on an entry (tv_delete, tv_add) go to this callback.
   */
  public void setCllBack(ShopCartCllBack cllBack) {
    this.cllBack = cllBack;
  }

  @Override protected void convert(BaseViewHolder helper, List<ShopCarInfo> item) {
    RecyclerView rvInfo = helper.getView(R.id.recyclerView);
    // A new layout manager and a new inner adapter are created on every bind, so a recycled row
    // always shows only the group it is bound to now.
    rvInfo.setLayoutManager(new LinearLayoutManager(mContext));
    // A recycled row keeps its decorations, so this check stops a second divider from being added
    // on each rebind.
    if (rvInfo.getItemDecorationCount() == 0) {
      rvInfo.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).color(
          mContext.getResources().getColor(R.color.white)).sizeResId(R.dimen.dp_10).build());
    }

    ShoppingTrolleyInfoAdapter adapter = new ShoppingTrolleyInfoAdapter(item);
    adapter.setOnItemChildClickListener(((adapter1, view, position) -> {
      ShopCarInfo info = adapter.getItem(position);
      if (info == null) return;
      // Only iv_check is handled here; any other registered child view is passed to the callback
      // unchanged.
      if (view.getId() != R.id.iv_check) {
        if (cllBack != null) cllBack.callback(view, info);
        return;
      }
      if (info.isCheck()) {
        info.setCheck(false);
        EventBusUtil.sendEvent(new Event<>(EventCode.D, info));
      } else {
        info.setCheck(true);
        EventBusUtil.sendEvent(new Event<>(EventCode.E, info));
      }
      // Redrawing just this position makes ShoppingTrolleyInfoAdapter.convert pick the new check
      // icon.
      adapter.notifyItemChanged(position);
    }));

    adapter.setOnItemClickListener((adapter12, view, position) -> {
      ShopCarInfo info = adapter.getItem(position);
      if (info == null) return;
      EventBusUtil.sendEvent(new Event<>(EventCode.C, info));
    });

    rvInfo.setAdapter(adapter);
  }
}
