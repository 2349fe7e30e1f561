/*
 * Reports download progress as a float, an error, or completion with no file.
 */
package app.progress;

public interface DownloadListener2 {
    void onProgress(float progress);
    void onError(Exception e);
    void onComplete();
}
