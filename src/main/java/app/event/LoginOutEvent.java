package app.event;

/**
 * Sticky EventBus event: the user logged out, so login-dependent views refresh.
 */
public class LoginOutEvent {
}
