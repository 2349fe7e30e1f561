package app.http2;

import com.kongzue.baseokhttp.OooO0OO_2;

public interface ContextResultWrapper {

    /**
     * Receives the OooO0OO_2 context along with the result and returns the result to use.
     */
    baseokhttp3.o000OOo_2.OooO0O0_2 wrap(OooO0OO_2 context, baseokhttp3.o000OOo_2.OooO0O0_2 resultData);

}
