/*
 * Receives a request's result object together with any exception raised.
 */
package app.http2;

public interface ResultCallback {

    void onResult(Object result, Exception error);

}
