/*
 * Sets or changes the user's payment password. The screen opens through one of two start helpers
 * with a flag: 2 shows the original-password row, and 0 means the user came from sending a red
 * packet, so a successful save moves on to the matching send screen instead of just closing. The
 * phone number read from shared preferences feeds the SMS code request. The commit button
 * validates the inputs locally before posting them with the access token.
 */
package com.wellera.lvzhou.ui.activity.redpkg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.LoginApi;
import com.wellera.lvzhou.api.UserApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseActivity;
import com.wellera.lvzhou.model.MessageModel;
import com.wellera.lvzhou.model.redpkg.SettingRedPkgPayPwdResult;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.util.SPUtils;
import com.wellera.lvzhou.widget.VerifyTextView;
import com.gyf.immersionbar.ImmersionBar;

public class SettingPayPwdActivity extends BaseActivity {


    private ImageView mIvBack;
    private TextView mBtnCommit;
    private TextView mTvPhoneTitle;
    private TextView mTvPhone;
    private TextView mTvPwdTitle;
    private EditText mEtPwdOriginal;
    private View mLine1;
    private EditText mEtPwdNew;
    private EditText mEtPwdConfirm;
    private EditText mEtCode;
    private VerifyTextView mBtnGetCode;


    /**
     * A value of 1 opens the group send screen after success, any other value the one-to-one
     * screen; it is 0 when the short start overload is used.
     */
    private int conversationType;
    private int flag;
    /**
     * targetId and name are only passed on to the send screen; they are null when the activity was
     * started without them.
     */
    private String targetId;
    private String name;

    /**
     * 跳转到支付设置页面
     *
     * @param activity
     * @param flag     -- 0 发红包那里设置支付密码
     *                 -- 1 钱包那里设置支付密码
     *                 -- 2 钱包那里修改支付密码
     */


    public static void start(Activity activity, int conversationType, int flag, String targetId, String name) {
        // Carries everything the flag 0 path needs to go on to the send screen.
        Intent intent = new Intent(activity, SettingPayPwdActivity.class);
        intent.putExtra("conversationType", conversationType);
        intent.putExtra("flag", flag);
        intent.putExtra("targetId", targetId);
        intent.putExtra("name", name);

        activity.startActivity(intent);
    }

    /**
     * 跳转到支付设置页面
     *
     * @param activity
     * @param flag     -- 0 发红包那里设置支付密码
     *                 -- 1 钱包那里设置支付密码
     *                 -- 2 钱包那里修改支付密码
     */


    public static void start(Activity activity, int flag) {
        // Leaves out conversationType, targetId and name, so init falls back to 0 and null; that
        // suits wallet flags 1 and 2, which never read them.
        Intent intent = new Intent(activity, SettingPayPwdActivity.class);
        intent.putExtra("flag", flag);

        activity.startActivity(intent);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_setting_pay_pwd;
    }

    private void findView() {
        mIvBack = findViewById(R.id.iv_back);
        mBtnCommit = findViewById(R.id.btn_commit);
        mTvPhoneTitle = findViewById(R.id.tv_phone_title);
        mTvPhone = findViewById(R.id.tv_phone);
        mTvPwdTitle = findViewById(R.id.tv_pwd_title);
        mEtPwdOriginal = findViewById(R.id.et_pwd_original);
        mLine1 = findViewById(R.id.line1);
        mEtPwdNew = findViewById(R.id.et_pwd_new);
        mEtPwdConfirm = findViewById(R.id.et_pwd_confirm);
        mEtCode = findViewById(R.id.et_code);
        mBtnGetCode = findViewById(R.id.btn_get_code);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fullScreen(true)
                .init();

        // Missing extras give 0 for the ints and null for the strings.
        conversationType = getIntent().getIntExtra("conversationType", 0);
        flag = getIntent().getIntExtra("flag", 0);
        targetId = getIntent().getStringExtra("targetId");
        name = getIntent().getStringExtra("name");

        findView();
        initView();
    }

    private void initView() {

        mIvBack.setOnClickListener(v -> finish());

        // Read once here, before the click listeners below are set, so the value is in place
        // before any code request.
        phone = SPUtils.getStrSharePre(this, "userMobile");
        mTvPhone.setText(phone);

        // Flags 0 and 1 change nothing, so the original-password row keeps whatever visibility the
        // layout gives it.
        switch (flag) {
            case 0:
                //发红包那里设置支付密码

                break;
            case 1:
                //钱包那里设置支付密码

                break;
            case 2:
                //钱包那里修改支付密码，显示原始密码栏
                mTvPwdTitle.setVisibility(View.VISIBLE);
                mEtPwdOriginal.setVisibility(View.VISIBLE);
                mLine1.setVisibility(View.VISIBLE);
                break;
        }

        mBtnGetCode.setOnClickListener(v -> {
            getRetrieveCode();
        });

        mBtnCommit.setOnClickListener(v -> {
            settingPayPwd();
        });
    }


    /**
     * Filled in initView from the "userMobile" preference, and may be empty if nothing was stored
     * there.
     */
    private String phone;

    /**
     * 获取忘记密码验证码
     */
    private void getRetrieveCode() {
        // Focus and the button's own check run before the phone test, so they happen even when no
        // request is sent.
        mEtCode.requestFocus();
        mBtnGetCode.onClickCheckListener();

        // With no stored phone the request is skipped and only a log line is written; the user
        // sees no message.
        if (TextUtils.isEmpty(phone)) {
            LogUtils.e("手机号是空的，SP里面存的是空的");
            return;
        }

        // Sends only the phone number, without the access token; on success the server's message
        // is shown as a toast.
        RxHttpUtils.createApi(LoginApi.class)
                .modifyPayPwdSms(phone)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<MessageModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(MessageModel data) {
                        ToastUtils.showShort(data.getMessage());
                    }
                });

    }

    /**
     * 钱包的设置密码业务
     */

    private void settingPayPwd() {
        String pwdOriginal = mEtPwdOriginal.getText().toString();
        String pwdPwdNew = mEtPwdNew.getText().toString();
        String pwdConfirm = mEtPwdConfirm.getText().toString();
        String code = mEtCode.getText().toString();

        // The original password is required only when changing it (flag 2); for the other flags it
        // is still sent, as the field currently reads.
        if (flag == 2 && TextUtils.isEmpty(pwdOriginal)) {
            ToastUtils.showShort("请输入原始密码");
            return;
        }

        // Checks length only, exactly six characters, so both "12345" and "1234567" fail with this
        // toast.
        if (TextUtils.isEmpty(pwdPwdNew) || pwdPwdNew.length() != 6) {
            ToastUtils.showShort("请输入六位数字密码");
            return;
        }

        if (TextUtils.isEmpty(pwdConfirm) || pwdConfirm.length() != 6) {
            ToastUtils.showShort("请输入六位数字密码");
            return;
        }

        // Runs after both length checks, so a mismatch such as 123456 against 123465 gets its own
        // message.
        if (!TextUtils.equals(pwdPwdNew, pwdConfirm)) {
            ToastUtils.showShort("两次密码不一样");
            return;
        }

        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("验证码不能为空");
            return;
        }

        // All five values go in one request, the confirmation included.
        RxHttpUtils
                .createApi(UserApi.class)
                .settingPayPwd(MyApplication.getAccessToken(), pwdOriginal, pwdPwdNew, pwdConfirm, code)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<SettingRedPkgPayPwdResult>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(SettingRedPkgPayPwdResult defultModel) {
                        // A null result gives no toast, and the screen stays open.
                        if (null != defultModel) {
                            ToastUtils.showShort("支付密码设置成功");

                            // Flag 0 goes on to sending the red packet; flags 1 and 2 just close.
                            if (flag == 0) {
                                sendRedPkgPager();
                            } else {
                                finish();
                            }
                        }
                    }
                });
    }

    /**
     * 发送红包
     */
    private void sendRedPkgPager() {
        // A conversationType of 1 picks the group screen, any other value the one-to-one screen.
        if (conversationType == 1) {
            SendGroupRedPkgActivity.start(SettingPayPwdActivity.this, targetId, name);
        } else {
            SendOneRedPkgActivity.start(SettingPayPwdActivity.this, targetId, name);
        }
        // Finished after the send screen starts, so pressing back there skips this page.
        finish();
    }
}
