/*
 * One shared instance holds the two providers the host sets. Each getter asks the current provider
 * on every call and caches nothing. When a provider is unset, getters return null or false and
 * dispatchWebMessage and startBrowser do nothing.
 */
package com.velvilor.wallet.bizbase.other;

import android.app.Activity;
import android.os.Message;

import com.velvilor.wallet.api.SPWalletInterface;

/**
 * Forwards the wallet's questions to the providers the host injected; without one, the answer is
 * "unknown" (null or false) and messages to the host go nowhere.
 */
public final class SPHostAppServiceProxy {
    private static final SPHostAppServiceProxy sINSTANCE = new SPHostAppServiceProxy();
    private SPWalletInterface.SPIAppInfoProvider mAppInfoProvider;
    private SPWalletInterface.SPIZenmenAppService mZenmenAppService;

    private SPHostAppServiceProxy() {
    }

    public static SPHostAppServiceProxy getInstance() {
        return sINSTANCE;
    }

    /**
     * Replaces any earlier provider; passing null brings back the null answers.
     */
    public void setAppInfoProvider(SPWalletInterface.SPIAppInfoProvider appInfoProvider) {
        mAppInfoProvider = appInfoProvider;
    }

    /**
     * Replaces any earlier service; passing null turns the remaining methods back into null,
     * false, or no-op answers.
     */
    public void setZenmenAppService(SPWalletInterface.SPIZenmenAppService zenmenAppService) {
        mZenmenAppService = zenmenAppService;
    }

    public String getDhid() { return mAppInfoProvider == null ? null : mAppInfoProvider.getDhid(); }
    public String getChannelId() { return mAppInfoProvider == null ? null : mAppInfoProvider.getChannelId(); }
    public String getOneId() { return mAppInfoProvider == null ? null : mAppInfoProvider.getOneId(); }
    public String getAndroidId() { return mAppInfoProvider == null ? null : mAppInfoProvider.getAndroidId(); }
    public String getIMEI() { return mAppInfoProvider == null ? null : mAppInfoProvider.getIMEI(); }
    public String getIMSI() { return mAppInfoProvider == null ? null : mAppInfoProvider.getIMSI(); }
    public String getMacAddress() { return mAppInfoProvider == null ? null : mAppInfoProvider.getMacAddress(); }
    public String getLatitude() { return mAppInfoProvider == null ? null : mAppInfoProvider.getLatitude(); }
    public String getLongitude() { return mAppInfoProvider == null ? null : mAppInfoProvider.getLongitude(); }

    /**
     * False both when the service answers false and when no service is set, so callers can't tell
     * the two apart.
     */
    public boolean isTaiChiEnable(String key) {
        return mZenmenAppService != null && mZenmenAppService.isTaiChiEnable(key);
    }

    public boolean isChildModeEnable() {
        return mZenmenAppService != null && mZenmenAppService.isChildModeEnable();
    }

    public String getZenmenExtraProperty(String key) {
        return mZenmenAppService == null ? null : mZenmenAppService.getZenmenExtraProperty(key);
    }

    /**
     * Without a host service, the message is dropped with no error.
     */
    public void dispatchWebMessage(Message msg) {
        if (mZenmenAppService != null) {
            mZenmenAppService.dispatchWebMessage(msg);
        }
    }

    /**
     * Unlike SPWebUtil, which opens SPHybridActivity, this hands the url to the host's own
     * browser; without a host service nothing opens.
     */
    public void startBrowser(Activity activity, String url) {
        if (mZenmenAppService != null) {
            mZenmenAppService.startBrowser(activity, url);
        }
    }
}
