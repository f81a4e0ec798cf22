package com.fensato.www.utils.common.tools;

import java.util.regex.Pattern;

/**
 * Checks of the phone numbers people type in.
 */
public class PhoneUtils {
    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");

    /** A mainland mobile number: 11 digits, the first a 1. */
    public static boolean isMobile(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }
}
