package event;

/**
 * EventBus event: the user has accepted the agreement (AgreementPopup posts it after storing the
 * agreed flag). HomeActivity then runs the startup it deferred; Home2Fragment re-reads the flag.
 */
public class AgreementEvent {
}
