/* Stand-in for the Okio copy that BaseOkHttp bundles as baseokio (not served anywhere): the type
 * that app.http2.RequestListener.onResponse receives, a thin holder of a real okio.BufferedSource
 * (the response body stream). */
package baseokio;

import okio.BufferedSource;

public class OooOO0O {
    private final BufferedSource source;

    public OooOO0O(BufferedSource source) {
        this.source = source;
    }

    public BufferedSource unwrap() {
        return source;
    }
}
