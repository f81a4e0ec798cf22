/*
 * An InputFilter that limits typed text to a non-negative amount with at most two decimals and a
 * value no greater than Integer.MAX_VALUE. Returning "" drops the typed chunk. Returning the
 * replaced slice of dest keeps the old text. Returning null accepts the edit.
 */
package com.brasanix.personal.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AmountInputFilter implements InputFilter {
    /**
     * This matches any run of digits and dots, including the empty string, so it checks characters
     * but not format.
     */
    Pattern pattern = Pattern.compile("([0-9]|\\.)*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();
        ///验证非法字符
        if (TextUtils.isEmpty(sourceText)) {
            return "";
        }
        Matcher matcher = pattern.matcher(source);
        if (destText.contains(".")) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (".".equals(source.toString())) {
                    return "";
                }
                int index = destText.indexOf(".");
                // For example, with dest "12.34" the dot is at index 2. Typing at the end gives
                // dend 5, and 5 - 2 = 3 > 2, so a third decimal is refused. Typing before the dot
                // gives a negative difference and is allowed.
                if (dend - index > 2) {
                    return dest.subSequence(dstart, dend);
                }
            }
        } else {
            if (!matcher.matches()) {
                return "";
            } else {
                if (".".equals(source.toString()) && TextUtils.isEmpty(destText)) {
                    return "";
                }
                if (!".".equals(source.toString()) && "0".equals(destText)) {
                    return "";
                }
            }
        }
        //验证输入金额的大小
        double sumText;
        try {
            // The value is checked as if source were appended at the end, whatever the cursor
            // position. Text that doesn't parse, such as "1.2.", is refused.
            sumText = Double.parseDouble(destText + sourceText);
        } catch (NumberFormatException e) {
            return dest.subSequence(dstart, dend);
        }
        if (sumText > Integer.MAX_VALUE) {
            return dest.subSequence(dstart, dend);

        }
        return null;
    }
}
