/*
 * Static analytics hooks for the home page. They report login state, why the enter-page advert was
 * not shown, and when header, grid and list buttons are shown or clicked. Each hook pulls its
 * fields from the bean it is given and passes them to SPAnalyUtils. The application context comes
 * from SPContextProvider unless the caller supplies one. Only the login-count hook is handed to
 * the shared thread pool; the others run on the caller's thread.
 */
package com.velvilor.wallet.home.manager;

import android.content.Context;

import com.velvilor.core.other.SPContextProvider;
import com.velvilor.core.other.SPThreadPoolManager;
import com.velvilor.wallet.framework.analysis_tool.SPAnalyUtils;
import com.velvilor.wallet.home.advert.SPAdvertHelper;
import com.velvilor.wallet.home.advert.util.SPAdvertCache;
import com.velvilor.wallet.home.bean.SPAdvertDetail;
import com.velvilor.wallet.home.bean.SPHomeImageType;
import com.velvilor.wallet.home.bean.SPSubApp;
import com.velvilor.wallet.home.homepage.bean.SPApplicationBean;

import java.util.List;

public class SPHomeCatManager {

    /*后台上报*/
    public static void catLoginUserCount(Context content, boolean isLoginState) {
        // The report runs on a pool thread, so the caller is not blocked. The context and flag are
        // captured as they are at the moment of the call.
        SPThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (isLoginState) {
                    SPAnalyUtils.catLoginUserCount(content);
                } else {
                    SPAnalyUtils.catNoLoginUserCount(content);
                }

            }
        });

    }

    /*进入页广告未展示时按原因埋点*/
    public static void showEnterAdvertDot(Context content, boolean isInMaintenance, boolean isJumped, boolean isExitAdvertShow, SPAdvertDetail advertModel) {
        // Only one reason is reported, checked in this order: maintenance, then exit advert
        // already shown, then page already jumped. With isInMaintenance and isJumped both true,
        // only the maintenance reason is sent. If all three flags are false, nothing is reported.
        if (isInMaintenance) {
            dotEnterAdvertShowFail(content, "维护页", advertModel);
        } else if (isExitAdvertShow) {
            dotEnterAdvertShowFail(content, "退出已展示", advertModel);
        } else if (isJumped) {
            dotEnterAdvertShowFail(content, "已发生跳转", advertModel);
        }
    }

    /*退出页广告没展示上时埋点*/
    public static void dotExitAdvertShowFail(Context content, String fail, SPAdvertDetail advertModel) {
        // When advertModel is null, the image URL, landing URL and ad code are each sent as an
        // empty string, so a missing advert still produces a report.
        SPAnalyUtils.addAdvertShowFail(content, SPAdvertHelper.ADVERT_HOME_EXIT_ID, fail, advertModel != null ? advertModel.getImgUrl() : "", advertModel != null ? advertModel.landingUrl : "",advertModel != null ? advertModel.adCode : "");
    }


    /*进入页广告没展示上时埋点*/
    public static void dotEnterAdvertShowFail(Context content, String fail, SPAdvertDetail advertModel) {
        SPAnalyUtils.addAdvertShowFail(content, SPAdvertHelper.ADVERT_HOME_ENTER_ID, fail, advertModel != null ? advertModel.getImgUrl() : "", advertModel != null ? advertModel.landingUrl : "",advertModel != null ? advertModel.adCode : "");
    }

    /*首页头部按钮展现埋点*/
    public static void homeHeadButtonShow(List<SPApplicationBean> subAppList, int position) {
        // position must be a valid index into subAppList. The order field is sent as an empty
        // string, and the position is sent as its decimal text.
        SPAnalyUtils.catButtonShow(SPContextProvider.getInstance().getApplication(), subAppList.get(position).elementName,
                "", position + "", subAppList.get(position).iconUrl, subAppList.get(position).subTitle);
    }

    /*首页头部按钮点击埋点*/
    public static void homeButtonEvent(SPApplicationBean bean, int position, String s) {
        // orderBy is turned into text with String.valueOf, and the caller's string s is reported
        // in the final slot.
        SPAnalyUtils.addButtonEvent(SPContextProvider.getInstance().getApplication(), bean.elementName,
                String.valueOf(bean.orderBy), position + "", bean.iconUrl, s);
    }

    /*首页按钮点击埋点*/
    public static void homeButtonEvent(SPSubApp bean, int position) {
        String iconUrl;
        // The reported icon follows the sub-app's icon display type. An index-icon app reports
        // indexIconUrl only while its natural-day cache has expired. An activity-icon app reports
        // activityIconUrl. Any other type reports iconUrl.
        if (SPHomeImageType.INDEX_ICON.getType().equals(bean.iconShowType)) {
            // This is the same id-plus-suffix key that SPHomeCommonHelper.homeSubAppsSkip reads
            // and saves through SPAdvertCache.
            String key = bean.id + "home5.0.3";
            if (SPAdvertCache.isNaturalDayCacheExpire(key)) {
                iconUrl = bean.indexIconUrl;
                // Reporting the click also clears the stored time for this key, so this method
                // changes cache state as well as logging.
                SPAdvertCache.clearTime(key);
            } else {
                iconUrl = bean.iconUrl;
            }
        } else if (SPHomeImageType.ACTIVITY_ICON.getType().equals(bean.iconShowType)) {
            iconUrl = bean.activityIconUrl;
        } else {
            iconUrl = bean.iconUrl;
        }
        SPAnalyUtils.addButtonEvent(SPContextProvider.getInstance().getApplication(), bean.name,
                bean.orderBy, position + "", iconUrl, bean.subAppTypeUrl);
    }

    /*首页list按钮展现埋点*/
    public static void homeGridButtonShow(SPSubApp subApp, int realPosition, String iconUrl) {
        // The caller chooses the icon URL and the position. The order field is taken from the
        // sub-app as it is.
        SPAnalyUtils.catButtonShow(SPContextProvider.getInstance().getApplication(), subApp.name,
                subApp.orderBy, realPosition + "", iconUrl, subApp.subTitle);
    }


}
