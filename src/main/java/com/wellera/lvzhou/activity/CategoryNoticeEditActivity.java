/*
 * Edits a group's description: it opens with the current text passed in through the Intent, and on
 * submit sends the trimmed-checked text to the category update endpoint for the given group id.
 * The Intent keys written by startActivity ("notice", "groupId") are the ones init reads back, so
 * they must stay in step. The screen closes only after the server confirms the update; on an error
 * it stays open so the text can be resent.
 */
package com.wellera.lvzhou.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.CategoryApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseActivity;
import com.wellera.lvzhou.model.association.CategoryModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

import per.goweii.actionbarex.common.ActionBarCommon;

public class CategoryNoticeEditActivity extends BaseActivity {

    /**
     * Original text from the launching screen; it is only used to prefill the editor.
     */
    private String mNotice;
    private String groupId;

    @BindView(R.id.toolbar)
    ActionBarCommon toolbar;
    @BindView(R.id.et_notice)
    EditText etNotice;

    /**
     * The Context argument is not used to start the screen; ActivityUtils launches it from its own
     * tracked activity.
     */
    public static void startActivity(Context context, String groupId, String notice) {
        Intent intent = new Intent(context, CategoryNoticeEditActivity.class);
        intent.putExtra("notice", notice);
        intent.putExtra("groupId", groupId);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_category_notice_edit;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this).fullScreen(true).init();
        ImmersionBar.setTitleBar(this, new View[]{toolbar});
        Intent intent = getIntent();
        mNotice = intent.getStringExtra("notice");
        groupId = intent.getStringExtra("groupId");
        etNotice.setText(mNotice);
        // The right toolbar text submits; the left icon just closes without sending anything.
        toolbar.setOnRightTextClickListener(v -> submitData());
        toolbar.setOnLeftIconClickListener(v -> CategoryNoticeEditActivity.this.finish());
    }

    private void submitData() {
        HashMap<String, Object> map = new HashMap<>();
        String desc = etNotice.getText().toString();
        // isTrimEmpty also rejects whitespace-only input such as "   ", so no request goes out in
        // that case.
        if (StringUtils.isTrimEmpty(desc)) {
            ToastUtils.showShort("社区简介不能为空!");
            return;
        }
        // The request body carries a single key, "desc", holding the field's full text as typed,
        // without trimming.
        map.put("desc", etNotice.getText().toString());
        RxHttpUtils
                .createApi(CategoryApi.class)
                .updateCategoryDetail(MyApplication.getAccessToken(), groupId, map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<CategoryModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);

                    }

                    @Override
                    protected void onSuccess(CategoryModel data) {
                        ToastUtils.showShort("社区信息修改成功");
                        // Finishing here, rather than right after subscribing, keeps the editor
                        // open whenever onError fires.
                        CategoryNoticeEditActivity.this.finish();
                    }
                });
    }
}
