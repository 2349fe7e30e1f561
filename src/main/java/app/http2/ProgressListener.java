/*
 * Reports progress as a float, with downloaded and total sizes and a done flag.
 */
package app.http2;

public interface ProgressListener {
    
    void onProgress(float progress, long downloaded, long size, boolean isDone);
    
}
