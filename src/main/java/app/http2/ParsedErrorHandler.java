package app.http2;

import android.content.Context;

import com.kongzue.baseokhttp.util.JsonMap;

public abstract class ParsedErrorHandler implements ErrorHandler {

    @Override
    public boolean handle(Context context, final String url, String response, final Exception error) {
        // The raw response is wrapped in JsonMap before the subclass sees it. The boolean result
        // passes through.
        return handleParsed(context,url,new JsonMap(response),error);
    }

    public abstract boolean handleParsed(Context context, String url, JsonMap response, Exception error);

}
