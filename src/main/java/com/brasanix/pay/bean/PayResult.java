/*
 * Copies the three entries of the map once. A key the map lacks leaves its field null, and
 * toString prints all three fields.
 */
package com.brasanix.pay.bean;

import java.util.Map;

/**
 * The result map of Alipay's payV2: resultStatus (9000 paid, 6001 cancelled, others failed),
 * result and memo.
 */
public class PayResult {
    private final String resultStatus;
    private final String result;
    private final String memo;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
