/*
 * Builds each service interface by passing RxHttpUtils.createApi the matching ApiConfig key and
 * base URL, which are the same pairs that getAllUrl returns.
 */
package com.wellera.lvzhou.api;

import com.allen.library.RxHttpUtils;

public class ApiHelper
{

    public static VideoApi getVideoApi() {
        return RxHttpUtils.createApi(ApiConfig.OTHER_KEY, ApiConfig.BASE_VIDEO_URL, VideoApi.class);
    }

    public static Api getDefaultApi() {
        return RxHttpUtils.createApi(ApiConfig.DEFAULT_KEY, ApiConfig.BASE_URL, Api.class);
    }

    public static PayApi getPayApi() {
        return RxHttpUtils.createApi(ApiConfig.PAY_KEY, ApiConfig.PAY_URL, PayApi.class);
    }

}
