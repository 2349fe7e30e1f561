/*
 * A one-method string rewrite, so method references such as the parsers' helpers fit it.
 */
package parsing;

public interface StringTransform{
    String transform(String str);
}
