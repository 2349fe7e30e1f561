/*
 * Takes an OkHttp Response.Builder and returns the builder to continue with.
 */
package app.http2;

public interface ResultWrapper {

    okhttp3.Response.Builder wrap(okhttp3.Response.Builder resultData);

}
