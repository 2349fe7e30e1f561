package event;

/**
 * EventBus event: the user turned down paying in the VIP tips popup; BuyVipActivity closes.
 */
public class StopPayEvent {
}
