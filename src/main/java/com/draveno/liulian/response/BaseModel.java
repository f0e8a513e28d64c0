package com.draveno.liulian.response;

/**
 * 接口返回: code (AppContext.SUCCESS_CODE on success) and message
 */
public class BaseModel {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
