/*
 * Takes an OkHttp response and returns the response to use instead.
 */
package app.http2;

public interface ResponseInterceptor {
    
    okhttp3.Response intercept(okhttp3.Response response);
    
}
