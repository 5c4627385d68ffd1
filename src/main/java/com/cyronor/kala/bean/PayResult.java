package com.cyronor.kala.bean;

import java.util.Map;

/**
 * The answer of an Alipay payment (PayTask.payV2) read from its result map. resultStatus "9000"
 * means paid; every other status means not paid.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
