package app.http2;

import com.kongzue.baseokhttp.HttpRequest;

public interface ContextResultWrapper {

    /**
     * Receives the HttpRequest context along with the result and returns the result to use.
     */
    okhttp3.Response.Builder wrap(HttpRequest context, okhttp3.Response.Builder resultData);

}
