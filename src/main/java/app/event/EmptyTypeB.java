package app.event;

/**
 * EventBus event without data: the file-scan service has stopped (posted from its onDestroy).
 */
public class EmptyTypeB {
}
