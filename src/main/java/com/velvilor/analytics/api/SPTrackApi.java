/*
 * Static entry points for the tracking SDK that store setup state in the shared SPTrackInfoManager
 * singleton and pass page properties and config JSON to helper classes. initTrack must run before
 * triggerTrackDataUpload; until then the initialized flag is false and an upload request does
 * nothing. The application context saved by initTrack is the one every later upload call uses to
 * get the shared SPTrackDataApi. Setters for session id, info provider, range JSON and strategy
 * JSON write straight through and do not check the initialized flag, so they can be called before
 * or after initTrack.
 */
package com.velvilor.analytics.api;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.text.TextUtils;

import com.velvilor.analytics.helper.SPDataCollectHelper;
import com.velvilor.analytics.helper.SPTrackConfigHelper;
import com.velvilor.analytics.manager.SPTrackDataApi;
import com.velvilor.analytics.manager.SPTrackInfoManager;

/**
 * 功能描述：
 * 数据采集初始化
 */
public final class SPTrackApi {

    /**
     * 触发一次埋点上传动作
     */
    public static void triggerTrackDataUpload() {
        // Without an earlier initTrack call this returns silently, since the stored context would
        // not yet be set.
        if (SPTrackInfoManager.getInstance().isTrackInitialized()) {
            // Each call gets the shared data API with the stored context, and the four calls add
            // events 1, 2, 3 and 4 in that order.
            SPTrackDataApi.sharedInstance(SPTrackInfoManager.getInstance().getApplicationContext()).addTrackEvent(1);
            SPTrackDataApi.sharedInstance(SPTrackInfoManager.getInstance().getApplicationContext()).addTrackEvent(2);
            SPTrackDataApi.sharedInstance(SPTrackInfoManager.getInstance().getApplicationContext()).addTrackEvent(3);
            SPTrackDataApi.sharedInstance(SPTrackInfoManager.getInstance().getApplicationContext()).addTrackEvent(4);
        }
    }

    public static void initTrack(Context applicationContext, SPTrackOption spTrackOption) {
        // The flag is set first, then the context and option are stored.
        SPTrackInfoManager.getInstance().setTrackInitialized(true);
        // 设置appContext
        SPTrackInfoManager.getInstance().setApplicationContext(applicationContext.getApplicationContext());
        SPTrackInfoManager.getInstance().setTrackOption(spTrackOption);
    }

    /**
     * fragment添加业务属性
     *
     * @param fragment fragment对象
     * @param key      属性值对应的key值
     * @param bizTag   属性值
     */
    public static void addBizProperty(Fragment fragment, String key, String bizTag) {
        // The page is the fragment's host activity, and getActivity() is null while the fragment
        // is not attached. The page name comes from the helper's fragment screen name.
        SPDataCollectHelper.addPageBizProperty(fragment.getActivity(), SPDataCollectHelper.getFragmentScreenName(fragment), key, bizTag);
    }

    /**
     * androidx添加业务属性
     *
     * @param fragment fragment对象
     * @param key      属性值对应的key值
     * @param bizTag   属性值
     */
    public static void addBizProperty(androidx.fragment.app.Fragment fragment, String key, String bizTag) {
        // Same path as the platform Fragment overload, for androidx fragments.
        SPDataCollectHelper.addPageBizProperty(fragment.getActivity(), SPDataCollectHelper.getFragmentScreenName(fragment), key, bizTag);
    }

    /**
     * Activity页面添加业务属性接口
     *
     * @param activity Activity页面对象
     * @param key      属性值对应的key值
     * @param bizTag   属性值
     */
    public static void addBizProperty(Activity activity, String key, String bizTag) {
        // The page name is the activity's simple class name, for example "MainActivity" for
        // com.example.MainActivity.
        SPDataCollectHelper.addPageBizProperty(activity, activity.getClass().getSimpleName(), key, bizTag);
    }

    /**
     * 全局设置SessionId接口
     *
     * @param sessionId sessionId参数信息
     */
    public static void setTrackSessionId(String sessionId) {
        // 设置全局sessionId
        SPTrackInfoManager.getInstance().setGlobalSessionId(sessionId);
    }

    /**
     * spTrackInfoProvider初始化接口
     *
     * @param spTrackInfoProvider spTrackInfoProvider信息
     */
    public static void injectTrackInfoProvider(SPTrackInfoProvider spTrackInfoProvider) {
        // 信息提供对象初始化
        SPTrackInfoManager.getInstance().setTrackInfoProvider(spTrackInfoProvider);
    }

    /**
     * 初始化圈定列表信息json
     *
     * @param trackRangeJsonString 圈定列表信息json
     */
    public static void setTrackRangeJson(String trackRangeJsonString) {
        // For null or "" the helper is not called, so whatever range JSON it held stays.
        // setTrackStrategyJson does not filter like this.
        if (!TextUtils.isEmpty(trackRangeJsonString)) {
            // 设置圈定列表信息json
            SPTrackConfigHelper.setTrackRangeJson(trackRangeJsonString);
        }
    }

    /**
     * 初始化数据采集策略json
     *
     * @param trackStrategyJson 数据采集策略json
     */
    public static void setTrackStrategyJson(String trackStrategyJson) {
        // 设置数据采集策略json
        SPTrackConfigHelper.setTrackStrategyJson(trackStrategyJson);
    }

    /**
     * An implementation is handed in through injectTrackInfoProvider and kept by
     * SPTrackInfoManager. Each getter returns one identifier, location or channel value as a
     * String.
     */
    public interface SPTrackInfoProvider {
        /**
         * 获取DHId
         *
         * @return DHId信息
         */
        String getDhid();

        /**
         * 获取IMEI
         *
         * @return IMEI信息
         */
        String getIMEI();

        /**
         * 获取IMSI
         *
         * @return IMSI信息
         */
        String getIMSI();

        /**
         * 获取MemberId
         *
         * @return MemberId信息
         */
        String getMemberId();

        /**
         * 获取网络地址
         *
         * @return 网络地址
         */
        String getMacAddress();

        /**
         * 获取纬度信息
         *
         * @return 纬度信息
         */
        String getLatitude();

        /**
         * 获取经度信息
         *
         * @return 经度信息
         */
        String getLongitude();

        /**
         * 获取渠道id
         *
         * @return 渠道id
         */
        String getChannel();

        /**
         * 获取UHId
         *
         * @return UHId信息
         */
        String getUhid();

        /**
         * 获取OneId
         *
         * @return OneId信息
         */
        String getOneId();

        /**
         * 获取AndroidId
         *
         * @return AndroidId信息
         */
        String getAndroidId();
    }
}
