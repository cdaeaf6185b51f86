/*
 * Declares the upload-token request: a GET to v1/uploads/uptoken that carries the caller's
 * Authorization header and a type query parameter, and reads the reply as UpTokenModel inside
 * BaseResponse.
 */
package com.wellera.lvzhou.api;

import com.wellera.lvzhou.model.UpTokenModel;
import com.wellera.lvzhou.observer.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface Api
{
    /**
     * 上传文件获取uptoken
     *
     * @return uptoken
     */
    @GET("v1/uploads/uptoken")
    Observable<BaseResponse<UpTokenModel>> getUpToken(@Header("Authorization") String auth,
                                                      @Query("type") String type);
}
