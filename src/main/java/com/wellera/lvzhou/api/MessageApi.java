package com.wellera.lvzhou.api;

import com.wellera.lvzhou.model.message.FlyerMessageInfo;
import com.wellera.lvzhou.model.message.SystemMessageDetailModel;
import com.wellera.lvzhou.model.message.SystemMessageModel;
import com.wellera.lvzhou.observer.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Message tab calls: the flyer ranking and the system notices.
 */
public interface MessageApi {
    /**
     * 传单排行
     * @param auth token
     */
    @GET("v1/messages/leaflets")
    Observable<BaseResponse<FlyerMessageInfo>> getLeafletList(@Header("Authorization") String auth);

    /**
     * 系统消息列表
     * @param auth token
     */
    @GET("v1/messages/system")
    Observable<BaseResponse<List<SystemMessageModel>>> getSystemMessageList(@Header("Authorization") String auth);

    /**
     * 系统消息详情
     * @param auth token
     * @param id   消息id
     */
    @GET("v1/messages/details")
    Observable<BaseResponse<SystemMessageDetailModel>> getMessageDetails(@Header("Authorization") String auth,
                                                                        @Query("id") String id);
}
