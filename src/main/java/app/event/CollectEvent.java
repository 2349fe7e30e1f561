package app.event;

import com.galravan.tools.entity.CollectData;

/**
 * Sticky EventBus event: a favourite was added or removed; carries that favourite.
 */
public class CollectEvent {
    private final CollectData collectData;

    public CollectEvent(CollectData collectData) {
        this.collectData = collectData;
    }

    public CollectData getCollectData() {
        return collectData;
    }
}
