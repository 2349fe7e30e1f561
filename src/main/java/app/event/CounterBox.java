package app.event;

/**
 * EventBus event carrying a count (how many functions the home page shows).
 */
public class CounterBox {
    private final int count;

    public CounterBox(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
