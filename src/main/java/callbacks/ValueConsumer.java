package callbacks;

/**
 * Takes one value handed over by an asynchronous source.
 */
public interface ValueConsumer {
    void accept(Object value);
}
