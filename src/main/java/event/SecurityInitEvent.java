package event;

/**
 * Sticky EventBus event: the security guard has finished initialising (HomeActivity posts it), so
 * screens that need signed requests, like ShareSubFragment, may load now.
 */
public class SecurityInitEvent {
}
