/* Stand-in for the OkHttp copy that BaseOkHttp bundles as baseokhttp3 (not served anywhere): the
 * response-headers type that app.http2.RequestListener.onHeaders receives, a thin holder of real
 * okhttp3.Headers. */
package baseokhttp3;

import okhttp3.Headers;

public class o0000Ooo_2 {
    private final Headers headers;

    public o0000Ooo_2(Headers headers) {
        this.headers = headers;
    }

    public Headers unwrap() {
        return headers;
    }
}
