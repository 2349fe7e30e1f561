package app.event;

/**
 * EventBus event carrying an int: the list position of the memo that was long-pressed.
 */
public class IntValue {
    private final int value;

    public IntValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
