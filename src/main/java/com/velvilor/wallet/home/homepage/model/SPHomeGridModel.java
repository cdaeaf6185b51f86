/*
 * Loads home-page grid data cache-first. buildModel hands the cached reply to the listener at
 * once. It then calls requestHomeInfo only when a last-request time is stored and SPCacheUtil
 * reports that time expired. When no cache can be read, it falls back to SPLoadManager's default
 * reply and always requests. requestHomeInfo notifies the listener of a non-empty reply, then
 * records the time and rewrites the cache on a pool thread, so one buildModel call can reach
 * completed twice.
 */
package com.velvilor.wallet.home.homepage.model;

import android.text.TextUtils;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.core.net.SPINetCall;
import com.velvilor.core.net.cache.SPCacheCallImpl;
import com.velvilor.core.net.cache.SPGenericCacheCallback;
import com.velvilor.core.other.SPThreadPoolManager;
import com.velvilor.core.util.SPJsonUtil;
import com.velvilor.wallet.bizbase.moduleservices.SPModuleServiceManager;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIAuthService;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIUser;
import com.velvilor.wallet.bizbase.net.cache.SPCacheHelper;
import com.velvilor.wallet.bizbase.store.SPStoreFactory;
import com.velvilor.wallet.home.homepage.bean.SPHomeInfoResp;
import com.velvilor.wallet.home.homepage.view.SPContract;
import com.velvilor.wallet.home.manager.SPLoadManager;
import com.velvilor.wallet.home.request.SPHomeGridReq;
import com.velvilor.wallet.home.utils.SPCacheUtil;

/**
 * 首页聚合页model
 */
public class SPHomeGridModel implements SPContract.Model {

    /**
     * Sent as youthModel on every request; it stays 0 unless the constructor passes another value.
     */
    private int childMode = 0;

    public SPHomeGridModel(int childMode) {
        this.childMode = childMode;
    }

    @Override
    public void buildModel(final SPContract.Model.ModelListener modelListener) {
        // Reads the same file name that requestHomeInfo writes, so the two names must change
        // together.
        SPCacheCallImpl cacheCall = new SPCacheCallImpl(SPCacheHelper.getCacheFilePath("grid_data_5.0.3"), null);
        cacheCall.loadAsync(new SPGenericCacheCallback<SPHomeInfoResp>() {
            @Override
            public void onCache(SPHomeInfoResp response, Object tag) {
                modelListener.completed(response);
                // requestHomeInfo stores this as a millisecond string. A non-numeric value would
                // make Long.parseLong throw below.
                String lastRequestTime = SPStoreFactory.globalStore().get("HOME_GRID_TIME_KEY");
                boolean isCacheDataFailure = false;
                // With no stored time the cache counts as fresh and no request is sent, unlike the
                // head model, which requests in that case.
                if (!TextUtils.isEmpty(lastRequestTime)) {
                    isCacheDataFailure = SPCacheUtil.isCacheDataFailure(Long.parseLong(lastRequestTime), SPCacheUtil.GRID_CACHE_TIME);
                }
                if (isCacheDataFailure) {
                    // Passes the cached reply's own timestamp, whereas the fallback path passes an
                    // empty string.
                    requestHomeInfo(response.resultObject.timestamp, childMode, modelListener);
                }
            }

            @Override
            public void onFail(SPError error, Object tag) {
                super.onFail(error, tag);
                // 加载本地配置
                SPHomeInfoResp homeInfoResp = SPLoadManager.getInstance().getDefaultSubResp();
                modelListener.completed(homeInfoResp);
                // An empty timestamp goes out because there is no cached reply to take one from.
                requestHomeInfo("", childMode, modelListener);
            }
        });
    }

    /**
     * 请求首页聚合页导航数据
     */
    public static void requestHomeInfo(String lastModifyTime, int childMode, final SPContract.Model.ModelListener modelListener) {
        SPHomeGridReq netReq = new SPHomeGridReq();
        netReq.addParam("categoryType", "INDEX");
        netReq.addParam("timestamp", lastModifyTime);
        netReq.addParam("youthModel", childMode);
        SPIAuthService service = SPModuleServiceManager.getInstance().getAuthService();
        if (service != null) {
            SPIUser user = SPModuleServiceManager.getInstance().getAuthService().getUserInfo();
            if (user != null) {
                // The token is added only when both the auth service and its user exist; otherwise
                // the request is sent without it.
                netReq.addParam("outToken", user.getOutToken());
            }
        }
        SPINetCall netCall = netReq.buildNetCall();
        netCall.sendAsync(new SPGenericNetCallback<SPHomeInfoResp>() {
            @Override
            public void onSuccess(final SPHomeInfoResp response, Object tag) {
                // A reply without categories is dropped: the listener is not called, and the cache
                // file and stored time stay as they were.
                if (response.resultObject == null || response.resultObject.categoryList == null || response.resultObject.categoryList.size() <= 0) {
                    return;
                }
                modelListener.completed(response);

                // The store and file writes run on a pool thread after the listener has already
                // been notified, so the listener does not wait for them.
                SPThreadPoolManager.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        SPStoreFactory.globalStore().set("HOME_GRID_TIME_KEY", String.valueOf(System.currentTimeMillis()));
                        // Stamps the version that matches the file name before the reply is
                        // serialized to JSON.
                        response.version = "5.0.3";
                        //存储配置文件到本地
                        String fileName = "grid_data_5.0.3";
                        SPCacheHelper.saveCacheResponse(fileName, SPJsonUtil.toJson(response).getBytes());
                    }
                });

            }

            @Override
            public boolean onFail(SPError e, Object tag) {
                // Failures reach onError only; the cache and stored time stay untouched.
                modelListener.onError(e);
                return true;
            }
        });
    }


}
