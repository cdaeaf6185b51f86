/*
 * Settings screen activity that is also the click listener for its own views. Every method,
 * including onCreate and onResume, hands its receiver and arguments to x.v, or to x.l where a
 * value is returned, under a fixed index. The static access$ methods are package-visible entry
 * points that take the activity as their first argument and expose field values or private steps.
 * Two handlers carry Subscribe with ThreadMode.MAIN and receive a HeadimgResp and a
 * QueryRNInfoResp.
 */
package com.velvilor.wallet.home.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvilor.wallet.base.BaseActivity;
import com.velvilor.wallet.charge_transfer_withdraw.bean.HeadimgResp;
import com.velvilor.wallet.charge_transfer_withdraw.bean.QueryTransferTime;
import com.velvilor.wallet.common.bean.ApplicationRes;
import com.velvilor.wallet.common.bean.QueryRNInfoResp;
import com.velvilor.wallet.framework.eventbus.Subscribe;
import com.velvilor.wallet.framework.eventbus.ThreadMode;
import com.velvilor.wallet.framework.widget.WPRelativeLayout;
import com.velvilor.wallet.home.adapter.SettingPayAdapter;
import com.velvilor.wallet.home.widget.SettingListView;
import com.security.inner.c8a7b1c.x;

// Method bodies are executed by the protected runtime, selected by index.
public class SettingActivity extends BaseActivity implements View.OnClickListener {
    private WPRelativeLayout mAlterPassword;
    private WPRelativeLayout mForgetPassword;
    private WPRelativeLayout mNameApprove;
    private WPRelativeLayout mRelativeHeader;
    private TextView mCallNumber;
    private ImageView mApproveHeader;
    private TextView mTitleHeader;
    private TextView mNumberHeader;
    private LinearLayout mLinearGroup;
    /**
     * Same type that access$500 returns and that updataTransferTimeItemView receives as its first
     * argument.
     */
    private ApplicationRes appRes;
    private WPRelativeLayout mPasswordSetting;
    private SettingListView settingListView;
    private SettingPayAdapter sAdapter;

    /**
     * Returns x.l's result for the given activity, cast to LinearLayout. A result of another type
     * would throw ClassCastException at the cast.
     */
    static LinearLayout access$000(SettingActivity activity) {
        return (LinearLayout) x.l(6173, activity);
    }

    /**
     * Same pattern as access$000, with the x.l result cast to TextView.
     */
    static TextView access$100(SettingActivity activity) {
        return (TextView) x.l(6174, activity);
    }

    static WPRelativeLayout access$200(SettingActivity activity) {
        return (WPRelativeLayout) x.l(6175, activity);
    }

    static ImageView access$300(SettingActivity activity) {
        return (ImageView) x.l(6176, activity);
    }

    /**
     * The void accessors pass the activity, plus any extra argument, to x.v and return nothing.
     */
    static void access$400(SettingActivity activity) {
        x.v(6177, activity);
    }

    static ApplicationRes access$500(SettingActivity activity) {
        return (ApplicationRes) x.l(6178, activity);
    }

    /**
     * Takes a QueryTransferTime, the same type that handleTransferTime receives.
     */
    static void access$600(SettingActivity activity, QueryTransferTime time) {
        x.v(6179, activity, time);
    }

    static void access$700(SettingActivity activity) {
        x.v(6180, activity);
    }

    /**
     * Takes a single string and passes it with the activity to x.v.
     */
    private void contactUs(String temp) {
        x.v(6181, this, temp);
    }

    private void handleTransferTime(QueryTransferTime time) {
        x.v(6182, this, time);
    }

    private void initData() {
        x.v(6183, this);
    }

    private void initView() {
        x.v(6184, this);
    }

    /**
     * 移动到选项界面
     */
    private void moveToOption() {
        x.v(6185, this);
    }

    private void queryRealName() {
        x.v(6186, this);
    }

    /**
     * 查询自动转账时间
     */
    private void queryTransferTime() {
        x.v(6187, this);
    }

    private void setPasswordShow() {
        x.v(6188, this);
    }

    private void setTitleName() {
        x.v(6189, this);
    }

    private void showAlert() {
        x.v(6190, this);
    }

    private void something() {
        x.v(6191, this);
    }

    public void clickSkip(View view) {
        x.v(6192, this, view);
    }

    /**
     * Annotated with ThreadMode.MAIN, so the event bus is asked to deliver HeadimgResp events on
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleHeadImg(HeadimgResp resp) {
        x.v(6193, this, resp);
    }

    /**
     * Same delivery mode as handleHeadImg, but for QueryRNInfoResp, the type that
     * SettingActivity$2 also captures.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleRealName(QueryRNInfoResp resp) {
        x.v(6194, this, resp);
    }

    /**
     * The activity's own View.OnClickListener implementation, which is separate from the listener
     * object in SettingActivity$7.
     */
    @Override
    public void onClick(View v) {
        x.v(6195, this, v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        x.v(6196, this, savedInstanceState);
    }

    @Override
    protected void onResume() {
        x.v(6197, this);
    }

    /**
     * Public, and takes an ApplicationRes together with a transfer time string, both forwarded to
     * x.v.
     */
    public void updataTransferTimeItemView(ApplicationRes temp, String tran_time) {
        x.v(6198, this, temp, tran_time);
    }
}
