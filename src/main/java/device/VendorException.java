package device;

/**
 * Thrown by {@link VendorProbe#init} when the device lacks the vendor's feature; the type says
 * which check failed (0 = other vendor's device, 1 = service missing).
 */
public class VendorException extends Exception {
    private final int type;

    public VendorException(String message, int type) {
        super(message);
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
