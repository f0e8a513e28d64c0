/*
 * Retrofit description of the app's own form-posting API. Each method posts its map as URL-encoded
 * form fields to one path under SERVER_URL and emits the parsed reply once. Replies are read into
 * BaseModel or its subclasses, so callers compare getCode() with SUCCESS_CODE.
 */
package com.draveno.liulian.http;

import com.draveno.liulian.response.BaseModel;
import com.draveno.liulian.response.login.UserInfo;
import com.draveno.liulian.response.user.UserDataModel;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.Map;

/**
 * 应用接口, each call takes the signed parameters of ApiHttpManager.signedParams plus its own
 */
public interface ApiService {

    @FormUrlEncoded
    @POST("api/user/info")
    Observable<UserDataModel> getUserInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/sms/code")
    Observable<BaseModel> getSmsCode(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/user/login")
    Observable<UserInfo> login(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/feedback")
    Observable<BaseModel> feedback(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/ring/order")
    Observable<BaseModel> orderRing(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/ring/crbt")
    Observable<BaseModel> setCrbt(@FieldMap Map<String, Object> params);
}
