/*
 * Retrofit description of the ring catalogue queries. Each one posts its parameter object as a
 * Gson JSON body with the serviceId header and emits one page as RingListInfo.
 */
package com.draveno.liulian.http;

import com.draveno.liulian.model.QueryContentParam;
import com.draveno.liulian.model.QueryListParam;
import com.draveno.liulian.response.ringlist.RingListInfo;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * 彩铃库接口
 */
public interface RingService {

    @POST("catalog/keyword")
    Observable<RingListInfo> queryListByKeyword(@Header("serviceId") String serviceId, @Body QueryListParam param);

    @POST("catalog/content")
    Observable<RingListInfo> queryContent(@Header("serviceId") String serviceId, @Body QueryContentParam param);
}
