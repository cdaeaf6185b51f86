package com.wellera.lvzhou.api;

import com.wellera.lvzhou.model.home.goods.GoodsVideoInfo;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The media host (ApiConfig.BASE_VIDEO_URL): facts about a stored video.
 */
public interface VideoApi {

    /**
     * The video's format (duration …) as the media host's avinfo query answers it.
     *
     * @param path the video's path on the host, e.g. "/a.mp4", or a full URL
     */
    @GET("{path}?avinfo")
    Observable<GoodsVideoInfo> getVideoLength(@Path(value = "path", encoded = true) String path);
}
