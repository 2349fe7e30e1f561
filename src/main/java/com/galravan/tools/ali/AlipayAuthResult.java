/*
 * Turns a raw result map into status fields, plus values pulled from the ampersand-separated
 * result string. The constructor copies the resultStatus, result and memo entries. It then splits
 * result on '&', matches each piece by key prefix, and strips the 'key=' part. When
 * needBase64Decode is true, one pair of surrounding double quotes is also stripped. Getters expose
 * the parsed values, and keys that never appear leave their fields null.
 */
package com.galravan.tools.ali;

import android.text.TextUtils;

import java.util.Map;

public class AlipayAuthResult {
    private String resultStatus;
    private String memo;
    /**
     * result是返回的数据，由&分隔的 key=value 组成
     */
    private String result;

    /**
     * 支付宝open_id
     */
    private String openId;
    /**
     * 授权code
     */
    private String authCode;
    /**
     * result_code	授权结果
     */
    private String resultCode;
    private String userId;

    public AlipayAuthResult(Map<String, String> rawResult, boolean needBase64Decode) {
        // A null map leaves every field null.
        if (rawResult == null) {
            return;
        }

        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }

        // Example: auth_code="abc"&user_id="42" splits into the pieces auth_code="abc" and
        // user_id="42".
        String[] resulrStrs = result.split("&");
        for (String resultStr : resulrStrs) {
            // Pieces are matched with startsWith, so the order of these checks decides the branch,
            // and a repeated key overwrites the earlier value.
            if (resultStr.startsWith("alipay_open_id")) {
                openId = removePrefix("alipay_open_id=", resultStr);
                openId = unquote(openId, needBase64Decode);
            } else if (resultStr.startsWith("auth_code")) {
                authCode = removePrefix("auth_code=", resultStr);
                authCode = unquote(authCode, needBase64Decode);
            } else if (resultStr.startsWith("result_code")) {
                resultCode = removePrefix("result_code=", resultStr);
                resultCode = unquote(resultCode, needBase64Decode);
            } else if (resultStr.startsWith("user_id")) {
                userId = removePrefix("user_id=", resultStr);
                userId = unquote(userId, needBase64Decode);
            }
        }
    }

    private String removePrefix(String prefix, String value) {
        // Drops the first prefix.length() characters; callers pass the matched key followed by
        // '='.
        return value.substring(prefix.length(), value.length());
    }

    /**
     * 去掉首尾的引号
     */

    private String unquote(String value, boolean needBase64Decode) {
        // Quotes are stripped only when the flag is set; otherwise the value comes back unchanged.
        // Example: "abc" becomes abc, and a lone quote becomes an empty string.
        if (needBase64Decode && !TextUtils.isEmpty(value)) {

            if (value.startsWith("\"")) {
                value = value.replaceFirst("\"", "");
            }
            if (value.endsWith("\"")) {
                value = value.substring(0, value.length() - 1);
            }
        }
        return value;
    }

    public String getOpenId() {
        return openId;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getUserId() {
        return userId;
    }


    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Only status, memo and the raw result appear, as resultStatus={..};memo={..};result={..}.
        stringBuilder.append("resultStatus=").append("{").append(resultStatus).append("};");
        stringBuilder.append("memo=").append("{").append(memo).append("};");
        stringBuilder.append("result=").append("{").append(result).append("}");
        return stringBuilder.toString();
    }
}
