package app.http2;

import android.content.Context;

import com.kongzue.baseokhttp.util.OooO_2;

public abstract class ParsedErrorHandler implements ErrorHandler {

    @Override
    public boolean handle(Context context, final String url, String response, final Exception error) {
        // The raw response is wrapped in OooO_2 before the subclass sees it. The boolean result
        // passes through.
        return handleParsed(context,url,new OooO_2(response),error);
    }

    public abstract boolean handleParsed(Context context, String url, OooO_2 response, Exception error);

}
