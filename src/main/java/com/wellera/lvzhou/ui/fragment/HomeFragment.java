/*
 * Home screen: hosts HomeAssociationFragment in the frame, and shows a tab strip, a popup menu
 * behind the add button, a search button and a city selector. The tab titled 朋友圈 behaves as a
 * button: it opens MomentsActivity, or sends a numeric-coded event when the user is logged out,
 * and selection always returns to tab 1. Navigation to other screens is done by posting a
 * StartBrotherEvent under EventCode.A rather than starting fragments directly. The city selector
 * loads the city list from CommonApi, sorts it, and stores the chosen city in static fields and
 * shared preferences. A scan result arriving as an EventBus event is resolved to a user via
 * UserApi before the friend page opens.
 */
package com.wellera.lvzhou.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.CommonApi;
import com.wellera.lvzhou.api.UserApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.eventbus.StartBrotherEvent;
import com.wellera.lvzhou.im.CaptureCustomActivity;
import com.wellera.lvzhou.im.bean.ScanResultBean;
import com.wellera.lvzhou.model.association.CategoryTypeModel;
import com.wellera.lvzhou.model.common.CityItemModel;
import com.wellera.lvzhou.model.common.CityModel;
import com.wellera.lvzhou.observer.BaseResponse;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.rongim.model.ImUserModel;
import com.wellera.lvzhou.ui.activity.MomentsActivity;
import com.wellera.lvzhou.ui.fragment.association.AssociationContentFragment;
import com.wellera.lvzhou.ui.fragment.association.CreateCategoryFragment;
import com.wellera.lvzhou.ui.fragment.association.HomeAssociationFragment;
import com.wellera.lvzhou.ui.fragment.association.SearchFriendsFragment;
import com.wellera.lvzhou.ui.fragment.association.SearchGroupFragment;
import com.wellera.lvzhou.util.ProjectUtils;
import com.wellera.lvzhou.util.SPUtils;
import com.wellera.lvzhou.widget.NoScrollViewPager;
import com.wellera.lvzhou.widget.TriangleDrawable;
import com.wellera.lvzhou.widget.popup.EasyPopup;
import com.google.android.material.tabs.TabLayout;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;
import com.wellera.lvzhou.eventbus.EventCode;

/**
 * 首页
 */
public class HomeFragment extends BaseDefFragment {

    /**
     * Views injected by HomeFragment_ViewBinding; they are null before binding and again after
     * unbind.
     */
    @BindView(R.id.tl_home_title)
    TabLayout tl_home_title;
    @BindView(R.id.fl_home_framelayout)
    FrameLayout mFrameLayout;
    @BindView(R.id.vp_home_viewpager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.ll_home_city)
    LinearLayout ll_home_city;
    @BindView(R.id.tv_home_city)
    TextView cityTv;


    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    private ArrayList<CategoryTypeModel> list = new ArrayList<>();


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_new_home;
    }

    /**
     * RC_CAMERA tags the camera permission request and REQUEST_CODE_SCAN tags the scan activity
     * launch; KEY_TITLE and KEY_IS_CONTINUOUS are the Intent extra names that startScan writes.
     */
    public static final int RC_CAMERA = 17;
    public static final int RC_READ_PHOTO = 18;
    public static final int REQUEST_CODE_SCAN = 19;
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_IS_QR_CODE = "key_code";
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";

    /**
     * Built once by initPop during init and shown by showPop, so showPop relies on init having run
     * first.
     */
    private EasyPopup mEasyPopup;

    /**
     * Collects the subscription of each city-list request so onDestroyView can dispose pending
     * ones before the views they update are released.
     */
    private final CompositeDisposable mCityDisposables = new CompositeDisposable();


    @Override
    public void init(Bundle savedInstanceState) {

        // Loads the child only when it is not already present, so re-creating this fragment from
        // saved state does not add a second one.
        if (findFragment(HomeAssociationFragment.class) == null) {
            loadRootFragment(R.id.fl_home_framelayout, HomeAssociationFragment.newInstance());
        }

        // Tab 1 is selected before the listener is attached, so this initial selection does not
        // reach onTabSelected.
        tl_home_title.getTabAt(1).select();
        tl_home_title.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The match is on the tab's visible text, so changing that title in the layout
                // silently disables this branch. Selection is moved straight back to tab 1, so
                // this tab never stays selected.
                if (tab.getText().equals("朋友圈")) {
                    tl_home_title.getTabAt(1).select();
                    if (ProjectUtils.isNotLogin(_mActivity)) {
                        EventBusUtil.sendEvent(new Event<>(1052673));
                    } else {
                        MomentsActivity.startActivity(getContext());
                    }

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        initPop();
    }

    /**
     * HomeFragment_ViewBinding routes clicks on these three ids here; any other id falls through
     * the switch and does nothing.
     */
    @OnClick({R.id.img_add, R.id.img_search, R.id.ll_home_city})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_add:
                showPop(view);
                break;
            case R.id.img_search:
                // The fragment to open is wrapped in a StartBrotherEvent and posted under
                // EventCode.A; whichever subscriber handles that code starts it.
                EventBusUtil.sendEvent(new Event<>(EventCode.A,
                        new StartBrotherEvent(SearchGroupFragment.newInstance())));
                break;
            case R.id.ll_home_city:
                openCityPickerPage();
                break;
        }
    }

    /**
     * 初始化pop
     */
    private void initPop() {
        mEasyPopup = EasyPopup.create()
                .setContext(_mActivity)
                .setContentView(R.layout.layout_right_pop)
                .setAnimationStyle(R.style.RightTop2PopAnim)
                .setOnViewListener((view, popup) -> {
                    View arrowView = view.findViewById(R.id.v_arrow);
                    arrowView.setBackground(new TriangleDrawable(TriangleDrawable.TOP,
                            getResources().getColor(R.color.gray4B)));
                    view.findViewById(R.id.tv_scan).setOnClickListener(v -> {
                        openScanPage();
                        popup.dismiss();
                    });
                    view.findViewById(R.id.tv_add_friends).setOnClickListener(v -> {
                        EventBusUtil.sendEvent(new Event<>(EventCode.A,
                                new StartBrotherEvent(SearchFriendsFragment.newInstance())));
                        popup.dismiss();
                    });
                    view.findViewById(R.id.tv_release).setOnClickListener(v -> {
                        EventBusUtil.sendEvent(new Event<>(EventCode.A,
                                new StartBrotherEvent(CreateCategoryFragment.newInstance("2"))));
                        popup.dismiss();
                    });
                })
                .setFocusAndOutsideEnable(true)
                .apply();
    }

    private void openScanPage() {
        // With camera permission already held the scanner starts at once; otherwise only the
        // RC_CAMERA permission request is made, and this call starts no scan.
        String[] perms = {Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(_mActivity, perms)) {
            startScan();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.scan_permission_request_text),
                    RC_CAMERA, perms);
        }
    }

    private void startScan() {
        // Launched through the host activity, so the REQUEST_CODE_SCAN result is delivered to the
        // activity's onActivityResult, not to this fragment's.
        Intent intent = new Intent(_mActivity, CaptureCustomActivity.class);
        intent.putExtra(KEY_TITLE, "扫码");
        intent.putExtra(KEY_IS_CONTINUOUS, true);
        ActivityCompat.startActivityForResult(_mActivity, intent, REQUEST_CODE_SCAN, null);
    }

    /**
     * 根据imId获取用户信息
     *
     * @param imId
     */
    private void getFriendsInfo(String imId) {
        // Looks up a user by IM id with the current access token. DataObserver delivers either an
        // error message, shown as a toast, or the data, and a null user produces a not-found toast
        // instead of navigation.
        RxHttpUtils.createApi(UserApi.class)
                .getUserInfo(MyApplication.getAccessToken(), imId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<ImUserModel>() {

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(ImUserModel data) {
                        if (data == null) {
                            ToastUtils.showShort("查询用户不存在");
                            return;
                        }
                        LogUtils.e(GsonUtils.toJson(data));
                        //跳转朋友详情页
                        EventBusUtil.sendEvent(new Event<>(EventCode.A,
                                new StartBrotherEvent(FriendsFragment.newInstance(2, data))));
                    }
                });
    }

    /**
     * 展示 PopupWindow
     */
    private void showPop(View view) {

        // The horizontal offset is 20 dp minus half the button width, and the vertical offset is
        // half the height gap between toolbar and button. For example, at 3x density a 72 px
        // button gives 60 - 36 = 24, and a 168 px toolbar gives (168 - 72) / 2 = 48.
        int offsetX = SizeUtils.dp2px(20) - view.getWidth() / 2;
        int offsetY = (mTitle.getHeight() - view.getHeight()) / 2;

        mEasyPopup.showAtAnchorView(view, 2, 4, offsetX, offsetY);
    }

    /**
     * The toolbar is bound only so showPop can read its height.
     */
    @BindView(R.id.toolbar)
    RelativeLayout mTitle;

    /**
     * 首页标题右侧选择城市布局点击后dialog弹出
     */
    private void openCityPickerPage() {
        // The request runs on the io scheduler and the conversion and sort run on computation. The
        // result is then switched back to the main thread because the picker touches views.
        RxHttpUtils
                .createApi(CommonApi.class)
                .loadCity(MyApplication.getAccessToken())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(new Function<BaseResponse<CityModel>, List<City>>() {
                    @Override
                    public List<City> apply(BaseResponse<CityModel> baseResponse) {
                        List<City> result = new ArrayList<>();
                        // An exception thrown inside map, for example by a response without data,
                        // is passed to onError and shown as a toast.
                        for (CityItemModel itemModel : baseResponse.getData().citys) {
                            City city = new City(itemModel.name, itemModel.province, itemModel.letter, itemModel.code);
                            result.add(city);
                        }
                        // Sorted by pinyin so the picker lists cities alphabetically;
                        // Collections.sort is stable, so cities with equal pinyin keep their
                        // server order.
                        Collections.sort(result, new Comparator<City>() {
                            @Override
                            public int compare(City o1, City o2) {
                                return o1.getPinyin().compareTo(o2.getPinyin());
                            }
                        });
                        return result;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<City>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the disposable lets onDestroyView cancel a request still in
                        // flight, so onNext does not open the picker after the view is gone.
                        mCityDisposables.add(d);
                    }

                    @Override
                    public void onNext(List<City> cities) {
                        openCityChooseDialog(cities);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * The chosen city is static, so it outlives this fragment instance. It starts as 北京 with code
     * 110100 and is overwritten on each pick.
     */
    public static String cityName = "北京";
    public static String cityCode = "110100";

    /**
     * 点击后dialog弹出
     */
    private void openCityChooseDialog(List<City> data) {

        CityPicker.from(getActivity())
                .enableAnimation(true)
                .setCities(data)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        try {
                            // The update order is: the static fields, then the city label, then
                            // the association content child if present, and finally shared
                            // preferences.
                            cityName = data.getName();
                            cityCode = data.getCode();
                            cityTv.setText(cityName);
                            // findChildFragment returns null when no AssociationContentFragment is
                            // attached; then only the label and the stored values change.
                            AssociationContentFragment contentFragment = findChildFragment(AssociationContentFragment.class);
                            if (contentFragment != null) {
                                contentFragment.setCityCode(cityCode);
                            }

                            // Saved under the keys "cityName" and "cityCode" so the selection can
                            // be read back later.
                            SPUtils.setSharePre(_mActivity, "cityName", cityName);
                            SPUtils.setSharePre(_mActivity, "cityCode", cityCode);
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

    /**
     * 是否使用eventBus
     *
     * @return 使用
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        // The scan event's payload is a JSON string. A blank payload, a null parse result or a
        // result without an id is ignored; otherwise the id goes to getFriendsInfo.
        if (event.getCode() == EventCode.SCAN_RESULT_2) {
            String scanResultBeanString = (String) event.getData();
            if (StringUtils.isTrimEmpty(scanResultBeanString)) {
                return;
            }
            ScanResultBean result = GsonUtils.fromJson(scanResultBeanString, ScanResultBean.class);
            if (result == null || StringUtils.isEmpty(result.getId())) {
                return;
            }
            getFriendsInfo(result.getId());
        }
    }

    @Override
    public void onDestroyView() {
        // Disposes every pending city request before the bound views are released by the
        // superclass.
        mCityDisposables.clear();
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressedSupport() {
        // A second press within 2000 ms of the time stored in TOUCH_TIME runs the activity's back
        // handling and then ends the process. Otherwise the time is recorded and a toast is shown.
        // For example, presses at 10000 and 11500 ms exit, while a second press at 12500 ms only
        // restarts the window. Returning true consumes the press either way.
        if (System.currentTimeMillis() - TOUCH_TIME < 2000L) {
            _mActivity.onBackPressed();
            System.exit(0);
        } else {
            TOUCH_TIME = System.currentTimeMillis();
            Toast.makeText(_mActivity, "再按一次退出", Toast.LENGTH_SHORT).show();
        }
        return true;
    }


}
