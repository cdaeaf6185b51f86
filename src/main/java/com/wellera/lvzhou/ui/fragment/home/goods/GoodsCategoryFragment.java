/*
 * Hosts the goods category screen: a menu list in fl_list_container beside a content pane in
 * fl_content_container. init fetches the top-level categories, passing 0 for both filters. On
 * success it keeps them in list and, if no MenuListFragment exists yet, loads one built from that
 * list, plus a ContentFragment for the first category when the list is not empty.
 * switchContentFragment later swaps what the content pane shows, and tapping the search field
 * opens GoodsSearchListActivity.
 */
package com.wellera.lvzhou.ui.fragment.home.goods;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import cn.leo.click.SingleClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.GoodsApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.base.BaseFragment;
import com.wellera.lvzhou.model.home.GoodsCategoryModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.ui.activity.home.GoodsSearchListActivity;

import java.util.ArrayList;
import java.util.List;

public class GoodsCategoryFragment extends BaseDefFragment {

    /**
     * The same list instance is handed to MenuListFragment.newInstance.
     */
    private ArrayList<GoodsCategoryModel> list = new ArrayList<GoodsCategoryModel>();

    public static GoodsCategoryFragment newInstance() {
        Bundle args = new Bundle();
        GoodsCategoryFragment fragment = new GoodsCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_goods_category;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        request();
    }

    private void request() {
        RxHttpUtils
                .createApi(GoodsApi.class)
                .getClassifyList(MyApplication.getAccessToken(), 0, 0)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<List<GoodsCategoryModel>>() {

                    @Override
                    protected void onError(String error) {
                        ToastUtils.showShort(error);
                    }

                    @Override
                    protected void onSuccess(List<GoodsCategoryModel> data) {
                        // Results are appended, so list grows if this callback runs again.
                        list.addAll(data);
                        // 初始化选择第一个分类
                        if (findChildFragment(MenuListFragment.class) == null) {
                            // Only reached while no MenuListFragment child exists, so a later
                            // success does not load a second menu.
                            final MenuListFragment listFragment = MenuListFragment.newInstance(list);
                            loadRootFragment(R.id.fl_list_container, listFragment);
                            if (!list.isEmpty()) {
                                // An empty result leaves the content container without a fragment.
                                loadRootFragment(R.id.fl_content_container, ContentFragment.newInstance(list.get(0)), false, false);
                            }
                        }
                    }
                });
    }

    /**
     * Replaces the ContentFragment currently loaded as a child. If none has been loaded yet
     * (request pending or empty result), the call does nothing.
     */
    void switchContentFragment(ContentFragment contentFragment) {
        BaseFragment fragment = findChildFragment(ContentFragment.class);
        if (fragment != null) {
            fragment.replaceFragment(contentFragment, false);
        }
    }

    @OnClick({R.id.iv_menu, R.id.et_search})
    @SingleClick
    public void onViewClicked(View view) {
        if (view.getId() == R.id.et_search) {
            // Passes 0 for both the category id and the type, the same zeros used for the
            // top-level list request.
            GoodsSearchListActivity.startActivity(_mActivity, 0, 0);
        }
    }
}
