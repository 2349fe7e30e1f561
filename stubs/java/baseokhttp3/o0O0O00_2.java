/* Stand-in for the OkHttp copy that BaseOkHttp bundles as baseokhttp3 (not served anywhere): the
 * request type, a thin holder of a real okhttp3.Request. Its nested OooO00o_2, the type that
 * app.http2.RequestInterceptor takes and returns, holds a real okhttp3.Request.Builder. */
package baseokhttp3;

import okhttp3.Request;

public class o0O0O00_2 {
    private final Request request;

    public o0O0O00_2(Request request) {
        this.request = request;
    }

    public Request unwrap() {
        return request;
    }

    public static class OooO00o_2 {
        private final Request.Builder builder;

        public OooO00o_2(Request.Builder builder) {
            this.builder = builder;
        }

        public Request.Builder unwrap() {
            return builder;
        }
    }
}
