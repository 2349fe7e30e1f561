/*
 * Receives a download's integer progress, an error, or the resulting File.
 */
package app.http2;

import java.io.File;

public interface DownloadCallback {

    void onProgress(int progress);

    void onError(Exception e);

    void onSuccess(File file);

}
