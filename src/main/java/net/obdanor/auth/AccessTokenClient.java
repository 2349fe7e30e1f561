/*
 * Requests an OAuth access token with the client-credentials grant. It posts the key pair, repeats
 * the post while the server answers 500, and parses the final body as JSON. An empty body, a
 * malformed URI or a body that is not JSON returns an error object from Util.getGeneralError
 * instead of throwing.
 */
package net.obdanor.auth;

import java.net.URI;
import java.net.URISyntaxException;

import com.baidu.aip.util.AipClientConfiguration;
import com.baidu.aip.util.Util;

import com.baidu.aip.http.AipHttpClient;
import com.baidu.aip.http.AipRequest;
import com.baidu.aip.http.AipResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class AccessTokenClient {
    /**
     * The third parameter is the client configuration attached to the request, not a callback.
     */
    public static JSONObject fetchAccessToken(String apiKey, String secretKey, AipClientConfiguration callback) {
        try {
            AipRequest request = new AipRequest();
            URI uri = new URI("https://aip.baidubce.com/oauth/2.0/token");
            request.setUri(uri);
            request.addParam("grant_type", "client_credentials");
            request.addParam("client_id", apiKey);
            request.addParam("client_secret", secretKey);
            request.setConfig(callback);
            AipResponse response = null;
            int tryCount = 0;
            // Starting at 500 forces at least one post. For example, replies of 500, 500 and then
            // 200 make three posts and keep the 200 response. Three 500 replies stop the loop and
            // keep the last one.
            int statusCode = 500;
            // retry up to 3 times while the server answers 500
            while (statusCode == 500 && tryCount++ < 3) {
                response = AipHttpClient.post(request);
                statusCode = response.getStatus();
            }
            String jsonResponse = response.getBodyStr();
            if (null == jsonResponse || jsonResponse.equals("")) {
                // The error carries the status code of the last attempt, so a caller can tell a
                // server failure from a success with no body.
                return Util.getGeneralError(statusCode, "Server response code: " + statusCode);
            }
            return new JSONObject(jsonResponse);
        } catch (URISyntaxException | JSONException e) {
            e.printStackTrace();
        }
        // This is reached only after a URISyntaxException or a body that is not JSON.
        return Util.getGeneralError(-1, "unknown error");
    }

}
