package xmlutil;

import java.util.Locale;

/**
 * String helpers of the manifest XML writer.
 */
public final class XmlStrings {
    private XmlStrings() {
    }

    /** String.format without locale effects. */
    public static String format(String format, Object... args) {
        return String.format(Locale.ROOT, format, args);
    }

    /** "prefix:" for a namespace prefix, "" when there is none. */
    public static String prefixOf(String prefix) {
        return prefix == null || prefix.isEmpty() ? "" : prefix + ":";
    }
}
