/*
 * Stand-in handlers for the app's own back end (part of StandInServer): the server probe that
 * ServerHelper and NetworkUtils make before they use a host.
 */
package standin;

final class BackEnd {
    private BackEnd() {
    }

    static void register() {
        // ServerHelper.checkServer: a back-end host counts as up when /test.php answers "ok".
        for (String host : new String[] {"tools.example", "toolbox.example", "config.toolbox.example"}) {
            StandInServer.route(host + "/test.php", request -> StandInServer.Response.text("ok"));
        }
        // NetworkUtils.checkInternetAccess fetches this page over HTTPS to tell a proxy from a direct line.
        StandInServer.route("www.baidu.com", request -> new StandInServer.Response(200, "text/html; charset=utf-8",
                ("<html><body>" + request.path + "</body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8)));
    }
}
