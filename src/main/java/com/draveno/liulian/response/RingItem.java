/*
 * One ring read by Gson from the catalogue, holding its name and one code per carrier; fields
 * absent from the JSON stay null.
 */
package com.draveno.liulian.response;

/**
 * 彩铃, with its code at each carrier
 */
public class RingItem {

    private String name;
    private String mobile_code;
    private String unicom_code;
    private String telecom_code;

    public String getName() {
        return name;
    }

    public String getMobile_code() {
        return mobile_code;
    }

    public String getUnicom_code() {
        return unicom_code;
    }

    public String getTelecom_code() {
        return telecom_code;
    }
}
