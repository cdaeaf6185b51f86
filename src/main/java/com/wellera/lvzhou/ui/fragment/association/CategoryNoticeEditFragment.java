/*
 * Edits either a community's notice or its description, chosen by the type argument. Type 1 means
 * the description, and any other value, defaulting to 0, means the notice. The page relabels
 * itself for type 1 and fills the input with the current text on lazy init. On save, submitData
 * sends the text under "desc" or "notice" through CategoryApi. After a successful description save
 * it posts MODIFY_GROUP_DESC_SUCCESS with the group id and new text, then pops. modifyGroupInfo
 * sets the IM group notification through the Tencent SDK instead.
 */
package com.wellera.lvzhou.ui.fragment.association;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.CategoryApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.events.GroupDescModifyEvent;
import com.wellera.lvzhou.model.association.CategoryModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMGroupManager;

import java.util.HashMap;
import java.util.Objects;

import per.goweii.actionbarex.common.ActionBarCommon;
import com.wellera.lvzhou.eventbus.EventCode;

public class CategoryNoticeEditFragment extends BaseDefFragment {
  
  @BindView(R.id.toolbar) ActionBarCommon toolbar;
  @BindView(R.id.et_notice) EditText etNotice;
  @BindView(R.id.category_notice_edit_tip_tv) TextView tipTv;

  private static final String ARG_NAME = "arg_name";
  private static final String TYPE = "type";
  private static final String ARG_TAG = "arg_tag";

  /**
   * Only the value 1 changes behaviour. Every other value is treated as a notice edit.
   */
  private int type = 0;
  private String groupId;
  private String mNotice;
  
  public static CategoryNoticeEditFragment newInstance(int type,String groupId, String name) {
    Bundle bundle = new Bundle();
    CategoryNoticeEditFragment fragment = new CategoryNoticeEditFragment();
    // ARG_NAME carries the group id and ARG_TAG carries the text being edited.
    bundle.putString(ARG_NAME, groupId);
    bundle.putString(ARG_TAG, name);
    bundle.putInt(TYPE, type);
    fragment.setArguments(bundle);
    return fragment;
  }
  
  @Override public int getLayoutResId() {
    return R.layout.fragment_category_notice_edit;
  }
  
  @Override public void init(Bundle savedInstanceState) {
    Bundle bundle = getArguments();
    if (bundle != null) {
      groupId = bundle.getString(ARG_NAME);
      mNotice = bundle.getString(ARG_TAG);
      type = bundle.getInt(TYPE,0);
    }
    // Views are already bound in init, so the tip, title and hint can be switched to the
    // description wording here.
    if(type == 1){
      tipTv.setText("只有群主可修改简介内容");
      toolbar.getTitleTextView().setText("社群简介");
      etNotice.setHint("请编辑社群简介");
    }
  }
  
  @Override protected void initTitleBar() {
    super.initTitleBar();
    toolbar.getRightTextView().setOnClickListener(v -> submitData());
  }
  
  @Override public void onLazyInitView(Bundle savedInstanceState) {
    super.onLazyInitView(savedInstanceState);
     // The current text is filled in on first lazy show rather than in init.
     etNotice.setText(mNotice);
  }
  
  private void modifyGroupInfo() {
    TIMGroupManager.ModifyGroupInfoParam param = new TIMGroupManager.ModifyGroupInfoParam(groupId);
    // requireNonNull throws if the field returns no text. The notification is set to whatever was
    // typed, including an empty string.
    param.setNotification(Objects.requireNonNull(etNotice.getText()).toString());
    TIMGroupManager.getInstance().modifyGroupInfo(param, new TIMCallBack() {
      @Override
      public void onError(int i, String s) {
        LogUtils.e(TAG, "modifyGroupInfo faild  desc :" + s);
        ToastUtils.showShort("社群信息修改失败");
      }
      
      @Override
      public void onSuccess() {
        ToastUtils.showShort("社群信息修改成功");
        pop();
      }
    });
  }
  
  private void submitData() {
    HashMap<String, Object> map = new HashMap<>();
    if(type == 1){
      // Only a description is checked for blank input. For example, "   " with type 1 gives a
      // toast and no request, while with type 0 it is sent as the notice.
      if(StringUtils.isTrimEmpty(etNotice.getText().toString())){
        ToastUtils.showShort("群简介不能为空!");
        return;
      }
      // The server key is "desc" for a description and "notice" for a notice.
      map.put("desc", etNotice.getText().toString());
    }else{
      map.put("notice", etNotice.getText().toString());
    }
    RxHttpUtils
    .createApi(CategoryApi.class)
    .updateCategoryDetail(MyApplication.getAccessToken(), groupId, map)
    .compose(Transformer.<CategoryModel>switchSchedulers())
    .subscribe(new DataObserver<CategoryModel>() {
      // On failure the message is toasted and the page stays open.
      @Override protected void onError(String msg) {
        ToastUtils.showShort(msg);
      }

      @Override protected void onSuccess(CategoryModel categoryModel) {
        ToastUtils.showShort("社群信息修改成功");
        // Only description edits are announced on the event bus, with the group id and the text
        // that was sent.
        if(type == 1){
          EventBusUtil.sendEvent(new Event<>(EventCode.MODIFY_GROUP_DESC_SUCCESS, new GroupDescModifyEvent(groupId,etNotice.getText().toString())));
        }
        pop();
      }
    });
  }
}
