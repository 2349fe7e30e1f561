/*
 * Enumerates eight HTTP request methods; ordinals follow the declaration order shown.
 */
package app.http;

public enum HttpMethod {
    GET,
    HEAD,
    OPTIONS,
    TRACE,
    POST,
    DELETE,
    PUT,
    PATCH
}
