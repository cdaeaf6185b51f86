/*
 * Shows the shopping cart as a list of item groups fetched from the server and tracks which items
 * the user has selected. It keeps the footer's checkout count and server-priced total in step with
 * that selection. Selection changes arrive from adapter events delivered through EventBus to
 * receiveEvent and from the check-all button; both paths end in getCheckedData, which re-prices
 * checkList. The toolbar's right text switches between the checkout footer and a delete button.
 * Footer clicks pass through SingleClickAspect before onClickBody dispatches them to delete,
 * check-all or checkout, and checkout hands the selection to SettleAccountsFragment.
 */
package com.wellera.lvzhou.ui.fragment.home.shop;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindBitmap;
import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.click.SingleClick;
import cn.leo.click.SingleClickAspect;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.home.ShoppingTrolleyAdapter;
import com.wellera.lvzhou.api.GoodsApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.decoration.HorizontalDividerItemDecoration;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.model.MessageModel;
import com.wellera.lvzhou.model.home.shopcar.GoodsPriceModel;
import com.wellera.lvzhou.model.home.shopcar.ShopCarInfo;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.ui.activity.home.CommodityDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import per.goweii.actionbarex.common.ActionBarCommon;
import com.wellera.lvzhou.eventbus.EventCode;

/**
 * <pre>
 * desc   : 宝贝购物车
 * </pre>
 */
public class ShoppingTrolleyFragment extends BaseDefFragment {

    /**
     * onClick 方法执行的静态连接点，供 SingleClickAspect 使用
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    /**
     * Icon shown on the check-all button while every item is selected; icUnCheck below is shown
     * otherwise.
     */
    @BindBitmap(R.mipmap.ic_check)
    Bitmap icCheck;
    @BindBitmap(R.mipmap.ic_unchecked)
    Bitmap icUnCheck;
    @BindView(R.id.toolbar)
    ActionBarCommon toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_check_all)
    ImageView ivCheckAll;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.ll_manage)
    LinearLayout llManage;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    /**
     * Taken from the toolbar in initTitleBar, so regainDefault relies on the title bar having been
     * set up first.
     */
    private TextView tvManage;

    private ShoppingTrolleyAdapter mAdapter;

    /**
     * True while the delete button replaces the checkout footer.
     */
    private boolean manage;
    /**
     * Picks which branch the check-all click takes: true means the next click clears every item,
     * false means it selects them.
     */
    private boolean checkAll;

    /**
     * The selected items, used for the checkout count, the price request, the delete ids and the
     * checkout payload. remove calls match entries through ShopCarInfo.equals.
     */
    private List<ShopCarInfo> checkList = new ArrayList<>();

    static {
        // Builds the join point description once per class load, before any click can reach
        // onClick.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ShoppingTrolleyFragment.java", ShoppingTrolleyFragment.class);
        // Describes onClick as a public void method taking one View named view, which is what
        // SingleClickAspect receives with each click.
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.wellera.lvzhou.ui.fragment.home.shop.ShoppingTrolleyFragment", "android.view.View", "view", "",
                        "void"), 207);
    }

    /**
     * @return 返回新建的fragment
     */
    public static ShoppingTrolleyFragment newInstance() {
        // An empty Bundle is attached so getArguments is non-null even though nothing is stored in
        // it.
        Bundle bundle = new Bundle();
        ShoppingTrolleyFragment fragment = new ShoppingTrolleyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 布局文件id
     *
     * @return the layout id
     */
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_shopping_trolley;
    }

    /**
     * 初始化页面数据
     *
     * @param bundle bundle
     */
    @Override
    public void init(Bundle bundle) {
        // Only sets up the list; the first data request waits for onLazyInitView.
        initRecyclerView();
    }

    /**
     * 为 true 则注册EventBus
     *
     * @return 为 true 则注册EventBus
     */
    @Override
    protected boolean isRegisterEventBus() {
        // Returning true is what makes receiveEvent get called for posted events.
        return true;
    }

    /**
     * 接收到分发到事件
     *
     * @param event 事件
     */
    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        // The payload is cast before the code is checked; codes that carry no item can pass null,
        // which casts without error.
        ShopCarInfo data = (ShopCarInfo) event.getData();
        switch (event.getCode()) {
            // Recomputes the count and price from the current selection without changing it.
            case EventCode.F:
                getCheckedData();
                break;
            // The event's item joins the selection, then the footer is re-priced.
            case EventCode.E:
                checkList.add(data);
                getCheckedData();
                break;
            case EventCode.D:
                // Removes the first entry equal to the event's item; if none matches, the list is
                // unchanged and only the footer is refreshed.
                checkList.remove(data);
                getCheckedData();
                break;
            case EventCode.G:
                // The reload replaces the adapter's items, so the old selection and check-all
                // state are dropped as well.
                requestData();
                clearSelection();
                break;
            case EventCode.C:
                // Opens the detail page for the item's goods id; a null payload opens nothing.
                if (data != null) {
                    CommodityDetailActivity.startActivity(_mActivity, data.getGoods_id(), null);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 初始化标题栏
     */
    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        tvManage = toolbar.getRightTextView();

        // Toggles manage mode. Entering it hides the checkout footer, shows the delete button and
        // sets the label to "完成"; leaving it restores the footer and "管理", the same state
        // regainDefault sets.
        tvManage.setOnClickListener(view -> {
            if (manage) {
                tvManage.setText("管理");
                llManage.setVisibility(View.VISIBLE);
                tvDelete.setVisibility(View.GONE);
                manage = false;
            } else {
                tvManage.setText("完成");
                llManage.setVisibility(View.GONE);
                tvDelete.setVisibility(View.VISIBLE);
                manage = true;
            }
        });
    }

    private void initRecyclerView() {
        // Inflated against the list's parent so it gets proper layout params, but not attached,
        // because the adapter places it.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_shop_trolley_empty, (ViewGroup) mRecyclerView.getParent(), false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // A transparent divider only adds a 10dp gap between groups.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(_mActivity)
                .color(_mActivity.getResources().getColor(R.color.transparent))
                .sizeResId(R.dimen.dp_10)
                .build());

        // Starts with no data, so the empty view shows until requestData delivers the cart.
        mAdapter = new ShoppingTrolleyAdapter(null);
        mAdapter.setEmptyView(emptyView);

        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 延迟加载时请求购物车数据
     *
     * @param saveInstanceState saveInstanceState
     */
    @Override
    public void onLazyInitView(Bundle saveInstanceState) {
        super.onLazyInitView(saveInstanceState);
        // The first load happens when the fragment is first shown, not in init.
        requestData();
    }

    /**
     * Fetches the cart with the current access token; the result is a list of groups, each a list
     * of items. Success replaces all adapter data, and an error only shows a toast and keeps the
     * old list.
     */
    private void requestData() {
        RxHttpUtils
                .createApi(GoodsApi.class)
                .getShopCarList(MyApplication.getAccessToken())
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<List<List<ShopCarInfo>>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(List<List<ShopCarInfo>> data) {
                        mAdapter.setNewData(data);
                    }
                });
    }

    /**
     * Holds the real click handling, called from the closure once the aspect lets a click proceed.
     * It is static and takes the fragment explicitly so the closure can call it with its stored
     * state.
     */
    static final void onClickBody(ShoppingTrolleyFragment fragment, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.tv_delete:
                fragment.getCheckData();
                break;
            case R.id.iv_check_all:
                if (!fragment.checkAll) {
                    fragment.checkAll();
                } else {
                    fragment.unCheckAll();
                }
                break;
            case R.id.tv_send:
                fragment.confirmData();
                break;
            default:
                break;
        }
    }

    /**
     * Packs the fragment, view and join point into closure state and hands the closure to
     * SingleClickAspect's around advice, which decides whether the closure runs onClickBody. Any
     * Throwable from that path is rethrown unchanged through sneakyThrow.
     */
    @SingleClick
    @OnClick({R.id.tv_delete, R.id.iv_check_all, R.id.tv_send})
    public void onClick(View view) {
        // 点击经 SingleClickAspect 过滤后再执行 onClickBody
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            aspect.aroundJoinPoint(new ShoppingTrolleyFragmentClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Marks every unchecked item and adds it to the selection, skipping null groups and items
     * already checked so those are not added twice. For example, with 2 of 5 items already
     * checked, 3 are added and the selection holds 5.
     */
    private void checkAll() {
        for (List<ShopCarInfo> data : mAdapter.getData()) {
            if (data != null) {
                for (ShopCarInfo info : data) {
                    if (!info.isCheck()) {
                        info.setCheck(true);
                        checkList.add(info);
                    }
                }
            }
        }
        // Redraws every row so the new check marks show.
        mAdapter.notifyDataSetChanged();
        checkAll = true;
        tvCheck.setText("全不选");
        ivCheckAll.setImageBitmap(icCheck);

        getCheckedData();
    }

    /**
     * Unchecks every item in every non-null group and removes each from the selection; removing an
     * item that was not selected has no effect.
     */
    private void unCheckAll() {
        for (List<ShopCarInfo> data : mAdapter.getData()) {
            if (data != null) {
                for (ShopCarInfo info : data) {
                    info.setCheck(false);
                    checkList.remove(info);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        checkAll = false;
        tvCheck.setText("全选");
        ivCheckAll.setImageBitmap(icUnCheck);

        getCheckedData();
    }

    /**
     * Sends the selected cart ids as a JSON array; for example, ids 3 and 7 become "["3","7"]". An
     * empty selection only shows a toast.
     */
    private void getCheckData() {
        if (checkList == null || checkList.isEmpty()) {
            ToastUtils.showShort("您还没有选择宝贝哦！");
            return;
        }
        List<String> list = new ArrayList<>();
        for (ShopCarInfo info : checkList) {
            list.add(info.getId());
        }
        String postContent = GsonUtils.toJson(list);
        if (!StringUtils.isTrimEmpty(postContent)) {
            deleteData(postContent);
        }
    }

    private void deleteData(String goods_ids) {
        // Posts the JSON id list with the access token. On error only a toast appears, and mode
        // and selection stay as they were.
        RxHttpUtils
                .createApi(GoodsApi.class)
                .deleteShopCar(MyApplication.getAccessToken(), goods_ids)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<MessageModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(MessageModel data) {
                        ToastUtils.showShort(data.getMessage());
                        // Leaves manage mode, clears the deleted selection and check-all, then reloads the list.
                        regainDefault();
                        clearSelection();
                        requestData();
                    }
                });
    }

    /**
     * Empties the selection and turns check-all off; the label and total go back to "结算" and "￥0".
     */
    private void clearSelection() {
        checkList.clear();
        checkAll = false;
        tvCheck.setText("全选");
        ivCheckAll.setImageBitmap(icUnCheck);
        getCheckedData();
    }

    /**
     * Restores the non-manage state: label "管理", checkout footer visible, delete button hidden.
     */
    private void regainDefault() {
        tvManage.setText("管理");
        llManage.setVisibility(View.VISIBLE);
        tvDelete.setVisibility(View.GONE);
        manage = false;
    }

    /**
     * Refreshes the footer from checkList. An empty selection resets the labels and sends no
     * request. Otherwise the count appears at once, for example 3 items give "结算(3)", while the
     * total changes only when the price request succeeds; on error the previous total stays.
     */
    private void getCheckedData() {
        if (checkList.isEmpty()) {
            tvSend.setText("结算");
            tvSum.setText("￥0");
            return;
        }
        tvSend.setText("结算(" + checkList.size() + ")");

        List<GoodsPriceModel> list = new ArrayList<>();
        for (ShopCarInfo info : checkList) {
            // Each item is priced by its group id, goods id, SKU id and quantity.
            list.add(new GoodsPriceModel(
                    info.getGroup_id(),
                    info.getGoods_id(),
                    info.getGoods_sku_id(),
                    info.getNum()));
        }
        String postContent = GsonUtils.toJson(list);
        if (!StringUtils.isTrimEmpty(postContent)) {
            getGoodsPrice(postContent);
        }
    }

    /**
     * Asks the server to price the posted item list and shows the returned string after "￥", so
     * "25.50" is shown as "￥25.50".
     */
    private void getGoodsPrice(String goods_list) {
        RxHttpUtils
                .createApi(GoodsApi.class)
                .getGoodsPrice(MyApplication.getAccessToken(), goods_list)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String data) {
                        tvSum.setText("￥" + data);
                    }
                });
    }

    /**
     * Builds two JSON lists from the same selection: one with group, goods, SKU and quantity, and
     * one that also carries merchant id and source. Both go to SettleAccountsFragment, which start
     * pushes onto the fragment stack. An empty selection only shows a toast.
     */
    private void confirmData() {
        if (checkList.isEmpty()) {
            ToastUtils.showShort("您还一件商品都没有选择哦！");
            return;
        }

        List<GoodsPriceModel> list = new ArrayList<>();
        List<GoodsPriceModel> sourceList = new ArrayList<>();

        for (ShopCarInfo info : checkList) {
            list.add(new GoodsPriceModel(
                    info.getGroup_id(),
                    info.getGoods_id(),
                    info.getGoods_sku_id(),
                    info.getNum()));
            sourceList.add(new GoodsPriceModel(
                    info.getMerchant_id(),
                    info.getSource(),
                    info.getGroup_id(),
                    info.getGoods_id(),
                    info.getGoods_sku_id(),
                    info.getNum()));
        }
        String groupContent = GsonUtils.toJson(list);
        String sourceContent = GsonUtils.toJson(sourceList);
        if (!StringUtils.isTrimEmpty(groupContent)) {
            start(SettleAccountsFragment.newInstance(groupContent, sourceContent));
        }
    }

    /**
     * Rethrows any Throwable as it is, checked ones included, without a throws clause; the
     * RuntimeException return type lets callers write "throw sneakyThrow(t)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
