/*
 * Single-method callback receiving progress as a float, usable as a lambda.
 */
package app.progress;

public interface ProgressCallback {
    void onProgress(float progress);
}
