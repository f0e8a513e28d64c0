/*
 * Plain JUnit checks, without Robolectric, of PhoneUtil's prefix mapping and of the request
 * signature from MD5Util.sign.
 */
package com.draveno.liulian;

import static org.junit.Assert.assertEquals;

import com.draveno.liulian.utils.MD5Util;
import com.draveno.liulian.utils.PhoneUtil;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

public class RulesTest {

    @Test
    public void phoneTypeFollowsTheCarrierPrefix() {
        // Each assertion carries the number as its message, so a failure names the number that
        // broke.
        for (String phone : new String[]{"13800138000", "14712345678", "15012345678", "18812345678", "19812345678"}) {
            assertEquals(phone, 1, PhoneUtil.getPhoneType(phone));
        }
        for (String phone : new String[]{"13012345678", "15612345678", "16612345678", "18612345678"}) {
            assertEquals(phone, 2, PhoneUtil.getPhoneType(phone));
        }
        for (String phone : new String[]{"13312345678", "17712345678", "18912345678", "19912345678"}) {
            assertEquals(phone, 3, PhoneUtil.getPhoneType(phone));
        }
        // A 12 prefix matches no group, and the empty string fails every whole-string match; both
        // give 0.
        assertEquals(0, PhoneUtil.getPhoneType("12012345678"));
        assertEquals(0, PhoneUtil.getPhoneType(""));
    }

    @Test
    public void signIsTheMd5OfTheSortedParametersAndTheSecret() {
        // HashMap iteration order is not fixed, so the expected digest holds only if sign sorts
        // the keys itself.
        Map<String, Object> params = new HashMap<>();
        params.put("timestamp", "1700000000");
        params.put("appKey", "liulian");
        // printf 'appKey=liulian&timestamp=1700000000&secret=liulian-secret' | md5sum
        assertEquals("1bd06e9b030f7abe2539eb9a6c8a37f2", MD5Util.sign(params, "liulian-secret"));
    }
}
