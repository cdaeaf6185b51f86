/*
 * Manages the wallet login on top of the host app's own login. The host registers a callback that
 * supplies its user id and token, and this class exchanges them with the wallet server for a
 * wallet token. The constructor restores a saved login that is still valid. Otherwise an exchange
 * request runs, and its outcome goes to every queued listener, after which the queue is emptied.
 * mCurrentUserInfo alone decides isLogin; logout clears it and the stored copy, and asks the
 * server to delete the token.
 */
package com.velvilor.wallet.auth;

import android.text.TextUtils;
import android.widget.Toast;

import com.velvilor.core.appertizers.SPAssert;
import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.appertizers.SPLog;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.core.net.SPINetCall;
import com.velvilor.core.net.SPINetRequest;
import com.velvilor.core.other.SPContextProvider;
import com.velvilor.core.store.SPObjectStore;
import com.velvilor.core.util.SPAsyncUtil;
import com.velvilor.wallet.api.SPWalletInterface;
import com.velvilor.wallet.auth.net.request.SPDeleteTokenReq;
import com.velvilor.wallet.auth.net.request.SPThirdLoginReq;
import com.velvilor.wallet.auth.net.response.SPThirdLoginResp;
import com.velvilor.wallet.bizbase.config.SPWalletConfig;
import com.velvilor.wallet.bizbase.moduleservices.SPModuleServiceManager;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIAuthCallback;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIAuthService;
import com.velvilor.wallet.bizbase.other.SPHostAppServiceProxy;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 钱包内的用户身份认证管理，参数有效性校验，登录，令牌等相关均在此完成
 */
public class SPAuthServiceImpl implements SPIAuthService {

    /**
     * 保存宿主APP的登录信息接口实现类的key值
     */
    private static final String KEY_APP_LOGIN_CALLBACK = "APP_LOGIN_CALLBACK";

    /**
     * These listeners wait for the running exchange. They are held weakly so a queued screen can
     * still be collected, and the list is emptied after each success or failure notification.
     */
    private List<WeakReference<SPIAuthCallback>> mLoginListeners = new ArrayList<>(); //登录成功时回调的监听
    private SPUserInfo mCurrentUserInfo;  //当前登录用户登录信息
    /**
     * Wraps the callback given to doAppLogin. It is read when the host reports a login result, so
     * clearWalletAuthCallback or a later doAppLogin changes who receives a pending result.
     */
    private SPIAuthCallback mAuthCallbackProxy; //登录回调
    private boolean mIsInThirdLoginProgress; //是否处于换取token的过程
    /**
     * Kept so cancelThirdLogin can reach the latest exchange request; it is not reset when the
     * request ends.
     */
    private SPINetCall mThirdLoginNetCall; //重新搜取token网络请求

    /**
     * 私有构造方法
     */
    private SPAuthServiceImpl() {
        // A stored login is reused only when its three token fields are present and it is less
        // than ten days old; an expired one is also removed from the store.
        SPUserInfo savedUserInfo = SPAuthServiceHelper.getSavedUserInfo();
        if (savedUserInfo != null) {
            //本地保存的第三方token如果有效，则从本地再次读取出来。防止二次登录
            if (SPAuthServiceHelper.isWalletTokenValid(savedUserInfo)) {
                mCurrentUserInfo = savedUserInfo;
            } else {
                //如果过期，则清空
                SPAuthServiceHelper.clearCurrentUserInfo();
            }
        }
    }

    @Override
    public void setAppLoginCallback(SPWalletInterface.SPIAppAuthCallback appLoginCallback) {
        if (appLoginCallback != null) {
            // A null callback is ignored, so an earlier registration stays in place.
            SPObjectStore.add(KEY_APP_LOGIN_CALLBACK, appLoginCallback);
        }
    }

    @Override
    public SPWalletInterface.SPIAppAuthCallback getAppLoginCallback() {
        SPWalletInterface.SPIAppAuthCallback appAuthCallback = (SPWalletInterface.SPIAppAuthCallback) SPObjectStore.get(KEY_APP_LOGIN_CALLBACK);
        //如果没有接入层未接入中间层注册登录代理接口，那么使用一个伪装的实现类，防止宿主APP层throw exception
        if (appAuthCallback == null && SPWalletConfig.isProduction()) {
            // A missing callback is replaced by this dynamic proxy only in production; in other
            // builds null is returned.
            appAuthCallback = (SPWalletInterface.SPIAppAuthCallback) Proxy.newProxyInstance(
                    SPWalletInterface.SPIAppAuthCallback.class.getClassLoader(),
                    new Class[]{SPWalletInterface.SPIAppAuthCallback.class},
                    new InvocationHandler() {
                        @Override
                        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                            // Every method called on the proxy only logs its own name and returns
                            // null.
                            SPLog.w("AUTH", "SPWalletInterface.SPIAppAuthCallback proxy called: " + method.getName());
                            return null;
                        }
                    });
        }
        return appAuthCallback;
    }

    @Override
    public boolean doAppLogin(SPBaseActivity activity, SPIAuthCallback authCallback) {
        // A null authCallback leaves no wrapper, so host success still triggers the exchange but
        // nobody is notified.
        mAuthCallbackProxy = authCallback == null ? null : new SPWalletAuthCallbackProxy(activity, authCallback);
        // Reads the store directly instead of calling getAppLoginCallback, so no proxy is made
        // here and a missing registration makes this method return false.
        SPWalletInterface.SPIAppAuthCallback appAuthCallback = (SPWalletInterface.SPIAppAuthCallback) SPObjectStore.get(KEY_APP_LOGIN_CALLBACK);
        SPAssert.assertTrue("Why call 'doAppLogin' but callback is null?", null != appAuthCallback);

        SPLog.d("AUTH", String.format("appLogin callback is null?: %b", null == appAuthCallback));
        return appAuthCallback != null && appAuthCallback.doAppLogin(activity, new SPWalletInterface.SPIAppLoginResultNotify() {
            @Override
            public void loginSucceed() {
                //成功登录之后：用token换取钱包token
                String userToken = SPModuleServiceManager.getInstance().getAuthService().getAppLoginCallback().getAppUserToken();
                String userId = SPModuleServiceManager.getInstance().getAuthService().getAppLoginCallback().getAppUserId();
                //先简单验证一下userId与userToken
                if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userToken)) {
                    // If either credential is empty, this branch only shows a toast and logs a
                    // warning: no exchange runs and no callback is told. The log prints the token
                    // only when it is empty and masks any other value as ***.
                    Toast.makeText(SPContextProvider.getInstance().getApplication(), "App登录成功，但钱包SDK获取用户信息为空。请检查并接入 SPWalletApi.initWallet(...)", Toast.LENGTH_SHORT).show();
                    //token本身不写入日志，只标明是否为空
                    SPLog.w("AUTH", String.format(Locale.CHINA, "App call loginSucceed, but userId(%s) or userToken(%s) is empty! Please refer to integration doc about SPWalletApi.initWallet(...)", userId, TextUtils.isEmpty(userToken) ? userToken : "***"));
                } else {
                    // The wrapper from doAppLogin becomes the listener of this exchange.
                    SPAuthServiceImpl.this.exchangeTokenIfNecessaryWithListener(mAuthCallbackProxy, userToken, userId);
                }
            }

            @Override
            public void loginFailed(String errDesc) {
                SPLog.w("AUTH", errDesc);
                if (null != mAuthCallbackProxy) {
                    // A host login failure is passed on with code 2001 and the host's own message.
                    mAuthCallbackProxy.onAuthFail(new SPError("2001", errDesc));
                }
            }
        });
    }

    @Override
    public void clearWalletAuthCallback() {
        mAuthCallbackProxy = null;
    }

    @Override
    public void exchangeTokenIfNecessaryWithListener(SPIAuthCallback listener, String outToken, String uhid) {
        SPAssert.assertTrue("Please invoke from main thread!", SPAsyncUtil.isMainThread());
        if (TextUtils.isEmpty(uhid) || TextUtils.isEmpty(outToken)) {
            SPAssert.assertTrue("exchangeToken: uhid & userToken should't be null", false);
        }
        if (listener != null) {
            // onAuthStart is sent before the outcome is known, even when a saved login is reused
            // right away.
            listener.onAuthStart(); //通知登录开始
        }
        // Matches only when the same uhid and outToken are passed and the saved login is complete
        // and under ten days old.
        if (isCurrentUserValid(uhid, outToken)) {//能保证userinfo不为null
            //去钱包的登录信息有效则直接通知已经登录
            if (listener != null) {
                listener.onAuthSucceed(mCurrentUserInfo);
            }
        } else {
            //如果宿主APP给的token与现有钱包保存的token不一致或者已经失效且曾经登录过，则先退出钱包登录
            if (isLogin()) {
                // A login for a different user, or a stale one, is logged out first; this also
                // sends the server delete request.
                logout();
            }

            //把接口添加到当前接口中
            if (listener != null) {
                // The duplicate check compares by identity, so the same listener is not queued
                // twice for one outcome. A new request is started on every call that reaches this
                // branch, even if an exchange is already running.
                boolean isListenerAlreadyAdded = false;
                for (WeakReference<SPIAuthCallback> item : mLoginListeners) {
                    if (item.get() == listener) {
                        isListenerAlreadyAdded = true;
                        break;
                    }
                }
                if (!isListenerAlreadyAdded) {
                    mLoginListeners.add(new WeakReference<>(listener));
                }
            }
            //换取token操作
            doExchangeToken(outToken, uhid);
        }
    }

    @Override
    public SPUserInfo getUserInfo() {
        //如果钱包已经登录
        if (isLogin()) {
            SPAssert.assertTrue("Login, but userInfo is null", mCurrentUserInfo != null);
        }
        return mCurrentUserInfo;
    }

    @Override
    public boolean isAppContainValidAuthInfo() {
        SPWalletInterface.SPIAppAuthCallback appAuthCallback = SPModuleServiceManager.getInstance().getAuthService().getAppLoginCallback();
        // If the callback returned is the logging proxy from getAppLoginCallback, its null user id
        // makes this false.
        return appAuthCallback != null && !TextUtils.isEmpty(appAuthCallback.getAppUserId()) && !TextUtils.isEmpty(appAuthCallback.getAppUserToken());
    }

    @Override
    public boolean isLogin() {
        // Logged in means only that mCurrentUserInfo is set; token age is checked in
        // isCurrentUserValid.
        return mCurrentUserInfo != null;
    }

    /**
     * 判断已经登录的用户是否与当前传递的信息相匹配
     */
    private boolean isCurrentUserValid(String uhid, String outToken) {
        // outToken and uhid are compared by equals on the saved values; the helper check then also
        // requires thirdToken and the ten-day age.
        return mCurrentUserInfo != null && mCurrentUserInfo.getOutToken().equals(outToken)
                && mCurrentUserInfo.getUhid().equals(uhid)
                && SPAuthServiceHelper.isWalletTokenValid(mCurrentUserInfo);
    }

    @Override
    public void logout() {
        if (isLogin()) {
            String token = mCurrentUserInfo.getOutToken();
            String thirdToken = mCurrentUserInfo.getThirdToken();
            String uhId = mCurrentUserInfo.getUhid();

            //删除本地保存和删除服务器端钱包登录的token
            SPAuthServiceHelper.clearCurrentUserInfo();
            // The stored copy is already gone. The delete request carries both tokens and the uhid
            // as headers and is sent with no callback, so its result is not observed.
            SPINetRequest request = new SPDeleteTokenReq();
            //设置token
            request.addHeader("outToken", token);
            request.addHeader("app_access_token", thirdToken);
            request.addHeader("uhId", uhId);

            request.buildNetCall().sendAsync(null);
            // Cleared whatever the server replies, so isLogin turns false at once.
            mCurrentUserInfo = null;
        }
    }

    @Override
    public void preCheckWalletEntryAuthInfo(String uhid, String userToken) {
        // Empty arguments skip the match and fall through to logging out any current user.
        if (!TextUtils.isEmpty(uhid) && !TextUtils.isEmpty(userToken)
                && isCurrentUserValid(uhid, userToken)) {
            return; //如果前面已经成功登录
        }
        //如果宿主APP给的token与现有钱包保存的token不一致或者已经失效且曾经登录过，则先退出钱包登录
        if (isLogin()) {
            logout();
        }
    }

    /**
     * 与钱包服务器交换token
     */
    private void doExchangeToken(final String outToken, final String uhid) {
        if (TextUtils.isEmpty(outToken) || TextUtils.isEmpty(uhid)) {
            // Empty credentials fail every queued listener with code 1002 and send no request.
            onAuthFail(new SPError("1002", String.format("Invalid param, outToken:(%s), uhid:(%s)", outToken, uhid)));
            return;
        }
        final SPThirdLoginReq.Builder builder = new SPThirdLoginReq.Builder()
                .outToken(outToken)
                .uhid(uhid);
        SPINetRequest request = builder.build();
        //设置token
        request.addHeader("outToken", outToken);
        request.addHeader("uhId", uhid);
        request.addParam("lxToken", SPHostAppServiceProxy.getInstance().getZenmenExtraProperty("extra_lianxin_token"));
        SPINetCall netCall = request.buildNetCall();
        // Stored before sending so cancelThirdLogin can reach this call.
        mThirdLoginNetCall = netCall;
        netCall.sendAsync(new SPGenericNetCallback<SPThirdLoginResp>() {
            @Override
            public void onBefore(Object tag) {
                super.onBefore(tag);
                // The flag is true from onBefore until onAfter, and isInThirdLoginProgress reports
                // it.
                mIsInThirdLoginProgress = true;
            }

            @Override
            public void onSuccess(SPThirdLoginResp response, Object tag) {
                // The timestamp set here starts the ten-day validity window that the helper
                // checks.
                SPUserInfo.Builder userInfoBuilder = new SPUserInfo.Builder()
                        .outToken(outToken)
                        .uhid(uhid)
                        .tokenTimestamp(System.currentTimeMillis()); //记录下来用于认为验证
                // A null response or resultObject still counts as success but leaves loginName,
                // memberId and thirdToken null. Such a login then fails the next helper validity
                // check because thirdToken is empty.
                if (null != response) {
                    if (null != response.resultObject) {
                        userInfoBuilder
                                .loginName(response.resultObject.loginName)
                                .memberId(response.resultObject.memberId)
                                .thirdToken(response.resultObject.thirdToken);
                    }
                }
                // The user is set and saved before listeners run, so they see it through
                // getUserInfo.
                mCurrentUserInfo = userInfoBuilder.build();
                SPAuthServiceHelper.saveUserInfo(mCurrentUserInfo);
                //登录成功后，通知监听者
                onAuthSucceed();
            }

            @Override
            public boolean onFail(SPError e, Object tag) {
                mCurrentUserInfo = null; //换取token错误
                // A new error with the same code and message is passed to every queued listener.
                SPError error = new SPError(e.getCode(), e.getMessage()); //换取token错误，通知用户，不能使用钱包登录
                onAuthFail(error);
                return true;
            }

            @Override
            public void onAfter(Object tag) {
                super.onAfter(tag);
                mIsInThirdLoginProgress = false;
            }
        });
    }

    @Override
    public boolean isInThirdLoginProgress() {
        return mIsInThirdLoginProgress;
    }

    @Override
    public void cancelThirdLogin() {
        // Only the most recent exchange call is cancelled.
        if (mThirdLoginNetCall != null) {
            mThirdLoginNetCall.cancel();
        }
    }

    /**
     * 登录成功后，通知监听者
     */
    private void onAuthSucceed() {
        // References already collected are skipped. The list is then cleared, so each queued
        // listener hears one outcome.
        for (WeakReference<SPIAuthCallback> item : mLoginListeners) {
            SPIAuthCallback authCallback = item.get();
            if (authCallback != null) {
                authCallback.onAuthSucceed(mCurrentUserInfo);
            }
        }
        mLoginListeners.clear();
    }

    /**
     * 登录失败后，通知监听者
     */
    private void onAuthFail(SPError error) {
        // Same fan-out as onAuthSucceed, carrying the error instead.
        for (WeakReference<SPIAuthCallback> item : mLoginListeners) {
            SPIAuthCallback authCallback = item.get();
            if (authCallback != null) {
                authCallback.onAuthFail(error);
            }
        }
        mLoginListeners.clear();
    }

}
