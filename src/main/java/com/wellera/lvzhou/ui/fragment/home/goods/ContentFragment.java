/*
 * Shows a three-column grid of one category's child entries, grouped under header rows. init reads
 * the category passed to newInstance, builds the grid and adapter, and then requests that
 * category's children. On success, setData flattens each child group into a header item followed
 * by the group's "more" entries and hands the list to the adapter. The same mData list feeds both
 * the adapter and the click listener, so a click position indexes straight into it; tapping a
 * non-header entry opens GoodsSearchListActivity for that entry.
 */
package com.wellera.lvzhou.ui.fragment.home.goods;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.home.GoodsItemAdapter;
import com.wellera.lvzhou.api.GoodsApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseFragment;
import com.wellera.lvzhou.model.home.GoodsCategoryChildModel;
import com.wellera.lvzhou.model.home.GoodsCategoryModel;
import com.wellera.lvzhou.model.home.GoodsItem;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.ui.activity.home.GoodsSearchListActivity;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.anim.DefaultNoAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class ContentFragment extends BaseFragment {

    /**
     * Bundle key under which newInstance stores the category and init reads it back.
     */
    private static final String ARG_MENU = "arg_menu";

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Stays null if the fragment has no arguments; request dereferences it.
     */
    private GoodsCategoryModel mMenu;
    private GoodsItemAdapter mAdapter;
    /**
     * Flattened rows in display order: one header per child group, then that group's entries.
     */
    private List<GoodsItem> mData = new ArrayList<>();

    /**
     * The category travels as a Serializable in the arguments bundle, so it is still there when
     * Android re-creates the fragment.
     */
    public static ContentFragment newInstance(GoodsCategoryModel menu) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_MENU, menu);
        ContentFragment fragment = new ContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_content;
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultNoAnimator();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Arguments must be read first because request uses mMenu.
        Bundle args = getArguments();
        if (args != null) {
            mMenu = (GoodsCategoryModel) args.getSerializable(ARG_MENU);
        }
        // The adapter has to exist before request, since its callback calls setData, which uses
        // mAdapter.
        initRecycler();
        request();
    }

    private void initRecycler() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(_mActivity, 3));
        // Starts empty; rows arrive through setNewData in setData.
        mAdapter = new GoodsItemAdapter(null);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            GoodsItem goodsItem = mData.get(position);
            // Header rows and rows without a model are not clickable.
            if (goodsItem.isHeader || goodsItem.t == null)
                return;
            // The type is derived from is_activity: 1 gives 2, and any other value (e.g. 0) gives
            // 1.
            GoodsSearchListActivity.startActivity(_mActivity, goodsItem.t.getCat_id(), goodsItem.t.getIs_activity() == 1 ? 2 : 1);
            Log.d(TAG, "cat_id  : " + goodsItem.t.getCat_id());
            Log.d(TAG, "is_activity  : " + goodsItem.t.getIs_activity());
        });
        mRecyclerView.setAdapter(mAdapter);
        // Inflated against the parent only for layout params and not attached, because
        // addFooterView places it after the data rows.
        View view = getLayoutInflater().inflate(R.layout.foot_goods_category, (ViewGroup) mRecyclerView.getParent(), false);
        mAdapter.addFooterView(view);
    }

    private void request() {
        // Uses the same is_activity-to-type mapping as the click handler, sending mMenu's cat_id.
        RxHttpUtils
                .createApi(GoodsApi.class)
                .getClassifyChildList(MyApplication.getAccessToken(), mMenu.getCat_id(), mMenu.getIs_activity() == 1 ? 2 : 1)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<List<GoodsCategoryChildModel>>() {

                    @Override
                    protected void onError(String error) {
                        // On failure, only a toast is shown and the grid keeps its rows.
                        ToastUtils.showShort(error);
                    }

                    @Override
                    protected void onSuccess(List<GoodsCategoryChildModel> data) {
                        setData(data);
                    }
                });
    }

    /**
     * Example: children A with more [x, y] and B with null more give rows [header A, x, y, header
     * B]. Null data changes nothing, and rows are appended to mData rather than replacing it.
     */
    private void setData(List<GoodsCategoryChildModel> data) {
        if (data == null)
            return;
        for (GoodsCategoryChildModel c : data) {
            mData.add(new GoodsItem(true, c.getCat_name()));
            if (c.getMore() == null)
                continue;
            for (GoodsCategoryModel m : c.getMore()) {
                mData.add(new GoodsItem(m));
            }
        }
        mAdapter.setNewData(mData);
    }

}
