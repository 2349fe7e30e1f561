/* Stand-in for SMSSDK (cn.smssdk, MobTech), a vendor SDK that no registry serves: receives SMSSDK's events. */
package cn.smssdk;

public class EventHandler {
    /**
     * event: SMSSDK.EVENT_*; result: SMSSDK.RESULT_COMPLETE or RESULT_ERROR; data: the event's data, or the
     * Throwable of a failure.
     */
    public void afterEvent(int event, int result, Object data) {
    }
}
