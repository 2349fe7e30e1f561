package config;

/**
 * Colours used inside the HTML texts of the VIP prompts.
 */
public class HtmlColors {
    /** Highlight colour of the price and the numbers. */
    public static final String HIGHLIGHT_COLOR = "#FF5722";

    private HtmlColors() {
    }
}
