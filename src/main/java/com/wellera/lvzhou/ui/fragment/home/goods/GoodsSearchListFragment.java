/*
 * Shows a paged, sortable list of goods search results. The arguments supply a category id, a type
 * value and an optional starting query. onLazyInitView makes the first request, and later requests
 * come from the Enter key in the search box, the three sort tabs and the adapter's load-more
 * callback. Every request goes through request, which builds the query map and either replaces the
 * list (type 0) or appends a page (type 1). The fields page, pageCount, mPosition and isUpToDown
 * are shared, and each caller reads them to rebuild the same sort parameters for the next page.
 */
package com.wellera.lvzhou.ui.fragment.home.goods;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindBitmap;
import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.click.SingleClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.home.GoodsListAdapter;
import com.wellera.lvzhou.api.GoodsApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseSwipeBackDefFragment;
import com.wellera.lvzhou.loadmore.CustomLoadMoreView;
import com.wellera.lvzhou.model.home.GoodsInfo;
import com.wellera.lvzhou.model.home.GoodsModel;
import com.wellera.lvzhou.model.other.MetaModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.ui.activity.home.CommodityDetailActivity;
import com.wellera.lvzhou.widget.searchview.EditTextClear;

import java.util.HashMap;
import java.util.Objects;

public class GoodsSearchListFragment extends BaseSwipeBackDefFragment {

    /**
     * Key for the starting query; the other two arguments use the literal keys "arg_tag" and
     * "arg_name", which init must read back with the same strings.
     */
    private static final String ARG_QUERY = "arg_query";
    @BindColor(R.color.color_blue)
    int blue;
    @BindColor(R.color.gray10)
    int gray10;

    /**
     * Price-tab icons: priceDef while the price tab is inactive, priceUp after a price request
     * sent "1", and priceDown after one sent "0".
     */
    @BindBitmap(R.mipmap.ic_price_def)
    Bitmap priceDef;
    @BindBitmap(R.mipmap.ic_price_up)
    Bitmap priceUp;
    @BindBitmap(R.mipmap.ic_price_down)
    Bitmap priceDown;

    /**
     * Underline views shown only under the active sort tab; restoreDefaultStyle hides all three
     * before one is shown again.
     */
    @BindView(R.id.vw_synthesize)
    View vwSynthesize;
    @BindView(R.id.vw_sales)
    View vwSales;
    @BindView(R.id.vw_price)
    View vwPrice;

    @BindView(R.id.tv_synthesize)
    TextView tvSynthesize;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.iv_price)
    ImageView ivPrice;

    /**
     * llSearch (holding tvSearch) shows the current query as a label, while etSearch is the
     * editable box; the code shows one and hides the other.
     */
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.et_search)
    EditTextClear etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private GoodsListAdapter mAdapter;

    /**
     * page is the last page requested, starting at 1; pageCount is the total taken from the last
     * successful response's meta, and load-more stops once page passes it.
     */
    private int page = 1;
    private int pageCount = 1;

    /**
     * True after a price request that sent cost_price "0", false after one that sent "1". Example:
     * the first price tap sends "0" and sets it true, so load-more and Enter also send "0".
     */
    private boolean isUpToDown = false;

    private int classifyId;
    private int mActivity;
    private String mQuery = "";
    /**
     * Active sort tab: 0 sends no sort key, 1 sends sales_volumes "0", 2 sends a cost_price order.
     */
    private int mPosition = 0;

    /**
     * categoryId is read back as classifyId, and result as mActivity, which is sent as the "type"
     * parameter. query, when given, is the first search text.
     */
    public static GoodsSearchListFragment newInstance(int categoryId, int result, String query) {
        Bundle args = new Bundle();
        args.putInt("arg_tag", categoryId);
        args.putInt("arg_name", result);
        args.putString(ARG_QUERY, query);
        GoodsSearchListFragment fragment = new GoodsSearchListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_goods_search_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Without arguments, classifyId and mActivity stay 0 and mQuery stays empty.
        Bundle args = getArguments();
        if (args != null) {
            classifyId = args.getInt("arg_tag");
            mActivity = args.getInt("arg_name");
            mQuery = args.getString(ARG_QUERY, "");
        }

        initRecycler();
        setSearch();
    }

    private void initRecycler() {
        // Inflated against the recycler's parent without attaching it, so the adapter can show it
        // when the result list is empty.
        View emptyView = getLayoutInflater().inflate(
                R.layout.layout_goods_search_empty, (ViewGroup) mRecyclerView.getParent(), false);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mAdapter = new GoodsListAdapter(null);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            GoodsModel goods = mAdapter.getItem(position);
            // A null item is ignored; otherwise the detail screen opens for that goods id.
            if (goods != null) {
                CommodityDetailActivity.startActivity(_mActivity, goods.getId(), null);
            }
        });
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnLoadMoreListener(() -> {
            // page is advanced before the bounds check. With pageCount 3 and page 3, the next
            // callback makes page 4 and ends loading instead of requesting. The switch repeats the
            // active tab's sort parameters, and type 1 makes request append the results.
            page++;
            if (page <= pageCount) {
                switch (mPosition) {
                    case 0:
                        request(mQuery, null, null, page, 1);
                        break;
                    case 1:
                        request(mQuery, "0", null, page, 1);
                        break;
                    case 2:
                        if (isUpToDown) {
                            request(mQuery, null, "0", page, 1);
                        } else {
                            request(mQuery, null, "1", page, 1);
                        }
                        break;
                    default:
                        break;
                }
            } else {
                mAdapter.loadMoreEnd(false);
            }
        }, mRecyclerView);
        mAdapter.disableLoadMoreIfNotFullPage();
        mAdapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void setSearch() {
        etSearch.setOnKeyListener((v, keyCode, event) -> {
            // Reacts only on key-down, so the matching key-up does not send a second request. The
            // trimmed text becomes the new query, paging restarts at 1, and type 0 replaces the
            // list. The box is then cleared and swapped for the label showing the query. Returning
            // false passes the key event on to further handling as well.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                mQuery = Objects.requireNonNull(etSearch.getText()).toString().trim();
                page = 1;
                switch (mPosition) {
                    case 0:
                        request(mQuery, null, null, page, 0);
                        break;
                    case 1:
                        request(mQuery, "0", null, page, 0);
                        break;
                    case 2:
                        if (isUpToDown) {
                            request(mQuery, null, "0", page, 0);
                        } else {
                            request(mQuery, null, "1", page, 0);
                        }
                        break;
                    default:
                        break;
                }

                etSearch.setText("");
                etSearch.setVisibility(View.GONE);
                llSearch.setVisibility(View.VISIBLE);
                tvSearch.setText(mQuery);
                hideSoftInput();
            }
            return false;
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // A non-blank starting query appears as the label; otherwise the editable box is shown so
        // a query can be typed.
        if (!StringUtils.isTrimEmpty(mQuery)) {
            tvSearch.setText(mQuery);
            tvSearch.setVisibility(View.VISIBLE);
        } else {
            llSearch.setVisibility(View.GONE);
            etSearch.setVisibility(View.VISIBLE);
        }
        // The first load uses page 1 and no sort keys, matching mPosition 0 at start.
        request(mQuery, null, null, page, 0);
    }

    /**
     * name is always sent, even when empty, while sales and price are added only when non-blank,
     * so null leaves that sort key out. type chooses replace (0) or append (1) in the callbacks
     * below.
     */
    private void request(String name, String sales, String price, int page, int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("classify_id", classifyId);
        if (!StringUtils.isTrimEmpty(sales)) {
            map.put("sales_volumes", sales);
        }
        if (!StringUtils.isTrimEmpty(price)) {
            map.put("cost_price", price);
        }
        map.put("page", page);
        // Fixed page size of 10 items per request.
        map.put("per-page", 10);
        map.put("type", mActivity);

        RxHttpUtils.createApi(GoodsApi.class)
                .index(MyApplication.getAccessToken(), map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<GoodsInfo>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                        // A failed load-more sets the field back to one below the page asked for,
                        // so the next load-more retries it. The parameter page shadows the field,
                        // hence the qualified name. A failed first-page request only shows the
                        // message.
                        if (type == 1) {
                            GoodsSearchListFragment.this.page = page - 1;
                            mAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    protected void onSuccess(GoodsInfo data) {
                        // Example: Enter or a tab tap sends type 0, and setNewData replaces the
                        // list; load-more sends type 1, so the items are appended and the footer
                        // is reset.
                        if (type == 0) {
                            mAdapter.setNewData(data.getItems());
                        } else {
                            mAdapter.addData(data.getItems());
                            mAdapter.loadMoreComplete();
                        }

                        MetaModel meta = data.get_meta();
                        // Without meta, pageCount keeps its previous value.
                        if (meta != null) {
                            pageCount = meta.getPageCount();
                        }
                    }
                });
    }

    @SingleClick
    @OnClick({R.id.ll_synthesize, R.id.ll_sales, R.id.ll_price, R.id.search_back, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_back: // 返回
                _mActivity.onBackPressed();
                break;
            case R.id.tv_search:
                // No request is sent here; the list keeps its old results until Enter is pressed
                // with a new query.
                mQuery = "";

                llSearch.setVisibility(View.GONE);
                etSearch.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_synthesize: // 综合
                // The sales and synthesize tabs reload only when switching from another tab, while
                // the price tab reloads on every tap so repeated taps flip the price order.
                if (mPosition != 0) {
                    mPosition = 0;
                    page = 1;
                    setClickStyle(mPosition);
                }
                break;
            case R.id.ll_sales: // 销量
                if (mPosition != 1) {
                    mPosition = 1;
                    page = 1;
                    setClickStyle(mPosition);
                }
                break;
            case R.id.ll_price: // 价格
                mPosition = 2;
                page = 1;
                setClickStyle(mPosition);
                break;
            default:
                break;
        }
    }


    private void setClickStyle(int position) {
        // Resetting all tabs first leaves only the chosen one highlighted; each style method then
        // sends that tab's first-page request with type 0.
        restoreDefaultStyle(); // 恢复默认样式
        switch (position) {
            case 0:
                setSynthesizeStyle();
                break;
            case 1:
                setSalesStyle();
                break;
            default:
                setPriceStyle();
                break;
        }
    }

    private void restoreDefaultStyle() {
        tvSynthesize.setTextColor(gray10);
        vwSynthesize.setVisibility(View.GONE);

        tvSales.setTextColor(gray10);
        vwSales.setVisibility(View.GONE);

        tvPrice.setTextColor(gray10);
        vwPrice.setVisibility(View.GONE);

        ivPrice.setImageBitmap(priceDef);
    }

    private void setSynthesizeStyle() {
        tvSynthesize.setTextColor(blue);
        vwSynthesize.setVisibility(View.VISIBLE);
        request(mQuery, null, null, page, 0);
    }

    private void setSalesStyle() {
        tvSales.setTextColor(blue);
        vwSales.setVisibility(View.VISIBLE);
        request(mQuery, "0", null, page, 0);
    }

    private void setPriceStyle() {
        tvPrice.setTextColor(blue);
        vwPrice.setVisibility(View.VISIBLE);
        // Sends the order opposite to the last one, then records it. Example: isUpToDown false
        // gives the down icon, cost_price "0" and a flag of true; the next tap gives the up icon,
        // "1" and false.
        if (isUpToDown) {
            ivPrice.setImageBitmap(priceUp);
            request(mQuery, null, "1", page, 0);
            isUpToDown = false;
        } else {
            ivPrice.setImageBitmap(priceDown);
            request(mQuery, null, "0", page, 0);
            isUpToDown = true;
        }
    }

}
