package net.obdanor.auth;

import java.net.URI;
import java.net.URISyntaxException;

import bcecore.RequestCallback;
import bcecore.BceUtils;

import bcehttp.HttpClient;
import bcehttp.HttpRequest;
import bcehttp.HttpResponse;

import org.json.JSONObject;

public class AccessTokenClient {
    /**
     * The credentials are sent as query parameters of the token request.
     */
    public static JSONObject fetchAccessToken(String apiKey, String secretKey, RequestCallback callback) {
        try {
            HttpRequest request = new HttpRequest();
            URI uri = new URI("https://aip.baidubce.com/oauth/2.0/token");
            request.setUri(uri);
            request.addParameter("grant_type", "client_credentials");
            request.addParameter("client_id", apiKey);
            request.addParameter("client_secret", secretKey);
            request.setCallback(callback);
            HttpResponse response = null;
            int tryCount = 0;
            int statusCode = 500;
            // retry up to 3 times while the server answers 500
            while (statusCode == 500 && tryCount++ < 3) {
                response = HttpClient.execute(request);
                statusCode = response.getStatusCode();
            }
            String jsonResponse = response.getBody();
            // An empty body becomes an error JSON carrying the status code.
            if (null == jsonResponse || jsonResponse.equals("")) {
                return BceUtils.errorJson(statusCode, "Server response code: " + statusCode);
            }
            return new JSONObject(jsonResponse);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        // This is reached only after a URISyntaxException.
        return BceUtils.errorJson(-1, "unknown error");
    }

}
