package event;

/**
 * EventBus event: the theme was applied anew, so screens rebuild what they styled with it.
 */
public class UpdateStyleEvent {
}
