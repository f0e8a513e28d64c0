/*
 * Classifies a number by its three-digit prefix through whole-string regex matches, giving 1, 2 or
 * 3, else 0, also for null; any count of digits may follow, so "134" alone gives 1.
 */
package com.draveno.liulian.utils;

public class PhoneUtil {

    /**
     * 运营商: 1 中国移动, 2 中国联通, 3 中国电信, 0 for a number of no known prefix
     */
    public static int getPhoneType(String phone) {
        if (phone == null) {
            return 0;
        }
        if (phone.matches("1(3[4-9]|4[78]|5[0-27-9]|7[28]|8[2-478]|9[578])\\d*")) {
            return 1;
        }
        if (phone.matches("1(3[0-2]|4[56]|5[56]|6[67]|7[156]|8[56]|96)\\d*")) {
            return 2;
        }
        if (phone.matches("1(33|49|53|7[347]|8[019]|9[0139])\\d*")) {
            return 3;
        }
        return 0;
    }
}
