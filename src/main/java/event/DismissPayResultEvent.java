package event;

/**
 * EventBus event: the payment outcome is known, so the waiting pay-result popup closes.
 */
public class DismissPayResultEvent {
}
