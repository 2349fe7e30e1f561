package app.http2;

public interface ResponseInterceptor {
    
    /**
     * Input and output share one type, so interceptors can be chained.
     */
    baseokhttp3.o000OOo_2 intercept(baseokhttp3.o000OOo_2 response);
    
}
