package app.font.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Outcome of one check of a session's font recognition. {@code active} false means the check
 * failed (stop polling, see {@code message}); active without {@code result} means recognition is
 * still running; with result it carries the fonts found.
 */
public class CheckRecoResult {
    private final boolean active;
    private final boolean result;
    private final String message;
    private final List<RecoFont> recoFonts;

    /** A finished recognition with the fonts found. */
    public CheckRecoResult(List<RecoFont> recoFonts) {
        this.active = true;
        this.result = true;
        this.message = null;
        this.recoFonts = recoFonts == null ? new ArrayList<>() : recoFonts;
    }

    public CheckRecoResult(boolean active, boolean result, String message) {
        this.active = active;
        this.result = result;
        this.message = message;
        this.recoFonts = new ArrayList<>();
    }

    public boolean isActive() {
        return active;
    }

    public boolean isResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public List<RecoFont> getRecoFonts() {
        return recoFonts;
    }
}
