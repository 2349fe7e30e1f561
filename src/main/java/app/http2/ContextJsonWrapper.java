package app.http2;

import com.kongzue.baseokhttp.HttpRequest;

public interface ContextJsonWrapper {

    /**
     * Receives the HttpRequest context along with the result and returns the result to use.
     */
    baseokhttp3.o000OOo_2 wrap(HttpRequest context, baseokhttp3.o000OOo_2 jsonResult);

}
