/* Stand-in for BaseOkHttp's exception (exceptions.JsonParseException as the code names it), which
 * no registry serves: reported by the app.http2 JSON/bean listeners when a response is not a JSON
 * object; the message carries the raw text. */
package exceptions;

public class JsonParseException extends Exception {
    public JsonParseException(String message) {
        super(message);
    }
}
