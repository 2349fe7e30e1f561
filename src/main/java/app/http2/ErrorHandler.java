/*
 * Decides a boolean outcome from a request's URL, raw response text and exception.
 */
package app.http2;

import android.content.Context;

public interface ErrorHandler {
    boolean handle(Context context, final String url, String response, final Exception error);
}
