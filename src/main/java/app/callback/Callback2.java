/*
 * Declares a single no-argument callback, onComplete, that carries no result value.
 */
package app.callback;

public interface Callback2 {
    void onComplete();
}
