package event;

/**
 * EventBus event: the user chose to pay in the VIP tips popup; BuyVipActivity starts the payment.
 */
public class StartPayEvent {
}
