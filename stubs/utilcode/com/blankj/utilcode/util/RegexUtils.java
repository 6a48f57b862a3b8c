/*
 * Stand-in for blankj utilcode 1.x (com.blankj.utilcode.util.RegexUtils); the 1.x line is not
 * served by any registry. Written from the app's calls, with only the members the app uses.
 */
package com.blankj.utilcode.util;

import java.util.regex.Pattern;

/**
 * Input validation with regular expressions.
 */
public final class RegexUtils {

    /** Mainland China mobile numbers: 11 digits, 1 followed by a carrier segment. */
    private static final Pattern MOBILE_EXACT = Pattern.compile(
            "^1(3[0-9]|4[5-9]|5[0-35-9]|6[2567]|7[0-8]|8[0-9]|9[0-35-9])[0-9]{8}$");

    private static final Pattern EMAIL = Pattern.compile(
            "^[A-Za-z0-9_]+([-+.][A-Za-z0-9_]+)*@[A-Za-z0-9]+([-.][A-Za-z0-9]+)*\\.[A-Za-z]{2,}$");

    /** 6-digit region (not starting with 0), birth date yyyyMMdd, 3-digit sequence, check character. */
    private static final Pattern ID_CARD_18 = Pattern.compile(
            "^[1-9][0-9]{5}(18|19|20)[0-9]{2}(0[1-9]|1[0-2])(0[1-9]|[12][0-9]|3[01])[0-9]{3}[0-9Xx]$");

    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private RegexUtils() {
    }

    /**
     * True for an 11-digit mainland mobile number.
     */
    public static boolean isMobileExact(CharSequence input) {
        return input != null && MOBILE_EXACT.matcher(input).matches();
    }

    /**
     * True for an e-mail address of the form name@domain.tld.
     */
    public static boolean isEmail(CharSequence input) {
        return input != null && EMAIL.matcher(input).matches();
    }

    /**
     * True for an 18-character resident ID number whose birth date is plausible and whose
     * last character matches the ISO 7064 MOD 11-2 check of the first 17 digits.
     */
    public static boolean isIDCard18(CharSequence input) {
        if (input == null || !ID_CARD_18.matcher(input).matches()) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (input.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        char expected = ID_CHECK[sum % 11];
        return Character.toUpperCase(input.charAt(17)) == expected;
    }
}
