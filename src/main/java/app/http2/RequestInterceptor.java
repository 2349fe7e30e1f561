/*
 * Takes an OkHttp request builder and returns the builder to use.
 */
package app.http2;

public interface RequestInterceptor {
    
    okhttp3.Request.Builder intercept(okhttp3.Request.Builder request);
    
}
