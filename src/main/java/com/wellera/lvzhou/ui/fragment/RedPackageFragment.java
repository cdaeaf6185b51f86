/*
 * Shows the share page for one red-packet order and lets the viewer claim the packet and share the
 * order. init starts two independent requests: the parameterless requestData stores the share
 * payload in ShareOrder, and requestData(String) fills the header, goods, progress bar and helper
 * list from UserShareModel. When that second request succeeds it builds mJson and then calls
 * redPacketData, which claims the packet and shows the result dialog. The share popup and click
 * handlers read ShareOrder, mUserShare and mJson, so they depend on those responses having
 * arrived.
 */
package com.wellera.lvzhou.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.activity.ActivationActivity;
import com.wellera.lvzhou.activity.CategoryListsActivity;
import com.wellera.lvzhou.adapter.RedPackageAdapter;
import com.wellera.lvzhou.api.MeApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseFragment;
import com.wellera.lvzhou.decoration.HorizontalDividerItemDecoration;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.ShareOrderBean;
import com.wellera.lvzhou.model.home.moment.MomentItemModel;
import com.wellera.lvzhou.model.im.ReceiveRedPacketModel;
import com.wellera.lvzhou.model.im.UserShareModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.ui.activity.AddMomentActivity;
import com.wellera.lvzhou.ui.activity.FriendsActivity;
import com.wellera.lvzhou.ui.activity.home.CommodityDetailActivity;
import com.wellera.lvzhou.ui.fragment.association.ContactsSearchFragment;
import com.wellera.lvzhou.wallet.WalletManager;
import com.wellera.lvzhou.widget.RoundImageView;
import com.wellera.lvzhou.widget.dialog.CustomDialog;
import com.wellera.lvzhou.widget.dialog.NewRedPacketViewHolder;
import com.wellera.lvzhou.widget.dialog.RedPacketEntity;
import com.wellera.lvzhou.widget.popup.EasyPopup;
import com.mob.MobSDK;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles the ButterKnife-bound view clicks through onClick and receives ShareSDK share results
 * through the PlatformActionListener callbacks at the end.
 */
public class RedPackageFragment extends BaseFragment implements View.OnClickListener, PlatformActionListener {

    /**
     * Order number taken from the fragment arguments; it is sent with all three requests and used
     * in the moments share.
     */
    private String mOrder_no;
    private RedPackageAdapter mAdapter;

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.iv_avatar)
    RoundImageView iv_avatar;
    @BindView(R.id.tv_avatar)
    TextView tv_avatar;
    @BindView(R.id.tv_postscript)
    TextView tv_postscript;
    @BindView(R.id.iv_goods_img)
    RoundImageView iv_goods_img;
    @BindView(R.id.tv_goods)
    TextView tv_goods;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.pb_progress)
    ProgressBar pb_progress;
    @BindView(R.id.tv_redPacketInfo)
    TextView tv_redPacketInfo;
    @BindView(R.id.rv_user_help)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.iv_rob_red)
    ImageView iv_rob_red;

    /**
     * Built only when the claim response's claimer is not already among the helpers, and then
     * appended to mUserhelpList.
     */
    private UserShareModel.user_help mUserhelp;
    private List<UserShareModel.user_help> mUserhelpList;

    /**
     * Stays null until the user-share request succeeds, which is why the order and avatar clicks
     * check it before use.
     */
    private UserShareModel mUserShare;
    /**
     * The dialog, its view and its holder are created together on the first claim result and
     * reused after that.
     */
    private CustomDialog mRedPacketDialog;
    private NewRedPacketViewHolder mRedPacketViewHolder;
    private View mRedPacketDialogView;
    private EasyPopup mSharePop;
    private String help_id;
    /**
     * JSON order summary built by getNewJson; it is handed to the friend-share screen and to the
     * rob button's target activity.
     */
    private String mJson;
    /**
     * Share payload from the parameterless requestData; the WeChat share methods read its title,
     * message, image and order number.
     */
    private ShareOrderBean ShareOrder;
    /**
     * Progress-bar value, recomputed from the helper count whenever that list changes.
     */
    private int Progress;
    private String Nickname;
    private String avatar;

    /**
     * Passes the order number through the arguments Bundle so init can read it back.
     */
    public static RedPackageFragment newInstance(String Order_no) {

        Bundle args = new Bundle();
        RedPackageFragment fragment = new RedPackageFragment();
        args.putString("Order_no", Order_no);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_red_package;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Falls back to an empty string when the key is missing.
        mOrder_no = getArguments().getString("Order_no", "");
        initRecycler();
        initSharePop();
        // These two requests run concurrently and are not ordered relative to each other, so
        // ShareOrder may arrive before or after mUserShare.
        requestData();
        requestData(mOrder_no);
    }

    private void initRecycler() {
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(_mActivity)
                .color(getResources().getColor(R.color.whiteF7))
                .sizeResId(R.dimen.dp_1)
                .build());
        mAdapter = new RedPackageAdapter(null);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            FriendsActivity.startActivity(_mActivity,4,null,mAdapter.getItem(position).getIm_identifier());
        });
        mRecyclerView.setAdapter(mAdapter);
    }


    private void requestData(String Order_no) {
        // The loading dialog opened here is not closed on success; it is dismissed later by a
        // redPacketData callback, or right away in this request's onError.
        showLoadingDialog(_mActivity, "");
        RxHttpUtils
                .createApi(MeApi.class)
                .getUserShare(MyApplication.getAccessToken(), Order_no)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<UserShareModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        dismissDialog();
                        ToastUtils.showShort(errorMsg);
                        // Marks the adapter's load as failed so the list shows its failure state
                        // instead of waiting.
                        mAdapter.loadMoreFail();
                    }

                    @Override
                    protected void onSuccess(UserShareModel data) {
                        mUserShare = data;
                        tv_avatar.setText(mUserShare.getUser().getNickname());
                        tv_postscript.setText(mUserShare.getUser().getPostscript());
                        GlideLoader.loadUrlImage(_mActivity, mUserShare.getUser().getAvatar(), iv_avatar);
                        tv_goods.setText(mUserShare.getOrder().getGoods_name());
                        tv_goods_name.setText(mUserShare.getOrder().getGoods_name());
                        tv_number.setText("￥" + mUserShare.getOrder().getNumber());
                        GlideLoader.loadUrlImage(_mActivity, mUserShare.getOrder().getGoods_img(), iv_goods_img);
                        tv_redPacketInfo.setText(mUserShare.getRedPacketInfo());
                        mUserhelpList = mUserShare.getUser_help();
                        if (mUserhelpList.size()>0){
                            mRecyclerView.setVisibility(View.VISIBLE);
                        }
                        // One helper adds 10 to the bar; for example, 3 helpers give 100 * 3 / 10
                        // = 30. Integer division runs after the multiplication, so no fraction is
                        // lost.
                        Progress = 100 * mUserhelpList.size() / 10;
                        pb_progress.setProgress(Progress);
                        mAdapter.setNewData(mUserhelpList);
                        // mJson must be built here, before redPacketData makes the rob button
                        // visible, because clicking that button passes mJson on.
                        getNewJson();
                        redPacketData();
                    }
                });
    }

    /**
     * Claims the red packet for the current user on this order, sending both the access token and
     * the app token. It runs only after the user share has loaded, because onSuccess reads and
     * extends mUserhelpList.
     */
    private void redPacketData() {
        RxHttpUtils
                .createApi(MeApi.class)
                .getRedPacket(MyApplication.getAccessToken(), mOrder_no, MyApplication.getToken())
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<ReceiveRedPacketModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        dismissDialog();
                        // When the error text is the self-claim message, the rob button is left as
                        // it is and no toast is shown. For any other error the button is revealed
                        // and the message is toasted.
                        if (errorMsg.equals("不能抢自己的红包")) {
                        } else {
                            iv_rob_red.setVisibility(View.VISIBLE);
                            ToastUtils.showShort(errorMsg);
                        }
                    }

                    @Override
                    protected void onSuccess(ReceiveRedPacketModel data) {
                        iv_rob_red.setVisibility(View.VISIBLE);
                        dismissDialog();
                        boolean isRedPacket = true;
                        // Scans every helper without stopping early. If any im_identifier matches
                        // the claimer, the claimer is not added again. For example, with helpers A
                        // and B, a claim by B adds nothing, while a claim by C makes the list size
                        // 3.
                        for (int i = 0; i < mUserhelpList.size(); i++) {
                            UserShareModel.user_help mUser = mUserhelpList.get(i);
                            if (mUser.getIm_identifier().equals(data.getIm_identifier())) {
                                isRedPacket = false;
                            }
                        }
                        if (isRedPacket) {
                            mUserhelp = new UserShareModel.user_help();
                            mUserhelp.setIm_identifier(data.getIm_identifier());
                            mUserhelp.setNickname(data.getNickname());
                            mUserhelp.setAvatar(data.getAvatar());
                            mUserhelp.setAmount(data.getAmount());
                            mUserhelpList.add(mUserhelp);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            // Recomputed after the append, so a third helper moves the bar from 20
                            // to 30.
                            Progress = 100 * mUserhelpList.size() / 10;
                            pb_progress.setProgress(Progress);
                            mAdapter.setNewData(mUserhelpList);
                        }
                        help_id = data.getHelp_id();
                        RedPacketEntity entity = new RedPacketEntity(data.getNickname(), data.getAvatar(), data.getAmount());
                        showRedPacketDialog(entity);
                    }
                });
    }

    private void showRedPacketDialog(RedPacketEntity entity) {
        // The first call inflates the layout and builds the holder and the dialog. Later calls
        // only refresh the data and the listener on the same objects.
        if (mRedPacketDialogView == null) {

            mRedPacketDialogView = View.inflate(_mActivity, R.layout.dialog_redpackage, null);
            mRedPacketViewHolder = new NewRedPacketViewHolder(_mActivity, mRedPacketDialogView);
            mRedPacketDialog = new CustomDialog(_mActivity, mRedPacketDialogView, R.style.custom_dialog);
            // The dialog is not cancelable, so it closes only through the close icon or the open
            // button handled below.
            mRedPacketDialog.setCancelable(false);
        }
        mRedPacketViewHolder.setData(entity);
        mRedPacketViewHolder.setOnRedPacketDialogClickListener((v) -> {
            switch (v.getId()) {
                case R.id.iv_off:
                    mRedPacketDialog.dismiss();
                    break;
                case R.id.tv_open:
                    // Users without an ID-card name are sent to activation, and all others go to
                    // the wallet payment flow. The dialog is dismissed in both cases.
                    if (StringUtils.isEmpty(MyApplication.getUserInfo().getIdcard_name())) {
                        ActivationActivity.startActivity(_mActivity);
                    } else {
                        WalletManager.startPay(_mActivity);
                    }
                    mRedPacketDialog.dismiss();
                    break;
            }
        });
        mRedPacketDialog.show();
    }

    /**
     * Builds the share popup once; iv_share shows it at the bottom of the screen. Only rl_friend,
     * rl_groups and rl_wechat do any work, and every other entry just dismisses the popup.
     */
    private void initSharePop() {
        mSharePop = EasyPopup.create()
                .setContext(_mActivity)
                .setContentView(R.layout.layout_pay_success_share_pop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.5f)
                .setOnViewListener((view, popup) -> {
                    view.findViewById(R.id.iv_choice).setOnClickListener(v -> popup.dismiss());
                    view.findViewById(R.id.rl_friend).setOnClickListener(v -> {
                        // Sends mJson to the contact picker, so the user share must have loaded
                        // first or null is passed.
                        start(ContactsSearchFragment.newInstance(3, mJson, 1));
                        popup.dismiss();
                    });
                    view.findViewById(R.id.rl_groups).setOnClickListener(v -> {
                        MomentItemModel.BlogInfoBean momentItemModel = new MomentItemModel.BlogInfoBean();
                        // Opens the moment editor in mode 3 with this order number and an empty
                        // blog info bean.
                        AddMomentActivity.startActivity(_mActivity, 3, mOrder_no, momentItemModel);
                        popup.dismiss();
                    });
                    view.findViewById(R.id.rl_wechat).setOnClickListener(v -> {
                        showShare();
                        popup.dismiss();
                    });
                    view.findViewById(R.id.rl_wechat_moments).setOnClickListener(v -> popup.dismiss());
                    view.findViewById(R.id.rl_qzone).setOnClickListener(v -> popup.dismiss());
                    view.findViewById(R.id.rl_weibo).setOnClickListener(v -> popup.dismiss());
                    view.findViewById(R.id.rl_complaint).setOnClickListener(v -> popup.dismiss());
                    view.findViewById(R.id.rl_copyurl).setOnClickListener(v -> popup.dismiss());
                    view.findViewById(R.id.rl_collection).setOnClickListener(v -> popup.dismiss());
                    view.findViewById(R.id.rl_adjustment).setOnClickListener(v -> popup.dismiss());
                    view.findViewById(R.id.rl_refresh).setOnClickListener(v -> popup.dismiss());
                    view.findViewById(R.id.rl_preservation).setOnClickListener(v -> popup.dismiss());
                })
                .apply();
    }

    private void showShare() {
        // Checks that the WeChat client is installed before building the share; otherwise it only
        // shows a toast.
        Platform platform = ShareSDK.getPlatform (Wechat.NAME);
        boolean clientBool = platform.isClientValid();
        if (clientBool){
            OnekeyShare oks = new OnekeyShare();
            oks.setPlatform(Wechat.NAME);
            oks.setText(ShareOrder.getMsg().getTitle());
            oks.setTitle(ShareOrder.getMsg().getTitle());
            // The link combines the order number from ShareOrder with the goods id from
            // mUserShare, so both requests must have succeeded.
            String URL = "https://web.shop.example/#/pages/index/shareActivity/shareActivity?order_no=" + ShareOrder.getOrder().getOrder_no() + "&goods_id=" + mUserShare.getOrder().getGoods_id();
            oks.setImageUrl(ShareOrder.getMsg().getImg());
            oks.setUrl(URL);

            // 启动分享GUI
            oks.show(MobSDK.getContext());
        }else{
            ToastUtils.showShort("请先安装微信客户端");
        }
    }

    public void shareWebpager() {

        Platform platform = ShareSDK.getPlatform (Wechat.NAME);
        boolean clientBool = platform.isClientValid();
        if (clientBool){
            // Unlike showShare, this shares directly as a web page with no picker. It uses the
            // message rather than the title as the share title and registers this fragment, so
            // onComplete, onError or onCancel receive the result.
            Platform.ShareParams shareParams = new Platform.ShareParams();
            shareParams.setText(ShareOrder.getMsg().getTitle());
            shareParams.setTitle(ShareOrder.getMsg().getMessage());
            String URL = "https://web.shop.example/#/pages/index/shareActivity/shareActivity?order_no=" + ShareOrder.getOrder().getOrder_no() + "&goods_id=" + mUserShare.getOrder().getGoods_id();
            shareParams.setUrl(URL);
            shareParams.setImageUrl(ShareOrder.getMsg().getImg());
            shareParams.setShareType(Platform.SHARE_WEBPAGE);//设置分享的内容形式为网页
            platform.setPlatformActionListener(this); // 设置分享事件回调
            // 执行图文分享
            platform.share(shareParams);
        }else{
            ToastUtils.showShort("请先安装微信客户端");
        }
    }

    /**
     * Fetches the share payload and only stores it; the WeChat share paths depend on this response
     * having arrived.
     */
    private void requestData() {
        RxHttpUtils
                .createApi(MeApi.class)
                .getWxuserShare(MyApplication.getAccessToken(), mOrder_no)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<ShareOrderBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(ShareOrderBean data) {
                        ShareOrder = data;
                    }
                });
    }

    /**
     * Serializes the order id, order number, goods image and goods id from mUserShare into a JSON
     * map, with isShare always set to an empty string. It must run after mUserShare is set.
     */
    private void getNewJson() {
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", mUserShare.getOrder().getOrder_id());
        params.put("order_no", mUserShare.getOrder().getOrder_no());
        params.put("isShare", "");
        params.put("img", mUserShare.getOrder().getGoods_img());
        params.put("goods_id", mUserShare.getOrder().getGoods_id());
        mJson = GsonUtils.toJson(params);
    }

    @Override
    @OnClick({R.id.ll_home_city, R.id.ll_order, R.id.iv_avatar, R.id.iv_rob_red, R.id.iv_share})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_home_city:
                pop();
                // Pops this fragment and then posts an event with code 131113 through
                // EventBusUtil.
                EventBusUtil.sendEvent(new Event<>(131113));
                break;
            case R.id.ll_order:
                if (mUserShare != null) {
                    CommodityDetailActivity.startActivity(_mActivity, mUserShare.getOrder().getGoods_id(),null);
                }
                break;
            case R.id.iv_avatar:
                if (mUserShare != null) {
                    FriendsActivity.startActivity(_mActivity,4,null,mUserShare.getUser().getIm_identifier());
                }
                break;
            case R.id.iv_share:
                mSharePop.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.iv_rob_red:
                // Opens the category list for the sharer's IM identifier and passes the order JSON
                // along.
                CategoryListsActivity.startActivity(null, _mActivity, mUserShare.getUser().getIm_identifier(), false, 0, mJson);
                break;
        }
    }

    /**
     * Called by ShareSDK once a share started from shareWebpager finishes; it only logs.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        String plat = platform.getName();
        LogUtils.e("ShareSDK", "onComplete ----> " + " 分享成功");
    }

    /**
     * Logs the failure message and prints the stack trace; nothing is reported to the user.
     */
    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        LogUtils.e("ShareSDK", "onError ----> " + " 分享失败" + throwable.getStackTrace().toString());
        LogUtils.e("ShareSDK", "onError ----> " + " 分享失败" + throwable.getMessage());
        String p = throwable.getMessage();
        throwable.printStackTrace();
    }

    @Override
    public void onCancel(Platform platform, int i) {
        LogUtils.e("ShareSDK", "onCancel ----> " + " 分享取消");
    }
}
