package responseutil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

import response.ResponseData;

/**
 * Reads the JSON envelope the native HTTP bridge returns,
 * {"code": status, "msg": message, "header": {name: value}, "src": body}, into a ResponseData.
 */
public final class ResponseUtils {
    private ResponseUtils() {
    }

    /** 2xx codes are a success. */
    public static boolean isSuccess(int code) {
        return code >= 200 && code < 300;
    }

    /** Text that is not such an envelope gives a ResponseData with the default code and msg saying so. */
    public static ResponseData parseResponse(String json) {
        ResponseData data = new ResponseData();
        if (json == null || json.trim().isEmpty()) {
            data.setMsg("empty response");
            return data;
        }
        try {
            JSONObject object = new JSONObject(json);
            data.setCode(object.optInt("code", ResponseData.defaultCode));
            data.setMsg(object.optString("msg", ""));
            data.setSrc(object.optString("src", ""));
            HashMap<String, String> header = new HashMap<>();
            JSONObject headerObject = object.optJSONObject("header");
            if (headerObject != null) {
                Iterator<String> names = headerObject.keys();
                while (names.hasNext()) {
                    String name = names.next();
                    header.put(name, headerObject.optString(name, ""));
                }
            }
            data.setHeader(header);
        } catch (JSONException e) {
            data.setMsg("bad response: " + e.getMessage());
        }
        return data;
    }
}
