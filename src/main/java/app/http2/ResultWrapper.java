package app.http2;

public interface ResultWrapper {

    /**
     * Takes a result and returns one of the same type to use instead.
     */
    baseokhttp3.o000OOo_2.OooO0O0_2 wrap(baseokhttp3.o000OOo_2.OooO0O0_2 resultData);

}
