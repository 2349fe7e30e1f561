package config;

/**
 * Values stored under "背景色" by the theme settings.
 */
public class BackgroundConfig {
    /**
     * Stored when a picture is the background: a colour still (ThemeManager parses the value),
     * a dark grey that reads well on top of a picture.
     */
    public static final String IMAGE_BACKGROUND = "#333333";

    private BackgroundConfig() {
    }
}
