package com.galravan.tools.ui.activity;

/**
 * Character tables for the text tools: superscript, subscript and small-capital forms of digits,
 * signs and Latin letters. A character without such a form is kept as it is.
 */
final class UnicodeScripts {

    private UnicodeScripts() {
    }

    private static final String PLAIN_DIGITS = "0123456789+-=()";
    private static final String SUPER_DIGITS = "⁰¹²³⁴⁵⁶⁷⁸⁹⁺⁻⁼⁽⁾";
    private static final String SUB_DIGITS = "₀₁₂₃₄₅₆₇₈₉₊₋₌₍₎";

    private static final String LOWER = "abcdefghijklmnopqrstuvwxyz";
    /** Superscript small letters; '\0' where Unicode has none. */
    private static final String SUPER_LOWER = "ᵃᵇᶜᵈᵉᶠᵍʰⁱʲᵏˡᵐⁿᵒᵖ\0ʳˢᵗᵘᵛʷˣʸᶻ";
    private static final String UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final String SUPER_UPPER = "ᴬᴮ\0ᴰᴱ\0ᴳᴴᴵᴶᴷᴸᴹᴺᴼᴾ\0ᴿ\0ᵀᵁⱽᵂ\0\0\0";
    private static final String SUB_LOWER = "ₐ\0\0\0ₑ\0\0ₕᵢⱼₖₗₘₙₒₚ\0ᵣₛₜᵤᵥ\0ₓ\0\0";
    private static final String SMALL_CAPS = "ᴀʙᴄᴅᴇꜰɢʜɪᴊᴋʟᴍɴᴏᴘǫʀꜱᴛᴜᴠᴡxʏᴢ";

    /** Digits and + - = ( ) only, to superscript (superscript true) or subscript. */
    static String digits(String text, boolean superscript) {
        return map(text, PLAIN_DIGITS, superscript ? SUPER_DIGITS : SUB_DIGITS);
    }

    /** Digits, signs and letters to superscript; capitals without a form use the small one. */
    static String superscript(String text) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            int d = PLAIN_DIGITS.indexOf(c);
            int l = LOWER.indexOf(c);
            int u = UPPER.indexOf(c);
            if (d >= 0) {
                sb.append(SUPER_DIGITS.charAt(d));
            } else if (l >= 0 && SUPER_LOWER.charAt(l) != '\0') {
                sb.append(SUPER_LOWER.charAt(l));
            } else if (u >= 0) {
                char up = SUPER_UPPER.charAt(u);
                char low = SUPER_LOWER.charAt(u);
                sb.append(up != '\0' ? up : low != '\0' ? low : c);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /** Digits, signs and the letters Unicode has subscripts for (either case) to subscript. */
    static String subscript(String text) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            int d = PLAIN_DIGITS.indexOf(c);
            int l = LOWER.indexOf(Character.toLowerCase(c));
            if (d >= 0) {
                sb.append(SUB_DIGITS.charAt(d));
            } else if (c < 128 && l >= 0 && SUB_LOWER.charAt(l) != '\0') {
                sb.append(SUB_LOWER.charAt(l));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /** Latin letters (either case) to small capitals. */
    static String smallCaps(String text) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            int l = c < 128 ? LOWER.indexOf(Character.toLowerCase(c)) : -1;
            sb.append(l >= 0 ? SMALL_CAPS.charAt(l) : c);
        }
        return sb.toString();
    }

    private static String map(String text, String from, String to) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            int k = from.indexOf(c);
            sb.append(k >= 0 ? to.charAt(k) : c);
        }
        return sb.toString();
    }
}
