/*
 * Form for four advertising settings: push number, sex, age group and person number. newInstance
 * wraps an optional map in a SerializableMap under "arg_data". init reads that map back and builds
 * the sex and age-group pickers. Each time the fragment becomes visible, setViewData copies the
 * map's values into the text views. Taps open dialogs or pickers that write only to those text
 * views. Confirm copies the four texts back into the map, returns it to the host activity as a
 * RESULT_OK result under the same "arg_data" key, and finishes that activity.
 */
package com.wellera.lvzhou.ui.fragment.me.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.dialog.AdvertisingDialogAgeGroup;
import com.wellera.lvzhou.dialog.AdvertisingDialogPersonNumber;
import com.wellera.lvzhou.dialog.AdvertisingDialogPushNumber;
import com.wellera.lvzhou.model.SerializableMap;
import com.wellera.lvzhou.model.me.AgeGroupModel;
import com.wellera.lvzhou.model.me.SexModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import per.goweii.actionbarex.common.ActionBarCommon;
import per.goweii.actionbarex.common.OnActionBarChildClickListener;

public class AdvertisingFragment extends BaseDefFragment {

    @BindView(R.id.toolbar_advertising)
    ActionBarCommon toolBar;
    @BindView(R.id.tv_push_number)
    TextView tvPushNumber;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_age_group)
    TextView tvAgeGroup;
    @BindView(R.id.tv_person_number)
    TextView tvPersonNumber;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * pvTime holds the age-group picker built in initAgeGroupPicker and pvOptions holds the sex
     * picker; both stay null until init has run.
     */
    private OptionsPickerView pvTime;
    private OptionsPickerView pvOptions;
    /**
     * Null when no map was passed in. It is read by setViewData and filled by confirmClick.
     */
    private Map<String, Object> advertisingMap;

    public static AdvertisingFragment newInstance(Map<String, Object> getAdvertisingMap) {
        Bundle args = new Bundle();
        AdvertisingFragment fragment = new AdvertisingFragment();
        SerializableMap myMap = new SerializableMap();
        myMap.setMap(getAdvertisingMap);
        // When the map is null, nothing is stored, so init leaves advertisingMap null. An empty
        // Bundle is still set, so getArguments is never null.
        if (getAdvertisingMap != null) {
            args.putSerializable("arg_data", myMap);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_advertising;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The key must match the one used in newInstance; the cast fails if something other
            // than a SerializableMap is stored under it.
            SerializableMap serializableMap = (SerializableMap) arguments.get("arg_data");
            if (serializableMap != null) {
                advertisingMap = serializableMap.getMap();
            }
        }

        toolBar.setOnLeftIconClickListener(new OnActionBarChildClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon finishes the host activity without calling setResult, so the
                // caller receives the Activity default result, RESULT_CANCELED, and no data.
                _mActivity.finish();
            }
        });
        initAgeGroupPicker();
        initSexPicker();
    }

    @OnClick({R.id.tv_push_number, R.id.tv_sex, R.id.tv_age_group, R.id.tv_person_number, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_push_number:
                // A new dialog is built on every tap. Its EditText is fetched up front so the
                // setOnclick listener can copy the typed text as it stands, empty text included,
                // into tvPushNumber.
                AdvertisingDialogPushNumber dialogPushNumber = new AdvertisingDialogPushNumber(_mActivity);
                EditText editTextPower = (EditText) dialogPushNumber.getEditText();
                dialogPushNumber.setOnclick(v -> {
                    tvPushNumber.setText(editTextPower.getText().toString());
                });
                dialogPushNumber.show();
                break;
            case R.id.tv_sex:
                // Both pickers are built once in init and reused on every tap.
                pvOptions.show();
                break;
            case R.id.tv_age_group:
                pvTime.show(view);
                break;
            case R.id.tv_person_number:
                AdvertisingDialogPersonNumber dialogPersonNumber = new AdvertisingDialogPersonNumber(_mActivity);
                EditText editTextPerson = (EditText) dialogPersonNumber.getEditText();
                dialogPersonNumber.setOnclick(v -> {
                    tvPersonNumber.setText(editTextPerson.getText().toString());
                });
                dialogPersonNumber.show();
                break;
            case R.id.tv_confirm:
                confirmClick();
                break;
            default:
                break;
        }
    }

    /**
     * Whatever text the four views hold at this moment is stored, so an untouched field sends its
     * current on-screen text.
     */
    private void confirmClick() {
        // Without an incoming map a fresh one is created, so the result always carries a map.
        if (advertisingMap == null) {
            advertisingMap = new HashMap<>();
        }
        advertisingMap.put("push_number", tvPushNumber.getText().toString());
        advertisingMap.put("sex", tvSex.getText().toString());
        advertisingMap.put("age_group", tvAgeGroup.getText().toString());
        advertisingMap.put("person_number", tvPersonNumber.getText().toString());
        Intent intent = new Intent();
        SerializableMap myMap = new SerializableMap();
        myMap.setMap(advertisingMap);
        // The result reuses the "arg_data" key and the SerializableMap wrapper, so it is read back
        // the same way as the arguments.
        intent.putExtra("arg_data", myMap);
        // setResult must come before finish so the result is delivered with the closing activity.
        _mActivity.setResult(Activity.RESULT_OK, intent);
        _mActivity.finish();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        setViewData();
    }

    private void setViewData() {
        if (advertisingMap != null) {
            // A missing key yields null, which TextView shows as empty text. A non-String value
            // under a key would throw ClassCastException here.
            tvPushNumber.setText((String) advertisingMap.get("push_number"));
            tvSex.setText((String) advertisingMap.get("sex"));
            tvAgeGroup.setText((String) advertisingMap.get("age_group"));
            tvPersonNumber.setText((String) advertisingMap.get("person_number"));
        }
    }

    //条件选择器
    private void initAgeGroupPicker() {
        // The last entry is the custom option. Its position, not its text, is what triggers the
        // range dialog below.
        final ArrayList<AgeGroupModel> optionsItems = new ArrayList<>();
        optionsItems.add(new AgeGroupModel("18~31"));
        optionsItems.add(new AgeGroupModel("31~41"));
        optionsItems.add(new AgeGroupModel("41~51"));
        optionsItems.add(new AgeGroupModel("自定义"));

        pvTime = new OptionsPickerBuilder(_mActivity, (options1, options2, options3, v) -> {
            // Only options1 matters because the picker has a single column. It indexes straight
            // into optionsItems.
            AgeGroupModel ageGroupModel = optionsItems.get(options1);
            if (ageGroupModel != null) {
                // With four items, index 3 opens the range dialog. Entering 20 and 30 sets
                // "20~30"; leaving both fields empty sets "~".
                if (options1 == optionsItems.size() - 1) {
                    AdvertisingDialogAgeGroup groupDialog = new AdvertisingDialogAgeGroup(_mActivity);
                    EditText ageFromET = (EditText) groupDialog.getAgeFromEditText();
                    EditText ageToET = (EditText) groupDialog.getAgeToEditText();
                    groupDialog.setOnclick(new AdvertisingDialogAgeGroup.OnClickPositiveListener() {
                        @Override
                        public void onClick(View v) {
                            tvAgeGroup.setText(ageFromET.getText().toString() + "~" + ageToET.getText().toString());
                        }
                    });
                    groupDialog.show();
                } else {
                    // Any other index copies the preset text; for example, index 1 gives "31~41".
                    tvAgeGroup.setText(ageGroupModel.getAgeGroupStr());
                }
            }
        })
                .setTitleText("年龄段选择")
                .setContentTextSize(20)//设置滚轮文字大小
                .setDividerColor(0xFFCCCCCC)//设置分割线的颜色
                .setSelectOptions(0)//默认选中项
                .setBgColor(0xFFFFFFFF)
                .setTitleBgColor(0xFFFFFFFF)
                .setTitleColor(getResources().getColor(R.color.gray10))
                .setCancelColor(getResources().getColor(R.color.gray10))
                .setSubmitColor(getResources().getColor(R.color.gray10))
                .setTextColorCenter(getResources().getColor(R.color.gray10))//滚轮文字颜色
                .setTextColorOut(getResources().getColor(R.color.gray60))//滚轮文字非中心项的颜色
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setOutSideColor(0x00000000) //设置外部遮罩颜色
                .build();
        // Passing one list gives a single-column picker.
        pvTime.setPicker(optionsItems);//一级选择器
    }

    //选择器
    private void initSexPicker() {
        // Only each option's name reaches tvSex, so the map and the result hold the display text,
        // not the second constructor value.
        final ArrayList<SexModel> optionsItems = new ArrayList<>();
        optionsItems.add(new SexModel("不限性别", "0"));
        optionsItems.add(new SexModel("男", "1"));
        optionsItems.add(new SexModel("女", "2"));

        pvOptions = new OptionsPickerBuilder(_mActivity, (options1, options2, options3, v) -> {
            SexModel sexModel = optionsItems.get(options1);
            if (sexModel != null) {
                tvSex.setText(sexModel.getName());
            }
        })
                .setTitleText("性别选择")
                .setContentTextSize(20)//设置滚轮文字大小
                .setDividerColor(0xFFCCCCCC)//设置分割线的颜色
                .setSelectOptions(0)//默认选中项
                .setBgColor(0xFFFFFFFF)
                .setTitleBgColor(0xFFFFFFFF)
                .setTitleColor(getResources().getColor(R.color.gray10))
                .setCancelColor(getResources().getColor(R.color.gray10))
                .setSubmitColor(getResources().getColor(R.color.gray10))
                .setTextColorCenter(getResources().getColor(R.color.gray10))//滚轮文字颜色
                .setTextColorOut(getResources().getColor(R.color.gray60))//滚轮文字非中心项的颜色
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setOutSideColor(0x00000000) //设置外部遮罩颜色
                .build();
        pvOptions.setPicker(optionsItems);//一级选择器
    }
}
