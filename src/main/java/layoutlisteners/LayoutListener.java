package layoutlisteners;

import layouts.LayoutHandle;

/**
 * Told when the layout it is attached to fires its event (e.g. is pulled to refresh).
 */
public interface LayoutListener {
    void onLayoutEvent(LayoutHandle layout);
}
