package app.http2;

public interface RequestInterceptor {
    
    /**
     * Input and output share one type, so interceptors can be chained.
     */
    baseokhttp3.o0O0O00_2.OooO00o_2 intercept(baseokhttp3.o0O0O00_2.OooO00o_2 request);
    
}
