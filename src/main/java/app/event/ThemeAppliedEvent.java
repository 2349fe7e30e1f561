package app.event;

/**
 * EventBus event: ThemeManager has applied the current theme to every registered view.
 */
public class ThemeAppliedEvent {
}
