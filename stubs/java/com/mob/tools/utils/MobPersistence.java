/* Stand-in for MobSDK (com.mob.tools.utils, MobTech), a vendor SDK that no registry serves: holds the
 * exception SharePrefrenceHelper's "Throwable" getters raise when a key has no valid value. */
package com.mob.tools.utils;

public final class MobPersistence {
    private MobPersistence() {
    }

    /** No value stored under the key, or it expired, or it is not of the asked type. */
    public static class NoValidDataException extends Exception {
        public NoValidDataException(String message) {
            super(message);
        }
    }
}
