package filter;

/**
 * Switch of the movie search's title filter: when on, only results whose title contains
 * TitleKeyword.KEYWORD are kept. Off unless turned on.
 */
public final class TitleFilter {
    private static volatile boolean enabled;

    private TitleFilter() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean on) {
        enabled = on;
    }
}
