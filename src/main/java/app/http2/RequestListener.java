package app.http2;

import baseokio.OooOO0O;

/**
 * Callbacks for one request: progress, response, failure, messages, headers and finish.
 */
public interface RequestListener {

    void onProgress(int percentDone);

    void onResponse(OooOO0O response);

    void onFailure(Throwable e);

    void onMessage(String msg);

    void onFinish();

    void onHeaders(baseokhttp3.o0000Ooo_2 headers);

}
