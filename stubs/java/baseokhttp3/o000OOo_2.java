/* Stand-in for the OkHttp copy that BaseOkHttp bundles as baseokhttp3 (not served anywhere): the
 * response type named by app.http2 (ResponseInterceptor, ContextJsonWrapper), a thin holder of a
 * real okhttp3.Response. Its nested OooO0O0_2 (app.http2.ResultWrapper, ContextResultWrapper)
 * holds a real okhttp3.Response.Builder. */
package baseokhttp3;

import okhttp3.Response;

public class o000OOo_2 {
    private final Response response;

    public o000OOo_2(Response response) {
        this.response = response;
    }

    public Response unwrap() {
        return response;
    }

    public static class OooO0O0_2 {
        private final Response.Builder builder;

        public OooO0O0_2(Response.Builder builder) {
            this.builder = builder;
        }

        public Response.Builder unwrap() {
            return builder;
        }
    }
}
