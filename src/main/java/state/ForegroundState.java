package state;

/**
 * The package of the app in the foreground, as last seen by the accessibility service
 * (window-state events); empty until one was seen.
 */
public final class ForegroundState {
    private static final ForegroundState INSTANCE = new ForegroundState();

    private volatile CharSequence foregroundPackage = "";

    private ForegroundState() {
    }

    public static ForegroundState getInstance() {
        return INSTANCE;
    }

    public CharSequence getForegroundPackage() {
        return foregroundPackage;
    }

    public void setForegroundPackage(CharSequence packageName) {
        foregroundPackage = packageName == null ? "" : packageName;
    }
}
