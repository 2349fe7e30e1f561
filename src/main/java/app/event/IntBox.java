package app.event;

/**
 * EventBus event carrying an int: the home tab (0 home, 1 collect, 2 share, 3 my) to switch to.
 */
public class IntBox {
    private final int value;

    public IntBox(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
