package app.event;

/**
 * EventBus event carrying one flag: the outcome of a payment attempt (true when the pay page
 * reported success), read by BuyVipActivity.
 */
public class FlagHolder {
    private final boolean flag;

    public FlagHolder(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }
}
