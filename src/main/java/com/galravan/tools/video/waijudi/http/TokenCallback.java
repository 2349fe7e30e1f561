/*
 * Reads a token out of a JSON success string. A "code" of 200 hands the "token" field to onToken,
 * and any other code reports "code == N" to onFailure. A missing field or malformed JSON reaches
 * onFailure as the exception text.
 */
package com.galravan.tools.video.waijudi.http;

import org.json.JSONObject;

public abstract class TokenCallback implements ResponseCallback {

    public abstract void onFailure(String str);

    public abstract void onToken(String str);

    @Override
    public void onSuccess(String str) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            int code = jsonObject.getInt("code");
            if (code == 200) {
                onToken(jsonObject.getString("token"));
            } else {
                // For example, {"code":500} yields onFailure("code == 500").
                onFailure("code == " + code);
            }
        } catch (Exception e) {
            onFailure(e.toString());
        }
    }

    @Override
    public void error(String str) {
        onFailure(str);
    }
}
