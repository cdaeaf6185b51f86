/*
 * Public static launch points that take a calling Activity plus launch data, such as browser
 * params, bind-card params, order info, identity JSON or a source int, and forward them to x.v or
 * x.z under fixed indices. Both startPayOuter overloads report a boolean. The private
 * getPayService overloads accept the same inputs as the two startPayOuter overloads minus the
 * Activity, and they yield the SPPayService type that startUniqueCashier takes.
 */
package com.velvilor.wallet.bizbase.helper;

import android.app.Activity;

import com.velvilor.wallet.api.SPBindCardParam;
import com.velvilor.wallet.api.SPBrowserParams;
import com.velvilor.wallet.api.SPWalletInterface;
import com.velvilor.wallet.common.walletsdk_common.bean.PreOrderRespone;
import com.velvilor.wallet.pay.pay.service.SPPayService;
import com.security.inner.e463f08.x;

public final class SPUniqueBizServiceHelper {
    /**
     * Each key's value is identical to its constant name, so comparing against the literal or
     * against the constant gives the same result.
     */
    public static final String SERVICE_KEY_OPEN_BROWSER_SERVICE = "SERVICE_KEY_OPEN_BROWSER_SERVICE";
    public static final String SERVICE_KEY_BINDCARD_SERVICE = "SERVICE_KEY_BINDCARD_SERVICE";
    public static final String SERVICE_KEY_PAYMENT_SERVICE = "SERVICE_KEY_PAYMENT_SERVICE";
    public static final String SERVICE_KEY_LIVE_IDENTITY_SERVICE = "SERVICE_KEY_LIVE_IDENTITY_SERVICE";
    public static final String SERVICE_KEY_IDENTITY_CHECK_SERVICE = "SERVICE_KEY_IDENTITY_CHECK_SERVICE";

    public static void startWalletBrowserInner(Activity activity, SPBrowserParams param, int requestCode) {
        x.v(260, activity, param, requestCode);
    }

    public static void startBindCardProcess(Activity activity, SPBindCardParam param, SPWalletInterface.SPIGenericResultCallback lifecycle, boolean isInner) {
        x.v(252, activity, param, lifecycle, isInner);
    }

    /**
     * This overload takes raw order info and an isInner flag, while the other takes a
     * PreOrderRespone object and no flag.
     */
    public static boolean startPayOuter(Activity activity, String orderInfo, SPWalletInterface.SPIGenericResultCallback callback, boolean isInner) {
        return x.z(258, activity, orderInfo, callback, isInner);
    }

    public static boolean startPayOuter(Activity activity, PreOrderRespone preOrderRespone, SPWalletInterface.SPIGenericResultCallback callback) {
        return x.z(257, activity, preOrderRespone, callback);
    }

    private static boolean startUniqueCashier(Activity activity, SPPayService service) {
        return x.z(259, activity, service);
    }

    private static SPPayService getPayService(PreOrderRespone preOrderRespone, SPWalletInterface.SPIGenericResultCallback callback) {
        return (SPPayService) x.l(250, preOrderRespone, callback);
    }

    private static SPPayService getPayService(String payConfigJson, SPWalletInterface.SPIGenericResultCallback callback, boolean isInner) {
        return (SPPayService) x.l(251, payConfigJson, callback, isInner);
    }

    public static void startIdentityCheckOuter(final Activity activity, String identityParamJson, final SPWalletInterface.SPIGenericResultCallback callback) {
        x.v(253, activity, identityParamJson, callback);
    }

    /**
     * The three live-identity entry points differ in signature: this one and
     * startLiveIdentityAndAuth take an isFinish flag, while the ForInner variant has none. Each
     * uses its own index: 254, 255 and 256.
     */
    public static void startLiveIdentity(Activity activity, String identityParamJson, SPWalletInterface.SPIGenericResultCallback callback, boolean isFinish) {
        x.v(254, activity, identityParamJson, callback, isFinish);
    }

    public static void startLiveIdentityAndAuthForInner(Activity activity, String identityParamJson, SPWalletInterface.SPIGenericResultCallback callback) {
        x.v(256, activity, identityParamJson, callback);
    }

    public static void startLiveIdentityAndAuth(Activity activity, String identityParamJson, SPWalletInterface.SPIGenericResultCallback callback, boolean isFinish) {
        x.v(255, activity, identityParamJson, callback, isFinish);
    }

    /**
     * source is passed as a raw int, and this class declares no constants for it.
     */
    public static void startWalletHome(Activity activity, int source) {
        x.v(261, activity, source);
    }
}
