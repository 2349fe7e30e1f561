/*
 * Holder class with only a private constructor, so no other class can create one.
 */
package app.json;

public final class JsonUtils {

    private JsonUtils() {
    }
}
