/*
 * An InputFilter that builds the text as it would look after the edit and accepts the edit only if
 * the whole result is a valid decimal. It allows at most decimalPlaces decimals (default 2) and a
 * value no greater than maxValue (default Integer.MAX_VALUE). The setters affect the edits that
 * come after them.
 */
package com.brasanix.personal.utils;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DecimalInputFilter implements InputFilter {


    private Pattern decimalPattern; // 小数点位数

    private double maxValue; // 最大值

    private static final Pattern invalidCharPattern = Pattern.compile("[^0-9.]"); // 无效字符


    public DecimalInputFilter() {

        // 设置默认值

        this.decimalPattern = Pattern.compile(String.format("^(0|[1-9]\\d*)(\\.\\d{0,%s})?$", "2"));

        this.maxValue = Integer.MAX_VALUE;

    }


    // 设置小数点位数

    public void setDecimalPlaces(int decimalPlaces) {

        // The pattern refuses leading zeros such as "01" but allows "0", "12." and "12.3". For
        // example, passing 2 produces \d{0,2}.
        this.decimalPattern = Pattern.compile(String.format("^(0|[1-9]\\d*)(\\.\\d{0,%s})?$", decimalPlaces));

    }


    // 设置最大值

    public void setMaxValue(double maxValue) {

        this.maxValue = maxValue;

    }


    @Override

    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        // 空输入不处理，禁止输入无效字符

        if (TextUtils.isEmpty(source)) {

            // Deletions are accepted without checking the text that remains.
            return null;

        }

        if (invalidCharPattern.matcher(source).find()) {

            return "";

        }


        // 构建最终字符串

        SpannableStringBuilder ssb = new SpannableStringBuilder(dest);

        ssb.replace(dstart, dend, source, start, end);


        Matcher matcher = decimalPattern.matcher(ssb);

        // 禁止不满足小数格式的输入

        if (matcher.find() && Double.parseDouble(ssb.toString()) <= maxValue) {

            return source;

        }


        // 其他情况禁止输入

        return "";

    }
}
