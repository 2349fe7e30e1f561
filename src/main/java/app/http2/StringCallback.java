/*
 * Delivers any result to onString as text, turning a null result into an empty string.
 */
package app.http2;

public abstract class StringCallback implements ResultCallback {
    
    @Override
    public void onResult(Object result, Exception e) {
        onString(result == null ? "" : result.toString(), e);
    }
    
    public abstract void onString(String data, Exception e);
    
}
