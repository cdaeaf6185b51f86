/*
 * Builds the screen for forwarding an existing moment. The arguments give the release type, the
 * forwarded moment's id and its content, which is shown in the tweet layout. The user writes text,
 * capped at 2000 by StringUtil.getWordsLength, and chooses a city, either from a location event or
 * from a picker loaded with the server's city list. Categories, a group and users come back from
 * child activities through onActivityResult and are stored as JSON strings in fields. On confirm,
 * checkBasicData gates confirmData, which packs every field into one map for MomentsApi.addShare.
 */
package com.wellera.lvzhou.ui.fragment.home.moments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.click.SingleClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.home.moment.MomentReleaseMediaAdapter;
import com.wellera.lvzhou.api.CategoryApi;
import com.wellera.lvzhou.api.CommonApi;
import com.wellera.lvzhou.api.MomentsApi;
import com.wellera.lvzhou.api.UserApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.im.bean.ImLocationBean;
import com.wellera.lvzhou.model.association.CategoryTypeModel;
import com.wellera.lvzhou.model.association.CommunityInfoModel;
import com.wellera.lvzhou.model.common.CityItemModel;
import com.wellera.lvzhou.model.common.CityModel;
import com.wellera.lvzhou.model.home.moment.MomentItemModel;
import com.wellera.lvzhou.model.home.moment.MomentLikeEntity;
import com.wellera.lvzhou.model.me.UserInfoModel;
import com.wellera.lvzhou.observer.BaseResponse;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.rongim.model.ImUserModel;
import com.wellera.lvzhou.ui.activity.AddMomentActivity;
import com.wellera.lvzhou.ui.activity.FlowTagActivity;
import com.wellera.lvzhou.ui.activity.ReleaseSearchUserActivity;
import com.wellera.lvzhou.ui.activity.SelectGroupActivity;
import com.wellera.lvzhou.ui.layout.AddMomentTweetLayout;
import com.wellera.lvzhou.util.ListUtil;
import com.wellera.lvzhou.util.LocationUtils;
import com.wellera.lvzhou.util.StringUtil;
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
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import per.goweii.actionbarex.common.ActionBarCommon;
import per.goweii.actionbarex.common.OnActionBarChildClickListener;

public class AddMomentFragment extends BaseDefFragment {
    private static final String TAG = "ReleaseMomentFragment";
    /**
     * Request codes that tell the three child activities apart when their results reach
     * onActivityResult.
     */
    public static final int REQUEST_FLOW = 0x01;
    public static final int REQUEST_GROUP = 0x02;
    public static final int REQUEST_USER = 0x03;

    @BindView(R.id.toolbar)
    ActionBarCommon topBar;
    @BindView(R.id.et_intro)
    EditText etIntro;
    @BindView(R.id.layout_moment_release_tweet)
    AddMomentTweetLayout tweetView;
    @BindView(R.id.switch_button)
    Switch switchButton;
    @BindView(R.id.ll_release_moment_group)
    LinearLayout llGroup;
    @BindView(R.id.tv_release_moment_group)
    TextView tvGroup;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_select_category)
    TextView tvCategory;
    @BindView(R.id.tv_select_user)
    TextView tvUser;
    @BindView(R.id.tv_category_list)
    TextView tvCategoryList;
    @BindView(R.id.tv_user_list)
    TextView tvUserList;
    @BindView(R.id.tv_word_count)
    TextView tvCount;
    @BindView(R.id.tv_draft)
    TextView tvDraft;

    private MomentReleaseMediaAdapter mMediaAdapter;

    /**
     * Release type from the arguments; it is passed to the tweet layout and sent as
     * moment_release_type. It stays 0 when no arguments were set.
     */
    private int type;
    /**
     * Id of the moment being forwarded; it is sent as moment_forward_id.
     */
    private String addId;
    MomentItemModel.BlogInfoBean blogInfoBean;
    CommunityInfoModel communityInfoModel;
    /**
     * Category catalogue filled by requestData. Until that call succeeds it is empty, and category
     * picks are then discarded in onActivityResult.
     */
    private List<CategoryTypeModel> mList = new ArrayList<>();
    /**
     * Ids of the chosen categories. They are passed back to FlowTagActivity as the current
     * selection and rebuilt only from ids that exist in mList.
     */
    ArrayList<Integer> selectCategory = new ArrayList<>();
    /**
     * Users to mention. Each REQUEST_USER result is appended with no duplicate check, and
     * getUserJson serialises the list at send time.
     */
    List<ImUserModel> userList = new ArrayList<>();

    private String cityName;   //当前位置
    private String cityCode;   //当前位置code
    private String address;   //当前位置
    /**
     * A value of 0 means no coordinates; confirmData only sends values above zero, and the city
     * picker resets both to 0.
     */
    private double lat;        //纬度
    private double lon;     //经度

    /**
     * Built in onActivityResult. A null or blank value means the matching parameter is left out of
     * the request.
     */
    private String labelJson;
    private String groupJson;

    /**
     * The keys "arg_type", "arg_id" and "arg_data" must match the ones init reads back.
     */
    public static AddMomentFragment newInstance(int type, String id,
                                                MomentItemModel.BlogInfoBean blogInfoBean) {
        Bundle arg = new Bundle();
        AddMomentFragment fragment = new AddMomentFragment();
        arg.putInt("arg_type", type);
        arg.putString("arg_id", id);
        arg.putSerializable("arg_data", blogInfoBean);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_add_moment;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Location is started before anything else so that a location event can fill the city on
        // its own. onDestroy stops it.
        LocationUtils.getInstance().startLocalOnesService(_mActivity);
        if (bundle != null) {
            type = bundle.getInt("arg_type");
            addId = bundle.getString("arg_id");
            blogInfoBean = (MomentItemModel.BlogInfoBean) bundle.getSerializable("arg_data");
        }
        tweetView.setVisibility(View.VISIBLE);
        tweetView.setTweetInfo(type, blogInfoBean);
        topBar.getTitleTextView().setText("转发朋友圈");
        tvDraft.setVisibility(View.GONE);
        // The private switch starts checked, so moment_private is sent as 1 unless the user turns
        // it off. The change is posted to run 200 ms later.
        switchButton.postDelayed(() -> switchButton.setChecked(true), 200);

        tvCity.setOnClickListener(v -> openCityPickerPage());
        // The previous selection is sent along so that the tag page can show it.
        tvCategory.setOnClickListener(v -> {
            Intent intent = new Intent(_mActivity, FlowTagActivity.class);
            intent.putExtra("arg_int", 6);
            if (ListUtil.isNotEmpty(selectCategory)) {
                intent.putExtra("arg_data", selectCategory);
            }
            startActivityForResult(intent, REQUEST_FLOW);
        });
        tvUser.setOnClickListener(v -> {
            Intent intent = new Intent(_mActivity, ReleaseSearchUserActivity.class);
            intent.putExtra("arg_int", 6);
            if (ListUtil.isNotEmpty(selectCategory)) {
                intent.putExtra("arg_data", selectCategory);
            }
            startActivityForResult(intent, REQUEST_USER);
        });
        llGroup.setOnClickListener(v -> {
            Intent intent = new Intent(_mActivity, SelectGroupActivity.class);
            // The current group, if any, goes to the group page as its preselection.
            if (communityInfoModel != null) {
                intent.putExtra("arg_data", communityInfoModel);
            }
            startActivityForResult(intent, REQUEST_GROUP);
        });
        // Enforces the 2000 limit by undoing the last insertion instead of truncating the end of
        // the text.
        etIntro.addTextChangedListener(new TextWatcher() {
            private int start;
            private int count;
            private int before;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Records the size of the latest edit; afterTextChanged uses count to know how
                // many inserted characters to remove.
                this.start = start;
                this.count = count;
                this.before = before;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            @Override
            public void afterTextChanged(Editable s) {
                // Example: a paste of 5 characters pushes the measured length past 2000 and leaves
                // the cursor at 40. Then count is 5, the range 35..40 is deleted, and the cursor
                // returns to 35.
                int selectionEnd = etIntro.getSelectionEnd();
                // The listener is detached while the text is edited, so that s.delete and
                // setSelection do not call this method again recursively. It is reattached at the
                // end.
                etIntro.removeTextChangedListener(this);
                if (StringUtil.getWordsLength(s.toString()) > 2000) {
                    ToastUtils.showShort("最多只能输入2000个文字哦");
                    s.delete(selectionEnd - count, selectionEnd);
                    selectionEnd = selectionEnd - count;
                }
                // Shows the text length over the 2000 limit.
                tvCount.setText(StringUtil.getWordsLength(s.toString()) + "/" + 2000);
                etIntro.setSelection(selectionEnd);
                etIntro.addTextChangedListener(this);
            }

        });
    }

    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        // location result
        if (event.getCode() == 196610) {

            ImLocationBean bean = (ImLocationBean) event.getData();
            if (bean != null) {
                LogUtils.d("---------------location:" + event.getData().toString());
                cityName = bean.city;
                cityCode = bean.cityCode;
                address = bean.address;
                lat = bean.lat;
                lon = bean.lng;
                tvCity.setText(cityName);
            }
        }
    }


    @Override
    public void onDestroy() {
        // Stops the service started in init, before the base class tears down.
        LocationUtils.getInstance().stopLocalService();
        super.onDestroy();
    }

    @Override
    protected void initTitleBar() {
        // Closes the whole host when it is AddMomentActivity, otherwise pops only this fragment.
        // The same rule runs after a successful forward.
        topBar.setOnLeftIconClickListener(new OnActionBarChildClickListener() {
            @Override
            public void onClick(View v) {
                if (_mActivity instanceof AddMomentActivity) {
                    _mActivity.finish();
                } else {
                    pop();
                }
            }
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        requestData();
        getUserInfo();
    }
    private void requestData() {
        showLoadingDialog();
        RxHttpUtils.createApi(CategoryApi.class)
                .getCategoryType(MyApplication.getAccessToken())
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<List<CategoryTypeModel>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        dismissDialog();
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(List<CategoryTypeModel> data) {
                        dismissDialog();
                        // Replaces the catalogue. Category results that came back before this
                        // point found mList empty and were dropped.
                        mList = data;
                    }
                });
    }

    private void getUserInfo() {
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
                        // Caches the profile in MyApplication; nothing in this class reads it
                        // back.
                        MyApplication.setUserInfo(data);
                    }
                });
    }

    /**
     * tv_draft is bound here but hidden in init. Only tv_confirm leads to sending, and only when
     * checkBasicData passes.
     */
    @SingleClick
    @OnClick({R.id.tv_confirm, R.id.tv_draft})
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm && checkBasicData()) {
            confirmData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("-----------requestCode", requestCode);
        LogUtils.e("-----------resultCode", resultCode);
        LogUtils.e("-----------data", data);
        // Any result other than RESULT_OK, such as backing out, leaves every current selection
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_FLOW:
                    if (data == null) return;
                    // Clearing first makes the new result replace the selection instead of adding
                    // to it.
                    selectCategory.clear();
                    ArrayList<Integer> list = data.getIntegerArrayListExtra("arg_data");
                    if (ListUtil.isNotEmpty(list) && ListUtil.isNotEmpty(mList)) {
                        List<CategoryTypeModel> models = new ArrayList<>();
                        StringBuilder sb = new StringBuilder();
                        // Each returned id is matched against the catalogue; ids with no match are
                        // skipped. Example: list [3, 7] with only 7 in mList gives selectCategory
                        // [7], a single "#name " in the text, and a one-entry labelJson.
                        for (int id : list) {
                            for (CategoryTypeModel model : mList) {
                                if (model.getId() == id) {
                                    model.setCheck(true);
                                    models.add(model);
                                    selectCategory.add(model.getId());
                                    sb.append("#").append(model.getCategory_name()).append(" ");
                                }
                            }
                        }
                        tvCategoryList.setVisibility(View.VISIBLE);
                        tvCategoryList.setText(sb);
                        labelJson = getLabelJson(models);
                    } else {
                        tvCategoryList.setVisibility(View.GONE);
                        tvCategoryList.setText("");
                        labelJson = "";
                    }
                    break;
                case REQUEST_USER:
                    // Each result carries one user, who is added to userList before the text is
                    // redrawn.
                    ImUserModel userModel = (ImUserModel) data.getSerializableExtra("arg_data");
                    if (userModel != null) {
                        userList.add(userModel);
                        setUserText();
                    }
                    break;
                case REQUEST_GROUP:
                    CommunityInfoModel communityModel = (CommunityInfoModel) data.getSerializableExtra("arg_data");
                    // The returned community replaces the old one and becomes the preselection the
                    // next time the group page opens.
                    communityInfoModel = communityModel;
                    if (communityInfoModel != null) {
                        tvGroup.setText(communityInfoModel.getGroupname());
                        groupJson = getGroupJson(communityInfoModel);
                    }
                    break;
            }
        }
    }

    private void setUserText() {
        if (ListUtil.isNotEmpty(userList)) {
            tvUserList.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            for (ImUserModel userModel : userList) {
                sb.append(" @").append(userModel.getNickname());
            }
            tvUserList.setText(sb);
        } else {
            tvUserList.setVisibility(View.GONE);
        }
    }

    /**
     * Produces an array of {id, category_name} objects. An empty list yields "", so confirmData
     * leaves moment_label out.
     */
    private String getLabelJson(List<CategoryTypeModel> models) {
        String json = "";
        JSONArray array = new JSONArray();
        for (CategoryTypeModel model : models) {
            JSONObject object = new JSONObject();
            try {
                object.put("id", model.getId());
                object.put("category_name", model.getCategory_name());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            array.put(object);
        }
        if (array.length() > 0) {
            json = array.toString();
        }
        return json;
    }

    /**
     * Always returns an object string, so groupJson is non-blank once any group has been returned.
     */
    private String getGroupJson(CommunityInfoModel groupModel) {
        JSONObject object = new JSONObject();
        try {
            object.put("gruop_id", groupModel.getId());
            object.put("gruop_name", groupModel.getGroupname());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    /**
     * Each user becomes an object with id, nickname, avatar and IM identifier. Because array.put
     * sits inside the try block, a failing user is left out entirely, whereas getLabelJson would
     * still add a partial object.
     */
    private String getUserJson() {
        String json = "";
        JSONArray array = new JSONArray();
        for (ImUserModel model : userList) {
            JSONObject object = new JSONObject();
            try {
                object.put("user_id", model.getId());
                object.put("nickname", model.getNickname());
                object.put("avatar", model.getAvatar());
                object.put("im_identifier", model.getIm_identifier());
                array.put(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (array.length() > 0) {
            json = array.toString();
        }
        return json;
    }


    private boolean checkBasicData() {
        String trim = etIntro.getText().toString();
        // A blank text fails, and so does a text whose getWordsLength is below 2.
        if (StringUtils.isTrimEmpty(trim) || StringUtil.getWordsLength(trim) < 2) {
            ToastUtils.showShort("请输入两个字符以上内容!");
            return false;
        }
        // Either field is enough. A location event fills both, while the picker fills cityCode and
        // blanks address.
        if (StringUtils.isTrimEmpty(cityCode) && StringUtils.isTrimEmpty(address)) {
            ToastUtils.showShort("请选择城市!");
            return false;
        }

        return true;
    }

    private void confirmData() {
        String intro = etIntro.getText().toString();
        HashMap<String, Object> params = new HashMap<>();
        // The forward flag is fixed at 2 for every request this screen sends.
        params.put("moment_is_forward", 2);
        params.put("moment_forward_id", addId);
        params.put("moment_release_type", type);
        params.put("moment_content", intro);
        if (!StringUtils.isTrimEmpty(labelJson)) {
            params.put("moment_label", labelJson);
        }
        if (!StringUtils.isTrimEmpty(groupJson)) {
            params.put("moment_other_group", groupJson);
        }
        String user = getUserJson();
        if (!StringUtils.isTrimEmpty(user)) {
            params.put("moment_appoint_user", user);
        }
        params.put("moment_private", switchButton.isChecked() ? 1 : 0);

        // cityCode is always put, even when only the address is known. The location text prefers
        // the full address and falls back to the city name.
        params.put("moment_citycode", cityCode);
        if (!TextUtils.isEmpty(address)) {
            params.put("moment_location", address);
        } else if (!TextUtils.isEmpty(cityName)) {
            params.put("moment_location", cityName);
        }
        if (lat > 0)
            params.put("moment_latitude", lat);
        if (lon > 0)
            params.put("moment_longitude", lon);
        // There is no loading dialog or double-send guard beyond the click annotations. Errors
        // show only the server message.
        RxHttpUtils.createApi(MomentsApi.class)
                .addShare(MyApplication.getAccessToken(), params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<MomentLikeEntity>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(MomentLikeEntity data) {
                        ToastUtils.showShort("转发成功");
                        if (_mActivity instanceof AddMomentActivity) {
                            _mActivity.finish();
                        } else {
                            pop();
                        }
                    }
                });
    }

    /**
     * Holds the city-list subscription so that onDestroyView can dispose it, which keeps
     * openCityChooseDialog from running after the view is gone.
     */
    private final CompositeDisposable mCityDisposables = new CompositeDisposable();

    @Override
    public void onDestroyView() {
        mCityDisposables.clear();
        super.onDestroyView();
    }

    /**
     * Every tap fetches the city list again. The request runs on io, mapping and sorting run on
     * computation, and the dialog opens on the main thread.
     */
    private void openCityPickerPage() {
        RxHttpUtils.createApi(CommonApi.class)
                .loadCity(MyApplication.getAccessToken())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(new Function<BaseResponse<CityModel>, List<City>>() {
                    @Override
                    public List<City> apply(BaseResponse<CityModel> cityModelBaseResponse) throws Exception {
                        List<City> list = new ArrayList<>();
                        // Any exception thrown while mapping, such as missing data, ends the
                        // stream in onError and appears only as a toast.
                        for (CityItemModel itemModel : cityModelBaseResponse.getData().citys) {
                            City city = new City(itemModel.name, itemModel.province, itemModel.letter, itemModel.code);
                            list.add(city);
                        }
                        // Sorts ascending by pinyin string, so the picker receives the cities in
                        // alphabetical order of their romanised names.
                        Collections.sort(list, new Comparator<City>() {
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
     * Picking a city clears the address and coordinates. confirmData then sends the city name as
     * the location and no coordinates, until a later location event overwrites them.
     */
    private void openCityChooseDialog(List<City> cities) {
        CityPicker.from(getActivity())
                .enableAnimation(true)
                .setCities(cities)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        try {
                            cityName = data.getName();
                            cityCode = data.getCode();
                            tvCity.setText(cityName);
                            lon = 0;
                            lat = 0;
                            address = "";
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            cityName = "";
                            cityCode = "";
                            tvCity.setText("选择城市");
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
