package com.draveno.liulian;

/**
 * 全局常量
 */
public class AppContext {

    /**
     * 服务器地址: both the app's own API and the ring catalogue. It points at the stand-in server
     * on this machine (stubs/).
     */
    public static final String SERVER_URL = "http://127.0.0.1:18080/";
    public static final String API_APPKEY = "liulian";
    public static final String API_SECRET = "liulian-secret";
    /**
     * 接口成功返回码
     */
    public static final String SUCCESS_CODE = "200";
}
