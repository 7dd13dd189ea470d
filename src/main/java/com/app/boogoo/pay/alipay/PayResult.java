/*
 * Wraps the map that Alipay's payV2 returns and copies its three known entries into fields once,
 * at construction, so callers read them through getters or log them with toString.
 */
package com.app.boogoo.pay.alipay;

import java.util.Map;

/**
 * The result map of Alipay's PayTask.payV2: resultStatus ("9000" = paid), result and memo.
 */
public class PayResult {
    private Map<String, String> rawResult;
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        this.rawResult = rawResult;
        parse();
    }

    /** Reads resultStatus, result and memo from the map. */
    public void parse() {
        // With a null map all three fields stay null, and toString prints "null" inside each pair
        // of braces.
        if (rawResult == null) {
            return;
        }
        // Unknown keys are skipped, and a key missing from the map leaves its field as it was,
        // which is null unless parse set it before.
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            if ("resultStatus".equals(entry.getKey())) {
                resultStatus = entry.getValue();
            } else if ("result".equals(entry.getKey())) {
                result = entry.getValue();
            } else if ("memo".equals(entry.getKey())) {
                memo = entry.getValue();
            }
        }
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
