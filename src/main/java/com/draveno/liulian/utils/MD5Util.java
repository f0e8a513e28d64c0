/*
 * Computes request signatures: sign sorts the parameters by key and joins them with the secret,
 * and md5 turns that string into lowercase hex.
 */
package com.draveno.liulian.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

public class MD5Util {

    /**
     * 接口签名: MD5 of "k1=v1&k2=v2&...&secret=SECRET", the keys in ascending order
     */
    public static String sign(Map<String, Object> params, String secret) {
        StringBuilder sb = new StringBuilder();
        // TreeMap orders the keys by String order, so appKey comes before timestamp; a null value
        // prints as "null".
        for (Map.Entry<String, Object> entry : new TreeMap<>(params).entrySet()) {
            sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        sb.append("secret=").append(secret);
        return md5(sb.toString());
    }

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // & 0xff makes the byte unsigned and %02x pads it, so -1 gives "ff" and 5 gives
                // "05"; the 16 digest bytes give 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
