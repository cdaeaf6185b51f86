/*
 * Loads the home-page head icons cache-first, like the grid model but with its own cache file and
 * time key. buildModel delivers the cached SPApplicationResp at once. It refreshes when no request
 * time is stored, when SPCacheUtil reports the time expired, or when the cached flag is false. If
 * no cache can be read, it groups SPLoadManager's default element list by pageType, delivers it
 * and then requests. requestHomeHeadData saves the time and cache on the callback thread itself.
 */
package com.velvilor.wallet.home.homepage.model;

import android.text.TextUtils;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.core.net.SPINetCall;
import com.velvilor.core.net.cache.SPCacheCallImpl;
import com.velvilor.core.net.cache.SPGenericCacheCallback;
import com.velvilor.core.util.SPJsonUtil;
import com.velvilor.wallet.bizbase.moduleservices.SPModuleServiceManager;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIAuthService;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIUser;
import com.velvilor.wallet.bizbase.net.cache.SPCacheHelper;
import com.velvilor.wallet.bizbase.store.SPStoreFactory;
import com.velvilor.wallet.home.bean.SPSettingType;
import com.velvilor.wallet.home.homepage.bean.SPApplicationBean;
import com.velvilor.wallet.home.homepage.bean.SPApplicationResp;
import com.velvilor.wallet.home.homepage.view.SPContract;
import com.velvilor.wallet.home.manager.SPLoadManager;
import com.velvilor.wallet.home.request.SPHomeHeadReq;
import com.velvilor.wallet.home.utils.SPCacheUtil;

/**
 * 首页最上面model
 */
public class SPHomeHeadModel implements SPContract.Model {
    /**
     * Sent as youthModel with every request this model makes.
     */
    private int childMode = 0;

    public SPHomeHeadModel(int childMode) {
        this.childMode = childMode;
    }

    @Override
    public void buildModel(final SPContract.Model.ModelListener modelListener) {
        SPCacheCallImpl cacheCall = new SPCacheCallImpl(SPCacheHelper.getCacheFilePath("head_data_5.0.3"), null);
        cacheCall.loadAsync(new SPGenericCacheCallback<SPApplicationResp>() {
            @Override
            public void onCache(SPApplicationResp response, Object tag) {
                modelListener.completed(response);
                String lastRequestTime = SPStoreFactory.globalStore().get("HOME_HEAD_TIME_KEY");
                // The || short-circuits, so parseLong runs only on a non-empty value. For example,
                // a missing time triggers a request without parsing, while a present but expired
                // time, or a false flag, also triggers one.
                if (TextUtils.isEmpty(lastRequestTime) || SPCacheUtil.isCacheDataFailure(Long.parseLong(lastRequestTime), SPCacheUtil.HEAD_CACHE_TIME) || !response.resultObject.flag) {
                    // The cached timestamp is sent only when a request time was stored; otherwise
                    // an empty string goes out.
                    String time = TextUtils.isEmpty(lastRequestTime) ? "" : String.valueOf(response.resultObject.timestamp);
                    requestHomeHeadData(time, childMode, modelListener);
                }
            }

            @Override
            public void onFail(SPError error, Object tag) {
                super.onFail(error, tag);
                // 加载本地配置
                SPApplicationResp appRes = SPLoadManager.getInstance().getDefaultAppResp();
                // Size is checked but null is not, so the default reply must carry a non-null
                // elementList. When that list is empty, nothing is delivered and no request is
                // made.
                if (appRes.resultObject.elementList.size() > 0) {
                    //分组配置
                    for (SPApplicationBean ab : appRes.resultObject.elementList) {
                        // pageType is compared against enum names. A null pageType would throw
                        // here, and any other unmatched value falls into listPay.
                        if (ab.pageType.equals(SPSettingType.WALLET_INDEX.name())) {
                            appRes.resultObject.listHeader.add(ab);
                        } else if (ab.pageType.equals(SPSettingType.WALLET_MONEY.name())) {
                            appRes.resultObject.listAlipay.add(ab);

                        } else {
                            appRes.resultObject.listPay.add(ab);
                        }
                    }
                    modelListener.completed(appRes);
                    // Requested after the default has been delivered, so a non-empty network reply
                    // arrives as a second completed call.
                    requestHomeHeadData("", childMode, modelListener);
                }
            }
        });
    }

    /**
     * 请求首页最上面 的头部图标
     */
    private void requestHomeHeadData(String lastModifyTime, int childMode, final SPContract.Model.ModelListener modelListener) {
        SPHomeHeadReq netReq = new SPHomeHeadReq();
        netReq.addParam("timestamp", lastModifyTime);
        netReq.addParam("youthModel", childMode);
        SPIAuthService service = SPModuleServiceManager.getInstance().getAuthService();
        if (service != null) {
            SPIUser user = SPModuleServiceManager.getInstance().getAuthService().getUserInfo();
            if (user != null) {
                netReq.addParam("outToken", user.getOutToken());
            }
        }
        SPINetCall netCall = netReq.buildNetCall();
        netCall.sendAsync(new SPGenericNetCallback<SPApplicationResp>() {
            @Override
            public void onSuccess(SPApplicationResp response, Object tag) {
                // An empty reply is ignored, which keeps the previous cache file and stored time.
                if (response.resultObject == null || response.resultObject.elementList == null || response.resultObject.elementList.size() <= 0) {
                    return;
                }
                modelListener.completed(response);
                // Unlike the grid model, the time and cache writes here happen directly on the
                // callback thread.
                SPStoreFactory.globalStore().set("HOME_HEAD_TIME_KEY", String.valueOf(System.currentTimeMillis()));
                response.version = "5.0.3";
                //存储配置文件到本地
                String fileName = "head_data_5.0.3";
                // The file name matches the one buildModel reads, so the next load finds this
                // reply in the cache.
                SPCacheHelper.saveCacheResponse(fileName, SPJsonUtil.toJson(response).getBytes());
            }

            @Override
            public boolean onFail(SPError e, Object tag) {
                // Errors go only to the listener; the cache is left as it was.
                modelListener.onError(e);
                return true;
            }
        });
    }
}
