package app.http2;

import com.kongzue.baseokhttp.HttpRequest;

public interface ContextResultWrapper {

    /**
     * Receives the HttpRequest context along with the result and returns the result to use.
     */
    baseokhttp3.o000OOo_2.OooO0O0_2 wrap(HttpRequest context, baseokhttp3.o000OOo_2.OooO0O0_2 resultData);

}
