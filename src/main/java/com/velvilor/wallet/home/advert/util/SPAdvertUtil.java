/*
 * Decides whether the home enter and exit adverts may be shown and records each showing, using
 * SPAdvertCache for per-advert detail objects, daily show counters and timestamps. A show check
 * first asks whether anything was shown today; if so, it consults the server switch entry for that
 * advert, with its minimum interval and daily limit. saveEnterAdvertTime and saveExitAdvertTime
 * must be called after a showing so that the counter and newest-show time the checks read stay
 * current. The remaining methods send report URLs and log analytics events.
 */
package com.velvilor.wallet.home.advert.util;

import android.content.Context;
import android.text.TextUtils;

import com.velvilor.wallet.bizbase.net.okhttp.request.SPGetRequest;
import com.velvilor.wallet.framework.analysis_tool.SPAnalyUtils;
import com.velvilor.wallet.home.advert.SPAdvertHelper;
import com.velvilor.wallet.home.bean.SPAdvertDetail;
import com.velvilor.wallet.home.bean.SPAdvertSwitch;
import com.velvilor.wallet.home.bean.SPHomeEntryType;
import com.velvilor.wallet.home.response.SPAdvertContentsResp;
import com.velvilor.wallet.home.response.SPAdvertSwitchResp;
import com.velvilor.wallet.home.utils.SPCacheUtil;

import java.util.List;

/**
 * 广告位展示相关逻辑工具类
 */
public class SPAdvertUtil {

    public static void saveAdvertSwitchCache(long time) {
        SPAdvertCache.saveTime(SPAdvertCache.ADVERT_SWITCH, time);
    }

    /**
     * The key uses advertDetail.adCode, so getAdvertDetailCache finds the entry only when asked
     * with that same id; a null advertDetail throws.
     */
    public static void saveAdvertDetailCache(Context context, SPAdvertDetail advertDetail) {
        SPAdvertCache.saveCache(context, SPAdvertCache.ADVERT_DETAIL + advertDetail.adCode, advertDetail);
        SPAdvertCache.saveTime(SPAdvertCache.ADVERT_DETAIL + advertDetail.adCode, System.currentTimeMillis());
    }

    public static SPAdvertDetail getAdvertDetailCache(Context context, String advertId) {
        long time;
        // The home enter, exit and exit-abandon adverts stay valid for one hour, all others for
        // five minutes.
        if (SPAdvertHelper.ADVERT_HOME_ENTER_ID.equals(advertId)
                || (SPAdvertHelper.ADVERT_HOME_EXIT_ID.equals(advertId))
                || (SPAdvertHelper.ADVERT_HOME_EXIT_ABANDON_ID.equals(advertId))) {
            time = SPAdvertCache.ONE_HOUR_CACHE;
        } else {
            time = SPAdvertCache.TIME_CACHE;
        }
        boolean isExpire = SPAdvertCache.isCacheExpire(SPAdvertCache.ADVERT_DETAIL + advertId, time);
        if (isExpire) {
            return null;
        }
        Object obj = SPAdvertCache.getCache(context, SPAdvertCache.ADVERT_DETAIL + advertId);
        if (obj instanceof SPAdvertDetail) {
            return (SPAdvertDetail) obj;
        }
        return null;
    }

    /**
     * Counter for the day: when no show is recorded today it restarts at 1 and stamps the day,
     * otherwise it adds one, so 2 becomes 3. The day stamp is set only by the first show, so the
     * day it records is that of the first showing.
     */
    private static void saveShowedTimes(Context context, String advertId) {
        String key = SPAdvertCache.ADVERT_SHOW + advertId;
        boolean isExpire = SPAdvertCache.isNaturalDayCacheExpire(key);
        if (isExpire) {
            SPAdvertCache.saveCache(context, key, 1);
            SPAdvertCache.saveTime(key, System.currentTimeMillis());
        } else {
            int showedTimes = getShowedTimes(context, key);
            SPAdvertCache.saveCache(context, key, showedTimes + 1);
        }
        // Stamps every showing separately, under a key that isShowAdvert reads to enforce the
        // interval between showings.
        SPAdvertCache.saveTime(key + SPAdvertCache.ADVERT_NEWEST_TIME, System.currentTimeMillis());
    }

    private static int getShowedTimes(Context context, String key) {
        Object obj = SPAdvertCache.getCache(context, key);
        if (obj instanceof Integer) {
            return (int) obj;
        }
        return 0;
    }

    /**
     * With no showing yet today, the advert is allowed even if the switch response has no entry
     * for it.
     */
    private static boolean canShowAdvert(Context context, SPAdvertSwitchResp resp, String advertId) {
        String key = SPAdvertCache.ADVERT_SHOW + advertId;
        boolean isExpire = SPAdvertCache.isNaturalDayCacheExpire(key);
        if (!isExpire) {
            return isShowAdvert(context, resp, advertId, key);
        }
        return true;
    }

    private static boolean isShowAdvert(Context context, SPAdvertSwitchResp resp, String advertId, String key) {
        long newestTime = 0;
        String cacheTime = SPAdvertCache.getTime(key + SPAdvertCache.ADVERT_NEWEST_TIME);
        if (!TextUtils.isEmpty(cacheTime) && TextUtils.isDigitsOnly(cacheTime)) {
            // A missing or non-numeric stamp leaves newestTime at 0.
            newestTime = Long.parseLong(SPAdvertCache.getTime(key + SPAdvertCache.ADVERT_NEWEST_TIME));
        }
        SPAdvertSwitch advertSwitch = getAdvertSwitch(resp, advertId);
        // showLimitInterTime is multiplied by 60000, so 30 gives 1800000; a missing switch entry,
        // or SPCacheUtil.isCacheDataFailure returning false, blocks the advert.
        if ((advertSwitch != null) && SPCacheUtil.isCacheDataFailure(newestTime, advertSwitch.showLimitInterTime * 1000 * 60)) {
            if (TextUtils.isEmpty(advertSwitch.showLimit)) {
                return true;
            }
            // showLimit is parsed as a count: with "3", a fourth showing in the day is refused
            // because showedTimes 3 is not below 3.
            int limitTimes = Integer.valueOf(advertSwitch.showLimit);
            int showedTimes = getShowedTimes(context, key);
            if (showedTimes < limitTimes) {
                return true;
            }
        }
        return false;
    }

    public static boolean showEnterAdvert(Context context, SPAdvertSwitchResp resp, String entryHomeSource) {
        // An empty source falls back to SPHomeEntryType.OWN's type, and only a source equal to
        // "own", ignoring case, can show the enter advert.
        if ("own".equalsIgnoreCase(TextUtils.isEmpty(entryHomeSource) ? SPHomeEntryType.OWN.getType() : entryHomeSource)) {
            return canShowAdvert(context, resp, SPAdvertHelper.ADVERT_HOME_ENTER_ID);
        }
        return false;
    }

    public static void saveEnterAdvertTime(Context context) {
        saveShowedTimes(context, SPAdvertHelper.ADVERT_HOME_ENTER_ID);
    }

    public static boolean showExitAdvert(Context context, SPAdvertSwitchResp resp) {
        return canShowAdvert(context, resp, SPAdvertHelper.ADVERT_HOME_EXIT_ID);
    }

    public static void saveExitAdvertTime(Context context) {
        saveShowedTimes(context, SPAdvertHelper.ADVERT_HOME_EXIT_ID);
    }

    public static void doReport(String url) {
        if (!TextUtils.isEmpty(url)) {
            // Sends a GET asynchronously with the request-encryption and response-decryption flags
            // set and a null callback; empty URLs are skipped.
            new SPGetRequest.SPGetRequestBuilder().
                    url(url).
                    isReqNeedEncrypt(true).
                    isRespNeedDecrypt(true).build().sendAsync(null);
        }
    }

    public static void doReport(List<String> urlArray) {
        if (urlArray != null && urlArray.size() > 0) {
            for (String url : urlArray) {
                doReport(url);
            }
        }
    }

    /**
     * Joins with commas and no trailing comma: [a, b, c] gives "a,b,c", and a null or empty list
     * gives "".
     */
    public static String listToString(List<String> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                sb.append(list.get(i));
                if (i < list.size() - 1) {
                    sb.append(",");
                }
            }
        }
        return sb.toString();
    }

    /**
     * Returns the first entry whose adCode equals advertId, or null; isOpen treats presence as the
     * switch being open.
     */
    private static SPAdvertSwitch getAdvertSwitch(SPAdvertSwitchResp resp, String advertId) {
        if (resp != null && resp.adCodeList != null && resp.adCodeList.size() > 0) {
            for (SPAdvertSwitch advertSwitch : resp.adCodeList) {
                if (advertId.equals(advertSwitch.adCode)) {
                    return advertSwitch;
                }
            }
        }
        return null;
    }

    public static boolean isOpen(SPAdvertSwitchResp resp, String advertId) {
        //开关是否打开
        return getAdvertSwitch(resp, advertId) != null;
    }

    public static void dotReqAdvert(Context context, List<String> advertIdArray) {
        if (advertIdArray != null && advertIdArray.size() > 0) {
            for (String adCode : advertIdArray) {
                // The ad code is passed in both id positions of the request event.
                SPAnalyUtils.addAdvertReq(context, adCode, adCode);
            }
        }
    }

    public static void dotReqAdvertResult(Context context, List<String> advertIdArray, SPAdvertContentsResp resp) {
        if (advertIdArray != null && advertIdArray.size() > 0) {
            for (String adCode : advertIdArray) {
                if (resp != null) {
                    SPAnalyUtils.addAdvertResp(context, adCode, resp.resultCode, resp.errorCodeDes, adCode);
                } else {
                    // A null response is logged with code "-1", so every requested id still gets a
                    // result event.
                    SPAnalyUtils.addAdvertResp(context, adCode, "-1", "resp为null", adCode);
                }
            }
        }
    }

    public static void dotReqSwitchTime(Context context, long startTime, SPAdvertSwitchResp resp) {
        // Logs the switch request duration from startTime to now.
        SPAnalyUtils.addAdvertSwitchReq(context, startTime, System.currentTimeMillis(), "");
    }

    public static void dotReqAdvertTimeErr(Context context, List<String> advertIdArray, long startTime, String responseCode) {
        if (advertIdArray != null && advertIdArray.size() > 0) {
            for (String adCode : advertIdArray) {
                // The detail fields are empty because only the failing response code is known.
                SPAnalyUtils.addAdvertDetailReq(context, adCode, startTime, System.currentTimeMillis(), "", "", "", "", "", responseCode);
            }
        }
    }

    public static void dotReqAdvertTime(Context context, SPAdvertDetail advertDetail, long startTime, String responseCode) {
        // A null detail is logged with empty strings in every field except the times and the
        // response code.
        SPAnalyUtils.addAdvertDetailReq(context, advertDetail == null ? "" : advertDetail.adCode, startTime, System.currentTimeMillis(), advertDetail == null ? "" : advertDetail.getImgUrl(), advertDetail == null ? "" : advertDetail.landingUrl, advertDetail == null ? "" : advertDetail.adCode, advertDetail == null ? "" : advertDetail.contentId, advertDetail == null ? "" : advertDetail.contentName, responseCode);
    }
}
