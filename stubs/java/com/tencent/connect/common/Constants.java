/* Stand-in for the QQ Open SDK (com.tencent.connect.common), a vendor sign-in SDK that no registry serves:
 * keys of the login parameter map. The code only names them by minified names; the values are this
 * stand-in's own. */
package com.tencent.connect.common;

public final class Constants {
    /** Put true to keep landscape orientation during sign-in. */
    public static final String o00O0O00 = "KEY_RESTORE_LANDSCAPE";
    /** The permission scope asked for ("all"). */
    public static final String o00O0O0 = "KEY_SCOPE";
    /** Boolean login option. */
    public static final String o00O0O0O = "KEY_QRCODE";
    /** Boolean login option. */
    public static final String o00O0O0o = "KEY_ENABLE_SHOW_DOWNLOAD_URL";

    private Constants() {
    }
}
