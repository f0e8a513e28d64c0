/*
 * Holds one lazily made instance that wraps the app's ApiService, built through
 * HttpManager.create, and builds the base parameters that each API call starts from. Callers take
 * signedParams(), add their own fields, and pass the map to a method of execute().
 */
package com.draveno.liulian.http;

import com.draveno.liulian.AppContext;
import com.draveno.liulian.utils.CommonUtil;
import com.draveno.liulian.utils.MD5Util;

import java.util.HashMap;
import java.util.Map;

/**
 * 应用接口请求
 */
public class ApiHttpManager {

    private static ApiHttpManager instance;
    private final ApiService mApiService = HttpManager.create(ApiService.class);

    /**
     * Synchronized so that two threads calling this first at the same time still get one instance.
     */
    public static synchronized ApiHttpManager getInstance() {
        if (instance == null) {
            instance = new ApiHttpManager();
        }
        return instance;
    }

    public ApiService execute() {
        return mApiService;
    }

    /**
     * timestamp, appKey and their sign, as MainActivity builds them; callers add their own values
     */
    public static Map<String, Object> signedParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("timestamp", CommonUtil.timeStamp());
        params.put("appKey", AppContext.API_APPKEY);
        // The sign is computed here, so it covers only timestamp and appKey; fields that callers
        // put afterwards are sent but not signed. Example: appKey=liulian and timestamp=100 sign
        // "appKey=liulian&timestamp=100&secret=" followed by the secret.
        params.put("sign", MD5Util.sign(params, AppContext.API_SECRET));
        return params;
    }
}
