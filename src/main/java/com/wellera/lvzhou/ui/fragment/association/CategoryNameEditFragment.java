package com.wellera.lvzhou.ui.fragment.association;

import android.os.Bundle;

import butterknife.BindView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.CategoryApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.model.association.CategoryModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.widget.DeleteEditText;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMGroupManager;

import java.util.HashMap;
import java.util.Objects;

import per.goweii.actionbarex.common.ActionBarCommon;
import com.wellera.lvzhou.eventbus.EventCode;

public class CategoryNameEditFragment extends BaseDefFragment {
  
  @BindView(R.id.toolbar) ActionBarCommon toolbar;
  @BindView(R.id.et_name) DeleteEditText etName;
  
  private static final String ARG_NAME = "arg_name";
  private static final String ARG_TAG = "arg_tag";
  private String groupId;
  private String mName;
  
  public static CategoryNameEditFragment newInstance(String groupId, String name) {
    Bundle bundle = new Bundle();
    CategoryNameEditFragment fragment = new CategoryNameEditFragment();
    // The ARG_NAME key carries the group id and the ARG_TAG key carries the current name. init
    // reads them back the same way.
    bundle.putString(ARG_NAME, groupId);
    bundle.putString(ARG_TAG, name);
    fragment.setArguments(bundle);
    return fragment;
  }
  
  @Override public int getLayoutResId() {
    return R.layout.fragment_category_name_edit;
  }
  
  @Override public void init(Bundle savedInstanceState) {
    Bundle bundle = getArguments();
    if (bundle != null) {
      groupId = bundle.getString(ARG_NAME);
      mName = bundle.getString(ARG_TAG);
    }
  }
  
  @Override protected void initTitleBar() {
    super.initTitleBar();
    // The input is prefilled with the name from the arguments, so an unchanged submit resends the
    // same name.
    etName.setText(mName);
    toolbar.getRightTextView().setOnClickListener(v -> submitData());
  }
  private void modifyGroupInfo() {
    TIMGroupManager.ModifyGroupInfoParam param = new TIMGroupManager.ModifyGroupInfoParam(groupId);
    // requireNonNull throws if the field returns no text.
    param.setGroupName(Objects.requireNonNull(etName.getText()).toString());
    // The callbacks report the SDK's result. The error code and description are only logged, and
    // the user sees a generic failure toast.
    TIMGroupManager.getInstance().modifyGroupInfo(param, new TIMCallBack() {
      @Override
      public void onError(int i, String s) {
        LogUtils.e(TAG, "modifyGroupInfo faild  desc :" + s);
        ToastUtils.showShort("社群信息修改失败");
      }
      
      @Override
      public void onSuccess() {
        ToastUtils.showShort("社群信息修改成功");
        // The new name goes out with EventCode.I before the page closes.
        EventBusUtil.sendEvent(new Event<>(EventCode.I,etName.getText().toString()));
        pop();
      }
    });
  }
  
  private void submitData() {
    HashMap<String, Object> map = new HashMap<>();
    // Only the groupname key is sent, taken from the input as typed, so an empty name is not
    // rejected here.
    map.put("groupname", Objects.requireNonNull(etName.getText()).toString());
    RxHttpUtils
        .createApi(CategoryApi.class)
        .updateCategoryDetail(MyApplication.getAccessToken(), groupId, map)
        .compose(Transformer.<CategoryModel>switchSchedulers())
        .subscribe(new DataObserver<CategoryModel>() {
          // The server's or observer's message is shown as is, and the page stays open for another
          // try.
          @Override protected void onError(String msg) {
            ToastUtils.showShort(msg);
          }
          
          // The returned CategoryModel is not used. Success only toasts and pops.
          @Override protected void onSuccess(CategoryModel categoryModel) {
            ToastUtils.showShort("社群信息修改成功");
            pop();
          }
        });
  }
}
