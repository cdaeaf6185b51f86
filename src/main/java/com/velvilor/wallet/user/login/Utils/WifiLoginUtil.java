/*
 * Drives wallet login for a SuperActivity and reports the outcome through LoginWalletListener. The
 * class is its own Handler.Callback behind a WeakHandler, so messages sent to mHandler come back
 * to handleMessage. The helper classes WifiLoginUtil$1 to $4 wrap dialog, login and HTTP callbacks
 * that hold this instance. Public methods such as loginWallet, loginForAccessToken, getThirdToken
 * and preCheckHomeCzt forward to x.v, and the factory overloads return instances built through
 * x.l.
 */
package com.velvilor.wallet.user.login.Utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.framework.utils.WeakHandler;
import com.velvilor.wallet.home.bean.HomeCztInfoResp;
import com.security.inner.c8a7b1c.x;

public class WifiLoginUtil implements Handler.Callback {
    private static final String ERRORMESSAGE = "errorMessage";
    /**
     * Built in the field initializer with this as the callback, so it already exists when any
     * constructor body runs.
     */
    public WeakHandler mHandler = new WeakHandler(this);
    /**
     * Fixed by the four-argument constructor; the two-argument constructor sets this to true and
     * isQueryInfo to false.
     */
    private boolean isCloseAlert;
    private boolean isQueryInfo;
    public SuperActivity activity;

    /**
     * 登录回调
     */
    public LoginWalletListener loginWalletListener;
    /**
     * Starts as an empty string rather than null.
     */
    private String errorMessage = "";

    public WifiLoginUtil(SuperActivity activity, LoginWalletListener loginWalletListener, boolean isCloseAlert, boolean isQueryInfo) {
        this.activity = activity;
        this.loginWalletListener = loginWalletListener;
        this.isCloseAlert = isCloseAlert;
        this.isQueryInfo = isQueryInfo;
    }


    /** Without an activity or listener (the hybrid page's login util). */
    public WifiLoginUtil() {
        // Chains to the two-argument constructor with a null activity and listener, which in turn
        // sets isCloseAlert to true and isQueryInfo to false.
        this(null, null);
    }

    public WifiLoginUtil(SuperActivity activity, LoginWalletListener loginWalletListener) {
        this(activity, loginWalletListener, true, false);
    }

    /**
     * Static counterpart of the private afterHomeCztState: it takes an instance and a
     * HomeCztInfoResp and returns the boolean that x.z gives.
     */
    static boolean access$000(WifiLoginUtil util, HomeCztInfoResp homeCztInfoResp) {
        return x.z(7892, util, homeCztInfoResp);
    }

    /**
     * Returns whatever x.l yields, cast to WifiLoginUtil; any other type there throws
     * ClassCastException.
     */
    public static final WifiLoginUtil create(SuperActivity activity, LoginWalletListener loginWalletListener) {
        return (WifiLoginUtil) x.l(7894, activity, loginWalletListener);
    }

    public static final WifiLoginUtil create(SuperActivity activity, LoginWalletListener loginWalletListener,
                                             boolean isCloseAlert, boolean isQueryInfo) {
        return (WifiLoginUtil) x.l(7895, activity, loginWalletListener, isCloseAlert, isQueryInfo);
    }

    public static void gotoLogin(Context context) {
        x.v(7896, context);
    }

    public void getThirdToken(final String userId, final String thirdType, String gateWay) {
        x.v(7897, this, userId, thirdType, gateWay);
    }

    /**
     * 登录
     */
    public void loginWallet() {
        x.v(7900, this);
    }

    public void loginForAccessToken(final String token, final String userId, final String reqType) {
        x.v(7899, this, token, userId, reqType);
    }

    /**
     * Under the Handler.Callback contract, returning true tells the Handler the message was
     * handled.
     */
    @Override
    public boolean handleMessage(Message msg) {
        return x.z(7898, this, msg);
    }

    public void sendErrorMessage(String error) {
        x.v(7902, this, error);
    }

    /**
     * 查询当前自由充流程所处状态
     */
    public void preCheckHomeCzt() {
        x.v(7901, this);
    }

    /**
     * 根据查询自由充流程所处状态进行下一步操作
     */
    private boolean afterHomeCztState(HomeCztInfoResp homeCztInfoResp) {
        return x.z(7893, this, homeCztInfoResp);
    }

    /**
     * Implements both listener methods, so subclasses such as OutputLogin$1 and SecondLogin$1
     * override only the one they need; the defaults forward to x.v.
     */
    public static class LoginWalletAdapter implements LoginWalletListener {

        @Override
        public void onLoginFail(String message) {
            x.v(512, this, message);
        }

        @Override
        public void onLoginSuccess() {
            x.v(513, this);
        }
    }

    public interface LoginWalletListener {
        /**
         * 登录失败
         */
        void onLoginFail(String message);

        /**
         * 登录成功
         */
        void onLoginSuccess();

    }
}
