/*
 * Pulls the "url" string from a JSON success string and hands it to onUrl. Malformed JSON, a
 * missing "url" key, or an exception thrown by onUrl itself all reach onFailure as exception text,
 * as do error messages.
 */
package com.galravan.tools.video.waijudi.http;

import org.json.JSONObject;

public abstract class UrlCallback implements ResponseCallback {

    public abstract void onFailure(String str);

    public abstract void onUrl(String str);

    @Override
    public void onSuccess(String str) {
        try {
            onUrl(new JSONObject(str).getString("url"));
        } catch (Exception e) {
            e.printStackTrace();
            onFailure(e.toString());
        }
    }

    @Override
    public void error(String str) {
        onFailure(str);
    }
}
