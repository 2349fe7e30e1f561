/*
 * Static entry points for an ad client, with every method body native. Java only sets the
 * signatures, a launch scene name and two API path constants. The methods take a scene name, a
 * ReportParams, an HttpURLConnection, a JSONObject with an Activity, or an ImageView with a URL
 * string.
 */
package com.calvevan.yfoo.advertising.client;

import android.app.Activity;
import android.widget.ImageView;

import com.nmmedit.protect.NativeUtil;

import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class AdClient {

    /**
     * Public and not final, so any other code can reassign it at run time.
     */
    public static String BASE_URL = "http://192.168.0.117";

    static {
        NativeUtil.classes4Init0(158);
    }

    public static final String LAUNCH_SCENE = "appForLaunch";

    private static final String TAKE_ADVERTS_PATH = "/api/v1/takeAdverts";
    private static final String REPORT_PATH = "/api/v1/report";

    public static native ReportParams OooO0O0(String scene);

    public static native void OooO0o(long handle, Activity activity);

    public static native void OooO0Oo(ImageView view, String url);

    public static native boolean OooO0oO(String path, ReportParams params);

    private static native byte[] OooO00o(ReportParams params);

    private static native void OooO0o0(HttpURLConnection connection, ReportParams params);

    private static native void OooO0OO(JSONObject json, Activity activity) throws JSONException;
}
