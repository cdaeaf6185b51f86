/*
 * Static entry points that a host app calls to set up the wallet and open its screens, payment,
 * card binding, identity checks and queries. initWallet is meant to run first, since several entry
 * points assert the initialized flag it leads to; most entry points also return early unless
 * preCheckWalletBeforeEnter passes. Screens are launched through the auth bridge helper.
 * Browser-based flows first register an SPOpenWalletBrowserService in SPServiceHelper keyed by its
 * hash code, and build the hybrid activity intent from that same hash code. The Wi-Fi methods at
 * the end pick init parameters for certain host apps and open the home page by intent action.
 */
package com.velvilor.wallet.api;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.velvilor.core.appertizers.SPAssert;
import com.velvilor.core.appertizers.SPLog;
import com.velvilor.core.net.SPINetRequest;
import com.velvilor.core.net.SPINetResponse;
import com.velvilor.core.other.SPContextProvider;
import com.velvilor.wallet.auth.manager.SPWalletTaskManager;
import com.velvilor.wallet.bizbase.config.SPConstants;
import com.velvilor.wallet.bizbase.helper.SPAuthBridgeHelper;
import com.velvilor.wallet.bizbase.helper.SPHostAppHelper;
import com.velvilor.wallet.bizbase.helper.SPQueryServiceHelper;
import com.velvilor.wallet.bizbase.helper.SPUniqueBizServiceHelper;
import com.velvilor.wallet.bizbase.helper.SPWalletInitHelper;
import com.velvilor.wallet.bizbase.hybrid.SPHybridActivity;
import com.velvilor.wallet.bizbase.hybrid.service.SPOpenWalletBrowserService;
import com.velvilor.wallet.bizbase.moduleservices.SPModuleServiceManager;
import com.velvilor.wallet.bizbase.moduleservices.SPServiceHelper;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIAuthService;
import com.velvilor.wallet.bizbase.other.SPHostAppInfoHelper;
import com.velvilor.wallet.bizbase.other.SPHostAppServiceProxy;
import com.velvilor.wallet.common.walletsdk_common.bean.PreOrderRespone;
import com.velvilor.wallet.home.activity.SPRemainActivity;
import com.velvilor.wallet.home.activity.SPWalletBillActivity;

import java.util.Map;

public class SPWalletApi {

    /**
     * Asserts both arguments are present, runs the init helper with param, and only then hands
     * appAuthCallback to the auth service from the module service manager.
     */
    public static void initWallet(Context context, SPBaseWalletParam param, SPWalletInterface.SPIAppAuthCallback appAuthCallback){
        SPAssert.assertTrue("Context shouldn't be null", context != null);
        SPAssert.assertNotNull(param);
        SPWalletInitHelper.initWallet(context,param);
        SPModuleServiceManager.getInstance().getAuthService().setAppLoginCallback(appAuthCallback);
    }

    public static void startWalletHomeForResult(Activity activityContext, int requestCode) {
        // The assertion checks the flag tied to initWallet; even when it holds, the home page
        // opens only if the pre-check passes.
        SPAssert.assertTrue("Please invoke SPWalletApi.initWallet() to init wallet!!",SPWalletInitHelper.sWalletIsInitialized);
        if(SPWalletInitHelper.preCheckWalletBeforeEnter()){
            SPUniqueBizServiceHelper.startWalletHome(activityContext, requestCode);
        }
    }


    /**
     * Returns whatever startPayOuter reports when the pre-check passes, and false when it fails,
     * so false can mean the wallet was never entered.
     */
    public static boolean startPay(Activity activityContext, String orderInfo, boolean showPayResultPage,  SPWalletInterface.SPIGenericResultCallback payCallback) {
        SPAssert.assertTrue("Please invoke SPWalletApi.initWallet() to init wallet!!",SPWalletInitHelper.sWalletIsInitialized);
        if(SPWalletInitHelper.preCheckWalletBeforeEnter()){
            return SPUniqueBizServiceHelper.startPayOuter(activityContext, orderInfo, payCallback, showPayResultPage);
        }
        return false;
    }

    @Deprecated
    public static boolean startPay(Activity activityContext, PreOrderRespone orderInfo,  SPWalletInterface.SPIGenericResultCallback payCallback) {
        SPAssert.assertTrue("Please invoke SPWalletApi.initWallet() to init wallet!!",SPWalletInitHelper.sWalletIsInitialized);
        if(SPWalletInitHelper.preCheckWalletBeforeEnter()){
            return SPUniqueBizServiceHelper.startPayOuter(activityContext, orderInfo, payCallback);
        }
        return false;

    }

    /**
     * Unlike startPay, this does not assert the initialized flag. The service's hashCode is used
     * both as its registry key and to build the hybrid activity intent, so the two calls must use
     * the same instance. requestCode is given both to the service and to the launch.
     */
    public static void startWalletBrowser(Activity activityContext, int requestCode, SPBrowserParams browserParams) {
        if(SPWalletInitHelper.preCheckWalletBeforeEnter()) {
            SPOpenWalletBrowserService openWalletBrowserService = new SPOpenWalletBrowserService(browserParams, requestCode);
            SPServiceHelper.putServiceInstance("SERVICE_KEY_OPEN_BROWSER_SERVICE", openWalletBrowserService.hashCode(), openWalletBrowserService);
            SPAuthBridgeHelper.startActivityViaAuthBridge(activityContext, SPHybridActivity.getActivityIntent(openWalletBrowserService.hashCode()), requestCode);
        }
    }

    public static <T extends SPINetResponse> void queryServiceAsync(String outerUid, String appUserToken, int queryType, Map<String, String> param, final SPWalletInterface.SPIQueryServiceCallback<T> responseCallback) {
        // getRequestByType may return null for a queryType it does not map; in that case nothing
        // is sent and responseCallback is never invoked.
        SPINetRequest request = SPQueryServiceHelper.getRequestByType(queryType, param);
        if (request != null) {
            SPQueryServiceHelper.queryServiceAsync(outerUid, appUserToken, request, responseCallback);
        }
    }

    public static void logoutWallet(){
        // The auth service is null-checked here, so logout is skipped quietly if none is
        // registered.
        SPIAuthService authManager= SPModuleServiceManager.getInstance().getAuthService();
        if(authManager!=null){
            authManager.logout();
        }
    }

    public static void finishAllWalletPages(){
        SPWalletTaskManager.getInstance().finishAllWalletActivities();
    }

    public static void injectAppInfoProvider(SPWalletInterface.SPIAppInfoProvider appInfoProvider){
        SPHostAppServiceProxy.getInstance().setAppInfoProvider(appInfoProvider);
    }

    public static void injectZenmenAppService(SPWalletInterface.SPIZenmenAppService zenmenAppService){
        SPHostAppServiceProxy.getInstance().setZenmenAppService(zenmenAppService);
    }

    public static void startBindCard(Activity activityContext, SPBindCardParam bindCardParam, SPWalletInterface.SPIGenericResultCallback bindCardResultCallback){
        SPAssert.assertTrue("Please invoke SPWalletApi.initWallet() to init wallet!!",SPWalletInitHelper.sWalletIsInitialized);
        if(SPWalletInitHelper.preCheckWalletBeforeEnter()) {
            SPUniqueBizServiceHelper.startBindCardProcess(activityContext, bindCardParam, bindCardResultCallback, true);
        }
    }

    public static void setLogcat(boolean isEnable) {
        // Enables or disables wallet logging under the tag "WALLET".
        SPLog.config(isEnable, "WALLET");
    }

    /**
     * Opens the bill page through the auth bridge without a request code, so no result is
     * delivered back to the caller.
     */
    public static void startBill(Activity activityContext) {
        if(SPWalletInitHelper.preCheckWalletBeforeEnter()){
            SPAuthBridgeHelper.startActivityViaAuthBridge(activityContext, SPWalletBillActivity.getActivityIntent());
        }
    }

    public static void startRemain(Activity activityContext) {
        if(SPWalletInitHelper.preCheckWalletBeforeEnter()){
            SPAuthBridgeHelper.startActivityViaAuthBridge(activityContext, SPRemainActivity.getActivityIntent());
        }
    }

    public static void startIdentityCheck(Activity activityContext, String source, SPWalletInterface.SPIGenericResultCallback resultCallback) {
        SPAssert.assertTrue("Please invoke SPWalletApi.initWallet() to init wallet!!",SPWalletInitHelper.sWalletIsInitialized);
        if(SPWalletInitHelper.preCheckWalletBeforeEnter()){
            SPUniqueBizServiceHelper.startIdentityCheckOuter(activityContext, source, resultCallback);
        }
    }

    /**
     * Starts live identity checking with the ticket; the trailing true is passed unchanged to the
     * helper, and no init assertion is made here.
     */
    public static void liveIdentify(Activity activityContext, String liveTicket, SPWalletInterface.SPIGenericResultCallback resultCallback) {
        if(SPWalletInitHelper.preCheckWalletBeforeEnter()){
            SPUniqueBizServiceHelper.startLiveIdentity(activityContext, liveTicket, resultCallback, true);
        }
    }

    public static void liveIdentifyAndAuth(Activity activityContext, String liveTicket, SPWalletInterface.SPIGenericResultCallback resultCallback) {
        if(SPWalletInitHelper.preCheckWalletBeforeEnter()){
            SPUniqueBizServiceHelper.startLiveIdentityAndAuth(activityContext, liveTicket, resultCallback, true);
        }
    }

    /**
     * Builds browser params for auto-sign: login is required, navigation is hidden and the
     * from-type is set to auto-sign, with signCallback attached. It then registers and launches
     * like startWalletBrowser.
     */
    public static void walletSign(Activity activityContext, String url, SPWalletInterface.SPIWalletSignCallback signCallback) {
        SPAssert.assertTrue("Please invoke SPWalletApi.initWallet() to init wallet!!",SPWalletInitHelper.sWalletIsInitialized);
        if(SPWalletInitHelper.preCheckWalletBeforeEnter()) {
            SPBrowserParams browserParams = new SPBrowserParams();
            browserParams.setCallback(signCallback);
            browserParams.setNeedLogin(true);
            browserParams.setHide_Navigation(true);
            browserParams.setUrl(url);
            browserParams.setFromType("FROM_TYPE_AUTOSIGN");

            // One fixed request code is used both for the service and for the launch, so the
            // caller cannot choose it.
            int requestCode= 18888;
            SPOpenWalletBrowserService openWalletBrowserService = new SPOpenWalletBrowserService(browserParams,requestCode);
            SPServiceHelper.putServiceInstance("SERVICE_KEY_OPEN_BROWSER_SERVICE",openWalletBrowserService.hashCode(),openWalletBrowserService);
            SPAuthBridgeHelper.startActivityViaAuthBridge(activityContext, SPHybridActivity.getActivityIntent(openWalletBrowserService.hashCode()),requestCode);
        }

    }




    /**
     * Opens the unified home by action rather than by class; a null context does nothing.
     */
    public static void wifiStartWalletHome(Context context) {

        if (context != null) {
            Intent intent = new Intent(SPConstants.UNIFIED_HOME_ACTION);
            // Limiting the intent to the host's own package keeps the action from resolving to
            // another app.
            intent.setPackage(context.getPackageName());
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // If no activity in the package handles the action, a long toast says the wallet
                // page cannot be opened instead of crashing.
                Toast.makeText(context, "无法打开钱包页面", Toast.LENGTH_LONG).show();
            }

        }
    }


    public static void initWifiPayment(Context context){

        // The context is attached to the provider before the host-app checks and initWallet run.
        SPContextProvider.getInstance().attachContext(context);
        // Initializes only for the Wi-Fi Master or Wi-Fi Fast hosts, or the demo app whose app id
        // equals "WIFI" ignoring case; every other host just gets a toast and no initialization.
        if(SPHostAppHelper.isWiFiMaster()||SPHostAppHelper.isWiFiFast()||(SPHostAppHelper.isDemoApp() && "WIFI".equalsIgnoreCase(SPHostAppInfoHelper.getAppId()))){
            // Goes through the public initWallet, so the same assertions apply, with Wi-Fi
            // specific params and auth callback from the init helper.
            SPWalletApi.initWallet(context, SPWalletInitHelper.getWifiWalletInitParam(), SPWalletInitHelper.createWifiKeyAppAuthCallback());
        } else {
            Toast.makeText(context, "仅钥匙支持唤起'登录页面'", Toast.LENGTH_LONG).show();
        }

    }

}
