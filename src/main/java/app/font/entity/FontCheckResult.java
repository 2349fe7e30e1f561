package app.font.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Outcome of one check of a recognition session's character pictures. {@code active} false means
 * the check failed (stop polling, see {@code message}); active but not {@code valid} means the
 * pictures aren't ready yet; valid carries the picture addresses.
 */
public class FontCheckResult {
    private final boolean active;
    private final boolean valid;
    private final String message;
    private final List<String> fontNames;

    /** A finished check with the character pictures' addresses. */
    public FontCheckResult(List<String> fontNames) {
        this.active = true;
        this.valid = true;
        this.message = null;
        this.fontNames = fontNames == null ? new ArrayList<>() : fontNames;
    }

    public FontCheckResult(boolean active, boolean valid, String message) {
        this.active = active;
        this.valid = valid;
        this.message = message;
        this.fontNames = new ArrayList<>();
    }

    public boolean isActive() {
        return active;
    }

    public boolean isValid() {
        return valid;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getFontNames() {
        return fontNames;
    }
}
