/* Stand-in for the QQ Open SDK (com.tencent.connect.common), a vendor sign-in SDK that no registry serves:
 * keys of the login parameter map. The values are this stand-in's own. */
package com.tencent.connect.common;

public final class Constants {
    /** Put true to keep landscape orientation during sign-in. */
    public static final String KEY_RESTORE_LANDSCAPE = "KEY_RESTORE_LANDSCAPE";
    /** The permission scope asked for ("all"). */
    public static final String KEY_SCOPE = "KEY_SCOPE";
    /** Boolean login option. */
    public static final String KEY_QRCODE = "KEY_QRCODE";
    /** Boolean login option. */
    public static final String KEY_ENABLE_SHOW_DOWNLOAD_URL = "KEY_ENABLE_SHOW_DOWNLOAD_URL";

    private Constants() {
    }
}
