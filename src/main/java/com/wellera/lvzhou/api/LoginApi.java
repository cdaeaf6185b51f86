package com.wellera.lvzhou.api;

import com.wellera.lvzhou.model.LoginModel;
import com.wellera.lvzhou.model.MessageModel;
import com.wellera.lvzhou.model.RetrieveModel;
import com.wellera.lvzhou.observer.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Account calls made before a token exists, so none of them takes an Authorization header. Phone,
 * password and code travel as form fields in the request body, not in the URL. password and
 * repassword are both sent as given, and nothing here checks that they match. A null field is
 * dropped from the form rather than sent empty.
 */
public interface LoginApi
{
    /**
     * 注册
     *
     * @param phone      string  手机号
     * @param password   string  密码
     * @param repassword string  重复密码
     * @param code       string  手机验证码
     */
    @FormUrlEncoded
    @POST("v1/users/register")
    Observable<BaseResponse<LoginModel>> register(@Field("phone") String phone, @Field("password") String password,
                                                  @Field("repassword") String repassword, @Field("code") String code);


    /**
     * 发送注册验证码
     *
     * @param phone string  手机号
     */
    @FormUrlEncoded
    @POST("v1/sms/registersend")
    Observable<BaseResponse<MessageModel>> registerSend(@Field("phone") String phone);

    /**
     * 登录
     *
     * @param phone    手机号
     * @param password 密码
     */
    @FormUrlEncoded
    @POST("v1/users/login")
    Observable<BaseResponse<LoginModel>> login(@Field("phone") String phone, @Field("password") String password);

    /**
     * 找回密码
     *
     * @param phone      string  手机号
     * @param password   string  密码
     * @param repassword string  重复密码
     * @param code       string  手机验证码
     */
    @FormUrlEncoded
    @POST("v1/users/retrieve")
    Observable<BaseResponse<RetrieveModel>> retrieve(@Field("phone") String phone, @Field("password") String password,
                                                     @Field("repassword") String repassword, @Field("code") String code);

    /**
     * 发送找回密码验证码
     *
     * @param phone string  手机号
     */
    @FormUrlEncoded
    @POST("v1/sms/retrievesend")
    Observable<BaseResponse<MessageModel>> retrieveSend(@Field("phone") String phone);

    /**
     * 发送修改支付密码验证码
     *
     * @param phone string  手机号
     */
    @FormUrlEncoded
    @POST("v1/sms/paypwdsend")
    Observable<BaseResponse<MessageModel>> modifyPayPwdSms(@Field("phone") String phone);

}
