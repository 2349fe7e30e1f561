package app.event;

/**
 * EventBus event carrying a text: the title of the recognition function to start.
 */
public class TextBox {
    private final String text;

    public TextBox(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
