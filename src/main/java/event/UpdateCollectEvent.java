package event;

/**
 * EventBus event: the stored favourites were replaced as a whole (cloud sync), so lists showing
 * them reload.
 */
public class UpdateCollectEvent {
}
