package app.http2;

import com.kongzue.baseokhttp.HttpRequest;

public interface ContextJsonWrapper {

    /**
     * Receives the HttpRequest context along with the result and returns the result to use.
     */
    okhttp3.Response wrap(HttpRequest context, okhttp3.Response jsonResult);

}
