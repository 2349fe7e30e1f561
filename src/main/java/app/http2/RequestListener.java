/*
 * Callbacks for percent progress, the body as a BufferedSource, failure, messages, headers and
 * finishing.
 */
package app.http2;

import okio.BufferedSource;

public interface RequestListener {

    void onProgress(int percentDone);

    void onResponse(BufferedSource response);

    void onFailure(Throwable e);

    void onMessage(String msg);

    void onFinish();

    void onHeaders(okhttp3.Headers headers);

}
