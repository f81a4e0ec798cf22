/*
 * Reads the map into fields and pulls auth_code out of the result string once, at construction, so
 * the getters only return stored values.
 */
package com.brasanix.pay.bean;

import java.util.Map;

/**
 * The result map of Alipay's authV2: resultStatus, and in result the auth_code when it succeeded.
 */
public class AliPayResultData {
    private final String resultStatus;
    private final String result;
    private String auth_code;

    public AliPayResultData(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        if (result != null) {
            // Each &-separated pair is checked. For result a="1"&auth_code="xy" the code becomes
            // xy with its quotes removed. A later auth_code pair overwrites an earlier one, and no
            // such pair leaves it null.
            for (String pair : result.split("&")) {
                if (pair.startsWith("auth_code=")) {
                    auth_code = pair.substring("auth_code=".length()).replace("\"", "");
                }
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getAuth_code() {
        return auth_code;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};result={" + result + "}";
    }
}
