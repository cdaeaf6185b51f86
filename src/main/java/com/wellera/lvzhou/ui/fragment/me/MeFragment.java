/*
 * Shows the user's own page: a two-column staggered list of groups the user has joined, under a
 * header with avatar, name, fan and follow counts and shortcut buttons. Each time the fragment
 * becomes visible, setUserData reloads the user record from MyApplication, and requestData does
 * nothing while that record is null. The load-more listener and the request callbacks share the
 * paging state in page and pageCount. Header clicks pass through SingleClickAspect before
 * onClick_aroundBody0 dispatches them, mostly by posting StartBrotherEvent navigation events. A
 * group-description event edits the matching list item in place.
 */
package com.wellera.lvzhou.ui.fragment.me;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import cn.leo.click.SingleClickAspect;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.association.AssociationContentAdapter;
import com.wellera.lvzhou.api.UserApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseFragment;
import com.wellera.lvzhou.decoration.MMStaggeredGridLayoutManager;
import com.wellera.lvzhou.decoration.StaggeredDividerItemDecoration;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.eventbus.StartBrotherEvent;
import com.wellera.lvzhou.events.GroupDescModifyEvent;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.im.MerchantCreateShopFragment;
import com.wellera.lvzhou.model.association.CategoryInfo;
import com.wellera.lvzhou.model.association.CategoryModel;
import com.wellera.lvzhou.model.me.UserInfoModel;
import com.wellera.lvzhou.model.other.MetaModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.ui.fragment.association.LiveFragment;
import com.wellera.lvzhou.ui.fragment.association.PublishFragment;
import com.wellera.lvzhou.ui.fragment.contacts.FansFragment;
import com.wellera.lvzhou.ui.fragment.home.shop.ShoppingTrolleyFragment;
import com.wellera.lvzhou.ui.fragment.me.order.OrderHtmlFragment;
import com.wellera.lvzhou.ui.fragment.me.ticket.TicketHtmlFragment;
import com.wellera.lvzhou.ui.fragment.me.user.UserSettingsFragment;
import com.wellera.lvzhou.util.SPUtils;
import com.wellera.lvzhou.wallet.Configs;
import com.wellera.lvzhou.widget.superdialog.SuperDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.velvilor.wallet.common.walletsdk_common.bean.WalletParams;
import com.velvilor.wallet.common.walletsdk_common.login.ApiEntrance.WalletApi;

import java.util.List;
import java.util.Objects;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.wellera.lvzhou.eventbus.EventCode;

public class MeFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.recyclerView) RecyclerView mRecyclerView;

    /**
     * Header views are filled in by initRecycler and initHeadView, so they are null until init has
     * run.
     */
    private View headView;
    private ImageView ivAvatar;
    private TextView tvName, tvFans, tvAttention;

    private AssociationContentAdapter mAdapter;
    /**
     * Cached user record; while it is null, no list request is sent and the iv_more button does
     * nothing.
     */
    private UserInfoModel mUserInfo;
    /**
     * page is the last page requested and pageCount comes from the response meta; both start at 1,
     * so a response without meta ends paging after the first page.
     */
    private int page = 1, pageCount = 1;

    /**
     * Arguments bundle is empty; the fragment takes no parameters.
     */
    public static MeFragment newInstance() {
        Bundle args = new Bundle();
        MeFragment fragment = new MeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_me;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).reset().init();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initRecycler();
    }

    private void initRecycler(){
        // Two vertical columns; GAP_HANDLING_NONE stops the manager from moving items between
        // columns to fill gaps while scrolling.
        MMStaggeredGridLayoutManager layoutManager = new MMStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.addItemDecoration(new StaggeredDividerItemDecoration(_mActivity,
                (int) getResources().getDimension(R.dimen.dp_15), 3));

        // Starts with no data; the first successful response fills it through setNewData.
        mAdapter = new AssociationContentAdapter(null);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            CategoryModel model = mAdapter.getItem(position);
            if (model == null) return;

            // An isOwner of "1" opens PublishFragment, anything else opens LiveFragment;
            // StringUtils.equals accepts null, so a missing flag counts as not owner.
            if (StringUtils.equals(model.getIsOwner(), "1"))
                EventBusUtil.sendEvent(new Event<>(EventCode.A, new StartBrotherEvent(PublishFragment.newInstance(model))));
            else
                EventBusUtil.sendEvent(new Event<>(EventCode.A, new StartBrotherEvent(LiveFragment.newInstance(model))));
        });
        // page is raised before the check: with pageCount 3, scrolls request pages 2 and 3, and
        // the next one makes page 4, which is above 3, so the footer shows the end.
        mAdapter.setOnLoadMoreListener(() -> {
            page++;
            if (page <= pageCount) requestData(page, 1);
            else mAdapter.loadMoreEnd(false);
        }, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);

        // The parent is only used for layout parameters; the view is not attached here, and
        // addHeaderView adds it to the list.
        headView = getLayoutInflater().inflate(R.layout.head_me_fragment, (ViewGroup) mRecyclerView.getParent(), false);
        mAdapter.addHeaderView(headView);
        // Must follow the inflate, since initHeadView looks up the clickable rows and labels
        // inside headView.
        initHeadView();
    }

    private void initHeadView(){
        headView.findViewById(R.id.cl_user).setOnClickListener(this);
        headView.findViewById(R.id.iv_more).setOnClickListener(this);
        headView.findViewById(R.id.tv_wallet).setOnClickListener(this);
        headView.findViewById(R.id.tv_ticket).setOnClickListener(this);
        headView.findViewById(R.id.tv_shopping).setOnClickListener(this);
        headView.findViewById(R.id.tv_order).setOnClickListener(this);
        headView.findViewById(R.id.ll_fans).setOnClickListener(this);
        headView.findViewById(R.id.ll_attention).setOnClickListener(this);

        ivAvatar = headView.findViewById(R.id.iv_avatar);
        tvName = headView.findViewById(R.id.tv_name);
        tvFans = headView.findViewById(R.id.tv_fans);
        tvAttention = headView.findViewById(R.id.tv_attention);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on every visibility so changes made on other pages, such as settings, show on
        // return.
        setUserData();
        initImmersionBar();
    }

    private void setUserData(){
        mUserInfo = MyApplication.getUserInfo();
        // With no user, the labels keep whatever they showed before.
        if (mUserInfo == null) return;

        tvName.setText(mUserInfo.getNickname());
        tvFans.setText(String.valueOf(mUserInfo.getFans()));
        tvAttention.setText(String.valueOf(mUserInfo.getFollow()));
        GlideLoader.loadUrlImage(_mActivity, mUserInfo.getAvatar(), ivAvatar);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Type 0 marks the first load, which replaces the list instead of appending.
        requestData(page, 0);
    }

    /**
     * type 0 replaces the adapter data and type 1 appends a load-more page; the request uses the
     * access token and the cached user's IM identifier.
     */
    private void requestData(int page, int type){
        if (mUserInfo == null) return;

        RxHttpUtils.createApi(UserApi.class)
                .getUserJoinedGroup(MyApplication.getAccessToken(), mUserInfo.getIm_identifier(),
                        "live,user", page)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<CategoryInfo>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                        // Only a load-more request needs its footer reset and its page rolled
                        // back; a failed first load just shows the message.
                        if (type == 1) {
                            // Example: a failed request for page 3 sets page back to 2, so the
                            // next scroll asks for page 3 again.
                            MeFragment.this.page--;
                            mAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    protected void onSuccess(CategoryInfo model) {
                        if (type == 0) mAdapter.setNewData(model.getItems(CategoryModel.class));
                        else {
                            mAdapter.addData(model.getItems(CategoryModel.class));
                            // Completing the load-more lets the adapter call the load-more
                            // listener again on further scrolling.
                            mAdapter.loadMoreComplete();
                        }

                        MetaModel meta = model.get_meta();
                        // Without meta, pageCount keeps its previous value.
                        if (meta != null) pageCount = meta.getPageCount();
                    }
                });
    }

    /**
     * Static description of the onClick execution, built once when the class loads; onClick uses
     * it to create each join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MeFragment.java", MeFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.wellera.lvzhou.ui.fragment.me.MeFragment", "android.view.View", "v", "", "void"), 231);
    }

    /**
     * Static, so it takes the fragment as an argument; joinPoint is not read here.
     */
    static final void onClick_aroundBody0(MeFragment meFragment, View v, JoinPoint joinPoint) {
        switch (v.getId()){
            case R.id.cl_user:
                EventBusUtil.sendEvent(new Event<>(EventCode.A, new StartBrotherEvent(UserSettingsFragment.newInstance())));
                break;

            case R.id.iv_more:
                //入驻商家
                if (meFragment.mUserInfo == null) break;
                // Merchants with flag "1" switch the parent UserFragment's content; others get the
                // sign-up prompt. requireNonNull throws if there is no parent fragment.
                if (StringUtils.equals("1", meFragment.mUserInfo.getIsMerchant()))
                    ((UserFragment) Objects.requireNonNull(meFragment.getParentFragment())).switchContentFragment(1, 0);
                else meFragment.showDialog();
                break;

            case R.id.tv_wallet:
                meFragment.openWallet();
                break;

            case R.id.tv_ticket:
                EventBusUtil.sendEvent(new Event<>(EventCode.A, new StartBrotherEvent(TicketHtmlFragment.newInstance())));
                break;

            case R.id.tv_shopping:/*购物车*/
                EventBusUtil.sendEvent(new Event<>(EventCode.A, new StartBrotherEvent(ShoppingTrolleyFragment.newInstance())));
                break;

            case R.id.tv_order:/*订单*/
                EventBusUtil.sendEvent(new Event<>(EventCode.A, new StartBrotherEvent(OrderHtmlFragment.newInstance())));
                break;

            case R.id.ll_fans:
                // The fans row and the attention row open the same FansFragment, with 1 and 0
                // respectively.
                EventBusUtil.sendEvent(new Event<>(EventCode.A, new StartBrotherEvent(FansFragment.newInstance(1))));
                break;

            case R.id.ll_attention:
                EventBusUtil.sendEvent(new Event<>(EventCode.A, new StartBrotherEvent(FansFragment.newInstance(0))));
                break;
        }
    }

    // Clicks are routed through SingleClickAspect before reaching onClick_aroundBody0
    @Override
    public void onClick(View v) {
        try {
            // The join point records this fragment as both this and target, and the clicked view
            // as the single argument.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            // The aspect decides whether the click goes through; if it proceeds, the closure's run
            // calls onClick_aroundBody0 with the stored state.
            aspect.aroundJoinPoint(new MeFragment$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow$ throws the original throwable unchanged, checked or not, without wrapping
            // it.
            throw rethrow$(throwable);
        }
    }

    /**
     * Asks a non-merchant whether to open a shop; "是" posts navigation to CreateShopFragment.
     */
    private void showDialog() {
        new SuperDialog.Builder(_mActivity)
                .setTitle("提示")
                .setMessage("您还未开通商户，前去开通？")
                .setBackgroundColor(Color.WHITE)
                .setNegativeButton("否", null)
                .setPositiveButton("是", v -> EventBusUtil.sendEvent(new Event<>(EventCode.A,
                        new StartBrotherEvent(CreateShopFragment.newInstance()))))
                .build();
    }

    /**
     * Same prompt as showDialog, but "是" opens MerchantCreateShopFragment with false.
     */
    private void showDialogNot() {
        new SuperDialog.Builder(_mActivity)
                .setTitle("提示")
                .setMessage("您还未开通商户，前去开通？")
                .setBackgroundColor(Color.WHITE)
                .setNegativeButton("否", null)
                .setPositiveButton("是", v -> EventBusUtil.sendEvent(new Event<>(EventCode.A,
                        new StartBrotherEvent(MerchantCreateShopFragment.newInstance(false)))))
                .build();
    }

    /**
     * Shows that merchant details are under review; its only button has an empty action.
     */
    private void showDialogNotAudit() {
        new SuperDialog.Builder(_mActivity)
                .setTitle("提示")
                .setMessage("您提交的商户资料正在审核，请您耐心等待")
                .setBackgroundColor(Color.WHITE)
                .setPositiveButton("是", v -> {

                })
                .build();
    }

    private void showDialogNotPass(){
        new SuperDialog.Builder(_mActivity)
                .setTitle("提示")
                .setMessage("您提交的商户资质审核未通过，是否修改重新上传?")
                .setBackgroundColor(Color.WHITE)
                .setPositiveButton("是", v -> {

                })
                .build();
        // The navigation is posted right after the dialog is built, not from its button.
        EventBusUtil.sendEvent(new Event<>(EventCode.A, new StartBrotherEvent(MerchantCreateShopFragment.newInstance(true))));
    }

    private void openWallet(){
        initParams();
    }

    private void initParams() {
        // Settings come from Configs and from the shared-preference keys userUhid, token and
        // userUnionId; init must run before enterSDPWallet, which uses these params.
        WalletParams params = new WalletParams();
        params.appTheme = Configs.theme;
        params.environmentBranch =Configs.environment;
        params.appId = Configs.appId;
        params.uhid = SPUtils.getStrSharePre(getActivity(),"userUhid");

        params.userToken = SPUtils.getStrSharePre(getActivity(),"token");
        params.unionid =SPUtils.getStrSharePre(getActivity(),"userUnionId");
        //参数初始化
        WalletApi.getInstance().init(getActivity(), params);
        //进入内嵌钱包页面wallet
        WalletApi.getInstance().enterSDPWallet(getActivity(),"out");
    }

    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        // Other event codes get only the base class handling.
        if (event.getCode() == EventCode.MODIFY_GROUP_DESC_SUCCESS){
            GroupDescModifyEvent eventData = (GroupDescModifyEvent) event.getData();
            if (eventData == null) return;

            groupDescModify(eventData.groupId, eventData.desc);
        }
    }

    private void groupDescModify(String groupId, String desc) {
        // A blank group id is ignored; otherwise the first item whose id matches, ignoring case,
        // gets the new description.
        if (StringUtils.isTrimEmpty(groupId)) return;

        List<CategoryModel> data = mAdapter.getData();
        if (data == null || data.isEmpty()) return;

        for (CategoryModel item : data) {
            if (StringUtils.equalsIgnoreCase(item.getId(), groupId)) {
                item.setDesc(desc);
                break;
            }
        }
        // Redraws the whole list, even when no item matched.
        mAdapter.notifyDataSetChanged();
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is erased at runtime, so the cast is not checked and any throwable passes through; the
        // RuntimeException return type lets callers write throw rethrow$(...).
        throw (T) thrown;
    }
}
