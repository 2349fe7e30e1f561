/*
 * Builds a bce-auth-v1 authorization string for an AipRequest. It first derives a signing key by
 * applying HMAC-SHA256 with the secret key over the prefix "bce-auth-v1/ak/timestamp/expiry". It
 * then builds a canonical request from the HTTP method, the encoded path, a sorted query string
 * and a sorted set of chosen headers, and applies HMAC-SHA256 to it with that key. The private
 * helpers build these canonical parts. Any failure during hashing makes the public method return
 * null.
 */
package net.obdanor.auth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

import com.baidu.aip.util.AipClientConst;
import com.baidu.aip.util.Util;
import com.baidu.aip.util.SignUtil;
import com.baidu.aip.http.AipRequest;

public class BceSigner {
    /**
     * Only headers whose trimmed, lower-cased name starts with "x-bce-" or appears in
     * BCE_HEADER_TO_SIGN are signed. For example, " X-Bce-Id " with value " 7 " becomes
     * "x-bce-id:7". The TreeSet sorts the entries and drops exact duplicates before they are
     * joined with newlines.
     */
    private static String buildCanonicalHeaders(HashMap<String, String> headers) {
        if (headers.isEmpty()) {
            return "";
        }
        TreeSet<String> canonicalHeaderStrings = new TreeSet<String>();

        for (Map.Entry<String, String> entry : headers.entrySet()) {
            String lowerCaseName = entry.getKey().trim().toLowerCase();
            if (lowerCaseName.startsWith("x-bce-")
                    || AipClientConst.BCE_HEADER_TO_SIGN.contains(lowerCaseName)) {
                canonicalHeaderStrings
                    .add(String.format("%s:%s", Util.uriEncode(lowerCaseName, true),
                                Util.uriEncode(entry.getValue().trim(), true)));
            }
        }
        return Util.mkString(canonicalHeaderStrings.iterator(), '\n');
    }

    private static String buildCanonicalQuery(HashMap<String, String> params) {
        if (params.isEmpty()) {
            return "";
        }
        TreeSet<String> canonicalParamStrings = new TreeSet<String>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // The match ignores case, so a parameter named "Authorization" is also left out of the
            // signed query.
            if (!entry.getKey().toLowerCase().equals("authorization")) {
                canonicalParamStrings
                    .add(String.format("%s=%s", Util.uriEncode(entry.getKey(), true),
                                Util.uriEncode(entry.getValue(), true)));
            }
        }
        // For example, the params {b=2, a=1} become "a=1&b=2", because the TreeSet sorts the
        // encoded pairs.
        return Util.mkString(canonicalParamStrings.iterator(), '&');
    }

    /**
     * For example, "rest/x" becomes "/rest/x" before encoding. The encode flag is false here,
     * unlike the true used for the header and query parts.
     */
    private static String canonicalizePath(String path) {
        if (!path.startsWith("/")) {
            path = String.format("/%s", path);
        }
        return Util.uriEncode(path, false);
    }

    /**
     * Builds the bce-auth-v1 authorization string for the given request.
     * 
     * @param request
     *            The request to sign.
     * @param accessKeyId
     *            The ak used to calculate signature.
     * @param secretAccessKey
     *            The sk used to calculate signature.
     * @param timestamp
     *            The timestamp string.
     * @return The authorization string, or null if signing fails.
     */
    public static String signRequest(AipRequest request, String accessKeyId, String secretAccessKey, String timestamp) {
        HashMap<String, String> headers = request.getHeaders();
        HashMap<String, String> params = request.getParams();
        String httpMethod = request.getHttpMethod().toString();
        String resourcePath = request.getUri().getPath();

        // The expiry is written with %d, so it must stay an integer constant.
        String authStringPrefix =
                String.format("bce-auth-v1/%s/%s/%d", accessKeyId, timestamp,
                        AipClientConst.BCE_AUTH_EXPIRE_IN_SECONDS);

        try {
            // Signing is done in two stages. The secret key signs only the prefix, and the result
            // then becomes the key for the canonical request below.
            String signingKey = SignUtil.hmacSha256(secretAccessKey, authStringPrefix);

            String canonicalPath = canonicalizePath(resourcePath);
            String canonicalQueryString = buildCanonicalQuery(params);
            String canonicalHeaders = buildCanonicalHeaders(headers);
            ArrayList<String> canonicalRequestParts = new ArrayList<String>();
            canonicalRequestParts.add(httpMethod);
            canonicalRequestParts.add(canonicalPath);
            canonicalRequestParts.add(canonicalQueryString);
            canonicalRequestParts.add(canonicalHeaders);

            // The four parts are always joined with newlines, even when the query or headers are
            // empty, so each part keeps its line position.
            String stringToSign = Util.mkString(canonicalRequestParts.iterator(), '\n');
            String signature = SignUtil.hmacSha256(signingKey, stringToSign);

            // Because this is empty, the result has the form "prefix//signature", with nothing
            // between the two slashes.
            String headerToSignParam = "";

            return String.format("%s/%s/%s", authStringPrefix, headerToSignParam, signature);
        } catch (Exception e) {
            // Callers must check for null, because any exception while hashing is swallowed here
            // rather than passed on.
            e.printStackTrace();
            return null;
        }
    }
}
