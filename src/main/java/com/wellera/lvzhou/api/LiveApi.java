/*
 * Starts a group live stream with a body-less POST to v1/group-details/begin-live, placing the
 * group id in the path and reading the reply as LiveModel.
 */
package com.wellera.lvzhou.api;

import com.wellera.lvzhou.model.association.LiveModel;
import com.wellera.lvzhou.observer.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface LiveApi {
    /**
     * 开始直播
     */
    @POST("v1/group-details/begin-live/{id}")
    Observable<BaseResponse<LiveModel>> startPublish(@Header("Authorization") String auth,
                                                        @Path("id") String group_id);

}
