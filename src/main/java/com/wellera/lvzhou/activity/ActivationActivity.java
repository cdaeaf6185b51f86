/*
 * Real-name verification screen that reads a name and an ID number, rejects empty input, and asks
 * for confirmation in a dialog. Only after the dialog's positive click does it send the access
 * token, ID number and name to UserApi's getIdcardVerify. On success, it records the ID number on
 * the cached user info, closes itself and hands off to WalletManager.startPay. On failure, it
 * shows the error message as a toast.
 */
package com.wellera.lvzhou.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.UserApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseActivity;
import com.wellera.lvzhou.dialog.CurrencyDialog;
import com.wellera.lvzhou.model.ParamModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.wallet.WalletManager;
import com.gyf.immersionbar.ImmersionBar;

import per.goweii.actionbarex.common.ActionBarCommon;
import per.goweii.actionbarex.common.OnActionBarChildClickListener;

/**
 *实名认证
 */
public class ActivationActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    @BindView(R.id.et_idcard)
    EditText et_idcard;

    @BindView(R.id.et_name)
    EditText et_name;

    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    @BindView(R.id.ll_name)
    LinearLayout ll_name;

    @BindView(R.id.ll_idcard)
    LinearLayout ll_idcard;

    @BindView(R.id.tv_tips)
    TextView tv_tips;

    private String name,idcard;

    @BindView(R.id.toolbar)
    ActionBarCommon topBar;

    /**
     * 启动当前Activity
     */
    public static void startActivity(Context context) {
        // The context is used only to build the explicit Intent, and ActivityUtils.startActivity
        // performs the launch.
        Intent intent = new Intent(context, ActivationActivity.class);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_activation;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fullScreen(true)
                .init();
        // The window is made full screen first, so setTitleBar pads the toolbar by the status-bar
        // height and keeps it from sitting under the status bar.
        ImmersionBar.setTitleBar(this, topBar);

        topBar.setOnLeftIconClickListener(new OnActionBarChildClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The shown code registers this activity's onClick only on tv_confirm.
        tv_confirm.setOnClickListener(this::onClick);
    }
    @Override
    public void onClick(View v) {
        // Both values are kept in fields because ParamData reads them later, from inside the
        // dialog callback.
        name = et_name.getText().toString();//真实姓名
        idcard = et_idcard.getText().toString();

        // StringUtils.isEmpty rejects only null or zero-length text, so input of just spaces
        // passes both checks. The text is sent untrimmed.
        if (StringUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入真实姓名");
            return;
        }
        if (StringUtils.isEmpty(idcard)) {
            ToastUtils.showShort("请输入身份证号码");
            return;
        }
        // The verification request is issued only from this positive listener, never directly from
        // the button click.
        CurrencyDialog dialog = new CurrencyDialog(this);
        dialog.setOnclick(new CurrencyDialog.OnClickPositiveListener() {
            @Override
            public void onClick(View v) {
                ParamData();//二要素确认
            }
        });
        dialog.show();

    }

    /**
     * The argument order is token, ID number, then name. Transformer.switchSchedulers moves the
     * request off the main thread and delivers the results back for the UI calls.
     */
    private void ParamData() {
        RxHttpUtils
                .createApi(UserApi.class)
                .getIdcardVerify(MyApplication.getAccessToken(), idcard, name)
                .compose(Transformer.switchSchedulers()) // 线程
                .subscribe(new DataObserver<ParamModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }
                    @Override
                    protected void onSuccess(ParamModel data) {
                        // The ID number is stored through setIdcard_name before the screen closes.
                        MyApplication.getUserInfo().setIdcard_name(idcard);
                        openWallet();
                    }
                });
    }

    /**
     * 关闭当前界面并打开钱包
     */
    private void openWallet() {
        // finish only schedules this activity to close, so it is still a usable context when
        // startPay runs on the next line.
        finish();
        WalletManager.startPay(this);
    }

}
