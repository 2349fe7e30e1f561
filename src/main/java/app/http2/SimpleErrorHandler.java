/*
 * ErrorHandler that forwards all four arguments unchanged to handleError and returns its boolean,
 * so subclasses see the raw response string.
 */
package app.http2;

import android.content.Context;

public abstract class SimpleErrorHandler implements ErrorHandler {

    @Override
    public boolean handle(Context context, final String url, String response, final Exception error) {
        return handleError(context,url,response,error);
    }

    public abstract boolean handleError(Context context, String url, String response, Exception error);

}
