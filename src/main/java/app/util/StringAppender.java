package app.util;

/**
 * Builds the field lists of the video models' toString(): appends a value, the character that
 * closes it and the text that opens the next field.
 */
public final class StringAppender {
    private StringAppender() {
    }

    public static StringBuilder appendSeparated(StringBuilder builder, String value, char close, String next) {
        return builder.append(value).append(close).append(next);
    }
}
