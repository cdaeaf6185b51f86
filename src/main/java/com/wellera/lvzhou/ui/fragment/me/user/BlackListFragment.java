/*
 * Shows the signed-in user's blacklist ten entries at a time. The first page loads on lazy init,
 * and further pages load as the user scrolls. Tapping a row's child view toggles that entry's
 * checked flag. The toolbar's right text sends the friend ids of all checked entries to the server
 * for removal, then reloads from page 1. page and pageCount carry paging state between the
 * load-more listener and requestData's callbacks.
 */
package com.wellera.lvzhou.ui.fragment.me.user;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.me.BlackListAdapter;
import com.wellera.lvzhou.api.UserApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseFragment;
import com.wellera.lvzhou.model.MessageModel;
import com.wellera.lvzhou.model.me.BlackInfo;
import com.wellera.lvzhou.model.me.BlackModel;
import com.wellera.lvzhou.model.other.MetaModel;
import com.wellera.lvzhou.observer.DataObserver;

import java.util.ArrayList;
import java.util.List;

import per.goweii.actionbarex.common.ActionBarCommon;

public class BlackListFragment extends BaseFragment {
  @BindView(R.id.toolbar) ActionBarCommon toolbar;
  @BindView(R.id.recyclerView) RecyclerView mRecyclerView;

  private BlackListAdapter mAdapter;

  /**
   * page is the next page to request and pageCount is the total reported by the server. Both start
   * at 1, so the first load-more is allowed.
   */
  private int page = 1;
  private int pageCount = 1;

  public static BlackListFragment newInstance() {
    BlackListFragment fragment = new BlackListFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public int getLayoutResId() {
    return R.layout.fragment_black_list;
  }

  @Override protected void initTitleBar() {
    super.initTitleBar();
    toolbar.getRightTextView().setOnClickListener(view -> cancelBlackout());
  }

  @Override public void init(Bundle savedInstanceState) {
    initRecycler();
  }

  private void initRecycler() {
    mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
    mAdapter = new BlackListAdapter(null);
    // Toggles the check flag on the tapped row and redraws only that row.
    mAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
      BlackModel blackModel = mAdapter.getItem(i);
      if (blackModel == null) {
        return;
      }
      blackModel.setChecked(!blackModel.isChecked());
      mAdapter.notifyItemChanged(i);
    });
    mAdapter.setOnLoadMoreListener(() -> {
      // For example, after page 2 of 2 loads, page is 3 and pageCount is 2, so loading stops and
      // the end-of-list footer is shown.
      if (page <= pageCount) {
        requestData(false);
      } else {
        mAdapter.loadMoreEnd(false);
      }
    }, mRecyclerView);
    mRecyclerView.setAdapter(mAdapter);
  }

  @Override public void onLazyInitView(Bundle savedInstanceState) {
    super.onLazyInitView(savedInstanceState);
    requestData(true);
  }

  private void requestData(boolean refresh) {
    // A refresh always requests page 1. The value is captured so the success callback advances
    // from the page actually requested.
    final int requestPage = refresh ? 1 : page;
    RxHttpUtils.createApi(UserApi.class)
        .getBlackList(MyApplication.getAccessToken(), requestPage, 10)
        .compose(Transformer.switchSchedulers())
        .subscribe(new DataObserver<BlackInfo>() {
          @Override protected void onError(String errorMsg) {
            ToastUtils.showShort(errorMsg);
            // Only a load-more failure resets the footer; a failed refresh leaves the current list
            // as it is.
            if (!refresh) {
              mAdapter.loadMoreFail();
            }
          }

          @Override protected void onSuccess(BlackInfo data) {
            if (refresh) {
              // A refresh replaces the whole list, which also clears every check mark.
              mAdapter.setNewData(data.getItems());
            } else {
              mAdapter.addData(data.getItems());
              mAdapter.loadMoreComplete();
            }
            // For example, when requestPage is 1, page becomes 2.
            page = requestPage + 1;
            MetaModel metaModel = data.getMeta();
            // Without meta, the previous pageCount is kept.
            if (metaModel != null) {
              pageCount = metaModel.getPageCount();
            }
          }
        });
  }

  private void cancelBlackout() {
    if (!checkSelect()) {
      ToastUtils.showShort("请先选择一位需要移出黑名单的用户");
      return;
    }
    // Collects the ids from the loaded rows only, in list order.
    List<String> list = new ArrayList<>();
    List<BlackModel> blackModelList = mAdapter.getData();
    for (BlackModel blackModel : blackModelList) {
      if (blackModel.isChecked()) {
        list.add(blackModel.getFriendId());
      }
    }
    RxHttpUtils.createApi(UserApi.class)
        .removeBlack(MyApplication.getAccessToken(), list)
        .compose(Transformer.switchSchedulers())
        .subscribe(new DataObserver<MessageModel>() {
          @Override protected void onError(String errorMsg) {
            ToastUtils.showShort(errorMsg);
          }

          @Override protected void onSuccess(MessageModel data) {
            ToastUtils.showShort(data.getMessage());
            // Reloading from page 1 drops the removed users and resets paging.
            requestData(true);
          }
        });
  }

  /**
   * Returns true at the first checked row found; an empty list gives false.
   */
  private boolean checkSelect() {
    boolean checked = false;
    List<BlackModel> blackModelList = mAdapter.getData();
    for (BlackModel blackModel : blackModelList) {
      if (blackModel.isChecked()) {
        checked = true;
        break;
      }
    }
    return checked;
  }

}
