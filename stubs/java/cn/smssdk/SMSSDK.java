/* Stand-in for SMSSDK (cn.smssdk, MobTech), a vendor SDK that no registry serves. The SMS verification
 * service cannot be reached here, so no code is ever sent or accepted: getVerificationCode and
 * submitVerificationCode report RESULT_ERROR with a Throwable to the registered handlers, from a background
 * thread as the SDK does. */
package cn.smssdk;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SMSSDK {
    public static final int RESULT_ERROR = 0;
    public static final int RESULT_COMPLETE = -1;
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;

    private static final List<EventHandler> HANDLERS = new CopyOnWriteArrayList<>();

    private SMSSDK() {
    }

    public static void registerEventHandler(EventHandler handler) {
        if (handler != null && !HANDLERS.contains(handler)) {
            HANDLERS.add(handler);
        }
    }

    public static void unregisterEventHandler(EventHandler handler) {
        HANDLERS.remove(handler);
    }

    /** Would text a code to phone; the SMS service is not available here. */
    public static void getVerificationCode(String country, String phone) {
        fail(EVENT_GET_VERIFICATION_CODE, "SMS verification service is not available");
    }

    /** Would check code for phone; the SMS service is not available here. */
    public static void submitVerificationCode(String country, String phone, String code) {
        fail(EVENT_SUBMIT_VERIFICATION_CODE, "SMS verification service is not available");
    }

    private static void fail(int event, String message) {
        Thread t = new Thread(() -> {
            Throwable error = new Throwable(message);
            for (EventHandler h : HANDLERS) {
                h.afterEvent(event, RESULT_ERROR, error);
            }
        }, "SMSSDK");
        t.setDaemon(true);
        t.start();
    }
}
