/*
 * Shows a community notice read-only. startActivity puts the notice text and group id into the
 * intent, and init shows the text and lets the toolbar's left icon close the screen. A null notice
 * leaves the text view empty.
 */
package com.wellera.lvzhou.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;

import per.goweii.actionbarex.common.ActionBarCommon;

public class CategoryNoticeActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    ActionBarCommon toolbar;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    private String mNotice;
    private String groupId;

    /**
     * The context is only used to build the Intent, since ActivityUtils starts it. The keys
     * "notice" and "groupId" must match what init reads.
     */
    public static void startActivity(Context context,String groupId,String notice){
        Intent intent=new Intent(context,CategoryNoticeActivity.class);
        intent.putExtra("notice",notice);
        intent.putExtra("groupId",groupId);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_category_notice;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this).fullScreen(true).init();
        ImmersionBar.setTitleBar(this,toolbar);
        Intent intent = getIntent();
        mNotice = intent.getStringExtra("notice");
        groupId = intent.getStringExtra("groupId");
        tvNotice.setText(mNotice);
        toolbar.getLeftIconView().setOnClickListener(v -> finish());
    }
}
