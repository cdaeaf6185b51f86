/*
 * Decides which advert slots to show on the home screen and other pages, gated by a cached
 * "switch" response that says which slot IDs are open. handleHomeAdvert reads that switch cache.
 * If it is fresh, handleHomeAdvertSwitch reuses cached slot details; if it is expired or
 * unreadable, requestAdvertSwitch fetches, saves and processes a new switch response.
 * handleHomeAdvertSwitch collects the open slot IDs, and getAdvertDetail fetches the ones that
 * need loading in one request. Every detail, cached or fetched, reaches the listener through
 * handleAdvertDetail. handleAdvert does the same for a single slot, but only while the switch
 * cache is unexpired.
 */
package com.velvilor.wallet.home.advert;

import android.content.Context;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.appertizers.SPLog;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.core.net.SPINetCall;
import com.velvilor.core.net.cache.SPGenericCacheCallback;
import com.velvilor.core.net.cache.SPICacheCall;
import com.velvilor.wallet.bizbase.helper.SPHostAppHelper;
import com.velvilor.wallet.bizbase.moduleservices.SPModuleServiceManager;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIUser;
import com.velvilor.wallet.bizbase.net.SPNetHelper;
import com.velvilor.wallet.home.advert.util.SPAdvertCache;
import com.velvilor.wallet.home.advert.util.SPAdvertUtil;
import com.velvilor.wallet.home.advert.widget.SPAdvertImageListener;
import com.velvilor.wallet.home.bean.SPAdvertDetail;
import com.velvilor.wallet.home.request.SPAdvertListReq;
import com.velvilor.wallet.home.request.SPAdvertSwitchReq;
import com.velvilor.wallet.home.response.SPAdvertContentsResp;
import com.velvilor.wallet.home.response.SPAdvertDetailResp;
import com.velvilor.wallet.home.response.SPAdvertSwitchResp;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance keeps the context and listener for all calls; handleHomeAdvert stores the entry
 * source and entry time that the later asynchronous callbacks read.
 */
public class SPAdvertHelper {

    private Context context;
    /**
     * Key under which getAdvertDetail saves the enter-interstitial detail a second time, apart
     * from the per-slot detail cache.
     */
    public static final String ENTER_ADVERT_CACHE_KEY = "enter_advert_cache5.0.3";
    /**
     * Each slot ID picks its prefix from a host check made once at class initialisation, so the
     * IDs stay fixed for the life of the process.
     */
    public static final String ADVERT_HOME_EXIT_ID = SPHostAppHelper.isLX() ? "LXandroid_11" : "android_11";
    public static final String ADVERT_HOME_ENTER_ID = SPHostAppHelper.isLX() ? "LXandroid_12" : "android_12";
    public static final String ADVERT_HOME_NOTICE_ID = SPHostAppHelper.isLX() ? "LXandroid_13" : "android_13";
    public static final String ADVERT_HOME_BOTTOM_ID = SPHostAppHelper.isLX() ? "LXandroid_14" : "android_14";
    public static final String ADVERT_REMAIN_BOTTOM_ID = SPHostAppHelper.isLX() ? "LXandroid_15" : "android_15";
    public static final String ADVERT_DEPOSIT_BOTTOM_ID = SPHostAppHelper.isLX() ? "LXandroid_16" : "android_16";
    public static final String ADVERT_WITHDRAW_BOTTOM_ID = SPHostAppHelper.isLX() ? "LXandroid_17" : "android_17";
    public static final String ADVERT_TRANSFER_BOTTOM_ID = SPHostAppHelper.isLX() ? "LXandroid_18" : "android_18";
    public static final String ADVERT_BANKCARD_LIST_BOTTOM_ID = SPHostAppHelper.isLX() ? "LXandroid_19" : "android_19";
    public static final String ADVERT_HOME_EXIT_ABANDON_ID = SPHostAppHelper.isLX() ? "LXandroid_20" : "android_20";
    private SPAdvertImageListener listener;
    /**
     * Set by handleHomeAdvert and read in handleHomeAdvertSwitch, where showEnterAdvert uses it to
     * decide whether the enter interstitial qualifies.
     */
    private String entryHomeSource;
    /**
     * Home-screen entry timestamp in milliseconds; requestAdvertSwitch logs the time elapsed from
     * it to the start of the switch request.
     */
    private long homeTime;
    private long endReqSwitchTime;
    /**
     * Public flags for callers to read; this class sets them to true when an interstitial slot is
     * queued and never resets them.
     */
    public boolean isEnterAdvertLoading = false;
    public boolean isExitAdvertLoading = false;


    public SPAdvertHelper(Context context, SPAdvertImageListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * 有缓存且未过有效期时直接处理缓存的广告开关数据
     * 缓存是一个小时的有效期，有缓存但已过有效期，先处理网络请求更新缓存
     * 无缓存，先进行网络请求
     *
     * @param enterSource 从哪里进入的首页
     * @param homeTime    进入首页的时间
     */
    public void handleHomeAdvert(String enterSource, long homeTime) {
        // Only these three host kinds load adverts; any other host returns silently.
        if (!SPHostAppHelper.isLX() && !SPHostAppHelper.isWiFiMaster() && !SPHostAppHelper.isWiFiFast()) {
            return;
        }
        if (context == null) {
            return;
        }
        entryHomeSource = enterSource;
        this.homeTime = homeTime;
        //1.请求缓存数据
        SPAdvertSwitchReq switchReq = new SPAdvertSwitchReq();
        // requestAdvertSwitch writes this same filename, and both isCacheExpire checks read it, so
        // all of them must use the same name or the cache splits.
        switchReq.setCustomCacheFilename("advert_switch5.0.3");
        SPICacheCall cacheCall = switchReq.buildCacheCall();
        cacheCall.loadAsync(new SPGenericCacheCallback<SPAdvertSwitchResp>() {
            @Override
            public void onCache(SPAdvertSwitchResp cacheResp, Object tag) {
                //2.执行后续操作
                if (SPAdvertCache.isCacheExpire("advert_switch5.0.3", SPAdvertCache.ONE_HOUR_CACHE)) {  //缓存过期时间为1个小时
                    requestAdvertSwitch();
                } else {
                    handleHomeAdvertSwitch(cacheResp, false);
                }
            }

            @Override
            public void onFail(SPError error, Object tag) {
                // A missing or unreadable switch cache falls back to a network request.
                requestAdvertSwitch();
            }
        });

    }

    /**
     * 请求广告开关
     */
    private void requestAdvertSwitch() {
        if (context == null) {
            return;
        }
        // Captured before sending, so it measures the request time and is also what
        // saveAdvertSwitchCache records.
        final long startTime = System.currentTimeMillis();
        SPLog.i("--->>>time", "1.进首页到开始请求广告开关的耗时:" + (startTime - homeTime));
        SPAdvertSwitchReq request = new SPAdvertSwitchReq();
        SPIUser userInfo = SPModuleServiceManager.getInstance().getAuthService().getUserInfo();
        // memberId is added only for a logged-in user; otherwise the request goes without it.
        if (userInfo != null) {
            request.addParam("memberId", userInfo.getMemberId());
        }
        request.setCustomCacheFilename("advert_switch5.0.3");
        SPINetCall call = request.buildNetCall();
        call.sendAsync(new SPGenericNetCallback<SPAdvertSwitchResp>() {
            @Override
            public void onSuccess(SPAdvertSwitchResp resp, Object tag) {
                endReqSwitchTime = System.currentTimeMillis();
                SPLog.i("--->>>time", "2.请求广告开关接口的耗时(OK):" + (endReqSwitchTime - startTime));
                SPAdvertUtil.dotReqSwitchTime(context, startTime, resp);
                // Only successful responses are cached and processed. Passing true makes every
                // open slot be fetched fresh rather than taken from the detail cache. Unsuccessful
                // responses only get the timing dot above.
                if (resp.isSuccessful()) {
                    SPAdvertUtil.saveAdvertSwitchCache(startTime);
                    SPAdvertCache.saveCache(context, "advert_switch5.0.3", resp);
                    handleHomeAdvertSwitch(resp, true);
                }
            }

            @Override
            public boolean onFail(SPError spError, Object tag) {
                // Errors whose code is in the general network error list return false before any
                // timing is recorded. Other errors record the end time and return true; what the
                // boolean changes is decided by the net callback framework.
                if (SPNetHelper.getGeneralNetErrorCodeList().contains(spError.getCode())) {
                    return false;
                }
                endReqSwitchTime = System.currentTimeMillis();
                SPLog.i("--->>>time", "2.请求广告开关接口的耗时(Err):" + (endReqSwitchTime - startTime));
                return true;
            }
        });
    }

    /**
     * 处理广告开关
     *
     * @param resp             广告开关数据
     * @param needRequesAdvert 是否直接请求广告详情，不使用缓存
     */
    private void handleHomeAdvertSwitch(SPAdvertSwitchResp resp, boolean needRequesAdvert) {
        if (context == null) {
            return;
        }
        //广告位ID列表（有开关的）
        List<String> advertIds = new ArrayList<String>();
        //打开了进入首页插屏的开关 且 满足其他插屏条件，才处理插屏广告
        if (SPAdvertUtil.isOpen(resp, ADVERT_HOME_ENTER_ID) && SPAdvertUtil.showEnterAdvert(context, resp, entryHomeSource)) {
            isEnterAdvertLoading = true;
            advertIds.add(ADVERT_HOME_ENTER_ID);
        }
        // 打开了首页弹窗的开关
        if (SPAdvertUtil.isOpen(resp, ADVERT_HOME_NOTICE_ID)) {
            advertIds.add(ADVERT_HOME_NOTICE_ID);
        }
        // 打开了 首页底部banner 的开关
        if (SPAdvertUtil.isOpen(resp, ADVERT_HOME_BOTTOM_ID)) {
            advertIds.add(ADVERT_HOME_BOTTOM_ID);
        }
        // 打开了 退出首页插屏的开关 且 满足其他插屏条件，才处理退出插屏广告
        if (SPAdvertUtil.isOpen(resp, ADVERT_HOME_EXIT_ID) && SPAdvertUtil.showExitAdvert(context, resp)) {
            isExitAdvertLoading = true;
            advertIds.add(ADVERT_HOME_EXIT_ID);
        }
        // 打开了 退出插屏弹窗挽留 开关
        if (SPAdvertUtil.isOpen(resp, ADVERT_HOME_EXIT_ABANDON_ID)) {
            advertIds.add(ADVERT_HOME_EXIT_ABANDON_ID);
        }
        // Example: the switch opens the notice and bottom slots, and needRequesAdvert is false. A
        // cached notice detail goes to the listener at once, while a bottom slot with no cached
        // detail goes into the request list. Only the bottom slot is fetched.
        if (advertIds.size() > 0) {
            List<String> advertIdArrayReq = new ArrayList<String>();
            for (String index : advertIds) {
                if (needRequesAdvert) {
                    advertIdArrayReq.add(index);
                } else {
                    SPAdvertDetail advertDetailResp = SPAdvertUtil.getAdvertDetailCache(context, index);
                    if (advertDetailResp == null) {
                        advertIdArrayReq.add(index);
                    } else {
                        handleAdvertDetail(advertDetailResp);
                    }
                }
            }
            // When every open slot was served from cache, no network request is made.
            if (advertIdArrayReq.size() > 0) {
                getAdvertDetail(advertIdArrayReq);
            }
        }
    }

    /**
     * @param advertId 广告位ID，在各子页面进行广告展示。
     */
    public void handleAdvert(final String advertId) {
        if (!SPHostAppHelper.isLX() && !SPHostAppHelper.isWiFiMaster() && !SPHostAppHelper.isWiFiFast()) {
            return;
        }
        if (context == null) {
            return;
        }
        SPAdvertSwitchReq switchReq = new SPAdvertSwitchReq();
        switchReq.setCustomCacheFilename("advert_switch5.0.3");
        SPICacheCall cacheCall = switchReq.buildCacheCall();
        cacheCall.loadAsync(new SPGenericCacheCallback<SPAdvertSwitchResp>() {
            @Override
            public void onCache(SPAdvertSwitchResp cacheResp, Object tag) {
                // 3600000 ms is one hour. With an expired or missing cache this path does nothing
                // and makes no network fallback, and onFail below is empty.
                if (!SPAdvertCache.isCacheExpire("advert_switch5.0.3", 3600000L)) {
                    // The slot is shown only if its own switch is open; a cached detail is used
                    // first, and only a missing one triggers a single-slot request.
                    if (cacheResp != null && SPAdvertUtil.isOpen(cacheResp, advertId)) {
                        SPAdvertDetail advertDetailResp = SPAdvertUtil.getAdvertDetailCache(context, advertId);
                        if (advertDetailResp == null) {
                            List<String> advertIdArrayReq = new ArrayList<>();
                            advertIdArrayReq.add(advertId);
                            getAdvertDetail(advertIdArrayReq);
                        } else {
                            handleAdvertDetail(advertDetailResp);
                        }
                    }
                }
            }

            @Override
            public void onFail(SPError error, Object tag) {
            }

        });
    }

    /**
     * 请求广告详情
     *
     * @param advertIdArrayReq 要请求接口的广告位ID列表
     */
    private void getAdvertDetail(final List<String> advertIdArrayReq) {
        // Nothing is sent without a context or with a null or empty ID list.
        if (context == null || advertIdArrayReq == null || advertIdArrayReq.size() < 1) {
            return;
        }
        final long startTime = System.currentTimeMillis();
        SPAdvertUtil.dotReqAdvert(context, advertIdArrayReq);
        SPAdvertListReq reqAdvertList = new SPAdvertListReq();
        // listToString joins all IDs into one adCodes parameter, so a single request covers every
        // slot in the list.
        reqAdvertList.addParam("adCodes", SPAdvertUtil.listToString(advertIdArrayReq));
        reqAdvertList.addParam("reTjVersion", "A");
        SPIUser userInfo = SPModuleServiceManager.getInstance().getAuthService().getUserInfo();
        if (userInfo != null) {
            reqAdvertList.addParam("memberId", userInfo.getMemberId());
        }
        reqAdvertList.setCustomCacheFilename("advert_detail5.0.3");
        SPINetCall netCall = reqAdvertList.buildNetCall();
        netCall.sendAsync(new SPGenericNetCallback<SPAdvertContentsResp>() {
            @Override
            public void onSuccess(SPAdvertContentsResp resp, Object tag) {
                SPAdvertUtil.dotReqAdvertResult(context, advertIdArrayReq, resp);
                if (resp.isSuccessful()) {
                    if (resp.contents != null && resp.contents.size() > 0) {
                        // Entries that are null or have a null or empty ads list are skipped. For
                        // each remaining entry only the first ad is cached, delivered and timed.
                        for (SPAdvertDetailResp index : resp.contents) {
                            if (index != null && index.ads != null && index.ads.size() > 0) {
                                if (ADVERT_HOME_ENTER_ID.equals(index.ads.get(0).adCode)) {
                                    // The enter-slot ad is written under ENTER_ADVERT_CACHE_KEY as
                                    // well as into the regular per-slot detail cache below.
                                    SPAdvertCache.saveCache(context, ENTER_ADVERT_CACHE_KEY, index.ads.get(0));
                                }
                                SPAdvertUtil.saveAdvertDetailCache(context, index.ads.get(0));
                                if (index.adCode.equals(ADVERT_HOME_ENTER_ID)) {
                                    SPLog.i("lixiaoyu", "插屏新请求的地址" + index.ads.get(0).getImgUrl());
                                }
                                handleAdvertDetail(index.ads.get(0));
                                SPAdvertUtil.dotReqAdvertTime(context, index.ads.get(0), startTime, "SUCCESS");
                            }
                        }
                    } else {
                        // A successful response with no contents still records a SUCCESS timing,
                        // with a null detail.
                        SPAdvertUtil.dotReqAdvertTime(context, null, startTime, "SUCCESS");
                    }
                }

            }

            @Override
            public boolean onFail(SPError spError, Object tag) {
                if (SPNetHelper.getGeneralNetErrorCodeList().contains(spError.getCode())) {
                    return false;
                }
                // Errors outside the general network list get a FAIL timing dot listing every
                // requested slot ID.
                SPAdvertUtil.dotReqAdvertTimeErr(context, advertIdArrayReq, startTime, "FAIL");
                return true;
            }
        });
    }

    /**
     * 处理广告详情数据
     *
     * @param resp 广告详情
     */
    private void handleAdvertDetail(SPAdvertDetail resp) {
        // With no listener the detail is dropped. The adCode passed along lets one listener tell
        // the slots apart.
        if (listener != null) {
            listener.onLoadSuccess(resp.adCode, resp);
        }
    }

}
