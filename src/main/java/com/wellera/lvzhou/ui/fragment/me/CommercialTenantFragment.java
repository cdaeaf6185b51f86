/*
 * Shows the signed-in user's merchant page: a two-column staggered list of the user's groups,
 * under a header with profile info and shortcut buttons. init builds the list and header,
 * onLazyInitView loads page one, onSupportVisible refreshes the header from the user cached in
 * MyApplication, and scrolling loads further pages. The page and pageCount fields are shared by
 * the load-more listener, the request callbacks and the event handler. Most navigation posts an
 * event that carries the next fragment to open. Header clicks pass through SingleClickAspect
 * before reaching the switch in onClick_aroundBody0.
 */
package com.wellera.lvzhou.ui.fragment.me;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import cn.leo.click.SingleClickAspect;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.me.BusinessCommunityAdapter;
import com.wellera.lvzhou.api.UserApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseFragment;
import com.wellera.lvzhou.decoration.MMStaggeredGridLayoutManager;
import com.wellera.lvzhou.decoration.StaggeredDividerItemDecoration;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.eventbus.StartBrotherEvent;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.association.CategoryInfo;
import com.wellera.lvzhou.model.association.CategoryModel;
import com.wellera.lvzhou.model.me.UserInfoModel;
import com.wellera.lvzhou.model.other.MetaModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.ui.fragment.association.CreateCategoryFragment;
import com.wellera.lvzhou.ui.fragment.association.GroupGoodsHtmlFragment;
import com.wellera.lvzhou.ui.fragment.association.LiveFragment;
import com.wellera.lvzhou.ui.fragment.association.PublishFragment;
import com.wellera.lvzhou.ui.fragment.contacts.FansFragment;
import com.wellera.lvzhou.ui.fragment.me.user.UserSettingsFragment;
import com.wellera.lvzhou.widget.RoundImageView;

import java.util.HashMap;
import java.util.Objects;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.wellera.lvzhou.eventbus.EventCode;

/**
 * Description: 商户
 */
public class CommercialTenantFragment extends BaseFragment implements View.OnClickListener {

    // Join point for onClick, used to route clicks through SingleClickAspect
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        initJoinPoints();
    }

    /**
     * Describes the execution signature of onClick once per class load, and onClick pairs this
     * static part with each click's target and view to build a join point.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("CommercialTenantFragment.java", CommercialTenantFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.wellera.lvzhou.ui.fragment.me.CommercialTenantFragment",
                        "android.view.View", "v", "", "void"), 216);
    }

    public static CommercialTenantFragment newInstance() {
        // Attaches an empty argument bundle, since nothing in this class reads arguments.
        Bundle args = new Bundle();
        CommercialTenantFragment fragment = new CommercialTenantFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private View headView;
    private RoundImageView ivAvatar;
    private TextView tvName;
    private TextView tvFans;
    private TextView tvAttention;
    private BusinessCommunityAdapter mAdapter;

    private UserInfoModel mUserInfo;
    /**
     * page is the last 1-based page requested, so it can run one past pageCount once loading has
     * ended.
     */
    private int page = 1;
    /**
     * Taken from the response meta, and it stays 1 until some response carries meta, so without
     * meta load-more ends after the first page.
     */
    private int pageCount = 1;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_commercial_tenant;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initRecycler();
    }

    private void initRecycler() {
        MMStaggeredGridLayoutManager manager = new MMStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE keeps the manager from moving items between spans to fill gaps, so
        // cards keep their columns as pages are appended.
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new StaggeredDividerItemDecoration(_mActivity, (int) getResources().getDimension(R.dimen.dp_15), 3));
        // Starts with no data, and requestData fills it later.
        mAdapter = new BusinessCommunityAdapter(null);
        // A tap on a child view inside an item opens the group goods page for that item's id, and
        // a position with no model is ignored.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CategoryModel model = mAdapter.getItem(position);
            if (model == null) return;
            EventBusUtil.sendEvent(new Event<>(EventCode.A, new StartBrotherEvent(GroupGoodsHtmlFragment.newInstance(model.getId()))));
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            CategoryModel model = mAdapter.getItem(position);
            if (model == null) return;
            // An isOwner of "1" opens the publish page, and any other value opens the live page.
            if (StringUtils.equals(model.getIsOwner(), "1")) {
                //店主
                EventBusUtil.sendEvent(new Event<>(EventCode.A, new StartBrotherEvent(PublishFragment.newInstance(model))));
            } else {
                //消费者
                EventBusUtil.sendEvent(new Event<>(EventCode.A, new StartBrotherEvent(LiveFragment.newInstance(model))));
            }
        });
        mAdapter.setOnLoadMoreListener(() -> {
            // page is advanced before the check: with pageCount 3 and page 3 loaded, the next
            // scroll makes page 4, which is more than 3, so loading ends and page stays 4 until an
            // event resets it.
            page++;
            if (page <= pageCount) {
                requestData(page, 1);
            } else {
                mAdapter.loadMoreEnd(false);
            }
        }, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setAdapter(mAdapter);
        // The parent is passed only for layout params, and false leaves attaching to the adapter's
        // header.
        headView = getLayoutInflater().inflate(R.layout.head_commercial_fragment, (ViewGroup) mRecyclerView.getParent(), false);
        mAdapter.addHeaderView(headView);
        // Must come after inflation, because initHeadView finds views inside headView and stores
        // the TextViews that setUserData writes to.
        initHeadView();
    }

    private void initHeadView() {
        headView.findViewById(R.id.cl_user).setOnClickListener(this);
        headView.findViewById(R.id.iv_more).setOnClickListener(this);
        headView.findViewById(R.id.tv_group).setOnClickListener(this);
        headView.findViewById(R.id.tv_flyer).setOnClickListener(this);
        headView.findViewById(R.id.tv_budget).setOnClickListener(this);
        headView.findViewById(R.id.tv_shopping).setOnClickListener(this);
        headView.findViewById(R.id.tv_order).setOnClickListener(this);
        headView.findViewById(R.id.ll_fans).setOnClickListener(this);
        headView.findViewById(R.id.ll_attention).setOnClickListener(this);
        ivAvatar = (RoundImageView) headView.findViewById(R.id.iv_avatar);
        tvName = (TextView) headView.findViewById(R.id.tv_name);
        tvFans = (TextView) headView.findViewById(R.id.tv_fans);
        tvAttention = (TextView) headView.findViewById(R.id.tv_attention);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        setUserData();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Loads the first page on first display, and loadType 0 replaces the list.
        requestData(page, 0);
    }

    private void setUserData() {
        mUserInfo = MyApplication.getUserInfo();
        // With no cached user the header keeps whatever it showed before.
        if (mUserInfo == null) return;
        tvName.setText(mUserInfo.getNickname());
        tvFans.setText(String.valueOf(mUserInfo.getFans()));
        tvAttention.setText(String.valueOf(mUserInfo.getFollow()));
        GlideLoader.loadUrlImage(_mActivity, mUserInfo.getAvatar(), ivAvatar);
    }

    /**
     * loadType 0 replaces the adapter data, and 1 appends and reports load-more state. The page
     * parameter shadows the field, so the error path names the field through
     * CommercialTenantFragment.this.
     */
    private void requestData(int page, int loadType) {
        HashMap<String, Object> pmMap = new HashMap<>();
        pmMap.put("expand", "live,user");
        RxHttpUtils.createApi(UserApi.class)
                .getUserGroup(MyApplication.getAccessToken(), pmMap, page)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<CategoryInfo>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                        // A failed append rolls the field back: if page 3 fails, page returns to
                        // 2, so the next scroll asks for 3 again.
                        if (loadType == 1) {
                            CommercialTenantFragment.this.page--;
                            mAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    protected void onSuccess(CategoryInfo data) {
                        // A replace does not signal load-more completion; only appends call
                        // loadMoreComplete.
                        if (loadType == 0)
                            mAdapter.setNewData(data.getItems(CategoryModel.class));
                        else {
                            mAdapter.addData(data.getItems(CategoryModel.class));
                            mAdapter.loadMoreComplete();
                        }
                        MetaModel metaModel = data.get_meta();
                        // Updated after each successful load, so a refresh can raise or lower the
                        // limit that the load-more listener checks.
                        if (metaModel != null) pageCount = metaModel.getPageCount();
                    }
                });
    }

    /**
     * The click body is static, so the closure's run can call it with the fragment passed in. Each
     * header id maps to one destination, and any other id does nothing.
     */
    static final void onClick_aroundBody0(CommercialTenantFragment fragment, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.cl_user:
                EventBusUtil.sendEvent(new Event<>(EventCode.A, new StartBrotherEvent(UserSettingsFragment.newInstance())));
                break;
            case R.id.iv_more:
                ((UserFragment) Objects.requireNonNull(fragment.getParentFragment())).switchContentFragment(0, 1);
                break;
            case R.id.tv_group:
                EventBusUtil.sendEvent(new Event<>(EventCode.A, new StartBrotherEvent(CreateCategoryFragment.newInstance())));
                break;
            case R.id.tv_flyer:
                EventBusUtil.sendEvent(new Event<>(EventCode.A, new StartBrotherEvent(CreateLeafletFragment.newInstance())));
                break;
            case R.id.tv_budget:
                EventBusUtil.sendEvent(new Event<>(EventCode.A, new StartBrotherEvent(AccountsHtmlFragment.newInstance())));
                break;
            case R.id.tv_shopping:
                EventBusUtil.sendEvent(new Event<>(EventCode.A, new StartBrotherEvent(AdminGoodsHtmlFragment.newInstance())));
                break;
            case R.id.tv_order:
                EventBusUtil.sendEvent(new Event<>(EventCode.A, new StartBrotherEvent(OrderManagementHtmlFragment.newInstance())));
                break;
            case R.id.ll_fans:
                // Fans and attention open the same fragment, with 1 and 0 as its argument.
                EventBusUtil.sendEvent(new Event<>(EventCode.A, new StartBrotherEvent(FansFragment.newInstance(1))));
                break;
            case R.id.ll_attention:
                EventBusUtil.sendEvent(new Event<>(EventCode.A, new StartBrotherEvent(FansFragment.newInstance(0))));
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks pass through SingleClickAspect before onClick_aroundBody0 runs
        try {
            // Builds a join point for this click and gives the aspect a closure linked to it, and
            // proceeding from the aspect reaches run in CommercialTenantFragment$AjcClosure1.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order must match what the closure's run unpacks: fragment, view, join point.
            Object[] args = {this, v, joinPoint};
            aspect.aroundJoinPoint(new CommercialTenantFragment$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Lets a checked Throwable from the aspect leave onClick unwrapped.
            throw rethrow(throwable);
        }
    }

    @Override
    public void onEventBusCome(Event event) {
        // The base handler runs first, then only the two codes below trigger a reload.
        super.onEventBusCome(event);
        // This reloads the list from page 1.
        if (event.getCode() == EventCode.N) {
            // Resetting page also makes the next load-more ask for page 2.
            page = 1;
            requestData(page, 0);
        } else if (event.getCode() == EventCode.HOME_PAGE_COVER_MODIFY) {
            // Handled the same as the previous code, with a full reload from page 1.
            page = 1;
            requestData(page, 0);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
