/*
 * Form for creating or editing an address: name, phone, detail text, a four-level region and a
 * default switch. When an AddressModel argument is present, init fills the form from it, which
 * switches confirm from adding to editing. init then loads the flat region list, reading local
 * storage on a pool thread and falling back to a network request whose result is cached. Tapping
 * the region field opens CityDialogFragment with the region data and a selection chain that this
 * class keeps. Event 131080 extends the chain and hands it back to the dialog, and 131081 closes
 * the dialog and turns the chain into four region codes. Confirm checks the fields, calls
 * addAddress or editAddress, and on success posts 131088 with the saved address and pops this
 * screen.
 */
package com.wellera.lvzhou.ui.fragment.home.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.OrderApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.db.ObjectSaveUtils;
import com.wellera.lvzhou.dialog.CityDialogFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.model.home.shopcar.AddressModel;
import com.wellera.lvzhou.model.home.shopcar.CityInfo;
import com.wellera.lvzhou.model.home.shopcar.CityModel;
import com.wellera.lvzhou.observer.BaseListResponse;
import com.wellera.lvzhou.observer.DataListObserver;
import com.wellera.lvzhou.observer.DataObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class NewAddressFragment extends BaseDefFragment implements BaseQuickAdapter.OnItemChildClickListener
        , View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.rv_confirm)
    TextView rv_confirm;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_region)
    TextView tv_region;
    /**
     * Label text that getCity builds from the chain's names and setDate shows in tv_region.
     */
    private String mCity;
    @BindView(R.id.et_address)
    EditText et_address;
    /**
     * Server id of the address being edited; it is set only when an AddressModel argument exists
     * and is sent to editAddress.
     */
    private String ID;
    @BindView(R.id.st_no_disturbing)
    Switch st_no_disturbing;

    private AddressModel addressInfo;
    /**
     * Starts true and turns false once init finds an AddressModel argument, which makes confirm
     * use editAddress instead of addAddress.
     */
    private boolean isAdd = true;
    private String state;//默认：0  1：默认地址
    private CityDialogFragment fullDialogFragment;

    /**
     * Flat region list from storage or the network, which getCity searches for the tapped entry.
     * Both load paths set it before handing it to mCityModelData, and onClick opens the dialog
     * only after that.
     */
    private List<CityInfo> CityModellist;

    /**
     * Created up front, so onClick can test its list for null while loading is still running.
     */
    private com.wellera.lvzhou.model.home.shopcar.CityModel mCityModelData = new CityModel();


    /**
     * Region codes sent with the address, one per chain level; all four must be non-empty before
     * confirm sends anything.
     */
    private String province_code, city_code, areacode_code, county_code;
    /**
     * Selection chain shared with the dialog: indexes 0 to 3 hold the chosen entries by level, and
     * a trailing placeholder marks the next level to pick.
     */
    private List<CityInfo> CityModel;
    private ExecutorService executorService;


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_address;
    }

    /**
     * The address is stored under addressInfo; passing null gives a new-address form.
     */
    public static NewAddressFragment newInstance(AddressModel addressInfo) {
        Bundle args = new Bundle();
        NewAddressFragment fragment = new NewAddressFragment();
        args.putSerializable("addressInfo", addressInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        Bundle args = getArguments();
        if (args != null) {
            addressInfo = (AddressModel) args.getSerializable("addressInfo");
            if (addressInfo != null) {
                isAdd = false;
                ID = addressInfo.getId();
                et_name.setText(addressInfo.getUsername());
                et_phone.setText(addressInfo.getPhone());
                et_address.setText(addressInfo.getDetails());
                tv_region.setText(addressInfo.getProvince_name() + " " + addressInfo.getCity_name() + " "
                        + addressInfo.getAreacode_name() + " " + addressInfo.getCounty_name());

                province_code = addressInfo.getProvince_code();
                city_code = addressInfo.getCity_code();
                areacode_code = addressInfo.getAreacode_code();
                county_code = addressInfo.getCounty_code();

                // Only state 1 turns the switch on; null or any other value counts as 0.
                if (addressInfo.getState() != null && addressInfo.getState().equals("1")) {
                    state = "1";
                    st_no_disturbing.setChecked(true);
                } else {
                    state = "0";
                    st_no_disturbing.setChecked(false);
                }
            }
        }


        // Created here so the chain exists before onClick or any region event uses it.
        CityModel = new ArrayList<>();
        // A region dialog the system restored along with this screen gets the region events.
        fullDialogFragment = (CityDialogFragment) getActivity().getSupportFragmentManager()
                .findFragmentByTag(CityDialogFragment.class.getSimpleName());
        // dismissDialog closes this loading dialog, called in getCityModel when storage has data
        // and in either network callback otherwise.
        showLoadingDialog(_mActivity, null);
        getCityModel();

        rv_confirm.setOnClickListener(this);
        tv_region.setOnClickListener(this);

        // Registered after the setChecked calls above, so filling the form does not go through
        // onCheckedChanged; state was already set directly there.
        st_no_disturbing.setOnCheckedChangeListener(this::onCheckedChanged);
    }


    // 获取一个线程池单例
    private ExecutorService getExecutorService() {
        // Built on first use. With zero core threads and a queue of ten, tasks wait in the queue
        // and run on one worker. More threads start only when ten tasks are already queued, up to
        // Integer.MAX_VALUE, and idle threads end after sixty seconds.
        if (executorService == null) {
            executorService = new ThreadPoolExecutor(0, Integer.MAX_VALUE,
                    60L, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>(10));
        }
        return executorService;
    }

    private void getCityModel() {
        // Runs off the main thread. A non-empty stored list under KEY is used as is and ends
        // loading, while a missing or empty one falls through to the network request.
        Runnable runnable = () -> {
            List<CityInfo> CityModelDate = (List<CityInfo>) ObjectSaveUtils.getObject(_mActivity, "KEY");
            if (CityModelDate != null && CityModelDate.size() > 0) {
                CityModellist = CityModelDate;
                mCityModelData.setmCityListModel(CityModelDate);
                dismissDialog();
            } else {
                FegionListData();
            }
        };

        getExecutorService().execute(runnable);

    }

    private void setCityModel() {
        // Writes the current list under KEY on the pool, so the next getCityModel can skip the
        // request.
        Runnable runnable = () -> ObjectSaveUtils.saveObject(_mActivity, "KEY", CityModellist);

        getExecutorService().execute(runnable);

    }


    /**
     * On success the fetched list replaces CityModellist, is saved and is handed to
     * mCityModelData, which lets the region field open. On error the message is shown and the
     * field stays inactive.
     */
    private void FegionListData() {
        RxHttpUtils.createApi(OrderApi.class)
                .getFegionList(MyApplication.getAccessToken(), "1")
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataListObserver<CityInfo>() {
                    @Override
                    protected void onError(String errorMsg) {
                        dismissDialog();
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseListResponse<CityInfo> data) {
                        dismissDialog();
                        CityModellist = data.getData();
                        setCityModel();
                        mCityModelData.setmCityListModel(CityModellist);
                    }
                });
    }


    /**
     * Checks name, phone, detail text and then all four region codes, stopping with a toast at the
     * first empty one, so nothing is sent while a field is missing.
     */
    private void addAddressData() {
        String name = et_name.getText().toString();
        String phone = et_phone.getText().toString();
        String address = et_address.getText().toString();

        if (StringUtils.isEmpty(name)) {
            ToastUtils.showShort("请填写收货人信息");
            return;
        }
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showShort("请填写收货人手机号码");
            return;
        }
        if (StringUtils.isEmpty(address)) {
            ToastUtils.showShort("请填写详细地址");
            return;
        }
        if (StringUtils.isEmpty(province_code) || StringUtils.isEmpty(city_code) ||
                StringUtils.isEmpty(areacode_code) || StringUtils.isEmpty(county_code)) {
            ToastUtils.showShort("请填写所在地区");
            return;
        }
        // Both requests send the same fields and state, and the edit request also sends ID. Each
        // success posts event 131088 with the returned address and pops this fragment, while an
        // error only shows a toast and leaves the form open.
        if (isAdd) {
            RxHttpUtils.createApi(OrderApi.class)
                    .addAddress(MyApplication.getAccessToken(), name, phone, province_code, city_code
                            , areacode_code, county_code, address, state)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new DataObserver<AddressModel>() {
                        @Override
                        protected void onError(String errorMsg) {
                            ToastUtils.showShort(errorMsg);
                        }

                        @Override
                        protected void onSuccess(AddressModel data) {
                            EventBusUtil.sendEvent(new Event<>(131088, data));
                            pop();
                        }
                    });
        } else {
            RxHttpUtils.createApi(OrderApi.class)
                    .editAddress(MyApplication.getAccessToken(), ID, name, phone, province_code, city_code
                            , areacode_code, county_code, address, state)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new DataObserver<AddressModel>() {
                        @Override
                        protected void onError(String errorMsg) {
                            ToastUtils.showShort(errorMsg);
                        }

                        @Override
                        protected void onSuccess(AddressModel data) {
                            EventBusUtil.sendEvent(new Event<>(131088, data));
                            pop();
                        }
                    });
        }

    }


    /**
     * Only shows a short toast for three child view ids; any other id does nothing.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.im_check) {
            ToastUtils.showShort("设置");
        } else if (id == R.id.tv_count) {
            ToastUtils.showShort("删除");
        } else if (id == R.id.tv_price) {
            ToastUtils.showShort("编辑");
        }
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.rv_confirm) {
            addAddressData();
        } else if (i == R.id.tv_region) {

            // The region list is still loading or failed to load, so the dialog does not open.
            if (mCityModelData.getmCityListModel() == null) {
                return;
            }
            // Each opening restarts the chain as one level-1 placeholder with id and parent id 0,
            // and the dialog is given this same list object.
            CityModel.removeAll(CityModel);

            CityInfo mCityModel = new CityInfo();
            mCityModel.setName("请选择");
            mCityModel.setLevel("1");
            mCityModel.setParent_id("0");
            mCityModel.setId("0");
            CityModel.add(mCityModel);
            fullDialogFragment = new CityDialogFragment(mCityModelData, CityModel);
            // Shown under the class's simple name, the same tag that init looks up to reattach a
            // restored dialog.
            fullDialogFragment.show(getActivity().getSupportFragmentManager(), CityDialogFragment.class.getSimpleName());
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        // The city list fragments post 131080 for a tapped entry that has children and 131081 for
        // one without.
        switch (event.getCode()) {
            case 131080:
                CityInfo mCityModel2 = (CityInfo) event.getData();
                // getCity cuts the chain back to the tapped level, appends the entry and a
                // next-level placeholder, and the dialog receives the updated chain.
                fullDialogFragment.setDate(getCity(mCityModel2));
                break;
            case 131081:
                // An entry without children was chosen, so the dialog closes before the chain
                // becomes codes and a label.
                fullDialogFragment.dismiss();

                CityInfo mCityModel3 = (CityInfo) event.getData();
                List<CityInfo> mCity = getCity(mCityModel3);
                // Chain positions 0 to 3 map to the four codes; codes past the chain's length are
                // cleared. The trailing placeholder copies its parent's id, so [province,
                // city, placeholder] sets areacode_code to the city id.
                province_code = city_code = areacode_code = county_code = null;
                for (int i = 0; i < mCity.size(); i++) {
                    if (i == 0)
                        province_code = mCity.get(i).getId();
                    else if (i == 1)
                        city_code = mCity.get(i).getId();
                    else if (i == 2)
                        areacode_code = mCity.get(i).getId();
                    else if (i == 3)
                        county_code = mCity.get(i).getId();
                }


                // Shows the label that getCity has just rebuilt in mCity.
                setDate(mCityModel3);

                break;

            default:
                break;
        }

    }


    /**
     * The argument is not read; the region field shows mCity as getCity last built it.
     */
    private void setDate(CityInfo date) {
        tv_region.setText(mCity);
    }

    private List<CityInfo> getCity(CityInfo data) {
        // Levels 1 to 4 map to chain indexes 0 to 3, and any other level maps to 0. Entries from
        // that index onward are dropped, so picking a new province clears the city and everything
        // below it.
        int i = 0;
        if (data.getLevel().equals("1")) {
            i = 0;
        } else if (data.getLevel().equals("2")) {
            i = 1;
        } else if (data.getLevel().equals("3")) {
            i = 2;
        } else if (data.getLevel().equals("4")) {
            i = 3;
        }
        for (int s = CityModel.size() - 1; s >= i; s--) {
            CityModel.remove(s);
        }

        // Appends a new CityInfo carrying the name, level, id and parent id of each flat-list
        // entry that matches the tapped one on both id and name.
        for (int a = 0; a < CityModellist.size(); a++) {
            if (data.getId().equals(CityModellist.get(a).getId())) {
                if (data.getName().equals(CityModellist.get(a).getName())) {
                    CityInfo mCityModel = new CityInfo();
                    mCityModel.setName(CityModellist.get(a).getName());
                    mCityModel.setLevel(CityModellist.get(a).getLevel());
                    mCityModel.setId(CityModellist.get(a).getId());
                    mCityModel.setParent_id(CityModellist.get(a).getParent_id());
                    CityModel.add(mCityModel);
                }
            }
        }
        // Below level 4, a placeholder for the next level is added, with id and parent id both set
        // to the last entry's id. For example, tapping province 11 on [placeholder] gives [11,
        // level-2 placeholder with id 11]; tapping city 1101 next keeps [11], then appends 1101
        // and a level-3 placeholder with id 1101.
        if (!CityModel.get(CityModel.size() - 1).getLevel().equals("4")) {
            CityInfo mCityModel = new CityInfo();
            mCityModel.setName("请选择");
            mCityModel.setLevel("" + (CityModel.size() + 1));
            mCityModel.setId(CityModel.get(CityModel.size() - 1).getId());
            mCityModel.setParent_id(CityModel.get(CityModel.size() - 1).getId());
            CityModel.add(mCityModel);
        }

        // The label joins every chain name, placeholder included, each followed by two spaces.
        mCity = "";
        for (int s = 0; s < CityModel.size(); s++) {
            mCity = mCity + CityModel.get(s).getName() + "  ";
        }

        return CityModel;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only updates state; the value reaches the server with the next confirm.
        if (isChecked) {
            state = "1";
        } else {
            state = "0";
        }
    }
}
