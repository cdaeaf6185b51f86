/*
 * Runs the community screen, which picks a city, loads that city's category types and routes QR
 * scan results. On start it restores the saved city name and code from shared preferences, and
 * falls back to a default when either is blank. It then requests category types for that code and
 * builds the menu and content child fragments from the first non-empty result. A popup behind the
 * plus icon starts camera scanning, opens friend search, or checks merchant status before
 * publishing. Scan results arrive as JSON through the event bus and are sent on to add-friend,
 * enter-group or merchant-apply flows. Picking a city updates the static city fields, preferences
 * and the content fragment, then requests again.
 */
package com.wellera.lvzhou.ui.fragment.association;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.CategoryApi;
import com.wellera.lvzhou.api.CommonApi;
import com.wellera.lvzhou.api.UserApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.eventbus.StartBrotherEvent;
import com.wellera.lvzhou.im.CaptureCustomActivity;
import com.wellera.lvzhou.im.MerchantCreateShopFragment;
import com.wellera.lvzhou.im.bean.ScanResultBean;
import com.wellera.lvzhou.model.association.CategoryModel;
import com.wellera.lvzhou.model.association.CategoryTypeModel;
import com.wellera.lvzhou.model.common.CityItemModel;
import com.wellera.lvzhou.model.common.CityModel;
import com.wellera.lvzhou.model.me.UserInfoModel;
import com.wellera.lvzhou.observer.BaseResponse;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.ui.fragment.contacts.AddFriendFragment;
import com.wellera.lvzhou.ui.fragment.contacts.FriendProfileFragment;
import com.wellera.lvzhou.ui.fragment.me.CreateShopFragment;
import com.wellera.lvzhou.util.SPUtils;
import com.wellera.lvzhou.widget.TriangleDrawable;
import com.wellera.lvzhou.widget.popup.EasyPopup;
import com.wellera.lvzhou.widget.superdialog.SuperDialog;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMCheckFriendResult;
import com.tencent.imsdk.friendship.TIMFriendCheckInfo;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;
import com.wellera.lvzhou.eventbus.EventCode;

/**
 * 社群页面
 */
public class AssociationListFragment extends BaseFragment {
    /**
     * Shows the current city name; it is set in init and again whenever a city is picked.
     */
    @BindView(R.id.tv_city)
    TextView cityTv;
    /**
     * Only its height is read, to centre the popup vertically against the title bar in showPop.
     */
    @BindView(R.id.ll_title)
    LinearLayout mTitle;

    /**
     * Built once by initPop during init, so showPop must not run before init.
     */
    private EasyPopup mEasyPopup;
    /**
     * Holds the category types of the current city; each successful request clears and refills it,
     * and the first non-empty fill is handed to the menu fragment.
     */
    private ArrayList<CategoryTypeModel> list = new ArrayList<>();


    /**
     * Creates the fragment with an empty arguments bundle; all state comes from preferences and
     * the static city fields.
     */
    public static AssociationListFragment newInstance() {
        Bundle args = new Bundle();
        AssociationListFragment fragment = new AssociationListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_association_list;
    }


    /**
     * Extra keys put on the scan intent: startScan sets a title and a continuous-scan flag.
     */
    public static final String KEY_TITLE          = "key_title";
    public static final String KEY_IS_QR_CODE     = "key_code";
    public static final String KEY_IS_CONTINUOUS  = "key_continuous_scan";

    /**
     * Request code passed to EasyPermissions for the camera and matched again in
     * onRequestPermissionsResult.
     */
    public static final int RC_CAMERA = 17;
    public static final int RC_READ_PHOTO = 18;

    /**
     * The scan activity is started from the hosting activity, so the result goes to that
     * activity's onActivityResult, not this fragment's; scan data reaches this fragment as a
     * SCAN_RESULT_2 event.
     */
    public static final  int  REQUEST_CODE_SCAN = 19;

    /**
     * Restores the city before the label is set, then builds the popup so the plus icon can show
     * it.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        String cityName1 = SPUtils.getStrSharePre(_mActivity, "cityName");
        String cityCode1 = SPUtils.getStrSharePre(_mActivity, "cityCode");
        // Both saved values must be non-blank; a saved name with a code of "  " resets both
        // fields, so the name and code never come from different sources.
        if (StringUtils.isTrimEmpty(cityName1) || StringUtils.isTrimEmpty(cityCode1)){
            cityName = "北京";
            cityCode = "110100";
        }else {
            cityName = cityName1;
            cityCode = cityCode1;
        }
        cityTv.setText(cityName);
        initPop();
    }

    /**
     * Wires the three popup actions; every action dismisses the popup after it starts its work.
     */
    private void initPop() {
        mEasyPopup = EasyPopup.create()
                .setContext(_mActivity)
                .setContentView(R.layout.layout_right_pop)
                .setAnimationStyle(R.style.RightTop2PopAnim)
                .setOnViewListener((contentView, popupWindow) -> {
                    // Draws the arrow above the menu as an upward triangle in the gray4B colour.
                    contentView.findViewById(R.id.v_arrow).setBackground(new TriangleDrawable(TriangleDrawable.TOP, getResources().getColor(R.color.gray4B)));

                    contentView.findViewById(R.id.tv_scan).setOnClickListener(view -> {
                        openScanPage();
                        popupWindow.dismiss();
                    });

                    contentView.findViewById(R.id.tv_add_friends).setOnClickListener(v -> {
                        EventBusUtil.sendEvent(new Event<>(EventCode.A,new StartBrotherEvent(SearchFriendsFragment.newInstance())));
                        popupWindow.dismiss();
                    });
                    // Publishing fetches fresh user info on every tap instead of trusting the
                    // cached copy, then branches on the merchant status; any value other than the
                    // four listed does nothing.
                    contentView.findViewById(R.id.tv_release).setOnClickListener(v -> {
                            RxHttpUtils.createApi(UserApi.class)
                                    .getUserInfo(MyApplication.getAccessToken())
                                    .compose(Transformer.switchSchedulers())
                                    .subscribe(new DataObserver<UserInfoModel>() {
                                        @Override
                                        protected void onError(String errorMsg) {
                                            ToastUtils.showShort(errorMsg);
                                        }

                                        @Override
                                        protected void onSuccess(UserInfoModel data) {
                                            // The response is cached before the null check, so a
                                            // null body also replaces the stored user info.
                                            MyApplication.setUserInfo(data);
                                            if (data != null) {
                                                // 1 通过 0 审核中  -1 未提交  2 未通过
                                                if (StringUtils.equals(data.getIsMerchant(),"1")){
                                                    EventBusUtil.sendEvent(new Event<>(EventCode.A,new StartBrotherEvent(CreateCategoryFragment.newInstance())));
                                                }else if (StringUtils.equals("-1",data.getIsMerchant())){
                                                    showDialogNot();
                                                }else if (StringUtils.equals("0",data.getIsMerchant())){
                                                    showDialogNotAudit();
                                                }else if (StringUtils.equals("2",data.getIsMerchant())){
                                                    showDialogNotPass();
                                                }
                                            }
                                        }
                                    });

                        // The popup closes right after the request is subscribed, before the
                        // response arrives.
                        popupWindow.dismiss();
                    });
                })
                .setFocusAndOutsideEnable(true)
                .apply();
    }


    private void showDialog() {
        new SuperDialog.Builder(_mActivity)
                .setTitle("提示")
                .setMessage("需要您在完善个人资料后才能发布社群")
                .setBackgroundColor(Color.WHITE)
                .setNegativeButton("取消", null)
                .setPositiveButton("去完善", view ->
                        EventBusUtil.sendEvent(new Event<>(EventCode.A,new StartBrotherEvent(MerchantCreateShopFragment.newInstance(true)))))
                .build();
    }

    /**
     * Shown for status "-1"; "是" opens MerchantCreateShopFragment with false, and "否" has no
     * listener.
     */
    final void showDialogNot() {
        new SuperDialog.Builder(_mActivity)
                .setTitle("提示")
                .setMessage("您还未开通商户，前去开通？")
                .setBackgroundColor(Color.WHITE)
                .setNegativeButton("否", null)
                .setPositiveButton("是", view ->
                        EventBusUtil.sendEvent(new Event<>(EventCode.A,new StartBrotherEvent(MerchantCreateShopFragment.newInstance(false)))))
                .build();
    }


    /**
     * Shown for status "0"; its only button has an empty listener, so it just closes the dialog.
     */
    final void showDialogNotAudit() {
        new SuperDialog.Builder(_mActivity)
                .setTitle("提示")
                .setMessage("您提交的商户资料正在审核，请您耐心等待")
                .setBackgroundColor(Color.WHITE)
                .setPositiveButton("是", view ->{})
                .build();
    }

    /**
     * Shown for status "2"; "是" reopens MerchantCreateShopFragment with true.
     */
    final void showDialogNotPass() {
        new SuperDialog.Builder(_mActivity)
                .setTitle("提示")
                .setMessage("您提交的商户资质审核未通过，是否修改重新上传?")
                .setBackgroundColor(Color.WHITE)
                .setPositiveButton("是", view ->
                        EventBusUtil.sendEvent(new Event<>(EventCode.A,new StartBrotherEvent(MerchantCreateShopFragment.newInstance(true)))))
                .build();

    }


    /**
     * The first category request is made here, using whatever cityCode holds at that moment.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        request();
    }

    /**
     * Fetches the category types for the static cityCode; a failure only shows the error message
     * and leaves the list and child fragments as they were.
     */
    private void request() {
        RxHttpUtils
                .createApi(CategoryApi.class)
                .getHomeCategoryType(MyApplication.getAccessToken(), cityCode)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<List<CategoryTypeModel>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(List<CategoryTypeModel> data) {
                        // The list is cleared first, so it holds only the current city's types.
                        list.clear();
                        list.addAll(data);
                        // The menu and content fragments are loaded only once, on the first
                        // non-empty success; later requests only refill the list.
                        if (findChildFragment(AssociationMenuListFragment.class)==null && !list.isEmpty()) {
                            AssociationMenuListFragment listFragment = AssociationMenuListFragment.newInstance(list);
                            loadRootFragment(R.id.fl_list_container, listFragment);
                            loadRootFragment(R.id.fl_content_container, AssociationContentFragment.newInstance(list.get(0)),false,false);
                        }
                    }
                });
    }

    /**
     * Hands the new page to the content fragment already loaded; if none is loaded yet, for
     * example before the first non-empty response, the call does nothing.
     */
    void switchContentFragment(AssociationContentFragment fragment){
        AssociationContentFragment contentFragment = findChildFragment(AssociationContentFragment.class);
        if (contentFragment!=null)
            contentFragment.replaceFragment(fragment, false);
    }

    /**
     * Static, so the value is shared by every instance and lasts as long as the process; init
     * overwrites both fields from preferences.
     */
    public static String cityCode = "110100"; // 默认北京
    public static String cityName = "北京"; // 默认北京

    /**
     * ButterKnife binds this handler to three views, and each view id has its own branch.
     */
    @OnClick({R.id.iv_add, R.id.et_search, R.id.tv_city})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_city: // 城市选择
                openCityPickerPage();
                break;
            case R.id.et_search:// 搜索
                EventBusUtil.sendEvent(new Event<>(EventCode.A,new StartBrotherEvent(SearchGroupFragment.newInstance())));
                break;
            case R.id.iv_add:// 加号
                showPop(view);
                break;
        }
    }

    /**
     * Positions the popup at the plus icon. With dp2px(20)=60 and an icon 48 px wide, x = 60 - 24
     * = 36; with a title 168 px high, y = (168 - 48) / 2 = 60.
     */
    private void showPop(View view) {
        int x = SizeUtils.dp2px(20) - view.getWidth() / 2;
        int y = (mTitle.getHeight() - view.getHeight()) / 2;
        mEasyPopup.showAtAnchorView(view, 2, 4, x, y);
    }

    /**
     * With the camera permission granted the scan starts at once; otherwise EasyPermissions asks
     * with a rationale text, and the scan starts from onRequestPermissionsResult.
     */
    private void openScanPage() {
        String[] perms = {Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            startScan();

        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.scan_permission_request_text),
                    RC_CAMERA, perms);
        }
    }

    /**
     * Starts the scanner with the "扫码" title and continuous scanning turned on.
     */
    private void startScan() {
        Intent intent = new Intent(getActivity(), CaptureCustomActivity.class);
        intent.putExtra(KEY_TITLE, "扫码");
        intent.putExtra(KEY_IS_CONTINUOUS, true);
        ActivityCompat.startActivityForResult(getActivity(), intent, REQUEST_CODE_SCAN,
                null);
    }

    /**
     * Checks the real permission state again instead of reading grantResults, so a denied request
     * starts nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == RC_CAMERA && EasyPermissions.hasPermissions(getActivity(), Manifest.permission.CAMERA)) {
            startScan();
        }
    }



    /**
     * Returning true subscribes this fragment to the event bus, so receiveEvent gets called.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Only the scan result code is handled; its payload must be a String, since it is cast without
     * a check.
     */
    @Override
    protected void receiveEvent(Event event) {
        if (event == null) {
            return;
        }
        switch (event.getCode()) {
            // 扫码结果
            case EventCode.SCAN_RESULT_2:
                addFriendOrEnterGroup((String) event.getData());
                break;
            default:
                break;
        }
    }

    /**
     * Malformed JSON shows an "invalid QR code" toast, while a null payload, a null bean or a
     * missing action is ignored without a toast. MERCHANT passes on the raw JSON string, not the
     * parsed bean.
     */
    private void addFriendOrEnterGroup(String data) {
        if (data == null){
            return;
        }
        ScanResultBean bean;
        try {
            bean = GsonUtils.fromJson(data, ScanResultBean.class);
        } catch (Exception e) {
            ToastUtils.showLong("无效的二维码");
            return;
        }
        if (bean == null || bean.getAction() == null) {
            return;
        }
        switch (bean.getAction()) {
            case FRIEND:
                addFriend(bean);
                break;
            case GROUP:
                enterGroup(bean);
                break;
            case MERCHANT:
                 openMerchantApplyPage(data);
                 break;
            default:
                break;
        }
    }

    /**
     * Asks the user to confirm first; only "确定" loads the group, by its IM group id.
     */
    private void enterGroup(ScanResultBean bean) {
        if (bean == null)
        {
            return;
        }
        String id = bean.getId();
        String imGroupId = bean.getImGroupId();
        new AlertDialog.Builder(getContext()).setTitle("提示")//设置对话框标题
                .setMessage("确定进入群组吗?")//设置显示的内容
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {//添加确定按钮
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openGroupDetail(imGroupId);
            }
        }).create().show();

    }

    /**
     * Loads the group with the "live,user" include. An owner ("1") goes to PublishFragment, and
     * everyone else goes to LiveFragment.
     */
    final void openGroupDetail(String imGroupId) {
        RxHttpUtils.createApi(CategoryApi.class).getGroupDetail(MyApplication.getAccessToken(),imGroupId,"live,user")
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<CategoryModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(CategoryModel data) {
                        if (StringUtils.equals(data.getIsOwner(),"1"))
                        {
                            EventBusUtil.sendEvent(new Event<>(EventCode.A,new StartBrotherEvent(PublishFragment.newInstance(data))));
                        }
                        else {
                            EventBusUtil.sendEvent(new Event<>(EventCode.A,new StartBrotherEvent(LiveFragment.newInstance(data))));
                        }
                    }
                });
    }


    /**
     * Checks the relation with the scanned user id through the IM SDK, using check type 2. If the
     * check fails, the add-friend page opens anyway.
     */
    private void addFriend(ScanResultBean bean) {
        List<String> list = new ArrayList<>();
        list.add(bean.getId());
        TIMFriendCheckInfo info = new TIMFriendCheckInfo();
        info.setUsers(list);
        info.setCheckType(2);
        TIMFriendshipManager.getInstance().checkFriends(info, new TIMValueCallBack<List<TIMCheckFriendResult>>() {

            @Override
            public void onError(int code, String msg) {
                EventBusUtil.sendEvent(new Event<>(EventCode.A, new StartBrotherEvent(AddFriendFragment.newInstance(bean.getId()))));
            }

            @Override
            public void onSuccess(List<TIMCheckFriendResult> timCheckFriendResults) {
                // A null or empty result list shows the same "already friends" toast as result
                // type 3.
                if ((timCheckFriendResults == null) || (timCheckFriendResults.isEmpty())) {
                    ToastUtils.showLong("你们已经是好友了");
                    return;
                }
                // Only the first result is read, because exactly one user id was checked; any type
                // other than 3 opens the profile page with the scanned id and name.
                if (timCheckFriendResults.get(0).getResultType() != 3) {
                    ContactItemBean item = new ContactItemBean();
                    item.setId(bean.getId());
                    item.setNickname(bean.getName());
                    EventBusUtil.sendEvent(new Event<>(EventCode.A,new StartBrotherEvent(FriendProfileFragment.newInstance(item))));
                } else {
                    ToastUtils.showLong("你们已经是好友了");
                }
            }

        });
    }

    /**
     * Reads the cached user info, not a fresh copy. Any status other than "1", null included,
     * opens the shop form with the raw scan JSON.
     */
    private void openMerchantApplyPage(String data) {
        if (!StringUtils.equals("1", MyApplication.getUserInfo().getIsMerchant())) {
            EventBusUtil.sendEvent(new Event<>(EventCode.A,new StartBrotherEvent(CreateShopFragment.newInstance(data))));
        } else {
            ToastUtils.showShort("您已经开通了商户");
        }
    }


    /**
     * Tracks the city-list request; onDestroyView clears it, so a late response won't open the
     * picker on a destroyed view, and the container stays usable afterwards.
     */
    private final CompositeDisposable mCityDisposables = new CompositeDisposable();

    @Override
    public void onDestroyView() {
        mCityDisposables.clear();
        super.onDestroyView();
    }

    /**
     * The network call runs on the io scheduler and the list conversion on computation, and the
     * result is delivered on the main thread, where the picker dialog must be shown.
     */
    private void openCityPickerPage() {
        RxHttpUtils.createApi(CommonApi.class)
                .loadCity(MyApplication.getAccessToken())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.computation())
                .map(new io.reactivex.functions.Function<BaseResponse<CityModel>, List<City>>() {
                    @Override
                    public List<City> apply(BaseResponse<CityModel> cityModelBaseResponse) throws Exception {
                         List<City> list = new ArrayList<>();
                        // Each city item becomes a City built from its name, province, letter and
                        // code, in that order.
                        List<CityItemModel> citys = cityModelBaseResponse.getData().citys;
                        for (CityItemModel city : citys) {
                            list.add(new City(city.name,city.province,city.letter,city.code));
                        }
                        // Sorts by getPinyin with String.compareTo, so the order is
                        // case-sensitive: "Beijing" sorts before "anqing" because uppercase
                        // letters come first.
                        Collections.sort(list, new Comparator<City>() {//自定义排序
                            @Override
                            public int compare(City o1, City o2) {
                                return o1.getPinyin().compareTo(o2.getPinyin());
                            }
                        });
                        return list;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<City>>() {
                     @Override
            public void onSubscribe(Disposable d) {
                // Registered here so clearing the container in onDestroyView also stops this
                // request.
                mCityDisposables.add(d);
            }

            @Override
            public void onNext(List<City> value) {

                // The whole sorted list is passed as the picker's city list.
                openCityChooseDialog(value);
            }

            @Override
            public void onError(Throwable e) {
                // Errors from the network call and from the mapping both end up here, and only
                // their message is shown.
                ToastUtils.showShort(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Shows the picker with animation; locate and cancel do nothing.
     */
    private void openCityChooseDialog(List<City> hotCities) {
        CityPicker.from(getActivity()) //activity或者fragment
                .enableAnimation(true)	//启用动画效果
                .setCities(hotCities)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        // Updates the static fields, the label and the loaded content fragment,
                        // saves the city for the next init, and then requests again. Only the list
                        // is refilled, since the menu fragment already exists.
                        try {
                            cityName=data.getName();
                            cityCode=data.getCode();
                            cityTv.setText(cityName);
                            AssociationContentFragment fragment = findChildFragment(AssociationContentFragment.class);
                            if (fragment != null){
                                fragment.setCityCode(cityCode);
                            }
                            SPUtils.setSharePre(_mActivity, "cityName", cityName);
                            SPUtils.setSharePre(_mActivity, "cityCode", cityCode);
                            request();
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            cityCode = "";
                        }
                    }

                    @Override
                    public void onLocate() {
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .show();
    }

}
